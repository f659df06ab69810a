/* Stand-in for the Azure NotificationsHandler: the app's subclass gets each received push's extras. */
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

public class NotificationsHandler {
	public NotificationsHandler() {
	}

	public void onReceive(Context context, Bundle bundle) {
	}
}
