package com.jaygoo.widget;

/** Stand-in for jaygoo's OnRangeChangedListener (not served): the names as the callers write them. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** Tracking started. */
    void OooO00o(RangeSeekBar view, boolean isLeft);

    /** Tracking stopped. */
    void OooO0O0(RangeSeekBar view, boolean isLeft);
}
