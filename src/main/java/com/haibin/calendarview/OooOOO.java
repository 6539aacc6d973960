package com.haibin.calendarview;

/**
 * Holds view ids read from the generated R class. They are fixed once, when the class is
 * initialized.
 */
public final class OooOOO {
    public static final int OooO00o;
    public static final int OooO0O0;
    public static final int OooO0OO;
    public static final int OooO0Oo;
    public static final int OooO0o0;
    
    static {
        OooO00o = R.id.first_view;
        OooO0O0 = R.id.secound_view;
        OooO0OO = R.id.third_view;
        OooO0Oo = R.id.top_third_idView;
        OooO0o0 = R.id.top_fourth_idView;
    }
}
