/*
 * Copies five ids of this package's R class into static finals in a static initializer. Since they
 * are assigned at run time and not from constant expressions, they cannot serve as switch case
 * labels.
 */
package com.haibin.calendarview;

/**
 * Holds view ids read from the generated R class. They are fixed once, when the class is
 * initialized.
 */
public final class ViewIds {
    public static final int FIRST_VIEW;
    public static final int SECOND_VIEW;
    public static final int THIRD_VIEW;
    public static final int TOP_THIRD_VIEW;
    public static final int TOP_FOURTH_VIEW;
    
    static {
        FIRST_VIEW = R.id.first_view;
        SECOND_VIEW = R.id.secound_view;
        THIRD_VIEW = R.id.third_view;
        TOP_THIRD_VIEW = R.id.top_third_idView;
        TOP_FOURTH_VIEW = R.id.top_fourth_idView;
    }
}
