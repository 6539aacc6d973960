/*
 * Rounds dp to the nearest pixel.
 */
package com.jaygoo.widget;

import android.content.Context;

/** Stand-in for jaygoo's Utils (not served): dp to px. */
public class Utils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
