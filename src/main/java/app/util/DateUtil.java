/*
 * Formats the current system time as a year-month-day string through one shared DateFormatter
 * instance.
 */
package app.util;

import java.text.SimpleDateFormat;

public final class DateUtil {
	public static final DateFormatter INSTANCE = new DateFormatter();

	public static final class DateFormatter {
		private DateFormatter() {
			super();
		}

		public final String formatToday() {
			// A new SimpleDateFormat is built per call because that class is not thread-safe when
			// shared.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(System.currentTimeMillis());
		}
	}
}
