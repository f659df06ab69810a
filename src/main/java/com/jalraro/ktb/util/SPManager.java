package com.jalraro.ktb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts in the app's SharedPreferences file "ktb".
 */
public class SPManager {
	private static final String PREFS = "ktb";

	public static void saveInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	/**
	 * An unset key reads 0.
	 */
	public static int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
