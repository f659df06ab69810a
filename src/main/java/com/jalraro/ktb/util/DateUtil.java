package com.jalraro.ktb.util;

import java.util.Date;

/**
 * A news item's age as short text in the app's language: getDifference measures it,
 * getDifferentStringValue words it.
 */
public class DateUtil {
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;
	private static final long MONTH = 30 * DAY;
	private static final long YEAR = 365 * DAY;

	/**
	 * Milliseconds from the date until now; null when there is no date (its parse failed).
	 */
	public static Long getDifference(Date date) {
		if (date == null)
			return null;
		return System.currentTimeMillis() - date.getTime();
	}

	/**
	 * "5 menit yang lalu", "3 jam yang lalu", "2 hari yang lalu" and so on; "" for no difference.
	 */
	public static String getDifferentStringValue(Long difference) {
		if (difference == null)
			return "";
		if (difference < MINUTE)
			return "baru saja";
		if (difference < HOUR)
			return (difference / MINUTE) + " menit yang lalu";
		if (difference < DAY)
			return (difference / HOUR) + " jam yang lalu";
		if (difference < MONTH)
			return (difference / DAY) + " hari yang lalu";
		if (difference < YEAR)
			return (difference / MONTH) + " bulan yang lalu";
		return (difference / YEAR) + " tahun yang lalu";
	}
}
