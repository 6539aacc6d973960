/*
 * Draws one month cell of the haibin CalendarView year mode. The month name is drawn with an extra
 * marker beside February in leap years, and selected days get a filled circle. Day numbers use a
 * paint chosen by selection, scheme and today state, and week headers come from a string array.
 * Scheme drawing is left empty, so nothing is drawn for it.
 */
package com.jalrolin.tool.toolsbox.largeread.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.boxandroid.leoiron.xiaothe.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;

public class CustomYearView extends YearView {

    /**
     * 3dp in pixels, used to shift the month title left of the cell centre.
     */
    private int yearOffset;

    /**
     * Light grey, bold, 12dp paint used only for the leap-year marker.
     */
    private Paint yearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomYearView(Context context) {
        super(context);
        yearOffset = dpToPx(context, 3);
        yearPaint.setTextSize(dpToPx(context, 12));
        yearPaint.setColor(0xffd1d1d1);
        yearPaint.setAntiAlias(true);
        yearPaint.setFakeBoldText(true);
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 is a leap year, 1900 is not, and 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. At density 2.75, 3dp gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // no-op
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int monthScreenWidth, int monthScreenHeight) {
        // month is 1-based, hence the -1 into the array.
        final String monthText = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];
        canvas.drawText(monthText, x + mItemWidth / 2 - yearOffset, y + mMonthTextBaseLine, mMonthTextPaint);

        if (month == 2 && isLeapYear(year)) {
            float mTextWidth = measureTextWidth(mMonthTextPaint, monthText);
            // The marker starts after the month text's measured width plus a 6dp gap, on the same
            // baseline.
            canvas.drawText("闰年", x + mItemWidth / 2 - yearOffset + mTextWidth + dpToPx(getContext(), 6),
                    y + mMonthTextBaseLine, yearPaint);
        }
    }


    private float measureTextWidth(Paint paint, String str) {
        return paint.measureText(str);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Radius uses integer math, so division truncates before multiplying. A minimum side of 45
        // gives 45/8 = 5, then 5*5 = 25.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 8 * 5,mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final float cy = y + mTextBaseLine;
        // A selected day uses the scheme paint if it has a scheme, else the select paint. When not
        // selected, today's paint wins over both the scheme and month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else {
            Paint paint;
            if (hasScheme) {
                paint = calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint;
            } else {
                paint = calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, paint);
        }
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // week indexes the array directly, so the array needs an entry for every index the library
        // passes.
        final String dayString = getContext().getResources().getStringArray(R.array.year_view_week_string_array)[week];
        canvas.drawText(dayString, x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }
}
