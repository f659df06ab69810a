/*
 * Receives push messages from the Azure notifications library and turns each one into a system
 * notification that opens HomeAct. onReceive stores the context, saves the pushed Android version
 * code to preferences, and passes the message text and type to sendNotification. sendNotification
 * uses the context that onReceive stored just before it.
 */
package com.jalraro.ktb;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalraro.ktb.util.Logger;
import com.jalraro.ktb.util.SPManager;
import com.microsoft.windowsazure.notifications.NotificationsHandler;

public class NotificationHandler extends NotificationsHandler {
	public static final int NOTIFICATION_ID = 1;

	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

	Context mContext;

	public static final String TYPE_INFO    = "info";
	public static final String TYPE_WARNING = "warning";

	public NotificationHandler() {

	}

	@Override
	public void onReceive(Context context, Bundle bundle) {
		this.mContext = context;

		String from = bundle.getString("from");

		// Bundles from "google.com/iid" are skipped, so they cause neither a preference write nor
		// a notification.
		if (!"google.com/iid".equals(from)) {
			Logger.log(Log.INFO, "Push received: ", bundle.toString());
			String message = bundle.getString("message");
			String type = bundle.getString("type");
			String android_version = bundle.getString("android_version");
			bundle.getString("data", null);

			// When android_version is missing, 35 is stored; otherwise the string is parsed as an
			// int, so "40" stores 40.
			SPManager.saveInt(context, "version_code", android_version == null ? 35 : Integer.parseInt(android_version));

			sendNotification(message, type);
		}
	}

	private void sendNotification(String msg, String type) {
		mNotificationManager = (NotificationManager)
				mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(mContext, HomeAct.class);
		notificationIntent.putExtra("type", type);
		// NEW_TASK is needed because the context here need not be an activity; together with
		// CLEAR_TASK, HomeAct starts in a fresh task.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its type extra is
		// overwritten by the latest push.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(mContext)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle("KTB Mitsubishi Motors")
				.setAutoCancel(true)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText(msg);

		mBuilder.setContentIntent(contentIntent);

		// Because NOTIFICATION_ID is fixed, a new push replaces the notification already shown
		// instead of adding a second one.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}

}
