/* Stand-in for the Google Play services LocationServices: the location API to add to a GoogleApiClient and its fused provider. */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
	public static final Api API = new Api();
	public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

	private LocationServices() {
	}
}
