/* Stand-in for the Google Maps CameraUpdateFactory: the camera moves the app asks for (centre and zoom, zoom steps, scroll by pixels). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition camera) {
				return new CameraPosition(target, zoom);
			}
		};
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition camera) {
				return new CameraPosition(camera.target, zoom);
			}
		};
	}

	public static CameraUpdate zoomIn() {
		return zoomBy(1);
	}

	public static CameraUpdate zoomOut() {
		return zoomBy(-1);
	}

	private static CameraUpdate zoomBy(final float amount) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition camera) {
				return new CameraPosition(camera.target, camera.zoom + amount);
			}
		};
	}

	/** Moves the target by screen pixels: x to the east, y to the south, at the current zoom's scale. */
	public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition camera) {
				double[] p = GoogleMap.toWorld(camera.target, camera.zoom);
				return new CameraPosition(GoogleMap.fromWorld(p[0] + xPixel, p[1] + yPixel, camera.zoom), camera.zoom);
			}
		};
	}
}
