/*
 * Lists "Posko Siaga" posts, offers a searchable second list, and marks the posts and the user on
 * a map. onCreate wires views, analytics, two loaders with their adapters, item clicks and the
 * search watcher, and connects the Google API client last. When the client connects, the fused
 * last location is used; if there is none, or the connection fails, getMyLocation falls back to
 * MyLocation or asks the user to enable GPS. Each path that gets a location stores it, centres the
 * map and starts both loads. Row taps open LokasiInfoActivity with the place's details as extras.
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

public class PoskoSiaga extends BaseAct implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Shows the full list from dataLoader and is hidden while the search field holds text.
	 */
	@InjectView(R.id.list)
	ListView list;
	
	/**
	 * Shows markerAdaper's rows, which the search filter narrows; it stays visible whether or not
	 * the search text is empty.
	 */
	@InjectView(R.id.list_search)
	ListView list_search;
	
	/**
	 * dataLoader fills dataAdaper for the plain list, while markerLoader fills markerAdaper and
	 * also redraws the map markers.
	 */
	private DealerPoskoLoader dataLoader;
	private DealerPoskoAdapter dataAdaper;
	
	private MapMarkerDealerPoskoLoader markerLoader;
	private MapMarkerDealerPoskoAdapter markerAdaper;
	
	@InjectView(R.id.inpSearch)
	EditText inpSearch;
	
	
	/**
	 * Fallback location source, used only when the fused provider gives no last location or the
	 * client connection fails.
	 */
	private MyLocation myLoc;
	private GoogleApiClient mGoogleApiClient;
    /**
     * Assigned before either load is started, on every path that starts one, so the marker
     * callback can read it for the user's own marker.
     */
    private Location location;
	/**
	 * Stays null until a location path fetches the map successfully; the marker callback checks
	 * for null before drawing.
	 */
	private GoogleMap map;
	
	private TextView txtCaption;

	/**
	 * Mirrors the MarkerOptions drawn on the map: the user marker first, then one per dealer.
	 */
	private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	
	GoogleMap.OnMyLocationChangeListener myLocationChangeListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_posko);
		Views.inject(this);
		// The back button is not an injected field; its clicks go to onClick below.
		findViewById(R.id.btnBack).setOnClickListener(this);

		// inisialisasi gps
  		mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(LocationServices.API)
        .build();
        
        inpSearch.clearFocus();
        
        // Analytics errors are caught and logged so setup continues.
        try {
			Tracker easyTracker = EasyTracker.getInstance(this);

			// set screen name
			easyTracker.set(Fields.SCREEN_NAME, "Dealer Page");
			easyTracker.send(MapBuilder.createAppView().build());
			
			Logger.log(Log.INFO, "Tracker sent");

		} catch (Exception e) {
			e.printStackTrace();
			
			Logger.log(Log.ERROR, "Tracker failed");
		}
		
        // Loads start only after the client connects, which happens after dataAdaper is assigned,
        // so push has a target.
        dataLoader = new DealerPoskoLoader(this) {
        	@Override
        	protected void onLoadSucces(List<DealerPosko> listData) {
        		super.onLoadSucces(listData);
        		// push data
        		dataAdaper.push((ArrayList<DealerPosko>) listData);
        		Logger.log(Log.INFO, "Banyak data : "+listData.size());
        		
        	};
        };
        
        // The search adapter is filled even without a map. Otherwise the map is cleared and
        // redrawn with the user marker, its info window open, followed by one marker per dealer,
        // so the logged count is listData.size() + 1; for example, 4 dealers give 5.
        markerLoader = new MapMarkerDealerPoskoLoader(this) {
        	@Override
        	protected void onLoadSucces(List<DealerPosko> listData) {
        		super.onLoadSucces(listData);
        		// push data
        		markerAdaper.push((ArrayList<DealerPosko>) listData);
				Logger.log(Log.INFO, "Banyak data : " + listData.size());
				// Without a map (map services unavailable) only the search list is filled.
				if (map == null) {
					return;
				}

				// bind with map marker
				markers.clear();
				map.clear();

				// location is non-null here because both paths that start loads set it first, and
				// gotLocation skips null.
				MarkerOptions lokasi = new MarkerOptions()
				.position(
						new LatLng(location.getLatitude(), location
								.getLongitude()))
				.title("You're Here")
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_here));
				markers.add(lokasi);
				map.addMarker(lokasi).showInfoWindow();

				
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
        
        dataAdaper = new DealerPoskoAdapter(this);
        markerAdaper = new MapMarkerDealerPoskoAdapter(this);
        // list is backed by dataAdaper and list_search by markerAdaper; each receives data only
        // from its own loader.
        list.setAdapter(dataAdaper);
        list_search.setAdapter(markerAdaper);
        // Builds the detail extras straight from the DealerPosko, with coordinates passed as
        // getLatitude and getLongitude return them and fax, email and facility left empty.
        // LokasiInfoActivity parses the coordinates through toString, so numeric extras work.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int posisition,long id) {
				DealerPosko delaer = dataAdaper.getItem(posisition);
				
				Intent intent = new Intent(PoskoSiaga.this,LokasiInfoActivity.class);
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
        
        // Reads the details back from the tapped row's text views, so the search row layout must
        // contain all eight ids; an absent one makes findViewById return null and getText then
        // throws. Coordinates travel as strings here and are parsed by the detail screen.
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int posisition,long id) {
				TextView txtName = (TextView) v.findViewById(R.id.txtTitle);
				TextView txtAddress = (TextView) v.findViewById(R.id.txtCaption);
				TextView txtPhone = (TextView) v.findViewById(R.id.txtDesc);
				TextView txtFax = (TextView) v.findViewById(R.id.txtFax);
				TextView txtEmail = (TextView) v.findViewById(R.id.txtEmail);
				TextView txtFacility = (TextView) v.findViewById(R.id.txtFacility);
				TextView txtLatitude = (TextView) v.findViewById(R.id.txtLatitude);
				TextView txtLongitude = (TextView) v.findViewById(R.id.txtLongitude);
				
				Intent intent = new Intent(PoskoSiaga.this,LokasiInfoActivity.class);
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
        
        // Created before connect, so the failure and no-last-location paths find it set.
        myLoc = new MyLocation(this);
        
        // Non-empty text runs markerAdaper's filter and hides the full list. Empty text only shows
        // the full list again and runs no filter, so list_search keeps the results of the last
        // filter.
        inpSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        
        // Connecting last means every callback finds the loaders, adapters and myLoc already
        // assigned.
        mGoogleApiClient.connect();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; other ids fall through and do nothing.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

	
	// ask the user to enable GPS in the location settings
	public void showSettingsAlert() {
		// Settings opens the system location settings screen, and Cancel just dismisses the
		// dialog. No load starts from this dialog.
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
	 * If cekProvider reports no usable provider, only the settings dialog is shown and nothing
	 * loads. Otherwise MyLocation is asked for a location, and a null result is ignored.
	 */
	private void getMyLocation(){
		
		if(!myLoc.cekProvider()){
			// Masuk ke halaman GPS
			showSettingsAlert();
		}else{
		
		myLoc.getLocation(new MyLocation.LocationResult() {
			
			@Override
			public void gotLocation(Location location) {
				if(location != null){
				PoskoSiaga.this.location = location;
				
				try {
					// If getMap returns null, moveCamera throws and the catch swallows it, leaving
					// map null. The loads below still run, so the lists fill while the marker
					// callback skips drawing.
					map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

					// move camera
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(location.getLatitude(), location.getLongitude()), 12));
					// Zoom
					map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

				} catch (Exception e) {
				}
				
				// Both loaders are queried with the same type string, so the plain list and the
				// search list and markers cover the same category.
				dataLoader.loadPoskoWithType("Posko Siaga");
				markerLoader.loadBengkel("Posko Siaga");
				}

			}
		});
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
        // Null when the fused provider has no cached fix, which sends control to the MyLocation
        // fallback.
        Location loc = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if(loc == null){
        	// get my location
        	getMyLocation();
        }else{
        	location = loc;
        	
        	try {
				// Same handling as the fallback path: a failure here leaves map null and the loads
				// still start.
				map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

				// move camera
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(
				new LatLng(loc.getLatitude(), loc.getLongitude()), 12));
				// Zoom
				map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

			} catch (Exception e) {
			}
        	
    		dataLoader.loadPoskoWithType("Posko Siaga");
    		markerLoader.loadBengkel("Posko Siaga");
        }

	}

	/**
	 * Suspension is ignored; nothing reloads on reconnect.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
		
	}

	/**
	 * A failed client connection falls back to MyLocation.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// get my location
		getMyLocation();
	}

	@Override
	protected void onDestroy() {
		// Releases the client before the activity is torn down.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}
}
