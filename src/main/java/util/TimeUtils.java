/*
 * A fresh formatter per call avoids sharing SimpleDateFormat, which isn't thread-safe;
 * Locale.CHINA gives Chinese week-day names.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts shown on screens.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The date and week day of a time in millis, such as "2024年5月7日 星期二".
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(millis);
    }
}
