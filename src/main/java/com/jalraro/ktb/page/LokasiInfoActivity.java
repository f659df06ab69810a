/*
 * Shows the detail of one place passed in through intent extras: its name, address and phone as
 * text, and a map centred and zoomed on it with a marker. onCreate does all the setup in one
 * order: window flag, layout, view injection, then reading coordinates, building the loader,
 * fetching the map, drawing the place, creating the adapter and starting the load. The loader
 * callback shares the map field and the markers list with onCreate, and it replaces whatever is on
 * the map with one marker per returned dealer. Marker and map clicks toggle the direction icon,
 * and a screen view is sent to analytics at the end.
 */
package com.jalraro.ktb.page;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.MapMarkerDealerPoskoAdapter;
import com.jalraro.ktb.dao.DealerPosko;
import com.jalraro.ktb.loader.MapMarkerDealerPoskoLoader;
import com.jalraro.ktb.util.Logger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class LokasiInfoActivity extends Activity implements OnMapReadyCallback {

	/**
	 * Taken synchronously from the map fragment in onCreate, before the load starts, so it is set
	 * by the time the loader callback uses it.
	 */
	private GoogleMap map;
	
	@InjectView(R.id.txtTitle)
	TextView txtTitle;
	@InjectView(R.id.txtPhone)
	TextView txtPhone;
	@InjectView(R.id.txtTitleDesc)
	TextView txtTitleDesc;
	@InjectView(R.id.txtCaption)
	TextView txtCaption;
	
	@InjectView(R.id.ivDirection)
	ImageView ivDirection;
	
	@InjectView(R.id.btnHome)
	ImageButton btnHome;
	@InjectView(R.id.btnBack)
	ImageButton btnBack;
	
	private MapMarkerDealerPoskoLoader markerLoader;
	private MapMarkerDealerPoskoAdapter markerAdapter;
	
	/**
	 * Holds the MarkerOptions currently drawn; the loader callback clears it together with
	 * map.clear(), so the logged marker count matches what is on the map.
	 */
	private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lokasi_info);
		Views.inject(this);
		
		// Reading the extra through toString before parsing accepts both kinds callers send: a
		// Double extra of -6.2 becomes "-6.2" and parses back, and a String extra "-6.2" parses
		// the same way. A missing extra throws NullPointerException, and non-numeric text throws
		// NumberFormatException.
		double latitude = Double.parseDouble(getIntent().getExtras().get("latitude").toString());
		double longitude = Double.parseDouble(getIntent().getExtras().get("longitude").toString());
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The detail screen offers only the back button, which finishes this activity.
		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		txtTitle.setText("DETAIL");
		
		// The callback pushes the list into markerAdapter, which must already exist, and it does
		// because the adapter is created just before loadDealerPoskoAll is called. map.clear()
		// also removes the markers for the intent location drawn in onCreate, so after a load only
		// the dealer markers, one per list entry, remain.
		markerLoader = new MapMarkerDealerPoskoLoader(this) {
			@Override
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);
				// push data
				markerAdapter.push((ArrayList<DealerPosko>) listData);
				Logger.log(Log.INFO, "Banyak data : " + listData.size());

				// bind with map marker
				markers.clear();
				map.clear();

				MarkerOptions lokasi;
				for (DealerPosko dealer : listData) {
					lokasi = new MarkerOptions()
							.position(
									new LatLng(dealer.getLatitude(), dealer
											.getLongitude()))
							.title(dealer.getName())
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.ic_marker));
					markers.add(lokasi);
					map.addMarker(lokasi);
				}
				Logger.log(Log.INFO, "Banyak data marker: " + markers.size());
			};
		};
		
		// getMap hands back the map at once for the drawing below; getMapAsync separately calls
		// onMapReady later with the same fragment's map.
		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		
		((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);		
		
		
	    // create marker brdasarkan intent latitude longitude
		map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(getIntent().getExtras().get("name").toString()));
		
		// move camera
	    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,
	    		longitude), 15));
	    
	    // Zoom
	    map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
	    
	    // Marker Option
	    MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(
	    		getIntent().getExtras().get("name").toString())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
	    // The intent location is drawn twice: once plainly with the default icon, and here with
	    // the custom icon and its info window opened. Only this second one is recorded in markers.
	    markers.add(marker);
		map.addMarker(marker).showInfoWindow();
		
		// Created before loadDealerPoskoAll so the callback's push has a target.
		markerAdapter = new MapMarkerDealerPoskoAdapter(this);
		
		markerLoader.loadDealerPoskoAll();
		
		// A tap on empty map hides the direction icon; a marker tap shows it again.
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
	    	public void onMapClick(LatLng point) {
	    	 ivDirection.setVisibility(View.GONE);
	    	 
	    	}
		});
	    
		// Returning false lets the map also run its default marker handling, which centres on the
		// marker and opens its info window.
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
	         @Override
	         public boolean onMarkerClick(Marker clickedMarker) {
	        	 ivDirection.setVisibility(View.VISIBLE);

	        	 return false;
	         }
		});
		
		getIntent().getExtras().get("facility").toString().split(",");
		
		
		// The text views are filled straight from extras; toString on a missing extra throws
		// NullPointerException.
		txtTitleDesc.setText(getIntent().getExtras().get("name").toString());
		txtCaption.setText(""+getIntent().getExtras().get("address").toString());
		txtPhone.setText(getIntent().getExtras().get("phone").toString());
		
		// Analytics errors are caught and only logged so the screen still opens. The screen name
		// is built from the shown place name, e.g. a place named "Depok" yields "Detail Depok
		// Page".
		try {
			Tracker easyTracker = EasyTracker.getInstance(this);

			// set screen name
			easyTracker.set(Fields.SCREEN_NAME, "Detail " + txtTitleDesc.getText().toString() + " Page");
			easyTracker.send(MapBuilder.createAppView().build());

			Logger.log(Log.INFO, "Tracker sent");

		} catch (Exception e) {
			e.printStackTrace();
			
			Logger.log(Log.ERROR, "Tracker failed");
		}    
		
	}

	/**
	 * Draws a fixed red-outlined, blue-filled triangle with corners (0,0), (0,5) and (3,5), closed
	 * back at (0,0). It does not depend on the intent location or the loaded dealers.
	 */
	@Override
    public void onMapReady(GoogleMap googleMap) {
        // draw a sample polygon on the map
        googleMap.addPolygon(new PolygonOptions()
                .add(new LatLng(0, 0), new LatLng(0, 5), new LatLng(3, 5), new LatLng(0, 0))
                .strokeColor(Color.RED)
                .fillColor(Color.BLUE));
    }

	
}
