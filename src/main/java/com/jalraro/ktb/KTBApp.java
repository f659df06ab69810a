/*
 * Sets up shared services once when the application starts: crash reporting through Fabric with
 * Crashlytics, the KTBClient HTTP client, a DAO session over the local "ktb-db" SQLite database,
 * the shared Universal Image Loader instance, and Azure Notification Hubs push over Google Cloud
 * Messaging. onCreate runs these steps in order and ends by starting push registration on a
 * background thread. Other code reaches the database through getDaoSession, and the adapters
 * depend on the image loader configured here.
 */
package com.jalraro.ktb;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jalraro.ktb.dao.DaoMaster;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.util.Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.fabric.sdk.android.Fabric;

public class KTBApp extends Application {
    private GoogleCloudMessaging gcm;
    private NotificationHub hub;
    /**
     * Single session created in onCreate and returned by getDaoSession; it is null until onCreate
     * has run.
     */
    private DaoSession mDaoSession;

    private String SENDER_ID = "<GCM_SENDER_ID>";

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        KTBClient.Init();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ktb-db", null);
        // getWritableDatabase opens or creates the database file on the main thread during
        // startup, before the session is built on it.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);

        mDaoSession = daoMaster.newSession();

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .threadPoolSize(5)
                .memoryCacheSize(1048576 * 10)
                .denyCacheImageMultipleSizesInMemory()
                .build();
        // The adapters call ImageLoader.getInstance() and display images with it, so this init has
        // to happen before any of them binds a row.
        ImageLoader.getInstance().init(config);

        NotificationsManager.handleNotifications(getApplicationContext(), SENDER_ID, NotificationHandler.class);
        gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
        String connectionString = "Endpoint=sb://push-hub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";
        // gcm and hub must both be assigned before the next call, because the background task
        // reads these fields.
        hub = new NotificationHub("<NOTIFICATION_HUB_NAME>", connectionString, getApplicationContext());

        registerWithNotificationHubs();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @SuppressWarnings("unchecked")
    private void registerWithNotificationHubs() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    // register blocks on network I/O, which is why it runs in doInBackground; the
                    // returned id is then registered with the hub under the tag "okta".
                    String regid = gcm.register(SENDER_ID);
                    hub.register(regid, "okta");

                    Logger.log(Log.INFO, "regid : " + regid);
                } catch (Exception e) {
                    // A failure in either register call ends up here; it is logged, and the task
                    // returns the exception instead of null.
                    Logger.log(Log.ERROR, "gagal registrasi");
                    return e;
                }

                return null;
            }
        }.execute(null, null, null);
    }
}
