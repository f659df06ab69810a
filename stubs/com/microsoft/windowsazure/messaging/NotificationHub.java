/*
 * Stand-in for the Azure NotificationHub client: register() keeps the registration (the push
 * handle and its tags) in the app's default SharedPreferences, under
 * "notificationhub.<hubPath>.handle" and "notificationhub.<hubPath>.tags" (tags joined by ",").
 */
package com.microsoft.windowsazure.messaging;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class NotificationHub {
	private final String hubPath;
	private final Context context;

	public NotificationHub(String hubPath, String connectionString, Context context) {
		this.hubPath = hubPath;
		this.context = context;
	}

	public void register(String pnsHandle, String... tags) {
		String key = "notificationhub." + hubPath;
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(key + ".handle", pnsHandle)
				.putString(key + ".tags", TextUtils.join(",", tags))
				.commit();
	}
}
