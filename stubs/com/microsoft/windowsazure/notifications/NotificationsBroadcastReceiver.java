/*
 * Stand-in for the Azure notifications broadcast receiver: on a push broadcast
 * (com.google.android.c2dm.intent.RECEIVE) it hands the push's extras to the handler class given
 * to NotificationsManager.handleNotifications. Declared in the app's manifest.
 */
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {
	private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ACTION_RECEIVE.equals(intent.getAction())) {
			return;
		}
		NotificationsHandler handler = NotificationsManager.newHandler(context);
		if (handler != null) {
			handler.onReceive(context, intent.getExtras());
		}
	}
}
