package com.jaygoo.widget;

import android.content.Context;

/** Stand-in for jaygoo's Utils (not served), under the name its caller uses: dp to px. */
public class OooOOO0_2 {
    public static int OooO0O0(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
