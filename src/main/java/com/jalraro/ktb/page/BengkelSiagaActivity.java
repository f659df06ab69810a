/*
 * Shows workshops of type "Bengkel 24 Jam Siaga" in a list, a searchable list and map markers
 * around the user. The location client connects last in onCreate; onConnected uses the last known
 * fix or falls back to MyLocation, which may first ask the user to enable GPS. Once a location is
 * stored, the map camera moves to it and two loaders start: one fills the main list, the other
 * fills the search list and redraws the markers. Tapping a row in either list opens
 * LokasiInfoActivity with the entry's details as extras.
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

public class BengkelSiagaActivity extends BaseAct 
implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener
{

	@InjectView(R.id.list)
	ListView list;

	@InjectView(R.id.list_search)
	ListView list_search;

	@InjectView(R.id.inpSearch)
	EditText inpSearch;


	/**
	 * Backs the main list and is filled only by dataLoader's success callback.
	 */
	private DealerPoskoAdapter dataAdaper ;

	private DealerPoskoLoader dataLoader ;
	/**
	 * Backs the search list and is filled by markerLoader, the same data used to draw the map
	 * markers.
	 */
	private MapMarkerDealerPoskoAdapter markerAdaper ;

	private MapMarkerDealerPoskoLoader markerLoader ;


	GoogleMap.OnMyLocationChangeListener myLocationChangeListener;

	/**
	 * Stays null until a location arrives and the MapFragment lookup succeeds; the marker callback
	 * returns early while it is null.
	 */
	private GoogleMap map;

	private MyLocation myLoc;

	/**
	 * Must be set before the loaders start, because the marker callback reads it to place the
	 * "You're Here" marker.
	 */
	private Location location;

	private GoogleApiClient mGoogleApiClient;

	private TextView txtCaption;

	/**
	 * Mirrors the markers on the map, so after a load it holds one own-position marker plus one
	 * per dealer; for example, 5 dealers give 6.
	 */
	private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bengkel_siaga);

		// Runs after setContentView so the injected list, list_search and inpSearch views exist
		// before they are used below.
		Views.inject(this);


		findViewById(R.id.btnBack).setOnClickListener(this);

		// Built here but connected only at the end of onCreate, because onConnected starts the
		// loaders, which need the adapters and listeners set up first.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(LocationServices.API).build();

		inpSearch.clearFocus();


		// Analytics failures are caught and logged so they cannot stop the screen from being set
		// up.
		try{
			Tracker easyTracker = EasyTracker.getInstance(this);
			easyTracker.set(Fields.SCREEN_NAME, "Dealer Page");
			easyTracker.send(MapBuilder.createAppView().build());
			Logger.log(Log.INFO, "Tracker sent");
		}catch(Exception e){
			e.printStackTrace();
			Logger.log(Log.ERROR, "Tracker failed");
		}


		dataLoader = new DealerPoskoLoader(this){

			@Override
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);

				dataAdaper.push((ArrayList<DealerPosko>) listData);

				Logger.log(Log.INFO, "Banyak data : " + listData.size());

			}

		};

		markerLoader = new MapMarkerDealerPoskoLoader(this){

			@Override
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);

				markerAdaper.push((ArrayList<DealerPosko>) listData);

				Logger.log(Log.INFO, "Banyak data : " + listData.size());
				// Without a map (map services unavailable) only the search list is filled.
				if (map == null) {
					return;
				}

				// Clearing the list and the map first keeps a repeated load from stacking
				// duplicate markers.
				markers.clear();
				map.clear();
				
				// The user's own marker goes first and its info window is opened so the starting
				// point is labelled.
				MarkerOptions marker = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude()))
						.title("You're Here")
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_here));
				
				markers.add(marker);
				map.addMarker(marker).showInfoWindow();
				
				for (DealerPosko dealer : listData) {
					marker = new MarkerOptions().position(new LatLng(dealer.getLatitude(), dealer.getLongitude()))
							.title(dealer.getName())
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));

					markers.add(marker);
					map.addMarker(marker);
				}
				
				Logger.log(Log.INFO, "Banyak data marker: " + markers.size());

			}

		};


		// Created before connect() so that any loader callback has an adapter to push into.
		dataAdaper = new DealerPoskoAdapter(this);
		markerAdaper = new MapMarkerDealerPoskoAdapter(this);
		list.setAdapter(dataAdaper);
		list_search.setAdapter(markerAdaper);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// Main-list taps pass fax, email and facility as empty strings and take
				// coordinates from the item, whereas search-list taps read every value as text
				// from the row's views.
				DealerPosko delaer = dataAdaper.getItem(position);

				Intent intent = new Intent(BengkelSiagaActivity.this, LokasiInfoActivity.class);
				intent.putExtra("name", delaer.getName());
				intent.putExtra("address", delaer.getAddress());
				intent.putExtra("phone", delaer.getPhone());
				intent.putExtra("fax", "");
				intent.putExtra("email", "");
				intent.putExtra("facility", "");
				intent.putExtra("latitude", delaer.getLatitude());
				intent.putExtra("longitude", delaer.getLongitude());

				startActivity(intent);

			}
		});


		list_search.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// Values come from the views the marker adapter drew into the tapped row, so they
				// match whatever that row displays under these ids.
				TextView txtName = (TextView)view.findViewById(R.id.txtTitle);
				TextView txtAddress = (TextView)view.findViewById(R.id.txtCaption);
				TextView txtPhone = (TextView)view.findViewById(R.id.txtDesc);
				TextView txtFax = (TextView)view.findViewById(R.id.txtFax);
				TextView txtEmail = (TextView)view.findViewById(R.id.txtEmail);
				TextView txtFacility = (TextView)view.findViewById(R.id.txtFacility);
				TextView txtLatitude = (TextView)view.findViewById(R.id.txtLatitude);
				TextView txtLongitude = (TextView)view.findViewById(R.id.txtLongitude);

				Intent intent = new Intent(BengkelSiagaActivity.this, LokasiInfoActivity.class);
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

				// Non-empty text filters the search adapter and hides the main list; clearing the
				// text only shows the main list again, and the search list keeps its last filter.
				if (inpSearch.getText().toString().length() > 0){
					markerAdaper.getFilter().filter(inpSearch.getText().toString());
					list.setVisibility(View.GONE);
				}else{
					list.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});


		// Connecting last means the callbacks below always find the adapters, loaders and
		// MyLocation ready.
		mGoogleApiClient.connect();

	}


	@Override
	public void onClick(View v) {

		// Only the back button registers this listener, so any other id falls through unhandled.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		default:
			break;
		}

	}


	/**
	 * Settings opens the system location-source screen; nothing here retries the location lookup
	 * when the user returns.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				BengkelSiagaActivity.this);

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

	private void getMyLocation()
	{

		// When the provider check fails the user only sees the dialog and nothing loads; otherwise
		// the fix arrives asynchronously in gotLocation.
		if (!myLoc.cekProvider()){
			showSettingsAlert();
		}else{
			myLoc.getLocation(new MyLocation.LocationResult() {

				@Override
				public void gotLocation(Location location) {
					// A null fix is ignored, so neither loader runs and the lists stay empty.
					if (location != null){
						BengkelSiagaActivity.this.location = location;
						try{
							// Any exception from the map lookup or camera moves is swallowed, so
							// the loaders still run and the marker callback then sees a null map.
							// The camera jumps to zoom 12 on the fix, then animates to zoom 12
							// over 2000 ms.
							map = ((MapFragment) getFragmentManager()
									.findFragmentById(R.id.map)).getMap();
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
							map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
						}catch (Exception e){}
						dataLoader.loadPoskoWithType("Bengkel 24 Jam Siaga");
						markerLoader.loadBengkel("Bengkel 24 Jam Siaga");
					}

				}
			});
		}
	}


	@Override
	public void onConnected(Bundle bundle) {

		// Returns null when the fused provider has no fix yet, which triggers the MyLocation
		// fallback.
		Location location = LocationServices.FusedLocationApi
				.getLastLocation(mGoogleApiClient);

		if (location == null){
			getMyLocation();
		}else{
			// Same steps as gotLocation: store the fix, position the map, then start both loaders
			// for the same type.
			this.location = location;
			try{
				map = ((MapFragment) getFragmentManager()
						.findFragmentById(R.id.map)).getMap();
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
				map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
			}catch (Exception e){}

			dataLoader.loadPoskoWithType("Bengkel 24 Jam Siaga");
			markerLoader.loadBengkel("Bengkel 24 Jam Siaga");

		}

	}



	/**
	 * A suspended connection is ignored; no fallback lookup is started.
	 */
	@Override
	public void onConnectionSuspended(int cause) {

	}


	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A failed connection still gets a location through the MyLocation path.
		getMyLocation();
	}

	@Override
	protected void onDestroy() {
		// Disconnects the client started in onCreate before the activity is torn down.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}



}
