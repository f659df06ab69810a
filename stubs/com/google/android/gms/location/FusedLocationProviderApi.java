/* Stand-in for the Google Play services FusedLocationProviderApi: the last fix comes from Android's LocationManager. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {
	FusedLocationProviderApi() {
	}

	/** The newest last known fix among the enabled providers, or null when none has one. */
	public Location getLastLocation(GoogleApiClient client) {
		LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return newest;
	}
}
