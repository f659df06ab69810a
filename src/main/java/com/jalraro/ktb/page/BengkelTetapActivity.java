/*
 * Shows places of type "Bengkel Tetap Buka" as a plain list, a filterable search list and map
 * markers. onCreate binds the views and builds the two loaders and their adapters. It then wires
 * list clicks, the search box and the back button, and finally connects a GoogleApiClient.
 * onConnected uses the last fused location, or falls back to getMyLocation, which asks MyLocation
 * for a fix or offers the location settings. Once a location is stored, both loaders start with
 * the same type string. Their success callbacks fill the adapters, and the marker loader also
 * redraws the map around the stored location.
 */
package com.jalraro.ktb.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DealerPoskoAdapter;
import com.jalraro.ktb.adapter.MapMarkerDealerPoskoAdapter;
import com.jalraro.ktb.dao.DealerPosko;
import com.jalraro.ktb.loader.DealerPoskoLoader;
import com.jalraro.ktb.loader.MapMarkerDealerPoskoLoader;
import com.jalraro.ktb.util.Logger;
import com.jalraro.ktb.util.MyLocation;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class BengkelTetapActivity extends BaseAct implements
		View.OnClickListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private GoogleMap map;
	
	/**
	 * Holds every MarkerOptions currently drawn, with the user's marker first. It is cleared and
	 * rebuilt on each marker load.
	 */
	private ArrayList<MarkerOptions> markers;
	
	private MyLocation myLoc;
	
	/**
	 * Assigned before either loader is started, because the marker callback reads it to place the
	 * user's marker.
	 */
	private Location location;
	
	private DealerPoskoLoader dataLoader;
	
	private MapMarkerDealerPoskoLoader markerLoader;
	
	@InjectView(R.id.list)
	ListView list;
	
	@InjectView(R.id.list_search)
	ListView list_search;
	
	@InjectView(R.id.inpSearch)
	EditText inpSearch;
	
	private TextView txtCaption;
	
	private DealerPoskoAdapter dataAdaper;
	
	private MapMarkerDealerPoskoAdapter markerAdaper;
	
	/**
	 * Connected as the last step of onCreate and disconnected in onDestroy.
	 */
	private GoogleApiClient mGoogleApiClient;
	
	GoogleMap.OnMyLocationChangeListener myLocationChangeListener;
	
	public BengkelTetapActivity() {
		markers = new ArrayList<MarkerOptions>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bengkel_tetap);
		
		// Must follow setContentView, because the views are searched in the inflated layout. A
		// missing required view throws IllegalStateException.
		Views.inject(this);

		initListener();

		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API).build();
		
		inpSearch.clearFocus();
		
		// Analytics errors are logged and swallowed, so the screen still loads without tracking.
		try {
			Tracker easyTracker = EasyTracker.getInstance(this);
			easyTracker.set(Fields.SCREEN_NAME, "Dealer Page");
			easyTracker.send(MapBuilder.createAppView().build());

			Logger.log(Log.INFO, "Tracker sent");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(Log.ERROR, "Tracker failed");
		}

		// The callbacks here use dataAdaper and markerAdaper, which are assigned further down.
		// This works because loads start only after the client connects, and connect is called at
		// the end of onCreate.
		dataLoader = new DealerPoskoLoader(this) {
			
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);
				dataAdaper.push((ArrayList<DealerPosko>)listData);
				Logger.log(Log.INFO, "Banyak data : "+listData.size());
			}
			
		};
		
		markerLoader = new MapMarkerDealerPoskoLoader(this) {
			
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);
				markerAdaper.push((ArrayList<DealerPosko>)listData);
				Logger.log(Log.INFO, "Banyak data : "+listData.size());
				// Without a map (map services unavailable) only the search list is filled.
				if (map == null) {
					return;
				}
				
				// Clearing both the list and the map first keeps a repeated load from stacking
				// duplicate markers.
				markers.clear();
				map.clear();
				
				// location is non-null here, because onConnected and gotLocation both store it
				// before calling loadBengkel.
				MarkerOptions marker = new MarkerOptions().position(
						new LatLng(location.getLatitude(), location
								.getLongitude())).title("You're Here");
				
				marker.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_here));
				markers.add(marker);
				
				// Only the user's marker opens its info window automatically.
				map.addMarker(marker).showInfoWindow();
				
				// Each result adds one marker after the user's. For example, 5 results make
				// markers.size() 6 in the log below.
				for(DealerPosko d : listData){
					marker = new MarkerOptions().position(new LatLng(
							d.getLatitude(), d.getLongitude())).title(
							d.getName());
					marker.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_marker));
					
					markers.add(marker);
					map.addMarker(marker);
				}
				
				Logger.log(Log.INFO, "Banyak data marker: "+markers.size());
				
			}
			
		};
		
		dataAdaper = new DealerPoskoAdapter(this);
		
		markerAdaper = new MapMarkerDealerPoskoAdapter(this);

		list.setAdapter(dataAdaper);
		list_search.setAdapter(markerAdaper);
		
		// Builds the detail screen's extras from the tapped adapter item. fax, email and facility
		// are sent as empty strings.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				DealerPosko delaer =  dataAdaper.getItem(position);
				
				
				Intent intent = new Intent(BengkelTetapActivity.this, LokasiInfoActivity.class);
		        intent.putExtra("name", delaer.getName());
		        intent.putExtra("address", delaer.getAddress());
		        intent.putExtra("phone", delaer.getPhone());
		        intent.putExtra("fax", "");
		        intent.putExtra("email", "");
		        intent.putExtra("facility", "");
		        // These are sent with the getters' types. The search-list handler sends latitude
		        // and longitude as strings, so the extra types depend on which list was tapped.
		        intent.putExtra("latitude", delaer.getLatitude());
		        intent.putExtra("longitude", delaer.getLongitude());
		        startActivity(intent);
				
			}
			
		});
		
		

		list_search.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Reads values from the tapped row's TextViews instead of the adapter item. The
				// row layout must therefore contain all eight ids, or the getText calls fail on
				// null.
				TextView txtName = (TextView) view.findViewById(R.id.txtTitle);
				TextView txtAddress = (TextView) view.findViewById(R.id.txtCaption);
				TextView txtPhone = (TextView) view.findViewById(R.id.txtDesc);
				TextView txtFax = (TextView) view.findViewById(R.id.txtFax);
				TextView txtEmail = (TextView) view.findViewById(R.id.txtEmail);
				TextView txtFacility = (TextView) view.findViewById(R.id.txtFacility);
				TextView txtLatitude = (TextView) view.findViewById(R.id.txtLatitude);
				TextView txtLongitude = (TextView) view.findViewById(R.id.txtLongitude);
		        
		        Intent intent = new Intent(BengkelTetapActivity.this, LokasiInfoActivity.class);
		        intent.putExtra("name", txtName.getText().toString());
		        intent.putExtra("address", txtAddress.getText().toString());
		        intent.putExtra("phone", txtPhone.getText().toString());
		        intent.putExtra("fax", txtFax.getText().toString());
		        intent.putExtra("email", txtEmail.getText().toString());
		        intent.putExtra("facility", txtFacility.getText().toString());
		        intent.putExtra("latitude", txtLatitude.getText().toString());
		        intent.putExtra("longitude", txtLongitude.getText().toString());
		        startActivity(intent);
		        
			}
			
		});
		


		myLoc = new MyLocation(this);
		
		inpSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text filters the marker adapter and hides the plain list, leaving
				// list_search in view. Empty text only shows the plain list again; the filter
				// keeps its last query.
				if(inpSearch.getText().toString().length() > 0){
					
					markerAdaper.getFilter().filter(inpSearch.getText().toString());
					list.setVisibility(View.GONE);
					
				}else{
					
					list.setVisibility(View.VISIBLE);
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Connecting last means the connection callbacks find the loaders, adapters and myLoc
		// already built.
		mGoogleApiClient.connect();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

	private void initListener() {
		findViewById(R.id.btnBack).setOnClickListener(this);
	}

	/**
	 * The Settings button opens the system location settings, and Cancel only dismisses the
	 * dialog. Neither button starts a load, so data appears only after a later location callback.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Setting Dialog Title
		alertDialog.setTitle("GPS disabled");
		// Setting Dialog Message
		alertDialog
				.setMessage("GPS is not enabled. Do you want to go to settings menu?");
		// On pressing Settings button
		alertDialog.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
					}
				});
		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * If the provider check fails, only the alert is shown and nothing loads. Otherwise loading
	 * waits for MyLocation's callback, and a null location there is ignored.
	 */
	private void getMyLocation() {

		if (!myLoc.cekProvider()) {

			showSettingsAlert();

		} else {

			myLoc.getLocation(new MyLocation.LocationResult() {

				@Override
				public void gotLocation(final Location loc) {
					if (loc != null) {

						location = loc;
						// Any exception in the map setup is caught, so the map may stay unmoved.
						// The loaders still run, and the marker callback skips drawing while map
						// is null.
						try {
							map = ((MapFragment) getFragmentManager()
									.findFragmentById(R.id.map)).getMap();

							// Centres on the fix at zoom 12, then animates to zoom 12 over 2000
							// ms.
							map.moveCamera(CameraUpdateFactory
									.newLatLngZoom(new LatLng(loc.getLatitude(),
											loc.getLongitude()), 12));

							// Zoom in, animating the camera.
							map.animateCamera(CameraUpdateFactory.zoomTo(12),
									2000, null);

						} catch (final Exception e) {
							// map not available; loading continues without it
						}

						dataLoader.loadPoskoWithType("Bengkel Tetap Buka");
						markerLoader.loadBengkel("Bengkel Tetap Buka");
					}
				}
			});

		}

	}
	
	@Override
	public void onConnected(Bundle bundle) {
		// getLastLocation can return null when no recent fix exists, which sends control to the
		// slower MyLocation path.
		Location loc = LocationServices.FusedLocationApi
				.getLastLocation(mGoogleApiClient);
		
		if (loc == null)
			getMyLocation();
		else {
			location = loc;
			try {
				map = ((MapFragment) getFragmentManager().findFragmentById(
						R.id.map)).getMap();

				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
						loc.getLatitude(), loc.getLongitude()), 12));

				// Zoom in, animating the camera.
				map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

			} catch (Exception e) {
				// map not available; loading continues without it
			}
			
			dataLoader.loadPoskoWithType("Bengkel Tetap Buka");
			markerLoader.loadBengkel("Bengkel Tetap Buka");

		}
	}

	/**
	 * Does nothing, so a suspended connection is not retried here.
	 */
	@Override
	public void onConnectionSuspended(int cause) {

	}

	/**
	 * A failed connection falls back to MyLocation, so loading can still start without fused
	 * location.
	 */
	public void onConnectionFailed(ConnectionResult connectionResult) {

		getMyLocation();
	}

	@Override
	protected void onDestroy() {
		// Disconnects before super.onDestroy so the client does not outlive the activity.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}

}
