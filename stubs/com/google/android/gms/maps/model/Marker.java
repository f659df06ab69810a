/* Stand-in for the Google Maps Marker: a marker on the map, made by GoogleMap.addMarker; its title bubble open or not. */
package com.google.android.gms.maps.model;

public final class Marker {
	private final LatLng position;
	private final String title;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		position = options.getPosition();
		title = options.getTitle();
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
