/*
 * Adds a plain banner to the content view, without the library's animations.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for tapadoo's Alerter (not served): a banner with a title and a text at the top of
 * the activity, removed after three seconds.
 */
public class Alerter {
    private final Activity activity;
    private CharSequence title = "";
    private CharSequence text = "";
    private int backgroundColor = 0xFF4CAF50;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Shows the banner on the main thread, whichever thread calls it. */
    public void show() {
        activity.runOnUiThread(() -> {
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout banner = new LinearLayout(activity);
            banner.setOrientation(LinearLayout.VERTICAL);
            banner.setBackgroundColor(backgroundColor);
            int padding = (int) (16 * density);
            banner.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(16);
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            banner.addView(titleView);
            banner.addView(textView);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            // Removed after 3000 ms, the library's default duration; no setter here changes that
            // time.
            banner.postDelayed(() -> content.removeView(banner), 3000);
        });
    }
}
