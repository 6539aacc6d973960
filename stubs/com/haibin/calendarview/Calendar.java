/*
 * A plain year, 1-based month and day.
 */
package com.haibin.calendarview;

/**
 * Stand-in for the calendar view library's day (not served): a date, with only what the app's
 * custom week bar and year view call.
 */
public final class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The day of the month.
     */
    public int getDay() {
        return day;
    }

    /**
     * Whether this is today.
     */
    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return today.get(java.util.Calendar.YEAR) == year
                && today.get(java.util.Calendar.MONTH) + 1 == month
                && today.get(java.util.Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * Day of the week, 1 for Sunday to 7 for Saturday.
     */
    int weekDay() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }
}
