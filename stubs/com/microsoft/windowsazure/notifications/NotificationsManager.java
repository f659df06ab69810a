/*
 * Stand-in for the Azure NotificationsManager: remembers the app's NotificationsHandler class in
 * the default SharedPreferences, so NotificationsBroadcastReceiver finds it in a fresh process.
 */
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.preference.PreferenceManager;

public final class NotificationsManager {
	private static final String KEY_HANDLER = "notifications.handler";

	private NotificationsManager() {
	}

	public static void handleNotifications(Context context, String senderId,
			Class<? extends NotificationsHandler> handlerClass) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(KEY_HANDLER, handlerClass.getName()).commit();
	}

	/** A new instance of the remembered handler class, or null when none was given. */
	static NotificationsHandler newHandler(Context context) {
		String name = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_HANDLER, null);
		if (name == null) {
			return null;
		}
		try {
			return Class.forName(name).asSubclass(NotificationsHandler.class).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Cannot create the notifications handler " + name, e);
		}
	}
}
