/*
 * A one-thumb SeekBar, unlike the library's two-thumb range mode.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for jaygoo's RangeSeekBar (not served): a single-thumb SeekBar over [min, max] in
 * steps of step, telling its OnRangeChangedListener the left value on every change.
 */
public class RangeSeekBar extends SeekBar {
    private float min = 0;
    private float step = 1;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    float value = min + progress * step;
                    // Both values come from the single thumb, e.g. min 0, step 5 and progress 3
                    // give 15 twice.
                    listener.onRangeChanged(RangeSeekBar.this, value, value, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    public void setRange(float min, float max, float step) {
        this.min = min;
        this.step = step > 0 ? step : 1;
        setMax(Math.round((max - min) / this.step));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }
}
