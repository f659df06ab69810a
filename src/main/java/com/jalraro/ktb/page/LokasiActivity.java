/*
 * This screen lists dealers near either the device's position or a chosen city, and puts map
 * markers and a filterable search list over all dealers. onCreate wires the views, adapters, both
 * loaders and a Google API client, then connects. onConnected uses the last known fix or falls
 * back to getMyLocation. Every resolved position or city centres the map, loads the nearby or area
 * dealers into the main list and loads every dealer into the markers and the search list. The
 * fields location and map are shared by these callbacks, and map is assigned only when a position
 * or city is handled.
 */
package com.jalraro.ktb.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DealerPoskoAdapter;
import com.jalraro.ktb.adapter.MapMarkerDealerPoskoAdapter;
import com.jalraro.ktb.dao.DealerPosko;
import com.jalraro.ktb.loader.DealerPoskoLoader;
import com.jalraro.ktb.loader.MapMarkerDealerPoskoLoader;
import com.jalraro.ktb.page.dealer.SearchLocationAct;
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

public class LokasiActivity extends FragmentActivity implements View.OnClickListener,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * These are filled by the Views.inject call in onCreate, so nothing may touch them before that
	 * call.
	 */
	@InjectView(R.id.list) ListView list;
	@InjectView(R.id.list_search) ListView list_search;
	@InjectView(R.id.inpSearch) EditText inpSearch;

    private GoogleMap map;
    /**
     * This holds the MarkerOptions currently drawn, rebuilt from scratch on each marker load.
     */
    private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    
    private DealerPoskoLoader dataLoader;
    private DealerPoskoAdapter dataAdaper;
    
    private MapMarkerDealerPoskoLoader markerLoader;
    private MapMarkerDealerPoskoAdapter markerAdaper;
    
    private MyLocation myLoc;
    /**
     * This is the last fix, written by onConnected and gotLocation. The marker loader reads it,
     * and so does the empty-city branch of onActivityResult.
     */
    private Location location;
    
    // Google client to interact with Google API
    private GoogleApiClient mGoogleApiClient;
    
    private TextView txtCaption;
    private Button btnPlus, btnMinus;
    private ImageView keypadUp,keypadDown,keypadLeft,keypadRight;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lokasi);
		
		// This must follow setContentView because the injector looks the ids up in the inflated
		// layout, and a missing one throws.
		Views.inject(this);
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		// The client is only built here. connect is called at the end of onCreate, after the
		// loaders and adapters that onConnected relies on exist.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
		
		// clear focus pada inpSearch
		inpSearch.clearFocus();
		
		// Google Analytic Tracker
		try {
			// An analytics failure is only logged, so setup of the screen continues.
			Tracker easyTracker = EasyTracker.getInstance(this);
			easyTracker.set(Fields.SCREEN_NAME, "Dealer Page");
			easyTracker.send(MapBuilder.createAppView().build());
			
			Logger.log(Log.INFO, "Tracker sent");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(Log.ERROR, "Tracker failed");
		}
		
		// APP LOADER
		dataLoader = new DealerPoskoLoader(this) {
			@Override
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);
				
				dataAdaper.push((ArrayList<DealerPosko>) listData);
				Logger.log(Log.INFO, "Banyak data : " + listData.size());
			}
		};
		
		// Rebuilds every marker on each load: it clears the list and the map, adds the
		// own-position marker first with its info window shown (once a fix is known), then adds one
		// marker per dealer. For example, 20 dealers and a fix give markers.size() of 21. Without a
		// map (map services unavailable) only the search list is filled.
		markerLoader = new MapMarkerDealerPoskoLoader(this) {
			@Override
			protected void onLoadSucces(List<DealerPosko> listData) {
				super.onLoadSucces(listData);

				// The search list is filled before the map check, so filtering still works when no
				// map was obtained.
				markerAdaper.push((ArrayList<DealerPosko>) listData);
				Logger.log(Log.INFO, "Banyak data : " + listData.size());
				if (map == null) {
					return;
				}
				
		    	// Clearing both before re-adding keeps markers matching what the map shows and
		    	// drops the previous load's markers.
		    	markers.clear();
		    	map.clear();
		    	
		    	//add your location
		    	if (location != null) {
			    	MarkerOptions marker = new MarkerOptions()
			    	.position(new LatLng(location.getLatitude(), location.getLongitude()))
			    	.title("You're Here")
			    	.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_here));
					markers.add(marker);
					map.addMarker(marker).showInfoWindow();
		    	}
		    	
		    	for(DealerPosko dealer : listData){
		    		MarkerOptions marker = new MarkerOptions()
			    	.position(new LatLng(dealer.getLatitude(), dealer.getLongitude()))
			    	.title(dealer.getName())
			    	.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
					markers.add(marker);
					map.addMarker(marker);
		    	}        	
				Logger.log(Log.INFO, "Banyak data marker: " + markers.size());
			 }
        };
		
		// The header is inflated without a parent and added as the main list's header, so it
		// scrolls with the list and takes position 0.
		View header = getLayoutInflater().inflate(R.layout.fragment_lokasi_header, null);
		txtCaption = (TextView)header.findViewById(R.id.txtCaption);
		
		btnPlus = (Button) header.findViewById(R.id.btn_plus);
		btnPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each press changes the zoom by one level over 250 ms. With no map yet (no fix or
				// city, or map services unavailable) the buttons and keypad do nothing.
				if (map != null) map.animateCamera(CameraUpdateFactory.zoomIn(), 250, null);
			}
		});

		btnMinus = (Button) header.findViewById(R.id.btn_minus);
		btnMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.zoomOut(), 250, null);
			}
		});
		
		keypadUp = (ImageView) header.findViewById(R.id.buttonUp);
		keypadUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each pan moves 250 pixels over 250 ms. Up and down use negative and positive y,
				// and left and right do the same on x.
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(0,-250), 250, null);
			}
		});
		
		keypadDown = (ImageView) header.findViewById(R.id.buttonDown);
		keypadDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(0,250), 250, null);
			}
		});
		
		keypadLeft = (ImageView) header.findViewById(R.id.buttonLeft);
		keypadLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(-250, 0), 250, null);
			}
		});
		
		keypadRight = (ImageView) header.findViewById(R.id.buttonRight);
		keypadRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(250, 0), 250, null);
			}
		});
		
		// pilih lokasi
		header.findViewById(R.id.lyLocation).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LokasiActivity.this, SearchLocationAct.class);				
				// The chosen city comes back through onActivityResult under the same request code.
				startActivityForResult(intent, SearchLocationAct.SEARCH_CITY);
			}
		});

		// This runs before setAdapter below, which older ListView versions require for header
		// views.
		list.addHeaderView(header);
		
		dataAdaper = new DealerPoskoAdapter(this);
		markerAdaper = new MapMarkerDealerPoskoAdapter(this);
		
		list.setAdapter(dataAdaper);
		list_search.setAdapter(markerAdaper);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// position 0 is the header view, not a dealer
				if (position < 1) {
					return;
				}
				
				// The header offsets list positions by one, so a tap at position 3 opens the
				// dealer at adapter index 2. Fax, email and facility are sent empty on this path.
				DealerPosko delaer = dataAdaper.getItem(position-1);

				Intent intent = new Intent(LokasiActivity.this, LokasiInfoActivity.class);
				intent.putExtra("name", delaer.getName());
				intent.putExtra("address", delaer.getAddress());
				intent.putExtra("phone", delaer.getPhone());
				intent.putExtra("fax", "");
				intent.putExtra("email", "");
				intent.putExtra("facility","");
				intent.putExtra("latitude", delaer.getLatitude());
				intent.putExtra("longitude", delaer.getLongitude());
				
				startActivity(intent);
			}
		});
		
		list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Values are read back from the tapped row's text views rather than from the
				// adapter. The row layout must therefore contain all eight ids, and every extra
				// here, coordinates included, is a String.
				TextView 
				txtName = (TextView)view.findViewById(R.id.txtTitle),
				txtAddress = (TextView)view.findViewById(R.id.txtCaption), 
				txtPhone = (TextView)view.findViewById(R.id.txtDesc),
				txtFax = (TextView)view.findViewById(R.id.txtFax), 
				txtEmail = (TextView)view.findViewById(R.id.txtEmail), 
				txtFacility = (TextView)view.findViewById(R.id.txtFacility),
				txtLatitude = (TextView)view.findViewById(R.id.txtLatitude), 
				txtLongitude = (TextView)view.findViewById(R.id.txtLongitude);
				
				Intent intent = new Intent(LokasiActivity.this, LokasiInfoActivity.class);
				intent.putExtra("name", txtName.getText().toString());
				intent.putExtra("address", txtAddress.getText().toString());
				intent.putExtra("phone", txtPhone.getText().toString());
				intent.putExtra("fax", txtFax.getText().toString());
				intent.putExtra("email", txtEmail.getText().toString());
				intent.putExtra("facility",txtFacility.getText().toString());
				intent.putExtra("latitude", txtLatitude.getText().toString());
				intent.putExtra("longitude", txtLongitude.getText().toString());
				
				startActivity(intent);
			}
		});
		
		myLoc = new MyLocation(this);
		
		inpSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text filters the marker adapter and hides the main list. Clearing the
				// text shows the main list again but leaves the filter as it was.
				if (inpSearch.getText().toString().length() > 0){
					markerAdaper.getFilter().filter(inpSearch.getText().toString());
					list.setVisibility(View.GONE);
				} else {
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
		
		mGoogleApiClient.connect();
	}	
	

	@Override
	public void onClick(View view) {
		
		// Only btnBack is registered with this listener, so every other id falls through.
		switch (view.getId()) {
			case R.id.btnBack:{
				finish();
			}break;
		}
	}
	
	/**
	 * Settings opens the system location-source screen and Cancel closes the dialog. Neither
	 * button retries the location lookup.
	 */
	public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS disabled");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            }
        });

        // Showing Alert Message
		alertDialog.show();
	}
	
	private void getMyLocation(){
		
		// When cekProvider returns false, only the dialog is shown and no location is requested.
		if (!myLoc.cekProvider()) {
			showSettingsAlert();
		} else {
			myLoc.getLocation(new MyLocation.LocationResult(){
				@Override
				public void gotLocation(Location location){
					// A null result is ignored, so nothing is loaded and map stays as it was.
					if(location!=null){
						LokasiActivity.this.location = location;
						try {
							// The map lookup and camera moves sit in their own try, so a missing
							// fragment or map still lets the two loads below run. The camera jumps
							// to zoom 12 and then animates zoom 12 over 2000 ms.
							map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(	
									new LatLng(location.getLatitude(), location.getLongitude()), 12));
							map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
						} catch (Exception e) {}
						dataLoader.loadPoskoNearbybyLocation(location);

						// load marker all map
						markerLoader.loadDealerPoskoAll();		
					}
				}
			});
		}
	}
	
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// resultCode is not checked. If data, its extras or the "city" value is null, the outer
		// catch ends handling with the screen unchanged.
		if(requestCode == SearchLocationAct.SEARCH_CITY){
			try {
				 //Fetching the value from the extras using appropriate key
				 String search = data.getExtras().getString("city");
			     // A blank city means "use the current position". Otherwise a city such as
			     // "surabaya" produces the caption "NEAR : SURABAYA".
			     if(search.trim().length()>0){
				    txtCaption.setText("NEAR : "+search.toUpperCase());
				    
				    try {
						map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
						
						Geocoder geo = new Geocoder(this);
						// ", Indonesia" is appended and at most one match is asked for. With no
						// match, get(0) throws inside this try, so the camera does not move but
						// the area load below still runs.
						List<Address> foundGeocode = geo.getFromLocationName(
								search+", Indonesia", 1);
						
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(	
							new LatLng(foundGeocode.get(0).getLatitude(), foundGeocode.get(0).getLongitude()), 12));
						map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

					} catch (Exception e) {
						Log.d("Map", "Error");
					}
				    
				    // The list loads by the city text, while markers always cover every dealer.
				    dataLoader.loadPoskoWithArea(search);
				    
				    // load marker all map
					markerLoader.loadDealerPoskoAll();					
			     } else {
			    	 txtCaption.setText("NEAR : CURRENT LOCATION");
			    	 if(location!=null){
				    	try {
							map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(	
								new LatLng(location.getLatitude(), location.getLongitude()), 12));
							map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

						} catch (Exception e) {}
					    dataLoader.loadPoskoNearbybyLocation(location);
					    
					    // load marker all map
						markerLoader.loadDealerPoskoAll();
			    	 } else {
			    		 // With no fix known yet, reconnecting lets onConnected retry the lookup
			    		 // (connect alone does nothing on a connected client).
			    		 mGoogleApiClient.disconnect();
			    		 mGoogleApiClient.connect();
			    	 }
			     }
			} catch (Exception e) {
			}
		}
		
	}
	 
	@Override
	public void onConnected(Bundle connectionHint) {
		
		// This returns null when the fused provider has no recent fix, which sends the lookup to
		// MyLocation instead.
		Location current = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
		
		if(current==null){
			getMyLocation();
		} else {
			location = current;
			
			try {
				map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(	
					new LatLng(location.getLatitude(), location.getLongitude()), 12));
				map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
			} catch (Exception e) {}
		    dataLoader.loadPoskoNearbybyLocation(location);

			// load marker all map
			markerLoader.loadDealerPoskoAll();			
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A failed connection takes the same fallback path as a missing last location.
		getMyLocation();
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	protected void onDestroy() {
		// The client is disconnected here so no connection callback can arrive for the destroyed
		// activity.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}
	
	GoogleMap.OnMyLocationChangeListener myLocationChangeListener;

}
