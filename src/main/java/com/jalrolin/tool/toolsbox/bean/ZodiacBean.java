/*
 * Flat holder of one zodiac answer: name and years, eleven short-named strings read only through
 * matching getters, and currentAge, a list of ZodiacSubBean rows. Every value is a string, ages
 * included, so any arithmetic on them needs parsing first.
 */
package com.jalrolin.tool.toolsbox.bean;

import java.util.ArrayList;

/**
 * The "result" of the zodiac query: the animal's traits and the ages of those born in its years.
 */
public class ZodiacBean {
    private String name;
    /**
     * A single string, unlike currentAge, which is a list.
     */
    private String years;
    private String fw;
    private String sc;
    private String sz;
    private String xyh;
    private String ys;
    private String sy;
    private String aq;
    private String xg;
    private String yd;
    private String qd;
    private String bx;
    /**
     * One entry per birth year; nothing here creates the list, so it is null when unset.
     */
    private ArrayList<ZodiacSubBean> currentAge;

    public String getName() {
        return name;
    }

    public String getYears() {
        return years;
    }

    public String getFw() {
        return fw;
    }

    public String getSc() {
        return sc;
    }

    public String getSz() {
        return sz;
    }

    public String getXyh() {
        return xyh;
    }

    public String getYs() {
        return ys;
    }

    public String getSy() {
        return sy;
    }

    public String getAq() {
        return aq;
    }

    public String getXg() {
        return xg;
    }

    public String getYd() {
        return yd;
    }

    public String getQd() {
        return qd;
    }

    public String getBx() {
        return bx;
    }

    public ArrayList<ZodiacSubBean> getCurrentAge() {
        return currentAge;
    }

    /**
     * One birth year (y) with this year's real age (s) and nominal age (x).
     */
    public static class ZodiacSubBean {
        private String y;
        private String s;
        private String x;

        public String getY() {
            return y;
        }

        public String getS() {
            return s;
        }

        public String getX() {
            return x;
        }
    }
}
