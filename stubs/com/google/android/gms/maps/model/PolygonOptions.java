/* Stand-in for the Google Maps PolygonOptions: the corners and colours of a polygon to add. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolygonOptions {
	private final List<LatLng> points = new ArrayList<LatLng>();
	private int strokeColor;
	private int fillColor;

	public PolygonOptions add(LatLng... points) {
		this.points.addAll(Arrays.asList(points));
		return this;
	}

	public PolygonOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public PolygonOptions fillColor(int color) {
		fillColor = color;
		return this;
	}
}
