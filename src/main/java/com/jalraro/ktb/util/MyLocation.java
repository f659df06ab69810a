package com.jalraro.ktb.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The user's position from Android's LocationManager, for the screens whose fused fix is missing:
 * the first update of the enabled GPS or network provider or, when none comes within TIMEOUT ms,
 * the newer last known fix of the two (null when neither has one). Results arrive on the main
 * thread.
 */
public class MyLocation {
	private static final long TIMEOUT = 20000;

	private LocationManager lm;
	private Handler handler = new Handler(Looper.getMainLooper());
	private LocationResult locationResult;
	private boolean gpsEnabled, networkEnabled;

	public MyLocation(Context context) {
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * True when the GPS or the network provider is enabled.
	 */
	public boolean cekProvider() {
		gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gpsEnabled || networkEnabled;
	}

	/**
	 * Listens on the enabled providers and calls back once. With no provider enabled the callback
	 * gets null. A new call replaces a pending one.
	 */
	public boolean getLocation(LocationResult result) {
		stop();
		locationResult = result;
		if (!cekProvider()) {
			handler.post(timeout);
			return false;
		}
		if (gpsEnabled)
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
		if (networkEnabled)
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
		handler.postDelayed(timeout, TIMEOUT);
		return true;
	}

	private void stop() {
		lm.removeUpdates(listener);
		handler.removeCallbacks(timeout);
	}

	private LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			stop();
			Logger.log(Log.INFO, "Location from " + location.getProvider());
			locationResult.gotLocation(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	/**
	 * No update came: the newer last known fix of the enabled providers, or null.
	 */
	private Runnable timeout = new Runnable() {
		@Override
		public void run() {
			stop();
			Location gps = gpsEnabled ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
			Location net = networkEnabled ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
			if (gps == null || (net != null && net.getTime() > gps.getTime()))
				gps = net;
			locationResult.gotLocation(gps);
		}
	};

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}
}
