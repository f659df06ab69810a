/*
 * Shows the specification screen for a Variant passed in the intent under "variant". It loads the
 * variant's image, puts a caption header with the variant name at the top of the table, then turns
 * the variant's spec JSON into a flat name-to-value map. It lays that map out as section headers
 * and rows in the order the variant's Sections give. Views must be injected in onCreate before any
 * field is used, and the table is filled only through addHeader and addRow, which both append to
 * tabelSpesifikasi. A scroll listener fades the normal image as the spec list scrolls down.
 */
package com.jalraro.ktb.page.katalog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Variant;
import com.jalraro.ktb.model.Section;
import com.jalraro.ktb.util.Logger;
import com.jalraro.ktb.view.ObservableScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class SpesifikasiAct extends BaseAct{
	private Variant variant;
	
	@InjectView(R.id.normal_image) ImageView mNormalImage;
	@InjectView(R.id.blurred_image) ImageView mBlurredImage;
	
	@InjectView(R.id.btnHome) ImageButton btnHome;
	@InjectView(R.id.btnBack) ImageButton btnBack;
	@InjectView(R.id.txtTitle) TextView txtTitle;
	
	@InjectView(R.id.tabelSpesifikasi) LinearLayout tabelSpesifikasi;
	@InjectView(R.id.scrollSpec) ObservableScrollView scrollSpec;
	
	private ImageLoader imageLoader;
	/**
	 * Last opacity worked out by the scroll listener; it is kept at 0.2 or above.
	 */
	private float alpha;
	private View headerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spesifikasi);
        // Must run right after setContentView; before it every injected field is null.
        Views.inject(this);
        
        // inisiasi
        variant = (Variant) getIntent().getExtras().get("variant");
        imageLoader = ImageLoader.getInstance();
        
        txtTitle.setText("SPESIFIKASI");
        
        // load variant picture
        imageLoader.displayImage(variant.getImage_url(), mNormalImage, new ImageLoadingListener() {					
			@Override
			public void onLoadingStarted(String imageUri, View view) {}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {}
		});
        
        // display caption in spesifikasi
        headerView = getLayoutInflater().inflate(R.layout.fragment_spesifikasi_slide_up, null);

        TextView txtCaption = (TextView) headerView.findViewById(R.id.txtTitle);
        txtCaption.setText(variant.getName());

        tabelSpesifikasi.addView(headerView);
        
        btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        btnHome.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        
        // Runs after the caption header is added, so all section headers and rows come below it.
        bindTableSpesifikasi();
	}
	
	@SuppressLint("NewApi")
	private void bindTableSpesifikasi() {
		// get data
		ArrayList<Section> sections = variant.getSections();
		Logger.log(Log.INFO, "Lewat");

		HashMap<String, String> data = new HashMap<String, String>();
		
		JSONObject jObject;
		
		try {
			 // The spec is read as an object of groups, each itself an object of name/value pairs.
			 jObject = new JSONObject(variant.getSpec());
			  @SuppressWarnings("unchecked")
			  Iterator<String> iter = jObject.keys();
			  while (iter.hasNext()) {
			    String key = iter.next();
			    String value = jObject.getString(key);
			    
			    // flatten nested spec objects into a single key/value map
			    try {
				   JSONObject json = jObject.getJSONObject(key);
				   @SuppressWarnings("unchecked")
				   Iterator<String> iterInner = json.keys();
				   while(iterInner.hasNext()){
					   key = iterInner.next();
					   value = json.getString(key);
					   data.put(key, value);
				   }
			    } catch (Exception e) {
			    	e.printStackTrace();
			    }
			  }
			Logger.log(Log.INFO, "Banyak data : " + data.size());
			
			// cycle through data
			for(Section section: sections){
				addHeader(section.getKey());
				
				for(String subkey: section.getSubkeysArray()){
					addRow(subkey, data.get(subkey));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		scrollSpec.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
			
			@Override
			public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
	                int oldx, int oldy) {
	            // Opacity falls as y grows. For example, y = 400 gives 0.5, and y = 2000 gives
	            // 0.1, which is raised to 0.2. Any y under 200 gives a value above 1.
	            alpha = ((float) 200 / y);
	            if (alpha < 0.2) alpha = 0.2f;
	            
	            try{
	            	// View.setAlpha needs API 11, hence the NewApi suppression on this method. Any
	            	// exception is swallowed, so the image just keeps its opacity.
	            	mNormalImage.setAlpha(alpha);
	            } catch(Exception e){}
	        }
		});
	}
	
	/**
	 * Appends a full-width bold section title, black on light grey, with 10-pixel margins and
	 * padding.
	 */
	public void addHeader(String content){
		TextView txt = new TextView(SpesifikasiAct.this);
		txt.setText(content);
		txt.setTextColor(Color.BLACK);
		txt.setBackgroundColor(Color.parseColor("#E4E4E4"));
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 10, 10, 10);
		txt.setLayoutParams(params);
		txt.setPadding(10, 10, 10, 10);
		txt.setTypeface(null, Typeface.BOLD);
		
		tabelSpesifikasi.addView(txt);
	}
	
	/**
	 * Inflates a new row layout on every call and appends it after everything already in the
	 * table. The key goes to txtTitle and the value to txtCaption.
	 */
	public void addRow(String key, String value){
		View rowView = getLayoutInflater().inflate(R.layout.item_row_spesifikasi, null);
		
		TextView txtJudul = (TextView) rowView.findViewById(R.id.txtTitle);
		TextView txtValue = (TextView) rowView.findViewById(R.id.txtCaption);
		
		txtJudul.setText(key);
		txtValue.setText(value);
		
		tabelSpesifikasi.addView(rowView);
	}
}
