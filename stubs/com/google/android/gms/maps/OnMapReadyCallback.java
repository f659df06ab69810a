/* Stand-in for the Google Maps OnMapReadyCallback: told when MapFragment.getMapAsync has a map to hand. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
