/*
 * Shows dealers on a Google map and in a list for a HomeAct host. A GoogleApiClient connects once
 * the views, loaders and adapters exist. onConnected takes the last known fix, or falls back to
 * MyLocation, then centres the map, loads nearby dealers into the main list and loads every dealer
 * for the map markers and the search list. Choosing a city in SearchLocationAct reloads by area
 * instead, and typing in the search field filters the search list while hiding the main list. The
 * map, the fix and the marker list are shared between these callbacks and the marker loader.
 */
package com.jalraro.ktb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DealerAdapter;
import com.jalraro.ktb.adapter.MapMarkerDealerAdapter;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.loader.DealerLoader;
import com.jalraro.ktb.loader.MapMarkerDealerLoader;
import com.jalraro.ktb.page.dealer.DealerInfoAct;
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

public class DealerFragment extends BaseFragment implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Host activity, cast in onAttach; it also supplies showSettingsAlert, and any other host type
	 * throws ClassCastException.
	 */
	private HomeAct mContext;
	@InjectView(R.id.list)	ListView list;
	@InjectView(R.id.list_search) ListView list_search;
	@InjectView(R.id.inpSearch)	EditText inpSearch;
	
	/**
	 * Fills the main list with the dealers near the fix or in the chosen area.
	 */
	private DealerLoader dataLoader;
	/**
	 * Loads every dealer, for the map markers and for the search list.
	 */
	private MapMarkerDealerLoader markerLoader;
	private DealerAdapter dataAdaper;
	private MapMarkerDealerAdapter markerAdaper;
	
	/**
	 * Stays null until a MapFragment with id map is found and returns a map; every use of it
	 * either checks for null or sits inside a try block.
	 */
	private GoogleMap map;
	private TextView txtCaption;
	private Button btnPlus, btnMinus;
	private ImageView keypadUp, keypadDown, keypadLeft, keypadRight;
	private MyLocation myLoc;
	
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Latest fix from the fused provider or MyLocation; it places the "You're Here" marker and is
	 * reused when the city search is cleared.
	 */
	private Location location;
	
	/**
	 * Mirrors the map's markers: the current-position marker first (once a fix is known), then one
	 * per dealer.
	 */
	private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>(); 
	
	public static DealerFragment newInstance() {
		return new DealerFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		mContext = (HomeAct) activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_dealer,null);
		Views.inject(this, v);
		
		// The client is built here but connected only at the end of this method, after the loaders
		// and adapters that its callbacks use exist.
		mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(LocationServices.API)
        .build();
		
		inpSearch.clearFocus();
		
		// Analytics failures are logged and swallowed so the page still builds.
		try {
	    	Tracker easyTracker = EasyTracker.getInstance(mContext);
	    	easyTracker.set(Fields.SCREEN_NAME, "Dealer Page");
	    	easyTracker.send(MapBuilder.createAppView().build());
	    	Logger.log(Log.INFO, "Tracker sent");
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Logger.log(Log.ERROR, "Tracker failed");
	    }
		
		// The nearby or area dealers fill the main list; markerLoader's full table fills the map and
		// the search list.
		dataLoader = new DealerLoader(mContext){
			@Override
			protected void onLoadSucces(List<Dealer> listData) {
				super.onLoadSucces(listData);
				// Pushes the nearby or area dealers into the main list's adapter; the cast
				// requires an ArrayList.
				dataAdaper.push((ArrayList<Dealer>)listData);
			}
		};
		
		markerLoader = new MapMarkerDealerLoader(mContext) {
			@Override
			protected void onLoadSucces(List<Dealer> listData) {
				super.onLoadSucces(listData);
				// The cast requires the loader to deliver an ArrayList.
				markerAdaper.push((ArrayList<Dealer>)listData);
				Logger.log(Log.INFO, "Banyak data : " + listData.size());
				// Without a map (map services unavailable) only the search list is filled.
				if (map == null) {
					return;
				}
				
				// redraw the current position marker, when a fix is known, followed by every dealer
				markers.clear();
				// The map and the markers list are cleared together, so that markers keeps
				// mirroring the map on every reload.
				map.clear();
				// On the city search path no fix may exist yet, and then only dealer markers are
				// drawn.
				if (location != null) {
					MarkerOptions marker = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).title("You're Here")
				            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_here));
					markers.add(marker);
					map.addMarker(marker).showInfoWindow();
				}
				
				for(Dealer dealer : listData) {
					MarkerOptions marker = new MarkerOptions().position(new LatLng(dealer.getLatitude(), dealer.getLongitude())).title(dealer.getName())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
				    markers.add(marker);
				    map.addMarker(marker);
				}
				// Counts the drawn markers, e.g. 1 + 40 = 41 when a fix and 40 dealers exist.
				Logger.log(Log.INFO, "Banyak data marker: " + markers.size());
			}
		};
		
		
		// Inflated without a parent so it can become the list header; it carries the caption, zoom
		// buttons, pan keypad and city picker.
		View header = mContext.getLayoutInflater().inflate(R.layout.fragment_dealer_header, null);
		txtCaption = (TextView) header.findViewById(R.id.txtCaption);
		btnPlus = (Button) header.findViewById(R.id.btn_plus);
		btnPlus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap changes zoom by one level over 250 ms. With no map yet (no fix or city,
				// or map services unavailable) the buttons and keypad do nothing.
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
		// Keypad taps pan the camera by 250 pixels over 250 ms: negative y moves up, positive y
		// down, negative x left and positive x right.
		keypadUp = (ImageView) header.findViewById(R.id.buttonUp);
		keypadUp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(0, -250), 250, null);
			}
		});
		keypadDown = (ImageView) header.findViewById(R.id.buttonDown);
		keypadDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (map != null) map.animateCamera(CameraUpdateFactory.scrollBy(0, 250), 250, null);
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
		
		View lySearch = header.findViewById(R.id.lyLocation);
		// The picked city comes back through onActivityResult under request code SEARCH_CITY.
		lySearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,SearchLocationAct.class);
				startActivityForResult(intent, SearchLocationAct.SEARCH_CITY);
			}
		});
		
		// The header is added before setAdapter, which ListView requires on older platform
		// versions; it then occupies position 0.
		list.addHeaderView(header);
		
		dataAdaper = new DealerAdapter(mContext);
		markerAdaper = new MapMarkerDealerAdapter(mContext);
		list.setAdapter(dataAdaper);
		list_search.setAdapter(markerAdaper);
	    
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	    		// position 0 is the map header; the dealers are offset by it
	    		if (position < 1) {
	    			return;
	    		}
	    		// E.g. tapping the third row below the header gives position 3 and dealer 2.
	    		Dealer delaer = dataAdaper.getItem(position - 1);
	    		Intent intent = new Intent(mContext, DealerInfoAct.class);
	    		intent.putExtra("name", delaer.getName());
                intent.putExtra("address", delaer.getAddress());
                intent.putExtra("phone", delaer.getPhone());
                intent.putExtra("fax", delaer.getFax());
                intent.putExtra("email", delaer.getEmail());
                intent.putExtra("facility", delaer.getFacility());
                intent.putExtra("latitude", delaer.getLatitude());
                intent.putExtra("longitude", delaer.getLongitude());
	    		startActivity(intent);
	    	}
	    });
	    
	    list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	    		// The extras are read back from the tapped row's text, so every extra, latitude
	    		// and longitude included, is a String, while the main list passes the Dealer
	    		// getters' values; each id must exist in the row layout, or getText throws
	    		// NullPointerException.
	    		TextView txtName = (TextView) view.findViewById(R.id.txtTitle);
	    		TextView txtAddress = (TextView) view.findViewById(R.id.txtCaption);
	    		TextView txtPhone = (TextView) view.findViewById(R.id.txtDesc);
	    		TextView txtFax = (TextView) view.findViewById(R.id.txtFax);
	    		TextView txtEmail = (TextView) view.findViewById(R.id.txtEmail);
	    		TextView txtFacility = (TextView) view.findViewById(R.id.txtFacility);
	    		TextView txtLatitude = (TextView) view.findViewById(R.id.txtLatitude);
	    		TextView txtLongitude = (TextView) view.findViewById(R.id.txtLongitude);
	    		
	    		Intent intent = new Intent(mContext, DealerInfoAct.class);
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
	    
	    // Fallback location source, used when the fused provider has no last fix or the client
	    // fails to connect.
	    myLoc = new MyLocation(mContext);
	    
	    inpSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text, e.g. a single letter, runs markerAdaper's filter and hides
				// the main list; emptying the field shows the main list again.
				if(inpSearch.getText().toString().length() > 0) {
					markerAdaper.getFilter().filter(inpSearch.getText().toString());
					list.setVisibility(View.GONE);
				}
				else {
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
	    
	    // connect is asynchronous; its callbacks arrive after this method returns and use the
	    // loaders, adapters and header views built above.
	    mGoogleApiClient.connect();
	    
	    return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Fallback fix. When cekProvider reports no provider, it only shows the host's settings alert
	 * and loads nothing; otherwise MyLocation reports asynchronously and a null result is ignored.
	 */
	private void getMyLocation() {
		
		if(!myLoc.cekProvider()){
			mContext.showSettingsAlert();
		}else{
			myLoc.getLocation(new MyLocation.LocationResult() {
				@Override
				public void gotLocation(Location location) {
					if(location!=null){
						DealerFragment.this.location = location;
						
						// A missing map fragment or a null map is swallowed here, so the dealer
						// loads below still run; the camera jumps to zoom 12, and the 2000 ms
						// animation to zoom 12 keeps that level.
						try {
							map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
							map.animateCamera(CameraUpdateFactory.zoomTo( 12.0f ), 2000, null);
						}
	            		catch (Exception e) { }
						
						dataLoader.loadDealersNearbyLocation(location);
						markerLoader.loadDealersAll();
					}
				}
			});
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The outer catch absorbs a cancelled picker: with null data, getExtras throws and nothing
		// changes.
		try {
			if(requestCode == SearchLocationAct.SEARCH_CITY) {
				String search = data.getExtras().getString("city");
				// A non-blank city such as "Bandung" sets the caption to "NEAR : BANDUNG",
				// geocodes "Bandung, Indonesia" for at most one result and loads that area's
				// dealers.
				if(search.trim().length() > 0) {
					txtCaption.setText("NEAR : " + search.toUpperCase());
					try {
						map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
						Geocoder geocoder = new Geocoder(getActivity());
						List<Address> foundGeocode = geocoder.getFromLocationName(search + ", Indonesia", 1);
						// An empty geocoder result makes get(0) throw; the catch logs it and the
						// area load below still runs.
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(foundGeocode.get(0).getLatitude(), foundGeocode.get(0).getLongitude()), 12));
						map.animateCamera(CameraUpdateFactory.zoomTo( 12.0f ), 2000, null);
					}catch (Exception e) {
						Log.d("Map", "Error");
					}
					dataLoader.loadDealersWithArea(search);
					markerLoader.loadDealersAll();
				}else{
					// A blank city returns to the current location, reusing the stored fix when
					// there is one.
					txtCaption.setText("NEAR : CURRENT LOCATION");
					if(location != null) {
						try {
							map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
							map.animateCamera(CameraUpdateFactory.zoomTo( 12.0f ), 2000, null);
						}
	            		catch (Exception e) { }
						dataLoader.loadDealersNearbyLocation(location);
						markerLoader.loadDealersAll();
					} else {
						// With no stored fix, reconnecting reruns onConnected to get one (connect
						// alone does nothing on a connected client).
						mGoogleApiClient.disconnect();
						mGoogleApiClient.connect();
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		// This is null when the fused provider has no cached fix, and the work then passes to
		// getMyLocation.
		Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient); 
		if(location == null) {
			getMyLocation();
		} else {
			this.location = location;
            //Map GPS
            try {
	    		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
	    		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
	    		map.animateCamera(CameraUpdateFactory.zoomTo( 12.0f ), 2000, null);
            }
            catch (Exception e) { }
    		
    		dataLoader.loadDealersNearbyLocation(location);
			markerLoader.loadDealersAll();
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Without the fused client, the fix still comes from MyLocation.
		getMyLocation();
	}

	@Override
	public void onDestroyView() {
		// Pairs with the connect in onCreateView; a recreated view builds and connects a new
		// client.
		mGoogleApiClient.disconnect();
		super.onDestroyView();
	}
}
