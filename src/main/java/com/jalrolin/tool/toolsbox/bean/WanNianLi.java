/*
 * Eight strings for one calendar day, each read through its getter and never set in code; a field
 * the answer leaves out stays null. suit and avoid are single strings, not lists.
 */
package com.jalrolin.tool.toolsbox.bean;

/**
 * The "result.data" of the calendar query: one day.
 */
public class WanNianLi {
    private String weekday;
    private String animalsYear;
    private String lunarYear;
    private String lunar;
    private String suit;
    private String avoid;
    private String holiday;
    private String desc;

    public String getWeekday() {
        return weekday;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public String getLunar() {
        return lunar;
    }

    public String getSuit() {
        return suit;
    }

    public String getAvoid() {
        return avoid;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getDesc() {
        return desc;
    }
}
