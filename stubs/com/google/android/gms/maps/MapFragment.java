/*
 * Stand-in for the Google Maps MapFragment: a framework Fragment (inflatable from a <fragment> tag)
 * that shows a plain view and owns one GoogleMap, ready at once. Taps on the view reach the map.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	public MapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					map.onTap(event.getX(), event.getY(), v.getWidth(), v.getHeight());
				}
				return true;
			}
		});
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}

	/** Hands the map to the callback from the main thread's queue, as the real map does once ready. */
	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(map);
			}
		});
	}
}
