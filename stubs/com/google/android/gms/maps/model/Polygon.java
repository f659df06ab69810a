/* Stand-in for the Google Maps Polygon: a polygon on the map, made by GoogleMap.addPolygon from its options. */
package com.google.android.gms.maps.model;

public final class Polygon {
	private final PolygonOptions options;

	public Polygon(PolygonOptions options) {
		this.options = options;
	}
}
