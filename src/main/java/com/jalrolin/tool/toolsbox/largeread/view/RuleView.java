/*
 * Horizontal ruler drawn inside a MyHorizontalScrollView. It draws tickCount + 1 ticks tickSpacing
 * apart, starting half a screen from the left, with every fifth tick taller and a number every
 * ticksPerUnit ticks. updateScale turns the scroll position into a scale value for the listener.
 * After a finger lifts, scrollSettleTask polls every 50 ms until scrolling stops, then snaps to
 * the nearest tick. setHorizontalScrollView must be called before any method that scrolls, since
 * scrollView starts null.
 */
package com.jalrolin.tool.toolsbox.largeread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import util.DisplayUtils;

/**
 * 标尺
 */
public class RuleView extends View {

    private Context context;
    /**
     * tickCount 刻度线的数量
     * tickSpacing 刻度线间隔 px
     * labelSpacing 显示label的间隔
     * smallTickLength 刻度小线的长度
     * largeTickLength 刻度大线的长度
     */
    private int tickCount = 500;
    /**
     * Overwritten in init with 10dp in pixels; the 10 here is only a placeholder until then.
     */
    private float tickSpacing = 10;
    /**
     * Recomputed in onDraw as one unit's width in pixels.
     */
    private float labelSpacing = 10;
    /**
     * Both tick lengths are in dp and converted on every draw.
     */
    private float smallTickLength = 10;
    private float largeTickLength = 22;
    private float textSize; /* 大线下度量显示数字*/
    private float topMargin;
    /**
     * Half the screen width, so tick 0 sits at the screen centre when scrollX is 0.
     */
    private float centerOffset; /* 居中偏移 */
    private float tickLength;
    private Paint linePaint;
    private DecimalFormat integerFormat;
    private DisplayMetrics displayMetrics = null;
    private MyHorizontalScrollView scrollView;
    private Handler handler = null;
    /**
     * Starts far from any real position, so the first settle run records the position and checks
     * again 50 ms later instead of snapping at once.
     */
    private int lastScrollX = -999999999; /* 上次滚动到的位置 */

    /**
     * ticksPerUnit: 每10个刻度显示一个单位
     * scaleValue: 每隔10个刻度单位数值
     */
    private int ticksPerUnit = 10;
    /**
     * Label i shows scaleValue*i/10 in integer math. With the default 10, label i shows i; with 5,
     * label 3 shows 15/10 = 1.
     */
    private int scaleValue = 10;
    boolean canScroll = true;

