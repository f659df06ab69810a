/*
 * Stand-in for the Google Play services GoogleCloudMessaging: register() answers a registration id
 * made on the device once and kept in SharedPreferences, so it stays the same across runs.
 */
package com.google.android.gms.gcm;

import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;

public class GoogleCloudMessaging {
	private static final String PREFS = "com.google.android.gms.gcm";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	private static GoogleCloudMessaging instance;

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	/** One instance for the application. */
	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new GoogleCloudMessaging(app);
		}
		return instance;
	}

	public synchronized String register(String... senderIds) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_REGISTRATION_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
		}
		return id;
	}
}
