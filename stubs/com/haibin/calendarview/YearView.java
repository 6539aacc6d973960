package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

/**
 * Stand-in for the calendar view library's year-page month cell (not served): it draws this
 * month as a title, a week row and a grid of days through the hooks a subclass overrides, with the
 * sizes and paints the subclass reads.
 */
public abstract class YearView extends View {
    /** Cell width and height, and the baselines of the month title, day text and week text. */
    protected int OooOo0O, OooOo0, OooOo, OooOo0o, OooOoO0;
    /** Paints: month title, selected mark, scheme text, selected text, today, month days, week. */
    protected final Paint OooOOo = paint(0xff333333), OooOOO0 = paint(0x502196f3),
            OooOOO = paint(0xffe91e63), OooOOOO = paint(Color.WHITE), OooOOOo = paint(0xff2196f3),
            OooO0o = paint(0xff333333), OooOOoo = paint(0xff999999);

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

    protected abstract void OooO(Canvas canvas, OooO0O0_2 calendar, int x, int y);

    protected abstract void OooO0oO(Canvas canvas, int year, int month, int x, int y, int monthScreenWidth, int monthScreenHeight);

    protected abstract boolean OooOO0(Canvas canvas, OooO0O0_2 calendar, int x, int y, boolean isSelected);

    protected abstract void OooOO0O(Canvas canvas, OooO0O0_2 calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected abstract void OooOOO0(Canvas canvas, int week, int x, int y, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar month = Calendar.getInstance();
        int year = month.get(Calendar.YEAR), monthOfYear = month.get(Calendar.MONTH) + 1;
        int today = month.get(Calendar.DAY_OF_MONTH);
        OooOo0O = getWidth() / 7;
        OooOo0 = getHeight() / 8;
        OooOo = OooOo0o = OooOoO0 = OooOo0 * 2 / 3;
        OooO0oO(canvas, year, monthOfYear, 0, 0, getWidth(), OooOo0);
        for (int week = 0; week < 7; week++) {
            OooOOO0(canvas, week, week * OooOo0O, OooOo0, OooOo0O, OooOo0);
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        int offset = month.get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int cell = offset + day - 1;
            int x = cell % 7 * OooOo0O, y = (cell / 7 + 2) * OooOo0;
            OooO0O0_2 calendar = new OooO0O0_2(year, monthOfYear, day);
            boolean selected = day == today && OooOO0(canvas, calendar, x, y, true);
            OooOO0O(canvas, calendar, x, y, false, selected);
        }
    }
}
