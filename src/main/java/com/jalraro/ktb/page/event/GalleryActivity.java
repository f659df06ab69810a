/*
 * Shows event photos grouped by event name, with one vertical row per distinct name, each holding
 * a horizontal grid of that event's thumbnails; tapping a thumbnail opens PreviewAct with the
 * photo's large image URL. onCreate draws cached Gallery rows from the database at once when any
 * exist, then always asks GalleryApi for fresh data. galleryListener replaces listGallery with the
 * server result and rebuilds every row through initGallery. listGallery and listName are shared
 * between onCreate, the listener and initGallery, and initGallery derives listName from
 * listGallery on every call.
 */
package com.jalraro.ktb.page.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.api.GalleryApi;
import com.jalraro.ktb.dao.Gallery;
import com.jalraro.ktb.page.PreviewAct;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseAct implements View.OnClickListener{

	LinearLayout linGallery;
	KTBApp ktbApp;
	RelativeLayout relHeader;
	ProgressBar progress;
	
	/**
	 * Every photo to show, from the database cache or from the last API result; initGallery reads
	 * it in full on each call.
	 */
	List<Gallery> listGallery = new ArrayList<Gallery>();
	/**
	 * One Gallery per distinct event name, keeping the first photo seen for that name, in the
	 * order names first appear in listGallery.
	 */
	List<Gallery> listName = new ArrayList<Gallery>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		linGallery = (LinearLayout)findViewById(R.id.lin_sub_three);
		relHeader = (RelativeLayout)findViewById(R.id.lyBackground);
		progress = (ProgressBar)findViewById(R.id.progress);
		ktbApp = (KTBApp)getApplication();
		findViewById(R.id.btnBack).setOnClickListener(this);
        relHeader.setBackgroundColor(getResources().getColor(R.color.header_background));
		
		GalleryApi galleryApi = new GalleryApi(this, galleryListener);
		
		// With cached rows the page is drawn before the network call, so it is not blank while
		// loading; the refresh then redraws it.
		if(ktbApp.getDaoSession().getGalleryDao().queryBuilder().count() > 0){
			listGallery.addAll(ktbApp.getDaoSession().getGalleryDao().queryBuilder().list());
			initGallery();
			progress.setVisibility(View.GONE);
			galleryApi.callApi();
		}else{
			// An empty cache leaves only the spinner until galleryListener reports success or an
			// error.
			progress.setVisibility(View.VISIBLE);
			galleryApi.callApi();
		}
		
		
	}
	
	GalleryApi.ApiResultListener galleryListener = new GalleryApi.ApiResultListener() {
		
		@Override
		public void onApiResultOk(List<Gallery> result) {
			progress.setVisibility(View.GONE);
			// The result replaces the list rather than merging into it; without the clear, every
			// cached photo would appear twice after a refresh.
			listGallery.clear();
			listGallery.addAll(result);
			initGallery();
		}

		@Override
		public void onApiResultError(String errorMessage) {
			progress.setVisibility(View.GONE);
			Toast.makeText(GalleryActivity.this, "Couldn't load or refresh data", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onApiPreCall() {
			
		}
	};	
	
	public void initGallery(){
		// Old rows and names are removed first so that a second call after the refresh does not
		// stack another copy of every event row nor keep an event the server no longer returns.
		linGallery.removeAllViews();
		listName.clear();
		
		// collect one entry per distinct event name
		int i = 0;
		// Names are matched with equals, so the match is exact and case-sensitive; for example,
		// names A, B, A, C give listName entries for A (first photo), B and C, in that order.
		for( i = 0; i < listGallery.size(); i++){
			String eventName = listGallery.get(i).getEvent_name();
			boolean status = false;
			if(listName.size() != 0){
				for(int j = 0; j < listName.size(); j++){
					String addName = listName.get(j).getEvent_name();
					if(eventName.equals(addName)){
						status = true;
						break;
					}
				}
				if(!status){
					listName.add(listGallery.get(i));
				}
			}else{
				listName.add(listGallery.get(i));
			}
		}
		
		for(i = 0; i < listName.size(); i++){
			View view = getLayoutInflater().inflate(R.layout.row_gallery_vertical, null);
			TextView tvTahun = (TextView)view.findViewById(R.id.tvTahun);
			TwoWayGridView gridView = (TwoWayGridView)view.findViewById(R.id.gridview);
			TextView tvJumlahPhoto = (TextView)view.findViewById(R.id.tvJumlahPhoto);
			
			final String tahun = listName.get(i).getEvent_name();
			tvTahun.setText(tahun);
			// The filter works on a copy so that removing photos here never shrinks listGallery
			// for the next event row.
			final List<Gallery> list = new ArrayList<Gallery>();
			list.addAll(listGallery);
			// keep only the photos of this event
			int index = 0;
			// index only advances when a photo is kept, because remove shifts later items left;
			// for example, filtering A from [A,B,B,A] keeps index 0, removes two Bs at index 1 and
			// ends with [A,A].
			while(index < list.size()){
				String name = list.get(index).getEvent_name();
				if(!name.equals(tahun)){
					list.remove(index);
				}else{
					index++;
				}
			}
			MyAdapter adapter = new MyAdapter(list, tahun);
			gridView.setAdapter(adapter);
			
			tvJumlahPhoto.setText(list.size() + " photos");
			
		  // Each row's listener holds its own filtered list, and the adapter holds a copy in the
		  // same order, so position picks the tapped photo.
		  gridView.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
			
				@Override
				public void onItemClick(TwoWayAdapterView<?> parent, View itemView, int position,
						long id) {
					Intent intent = new Intent(GalleryActivity.this, PreviewAct.class);
					intent.putExtra("image_url", list.get(position).getBig_image_url());
					startActivity(intent);
				}
			});
		  
		  linGallery.addView(view);
		}
		
	}
	
	/**
	 * Grid adapter over a private copy of one event's photos; each item id is simply its position.
	 */
	public class MyAdapter extends BaseAdapter{

		List<Gallery> galleryDaos = new ArrayList<Gallery>();
		String name;
		
		public MyAdapter(List<Gallery> list, String name){
			galleryDaos.addAll(list);
		}
		
		@Override
		public int getCount() {
			return galleryDaos.size();
		}

		@Override
		public Object getItem(int position) {
			return galleryDaos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell keeps its old image until displayImage binds the new URL to the same
			// ImageView.
			if(convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.row_gallery_horizontal, null);
			
			ImageView imgGallery = (ImageView)convertView.findViewById(R.id.imgView);
			final ProgressBar pb = (ProgressBar)convertView.findViewById(R.id.progress);
			
			// pb is shown when loading starts, as a recycled cell may have hidden it, and hidden on
			// completion or failure. On cancel it stays as it is.
			ImageLoader.getInstance().displayImage(galleryDaos.get(position).getImage_url(), imgGallery, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
					pb.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
					pb.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					
					pb.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
					
				}
			});
			
			return convertView;
		}
		
	}

	/**
	 * Only the back button is registered with this listener, and it closes the screen.
	 */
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
	
}
