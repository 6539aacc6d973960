/*
 * Callbacks that this RangeSeekBar reports.
 */
package com.jaygoo.widget;

/** Stand-in for jaygoo's OnRangeChangedListener (not served). */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** Tracking started. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** Tracking stopped. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
