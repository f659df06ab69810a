/* Stand-in for the Google Analytics v3 EasyTracker: the application's one Tracker. */
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	private final Context context;

	private EasyTracker(Context context) {
		this.context = context;
	}

	public static synchronized EasyTracker getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new EasyTracker(app);
		}
		return instance;
	}
}
