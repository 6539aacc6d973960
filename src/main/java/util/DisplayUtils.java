/*
 * Converts between dp and px by the display density and reads the screen width in px; results are
 * floats and are not rounded.
 */
package util;

import android.content.Context;

/**
 * dp/px conversion and the screen width, for the ruler.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        // At density 2.75, 10 dp gives 27.5 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
