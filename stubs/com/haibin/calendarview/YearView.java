/*
 * Draws one month grid of eight rows by seven columns.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the calendar view library's year-page month cell (not served): it draws this
 * month as a title, a week row and a grid of days through the hooks a subclass overrides, with the
 * sizes and paints the subclass reads.
 */
public abstract class YearView extends View {
    /** Cell width and height, and the baselines of the month title, day text and week text. */
    protected int mItemWidth, mItemHeight, mMonthTextBaseLine, mTextBaseLine, mWeekTextBaseLine;
    /** Paints: month title, selected mark, scheme text, selected text, today, month days, week. */
    protected final Paint mMonthTextPaint = paint(0xff333333), mSelectedPaint = paint(0x502196f3),
            mSchemeTextPaint = paint(0xffe91e63), mSelectTextPaint = paint(Color.WHITE), mCurDayTextPaint = paint(0xff2196f3),
            mCurMonthTextPaint = paint(0xff333333), mWeekTextPaint = paint(0xff999999);

    public YearView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        return paint;
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int monthScreenWidth, int monthScreenHeight);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        // Always draws the current month from the clock, whereas the library's year view draws the
        // month it is given.
        java.util.Calendar month = java.util.Calendar.getInstance();
        int year = month.get(java.util.Calendar.YEAR), monthOfYear = month.get(java.util.Calendar.MONTH) + 1;
        int today = month.get(java.util.Calendar.DAY_OF_MONTH);
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 8;
        mMonthTextBaseLine = mTextBaseLine = mWeekTextBaseLine = mItemHeight * 2 / 3;
        onDrawMonth(canvas, year, monthOfYear, 0, 0, getWidth(), mItemHeight);
        for (int week = 0; week < 7; week++) {
            onDrawWeek(canvas, week, week * mItemWidth, mItemHeight, mItemWidth, mItemHeight);
        }
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = month.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            int cell = offset + day - 1;
            int x = cell % 7 * mItemWidth, y = (cell / 7 + 2) * mItemHeight;
            Calendar calendar = new Calendar(year, monthOfYear, day);
            // Only today is passed as selected; onDrawScheme is never called here, and hasScheme
            // is always false.
            boolean selected = day == today && onDrawSelected(canvas, calendar, x, y, true);
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }
}
