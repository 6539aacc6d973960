/*
 * Lets the user pick an image, shows it fitted to the screen, and then either drags a selector
 * over it to read the pixel colour underneath or pans and pinch-zooms the image. The choose
 * handler asks for storage permission and opens the picker, and onActivityResult decodes the first
 * returned file into bitmap and fits it. onTouchEvent sends each touch to handlePickTouch or
 * handleZoomTouch, depending on colorPickMode, which suo toggles. Zooming writes imageMatrix, and
 * picking reads the same matrix to turn the selector's screen position into a bitmap pixel that
 * showColorInfo samples and displays.
 */
package com.jalrolin.tool.toolsbox;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jaygoo.widget.Utils;
import com.jalrolin.tool.toolsbox.view.SelectView;

import java.util.ArrayList;

import com.tapadoo.alerter.Alerter;
import com.gyf.immersionbar.ImmersionBar;
import util.FileUtils;
import util.PermissionHelper;
import app.util.TapCounter;

public class ImageColorActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult, whose parameter of the same name shadows it, so the check there
     * must use this.requestCode.
     */
    public final int requestCode=101;
    /**
     * Its MIME type and multiple-selection flag are set in onCreate; only the first picked item is
     * ever decoded.
     */
    private Intent pickIntent =new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Display size in pixels, read in initViews; the usable height is screenHeight minus
     * statusBarHeight.
     */
    private float screenWidth;
    private float screenHeight;
    ImageView imageView;
    SelectView selectView;
    Bitmap bitmap;
    LinearLayout menuLayout;
    CardView infoCard;
    TextView textX, textY, textAlpha, textHexValue, textGreen, textBlue, textRed;
    /**
     * Channels of the pixel sampled most recently, each 0 to 255.
     */
    int pixelAlpha;
    int pixelRed;
    int pixelBlue;
    int pixelGreen;
    View menuItem;
    TapCounter gestureHelper;
    private String hexCache = "无";
    private String nameCache = "无";
    TextView lockText;
    /**
     * True means touches move the selector and sample colours; false means touches pan and zoom
     * the image.
     */
    private boolean colorPickMode =true;
    /**
     * Finger position when a drag starts; each move translates savedMatrix by the offset from this
     * point, so movement does not accumulate error.
     */
    private PointF touchStart;
    private PointF pinchMidpoint;
    /**
     * Current image transform, shared by zooming, fitting and pixel sampling.
     */
    private Matrix imageMatrix;
    private Matrix savedMatrix;
    /**
     * The view's own matrix right after a bitmap is set, used as the starting point each time the
     * image is refitted.
     */
    private Matrix baseMatrix;
    private float scale;
    private float startDistance;
    private float pinchDistance;
    private PointF lastTouch;
    /**
     * Bitmap coordinates under the selector, possibly outside the bitmap.
     */
    private PointF samplePoint;
    // 0：无操作，1：拖动，2：双指缩放
    private int touchMode =0;
    /**
     * Status bar height plus toolbar height, subtracted from screenHeight wherever the usable area
     * is needed.
     */
    private float statusBarHeight=0;
    Toolbar toolbar;
    private void onBackClick(View view) {
        onBackPressed();
    }

    // 依次把蓝、绿、红、透明度的十六进制值加到字符串前面，得到AARRGGBB
    private String toHexColor(int alpha, int red, int green, int blue) {
        String hexColor = "";
        for (int i = 0; i < 4; i++) {
            int colorValue = 0;
            switch (i) {
                case 3:
                    colorValue = alpha;
                    break;
                case 0:
                    colorValue = blue;
                    break;
                case 1:
                    colorValue = green;
                    break;
                case 2:
                    colorValue = red;
                    break;
            }
            // Prepending works because the string is even-length before each pass, so odd length
            // means the new part was one digit. Example: alpha 255, red 0, green 10, blue 5 gives
            // "05", then "0a05", then "000a05", then "ff000a05".
            hexColor = Integer.toHexString(colorValue) + hexColor;
            if (hexColor.length() % 2 != 0) { // 如果长度为奇数，前面补0
                hexColor = "0" + hexColor;
            }
        }
        return hexColor;
    }

    private void updateTextColor(int red, int green, int blue) {

        // The weights sum to 0.921, so white scores about 235 and gets black text and a black
        // selector, while pure red scores about 58 and gets white. The card is filled with the
        // sampled colour, ignoring alpha.
        if(0.114*blue+0.578*green+0.229*red>191){
            textRed.setTextColor(Color.parseColor("#000000"));
            textX.setTextColor(Color.parseColor("#000000"));
            textY.setTextColor(Color.parseColor("#000000"));
            textAlpha.setTextColor(Color.parseColor("#000000"));
            textHexValue.setTextColor(Color.parseColor("#000000"));
            textGreen.setTextColor(Color.parseColor("#000000"));
            textBlue.setTextColor(Color.parseColor("#000000"));
            infoCard.setCardBackgroundColor(Color.rgb(red, green, blue));
            this.selectView.setColor(0,0,0);}
        else {
            textRed.setTextColor(Color.parseColor("#FFFFFF"));
            textX.setTextColor(Color.parseColor("#FFFFFF"));
            textY.setTextColor(Color.parseColor("#FFFFFF"));
            textAlpha.setTextColor(Color.parseColor("#FFFFFF"));
            textHexValue.setTextColor(Color.parseColor("#FFFFFF"));
            textGreen.setTextColor(Color.parseColor("#FFFFFF"));
            textBlue.setTextColor(Color.parseColor("#FFFFFF"));
            infoCard.setCardBackgroundColor(Color.rgb(red, green, blue));
            this.selectView.setColor(255,255,255);
        }
    }



    /**
     * Must run after toolbar is assigned, because getStatusBarHeight reads the toolbar's height.
     * The selector stays hidden until the first touch in pick mode, and the TapCounter's onTrigger
     * refits the image.
     */
    public void initViews() {
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        this.statusBarHeight = getStatusBarHeight(this);
        this.menuItem = findViewById(R.id.mMenu1);
        this.imageView = findViewById(R.id.mImageView1);
        this.selectView = findViewById(R.id.mImageView2);
        this.infoCard = findViewById(R.id.mLayout1);
        this.menuLayout = findViewById(R.id.mLayout2);
        this.textX = findViewById(R.id.mTVx);
        this.textY = findViewById(R.id.mTVy);
        this.textAlpha = findViewById(R.id.mTVa);
        this.textHexValue = findViewById(R.id.mTVr);
        this.textGreen = findViewById(R.id.mTVg);
        this.textBlue = findViewById(R.id.mTVb);
        this.textRed = findViewById(R.id.mTVc);
        this.lockText = findViewById(R.id.suo);
        this.touchStart = new PointF();
        this.pinchMidpoint = new PointF();
        this.imageMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.baseMatrix = new Matrix();
        this.lastTouch = new PointF();
        this.samplePoint = new PointF();
        this.selectView.setVisibility(View.GONE);
        this.imageView.setImageBitmap(null);
        this.gestureHelper = new TapCounter() {
            @Override
            protected void onTrigger() {
                ImageColorActivity.this.fitImageToScreen();
            }
        };


    }
    /**
     * Moves the selector by the finger's offset since the previous event, so it moves relative to
     * the finger instead of jumping to it. It samples on every event, including the final one.
     */
    public void handlePickTouch(MotionEvent motionEvent) {
        this.selectView.setVisibility(View.VISIBLE);
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                this.selectView.moveBy(motionEvent.getX() - this.lastTouch.x, motionEvent.getY() - this.lastTouch.y);
                this.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
        } else {
            this.lastTouch.set(motionEvent.getX(), motionEvent.getY());
        }
        float[] values = new float[9];
        this.imageMatrix.getValues(values);
        // The matrix is only ever translated and scaled evenly, so values[0] is the scale on both
        // axes and values[2]/values[5] are the x/y offsets. With the selector at x=300, offset 100 and
        // scale 2, the sampled bitmap column is (300-100)/2 = 100.
        this.samplePoint.set((this.selectView.get_x() - values[2]) / values[0], (this.selectView.get_y() - values[5]) / values[0]);
        // Screen coordinates place the card, and truncated bitmap coordinates pick the pixel. A
        // value such as -0.5 truncates to 0 and so counts as inside the image.
        showColorInfo((int) this.selectView.get_x(), (int) this.selectView.get_y(), (int) this.samplePoint.x, (int) this.samplePoint.y);
    }
    // 通过反射读取系统状态栏高度，再加上标题栏高度
    public float getStatusBarHeight(Activity activity) {
            int i = 0;
            try {
                Class<?> cls = Class.forName("com.android.internal.R$dimen");
                Object instance = cls.newInstance();
                i = activity.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField("status_bar_height").get(instance).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return  i+this.toolbar.getMeasuredHeight();
        }
    /**
     * Every move rebuilds imageMatrix from the savedMatrix snapshot taken when the gesture began,
     * so scale and offset are measured from the gesture's start. The matrix is pushed to the view
     * after every event.
     */
    public void handleZoomTouch(MotionEvent motionEvent) {
        // Masking drops the pointer index.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // When tick() returns true (a double tap), no drag starts for this press.
                if (!this.gestureHelper.tick()) {
                    this.touchMode = 1;
                    this.savedMatrix.set(this.imageView.getImageMatrix());
                    this.touchStart.set(motionEvent.getX(), motionEvent.getY());
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends both drag and pinch; a finger left on screen does not
                // resume dragging until a new down event.
                this.touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode != 1) {
                    if (this.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                        float pointerDistance = getPointerDistance(motionEvent);
                        this.pinchDistance = pointerDistance;
                        // Skips updates while the fingers are within 10 px of each other.
                        if (pointerDistance > 10.0f) {
                            this.scale = pointerDistance / this.startDistance;
                            this.imageMatrix.set(this.savedMatrix);
                            float[] values = new float[9];
                            this.imageMatrix.getValues(values);
                            // values[0] is the scale when the gesture started. If that is already
                            // below 0.25, shrinking is ignored; if above 4, growing is ignored.
                            // Example: a starting scale of 4.5 with a spread ratio of 1.2 forces
                            // scale to 1. A pinch starting at 3 with ratio 2 still reaches 6.
                            if ((values[0] < 0.25f && this.scale < 1.0f) || (values[0] > 4.0f && this.scale > 1.0f)) {
                                this.scale = 1.0f;
                            }
                            // The pivot is shifted up by statusBarHeight, the same offset removed
                            // from the screen height when fitting.
                            this.imageMatrix.postScale(this.scale, this.scale, this.pinchMidpoint.x, this.pinchMidpoint.y-this.statusBarHeight);
                        }
                    }
                } else {
                    this.imageMatrix.set(this.savedMatrix);
                    this.imageMatrix.postTranslate(motionEvent.getX() - this.touchStart.x, motionEvent.getY() - this.touchStart.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only when exactly two pointers are down and more than 10 px
                // apart; a third finger changes nothing.
                if (motionEvent.getPointerCount() == 2 && getPointerDistance(motionEvent) > 10.0f) {
                    this.touchMode = 2;
                    this.savedMatrix.set(this.imageView.getImageMatrix());
                    this.startDistance = getPointerDistance(motionEvent);
                    this.pinchMidpoint.set((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
                    break;
                }
                break;
        }
        this.imageView.setImageMatrix(this.imageMatrix);
    }

    /**
     * Compares aspect ratios: a relatively taller image is fitted to the height, otherwise to the
     * width. Example: usable area 1080x2000 and bitmap 500x1000 gives 0.5 < 0.54, so scale =
     * 2000/1000 = 2.
     */
    public void fitImageToScreen() {
        if (bitmap == null) {
            Toast.makeText(this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
        float height = this.bitmap.getHeight();
        float width = this.bitmap.getWidth();
        if ((width / height) < (this.screenWidth / (this.screenHeight-statusBarHeight))) {
            this.scale = (this.screenHeight-statusBarHeight) / height;
        } else {
            this.scale = this.screenWidth / width;
        }
        // Starting from baseMatrix discards any earlier pan or zoom. The translation centres the
        // unscaled bitmap, and scaling about the screen centre keeps it centred.
        this.imageMatrix.set(this.baseMatrix);
        this.imageMatrix.postTranslate( (this.screenWidth - width) / 2.0f,(this.screenHeight-statusBarHeight - height) / 2.0f );
        this.imageMatrix.postScale(this.scale, this.scale, this.screenWidth / 2.0f, (this.screenHeight-statusBarHeight) / 2.0f);
        this.imageView.setImageMatrix(this.imageMatrix);
    }

    /**
     * Callers must make sure two pointers exist, or getX(1) has no pointer to read.
     */
    public float getPointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }


    /**
     * The picker opens only after permission is granted; its result arrives in onActivityResult.
     */
    public void choose(View view) {
        PermissionHelper.Companion.requestStorage(this, new PermissionHelper.Companion.Callback() {

            @Override
            public void onDenied() {
                Toast.makeText(ImageColorActivity.this,"请您检查您的存储权限",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
        startActivityForResult(pickIntent, requestCode);
    }});}

    /**
     * Copies whatever the hex label shows, which may be the out-of-range message or empty text.
     */
    public void copy(View view){
    ClipboardManager clipboardManager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    ClipData clipData=ClipData.newPlainText("clipboard",textHexValue.getText().toString());
    clipboardManager.setPrimaryClip(clipData);
    Alerter.create(this).setTitle("复制成功")
            .setText("已将颜色值复制到剪切板")
            .setBackgroundColorInt(0xFF4CAF50).show();

    }


    /**
     * The card starts 16dp right of and above the touch point. Past the horizontal middle it flips
     * so its right edge sits 16dp left of the touch; in the upper half it flips so its top sits
     * 16dp below. Example: width 1080 and x = 800 flips it left.
     */
    public void showColorInfo( final int x,  int y,  final int imageX,  final int imageY) {
        int x1=x + Utils.dp2px(this, 16.0f);
        int y1=y - Utils.dp2px(this, 16.0f);
        if(x1>this.screenWidth/2){x1=x1-this.infoCard.getWidth()-Utils.dp2px(this, 32.0f);}
        if(y1<(this.screenHeight-statusBarHeight)/2){y1=y1+this.infoCard.getHeight()+Utils.dp2px(this, 32.0f);}
        this.infoCard.layout(x1, y1 - this.infoCard.getHeight(),
                (x1) + this.infoCard.getWidth(), y1);
        // Bitmap.getPixel throws for coordinates outside the bitmap, so they are rejected first.
        // Text and card colours then keep their previous values.
        if (imageX < 0 || imageX >= this.bitmap.getWidth() || imageY < 0 || imageY >= this.bitmap.getHeight()) {
            this.textX.setText("");
            this.textY.setText("");
            this.textAlpha.setText("");
            this.textHexValue.setText("脱离图片范围");
            this.textGreen.setText("");
            this.textBlue.setText("");
            this.textRed.setText("");
            return;
        }
        int pixel = this.bitmap.getPixel(imageX, imageY);

        this.pixelAlpha = Color.alpha(pixel);
        this.pixelRed = Color.red(pixel);
        this.pixelGreen = Color.green(pixel);
        this.pixelBlue = Color.blue(pixel);
        // Shown as 1-based, so the first column reads x=1.
        this.textX.setText("x=" + (imageX + 1));
        this.textY.setText("y=" + (imageY + 1));
        this.textAlpha.setText("A=" + this.pixelAlpha);
        this.textRed.setText("R=" + this.pixelRed);
        this.textGreen.setText("G=" + this.pixelGreen);
        this.textBlue.setText("B=" + this.pixelBlue);
        // Formatted as #AARRGGBB in upper case.
        this.textHexValue.setText("#" + toHexColor(this.pixelAlpha, this.pixelRed, this.pixelGreen, this.pixelBlue).toUpperCase());

        updateTextColor(this.pixelRed, this.pixelGreen, this.pixelBlue);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Collects one path per picked item from ClipData, or the single data URI, but only
            // the first path is decoded, with 1024 passed as both size limits.
            ArrayList<String> arrayList = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        arrayList.add(FileUtils.getPathFromUri(getApplicationContext(), data.getClipData().getItemAt(i).getUri()));
                    }
                } else {
                    arrayList.add(FileUtils.getPathFromUri(getApplicationContext(), data.getData()));
                }
            }
            this.bitmap = FileUtils.decodeSampledBitmap(arrayList.get(0), 1024, 1024);
            this.imageView.setImageBitmap(this.bitmap);
            // Captured right after the bitmap is set, so fitImageToScreen starts from the view's
            // own default matrix.
            this.baseMatrix.set(this.imageView.getImageMatrix());
            this.infoCard.setVisibility(View.VISIBLE);
            fitImageToScreen();



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_color);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.appbarColor).autoDarkModeEnable(true).init();
        // The toolbar must be assigned before initViews, which reads its height.
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener((v) -> {onBackClick(v);});
        this.pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches do nothing until a bitmap is loaded. Returning true claims the whole gesture, so
        // move and up events keep arriving.
        if (bitmap != null) {
            menuLayout.setVisibility(View.VISIBLE);
            if (this.colorPickMode) {
                handlePickTouch(motionEvent);
            } else {
                handleZoomTouch(motionEvent);
            }
        }

            return true;
        }

    /**
     * The label names the mode a tap switches to. Returning to pick mode shows the selector even
     * before it has been dragged.
     */
    public void suo(View v) {

        if (this.colorPickMode) {
            this.colorPickMode = false;
            this.infoCard.setVisibility(View.GONE);
            this.selectView.setVisibility(View.GONE);
            this.lockText.setText("取色");

        } else {
            this.colorPickMode = true;
            this.infoCard.setVisibility(View.VISIBLE);
            this.selectView.setVisibility(View.VISIBLE);
            this.lockText.setText("缩放图片");
        }
    }

}
