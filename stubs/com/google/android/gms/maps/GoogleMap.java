/*
 * Stand-in for the Google Maps GoogleMap: keeps the markers, polygons and camera the app sets,
 * and hands taps on the map's view to the app's click listeners. Tests read the map through
 * getMarkers() and getCameraPosition().
 */
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

public final class GoogleMap {
	private static final float MIN_ZOOM = 2f;
	private static final float MAX_ZOOM = 21f;
	/** Side of one Web-Mercator tile in pixels; the world is 256 * 2^zoom pixels wide. */
	private static final double TILE = 256;
	/** How far from a marker's point, in pixels, a tap still hits the marker. */
	private static final float MARKER_HIT = 24;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polygon> polygons = new ArrayList<Polygon>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public Polygon addPolygon(PolygonOptions options) {
		Polygon polygon = new Polygon(options);
		polygons.add(polygon);
		return polygon;
	}

	public void clear() {
		markers.clear();
		polygons.clear();
	}

	public void moveCamera(CameraUpdate update) {
		CameraPosition next = update.apply(camera);
		camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
	}

	/** Moves at once (no animation here), then tells the callback it has finished. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	/**
	 * A tap at (x, y) on a map view of the given size, whose centre shows the camera target. The
	 * topmost marker near the tap gets the marker listener; unless that consumes it, the marker's
	 * title opens and the camera centres on it. A tap off the markers closes the open titles and
	 * goes to the map click listener.
	 */
	void onTap(float x, float y, int width, int height) {
		double[] centre = toWorld(camera.target, camera.zoom);
		double worldX = centre[0] + x - width / 2f;
		double worldY = centre[1] + y - height / 2f;
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			double[] p = toWorld(marker.getPosition(), camera.zoom);
			if (Math.hypot(p[0] - worldX, p[1] - worldY) <= MARKER_HIT) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
					hideInfoWindows();
					marker.showInfoWindow();
					camera = new CameraPosition(marker.getPosition(), camera.zoom);
				}
				return;
			}
		}
		hideInfoWindows();
		if (mapClickListener != null) {
			mapClickListener.onMapClick(fromWorld(worldX, worldY, camera.zoom));
		}
	}

	private void hideInfoWindows() {
		for (Marker marker : markers) {
			marker.hideInfoWindow();
		}
	}

	/** Web-Mercator pixel coordinates of a point at a zoom: x grows to the east, y to the south. */
	static double[] toWorld(LatLng point, float zoom) {
		double size = TILE * Math.pow(2, zoom);
		double sin = Math.sin(Math.toRadians(point.latitude));
		sin = Math.max(-0.9999, Math.min(0.9999, sin));
		return new double[] { (point.longitude + 180) / 360 * size,
				(0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size };
	}

	static LatLng fromWorld(double x, double y, float zoom) {
		double size = TILE * Math.pow(2, zoom);
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
	}
}