    /**
     * Locale.ROOT keeps '.' as the separator, so Double.parseDouble can read the formatted string
     * on any device locale.
     */
    DecimalFormat oneDecimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
    int scrollOffset = 0;
    private Runnable scrollSettleTask = new Runnable() {
        @Override
        public void run() {
            // Snaps only after two polls see the same scrollX. With tickSpacing 27.5px, one unit
            // is 275px. scrollX 400 gives 1.4545, formatted "1.5", times 275 = 412.5, stored as
            // 412, which is the nearest tick.
            if (lastScrollX == scrollView.getScrollX()) {
                try {
                    float mm = (float) scrollView.getScrollX() / (tickSpacing * ticksPerUnit);
                    int result = (int) (Double.parseDouble(oneDecimalFormat.format(mm)) * tickSpacing * ticksPerUnit);
                    scrollView.smoothScrollTo(result, 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Removes any other queued copy so the snap is not repeated.
                handler.removeCallbacks(this);
            } else {
                lastScrollX = scrollView.getScrollX();
                // Still moving: remember this position and check again in 50 ms.
                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * 获取字符串的宽度
     *
     * @param str 字符串
     */
    private float measureText(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        TextPaint textPaint = new TextPaint();
        // displayMetrics is filled in init, so measureText only works after init has run.
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity); // 根据屏幕密度设置字体大小适配
        float valueLength = textPaint.measureText(str);
        return valueLength;
    }

    public RuleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 标尺刻度默认设置
     */
    public void init() {
        integerFormat = new DecimalFormat("0");
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills displayMetrics for measureText's scaledDensity.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#999999"));
        textSize = DisplayUtils.dpToPx(context, 16);
        topMargin = DisplayUtils.dpToPx(context, 0);
        tickLength = DisplayUtils.dpToPx(context, 10);
        tickSpacing = DisplayUtils.dpToPx(context, 10);
        centerOffset = (float) DisplayUtils.getScreenWidth(context) / 2;

         // Bound to the main looper so the settle task can touch the scroll view on the UI thread.
         handler = new Handler(context.getMainLooper());
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param scrollX    新的滚动到的坐标x
     * @param scrollY    新的滚动到的坐标y
     * @param oldScrollX 旧的滚动到的坐标x
     * @param oldScrollY 旧的滚动到的坐标y
     */
    public void updateScale(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollOffset = scrollX;
        // Reports scrollX in units; scrollX 550 with tickSpacing 27.5 is 20 ticks, which is 2.0.
        // listener must be set before the first scroll reaches here.
        float scale = (float) scrollX / tickSpacing / ticksPerUnit;
        listener.onScaleChanged(scale);
    }

    public interface OnScaleChangeListener {
        void onScaleChanged(float scale);
    }

    public OnScaleChangeListener listener;

    public void setHorizontalScrollView(MyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        // A move cancels any pending settle and lifting the finger starts it. Returning false lets
        // the scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.removeCallbacks(scrollSettleTask);
                        break;

                    case MotionEvent.ACTION_UP:
                        handler.post(scrollSettleTask);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    public void setScaleValue(int scaleValue) {
        this.scaleValue = scaleValue;
    }

    public Float getMaxScaleValue() {
        return 33.0f;
    }

    public void setMaxScaleValue(Float maxScaleValue) {


    }

    public void setMinScaleValue(Float minScaleValue) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(0xff121212); /* 绘制刻度线 */

        for (int i = 0; i <= tickCount; i++) {

            // Every fifth tick uses the tall length, the others the short one.
            if (i % 5 == 0)
                tickLength = DisplayUtils.dpToPx(context, largeTickLength);
            else {
                tickLength = DisplayUtils.dpToPx(context, smallTickLength);
            }

            canvas.drawLine(centerOffset + i * tickSpacing, topMargin,
                    centerOffset + i * tickSpacing, topMargin + tickLength,
                    linePaint);
        }


        linePaint.setTextSize(textSize);

        labelSpacing = tickSpacing * ticksPerUnit;
        linePaint.setColor(0xff333333); /* 绘制显示的文数字 */

        // One label per unit, so the default 500 ticks give 51 labels, spaced labelSpacing apart.
        for (int i = 0; i <= tickCount / ticksPerUnit; i++) {

            String scaleValueString = integerFormat.format(
                    scaleValue * i / 10); /* 得到刻度值String*/
            scaleValueString = "" + scaleValueString;

            float textWidth = DisplayUtils.pxToDp(context, measureText(scaleValueString));

            // Centred on its tick by half the computed width, with the baseline 24dp below the
            // tall tick's end.
            canvas.drawText(scaleValueString,
                    centerOffset - textWidth / 2 + i * labelSpacing,
                    topMargin + DisplayUtils.dpToPx(context, largeTickLength) + DisplayUtils.dpToPx(context, 24),
                    linePaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //规定长度 全屏宽度 加 刻度宽度
        int measuredWidth = (int) (tickCount * tickSpacing + DisplayUtils.getScreenWidth(context) - 20);
        setMeasuredDimension(measuredWidth, heightMeasureSpec); //重新设置宽度
    }

    /**
     * 修改标尺的默认刻度
     */
    public void setDefaultScaleValue(float value) {
        // value is in tenths of a unit: 25 with a 275px unit gives 687. The scroll runs 100 ms
        // later on a Handler for the calling thread's looper.
        int targetScrollX = (int) (value * tickSpacing * ticksPerUnit / 10);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(targetScrollX, 0);
            }
        }, 100);
    }

    public void setScaleScroll(float scale) {
        // Scale 1 maps to scrollX 0, so scale 3 is two units in: 550px when tickSpacing is 27.5.
        int targetScrollX = (int) ((scale - 1) * tickSpacing * ticksPerUnit);
        scrollView.smoothScrollTo(targetScrollX, 0);
    }
}
