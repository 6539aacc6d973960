/*
 * A horizontal row whose labelling and highlight hooks a subclass must implement.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar view library's week header (not served): a horizontal row of day
 * labels that a subclass fills and highlights.
 */
public abstract class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Labels the days for the given start of the week (1 Sunday, 2 Monday, 7 Saturday).
     */
    protected abstract void onWeekStartChange(int startOfWeek);

    /**
     * Marks the given day as the selected one.
     */
    protected abstract void onDateSelected(Calendar calendar, int weekStart, boolean isClick);

    /**
     * The position of the calendar's day in a week starting on weekStart.
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.weekDay();
        if (weekStart == 1) {
            return week - 1;
        }
        if (weekStart == 2) {
            return week == 1 ? 6 : week - 2;
        }
        return week == 7 ? 0 : week;
    }
}
