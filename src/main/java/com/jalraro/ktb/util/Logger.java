package com.jalraro.ktb.util;

import android.util.Log;

/**
 * The app's one logging point: every message goes to android.util.Log under the tag "KTB".
 */
public class Logger {
	private static final String TAG = "KTB";

	public static void log(int priority, String msg) {
		Log.println(priority, TAG, String.valueOf(msg));
	}

	public static void log(int priority, String msg, String msg2) {
		Log.println(priority, TAG, msg + " " + msg2);
	}
}
