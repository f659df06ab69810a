/* Stand-in for the Google Maps CameraUpdate: a change of camera, made by CameraUpdateFactory, applied by GoogleMap. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
	CameraUpdate() {
	}

	/** Returns the camera this update leads to from the given one. */
	abstract CameraPosition apply(CameraPosition camera);
}
