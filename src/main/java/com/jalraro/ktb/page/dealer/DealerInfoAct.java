/*
 * Shows one dealer's details and location on a map. onCreate reads the dealer's coordinates, name,
 * address, phone, fax, email and comma-separated facility list from the launching intent's extras,
 * fills the bound views, and centres a Google Map on the dealer. An anonymous
 * MapMarkerDealerLoader subclass then loads all dealers; on success it replaces the map's markers
 * with one per loaded dealer and pushes the list into markerAdapter. Finally the activity reports
 * a screen view to Google Analytics, naming the screen after the dealer.
 */
package com.jalraro.ktb.page.dealer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.MapMarkerDealerAdapter;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.loader.MapMarkerDealerLoader;
import com.jalraro.ktb.util.Logger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends plain Activity rather than BaseAct like the search screens, and removes the window title
 * itself in onCreate.
 */
public class DealerInfoAct extends Activity {
    /**
     * Bound by Views.inject in onCreate; null before that call.
     */
    @InjectView(R.id.txtTitle) 			TextView 		txtTitle;
	@InjectView(R.id.txtPhone) 			TextView 		txtPhone;
	@InjectView(R.id.txtFax) 			TextView 		txtFax;
	@InjectView(R.id.txtEmail) 			TextView 		txtEmail;
	@InjectView(R.id.txtTitleDesc) 		TextView 		txtTitleDesc;
	@InjectView(R.id.txtFacility) 		TextView 		txtFacility;
	@InjectView(R.id.txtCaption) 		TextView 		txtCaption;
	
	@InjectView(R.id.img_open_sunday) 	ImageView 		img_open_sunday;
	@InjectView(R.id.img_service) 		ImageView 		img_service;
	@InjectView(R.id.img_sparepart) 	ImageView 		img_sparepart;
	@InjectView(R.id.img_vehicle) 		ImageView 		img_vehicle;
	@InjectView(R.id.img_branch) 		ImageView 		img_branch;
	@InjectView(R.id.img_dealer) 		ImageView 		img_dealer;
	@InjectView(R.id.img_outlet) 		ImageView 		img_outlet;
	
