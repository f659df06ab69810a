/*
 * Checks start-up and push handling under Robolectric. push builds the broadcast a push message
 * arrives as and sends it through the application, notifications reads back what was posted, and
 * titleAfterTap plays out a notification tap by launching HomeAct with the notification's saved
 * intent. The tests check registration on the hub at start-up, that successive pushes share one
 * notification, that each notification opens its own section, and that a version push brings up an
 * update prompt.
 */
package com.jalraro.ktb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Start-up and push messages: pushes arrive as the platform sends them, a broadcast to the
 * push receiver declared in the manifest.
 */
public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String from, String message, String type, String androidVersion) {
        // The action and the package category address the manifest's push receiver. A null type
        // still adds the extra, with a null value.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.jalraro.ktb")
                .putExtra("from", from).putExtra("message", message).putExtra("type", type);
        if (androidVersion != null) {
            push.putExtra("android_version", androidVersion);
        }
        app.sendBroadcast(push);
        // An always-true condition just idles the main looper once, so work the receiver posted
        // runs before the caller reads the notifications.
        waitFor(() -> true);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void applicationStartsAndRegistersOnTheHub() {
        assertNotNull(((KTBApp) app).getDaoSession().getCatalogDao());
        assertTrue(ImageLoader.getInstance().isInited());
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app)
                .getString("notificationhub.<NOTIFICATION_HUB_NAME>.tags", null) != null);
        assertEquals("okta", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("notificationhub.<NOTIFICATION_HUB_NAME>.tags", null));
    }

    @Test
    public void pushPostsOneNotificationAndReplacesIt() {
        // A message from google.com/iid is a token refresh, not a user push, so it posts nothing.
        push("google.com/iid", "token refresh", null, null);
        assertTrue(notifications().isEmpty());

        push("123", "Promo akhir tahun", "special", null);
        // The second message replaces the first instead of adding a notification, so the count
        // stays at one.
        assertEquals(1, notifications().size());
        assertEquals("Promo akhir tahun", shadowOf(notifications().get(0)).getContentText());

        push("123", "Berita baru", "news", null);
        assertEquals(1, notifications().size());
        assertEquals("Berita baru", shadowOf(notifications().get(0)).getContentText());
    }

    @Test
    public void tappingTheNotificationOpensItsSection() {
        push("123", "Promo akhir tahun", "special", null);
        assertEquals("PROGRAM SPESIAL", titleAfterTap());

        // The second push's notification carries its own type, not the first one's.
        push("123", "Berita baru", "news", null);
        assertEquals("BERITA", titleAfterTap());
    }

    private String titleAfterTap() {
        // The notification's PendingIntent holds the intent a tap would start, and launching
        // HomeAct with it stands for the tap.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        HomeAct home = Robolectric.buildActivity(HomeAct.class, tap).setup().get();
        waitFor(() -> true);
        return ((TextView) home.findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void newerVersionShowsTheUpdatePrompt() {
        Robolectric.buildActivity(HomeAct.class).setup();
        // Without a version push, start-up shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The test treats the android_version of 36 as newer than the app, so the HomeAct started
        // afterwards shows the prompt.
        push("123", "Versi baru", "menu", "36");
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("details?id=com.jalraro.ktb"));
        // The positive button opens the store page, and the prompt stays showing afterwards.
        assertTrue(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).isShowing());
    }
}