	@InjectView(R.id.btnHome) 			ImageButton 	btnHome;
	@InjectView(R.id.btnBack) 			ImageButton 	btnBack;
	
	
    /**
     * Assigned from the MapFragment in onCreate; the loader callback draws on it, so it must be
     * set before any load completes.
     */
    private GoogleMap map;
    /**
     * Mirrors the MarkerOptions added to the map; cleared together with the map each time a load
     * succeeds.
     */
    private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private MapMarkerDealerAdapter markerAdapter;
    private MapMarkerDealerLoader markerLoader;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dealer_info);
		// Injection needs the layout set first, since the views are looked up inside it.
		Views.inject(this);
		
		// Every extra read in onCreate must be present: a missing key makes get return null and
		// toString throw NullPointerException. The value's string form must parse as a double,
		// e.g. a Double extra -6.2 gives "-6.2", which parses back to -6.2.
		double latitude 	= Double.parseDouble(getIntent().getExtras().get("latitude").toString()); 	// Latitude coordinate
		double longitude 	= Double.parseDouble(getIntent().getExtras().get("longitude").toString());  // Longitude coordinate
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);

		// Uppercased with the default locale, e.g. a string "Dealers" shows as "DEALERS".
		txtTitle.setText(getResources().getString(R.string.dealers).toUpperCase());
		
		// All facility icons start hidden; the facility loop below shows only those named in the
		// extra.
		img_branch.setVisibility(View.GONE);
		img_dealer.setVisibility(View.GONE);
		img_outlet.setVisibility(View.GONE);
		img_service.setVisibility(View.GONE);
		img_open_sunday.setVisibility(View.GONE);
		img_sparepart.setVisibility(View.GONE);
		// INVISIBLE keeps the vehicle icon's layout space while hidden, unlike the GONE icons
		// above.
		img_vehicle.setVisibility(View.INVISIBLE);
		
		// Only defines the callback; no load starts until loadDealersAll further down, by which
		// point map and markerAdapter, both used by the callback, are assigned.
		markerLoader = new MapMarkerDealerLoader(this) {
			
			@Override
			protected void onLoadSucces(List<Dealer> listData) {
				super.onLoadSucces(listData);
				
				// The cast requires the loader to hand over an ArrayList; any other List type
				// throws ClassCastException.
				markerAdapter.push((ArrayList<Dealer>) listData);
				
				Logger.log(android.util.Log.INFO, "Banyak data : " + listData.size());
				
				markers.clear();
				// Clearing the map also removes the two markers onCreate placed for this dealer,
				// so afterwards the map shows only markers built from listData.
				map.clear();
				for(Dealer dealer : listData) {
					// create marker
					MarkerOptions marker = new MarkerOptions().position(new LatLng(dealer.getLatitude(), dealer.getLongitude())).title(dealer.getName());
	
					// Changing marker icon
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
					
					// add marker
					markers.add(marker);
					
					map.addMarker(marker);
				}
				Logger.log(android.util.Log.INFO, "Banyak data marker: "+ markers.size());
			}
		};
		
		// Getting reference to the MapFragment of the layout
        MapFragment fm = (MapFragment) getFragmentManager().findFragmentById(R.id.map);

        // Getting the GoogleMap object from the fragment
        map = fm.getMap();
		
		// Places a default-icon marker at the dealer's position; the custom-icon marker below goes
		// on the same point.
		map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(this.getIntent().getExtras().get("name").toString()));

        // Show the dealer location in Google Map
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

        // Zoom in the Google Map
        map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
        
        // Same position and title as above but with the ic_marker icon, and unlike the first
        // marker this one is kept in markers.
        MarkerOptions currentMarker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(this.getIntent().getExtras().get("name").toString());

        // Changing marker icon
        currentMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));

        markers.add(currentMarker);
        
        // showInfoWindow opens this marker's title bubble, so the dealer name is visible without a
        // tap.
        map.addMarker(currentMarker).showInfoWindow();
        
        markerAdapter = new MapMarkerDealerAdapter(this);
        
        // Starts the dealer load; its result comes back through onLoadSucces above.
        markerLoader.loadDealersAll();
        // end map
        String[] facility = this.getIntent().getExtras().get("facility").toString().split(",");
    	
		// Each comma-separated entry is trimmed and compared ignoring case, e.g. "Sales, Spare
		// Parts" shows img_dealer and img_sparepart. Unknown entries are ignored, and a repeated
		// entry just sets the same icon visible again.
		for(String data : facility){
			if(data.trim().equalsIgnoreCase("branch")){
				img_branch.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("sales")){
				img_dealer.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("outlet")){
				img_outlet.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("service")){
				img_service.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("spare parts")){
				img_sparepart.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("sunday")){
				img_open_sunday.setVisibility(View.VISIBLE);
			}
			if(data.trim().equalsIgnoreCase("vehicle")){
				img_vehicle.setVisibility(View.VISIBLE);
			}
		}
		
		// set Title
		txtTitleDesc.setText(this.getIntent().getExtras().get("name").toString());
		
		// set dealer caption
		txtCaption.setText(this.getIntent().getExtras().get("address").toString());
		
		// set telephoneNo
		txtPhone.setText(this.getIntent().getExtras().get("phone").toString());
		
		// set fax no
		txtFax.setText(this.getIntent().getExtras().get("fax").toString());
		
		// set email
		txtEmail.setText(this.getIntent().getExtras().get("email").toString());
		
		// set facility
		txtFacility.setText("Facility : " + this.getIntent().getExtras().get("facility").toString());
		
		/*
		 * 
		 * GA Tracker
		 */
		
		
		try{
			// Get tracker.
	        Tracker t = EasyTracker.getInstance(this);
	        
			// For a dealer named X the screen name becomes "Dealer X Page". It
			// reads txtTitleDesc, so it must come after that view's setText.
			t.set(Fields.SCREEN_NAME, "Dealer " + txtTitleDesc.getText().toString() + " Page");
	
			// Send a screen view.
			t.send(MapBuilder.createAppView().build());
			
			// Logged only when set and send both returned without throwing.
			Logger.log(android.util.Log.INFO, "Tracker sent");
		} catch (Exception e){
			// Any tracker failure is caught here, so onCreate still completes and the screen stays
			// usable.
			e.printStackTrace();
			Logger.log(android.util.Log.ERROR, "Tracker failed");
		}
	}
}
