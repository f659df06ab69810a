/*
 * Shows the booth page: a description and image from a SubMenu record, then one name and detail
 * row per Booth. The SubMenu must be known before booths are requested. With a cached SubMenu,
 * onCreate shows it and any cached booths, then calls BoothApi.callApi. Without one, it calls
 * callApiSubMenu, and the SubMenu overload of boothListener shows it and then calls callApi. The
 * booth result replaces the detail rows through setUpDetailView. Tapping the image opens
 * PreviewAct with the SubMenu's large image URL.
 */
package com.jalraro.ktb.page.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.api.BoothApi;
import com.jalraro.ktb.dao.Booth;
import com.jalraro.ktb.dao.SubMenu;
import com.jalraro.ktb.page.PreviewAct;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class OurBoothActivity extends BaseAct implements View.OnClickListener{

	@InjectView(R.id.pBar)
	ProgressBar pBar;
	@InjectView(R.id.imgProgress)
	ProgressBar imgProgress;
	@InjectView(R.id.linContent)
	LinearLayout linContent;
	@InjectView(R.id.tvDescription)
	TextView tvDescription;
	@InjectView(R.id.lyBackground)
	RelativeLayout relHeader;
	@InjectView(R.id.imgBooth)
	ImageView imgBooth;
	@InjectView(R.id.linDetail)
	LinearLayout linDetail;
	
	KTBApp ktbApp;
	BoothApi boothApi;
	Booth booth;
	SubMenu subMenu;
	
	ImageLoader imageLoader; 
	ImageLoadingListener imgListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_our_booth);
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		// Plain findViewById works here because setContentView has already run; injection of the
		// annotated fields follows.
		findViewById(R.id.imgBooth).setOnClickListener(this);
		ktbApp = (KTBApp)getApplication();
		Views.inject(this);
		boothApi = new BoothApi(this, boothListener);
		imageLoader = ImageLoader.getInstance();
		// One listener is shared by both image paths: it shows imgProgress when loading starts and
		// hides it on completion.
		imgListener = new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				imgProgress.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				imgProgress.setVisibility(View.GONE);
				
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
				
			}
		};
		
		 relHeader.setBackgroundColor(getResources().getColor(R.color.header_background));
		 
		 if(ktbApp.getDaoSession().getSubMenuDao().queryBuilder().count() > 0){
			 // greenDAO's unique() returns the single stored SubMenu and throws rather than
			 // choosing when several rows match.
			 subMenu = ktbApp.getDaoSession().getSubMenuDao().queryBuilder().unique();
			 tvDescription.setText(subMenu.getDescription());
			 imageLoader.displayImage(subMenu.getImage_url(), imgBooth, imgListener);
			 
			 if(ktbApp.getDaoSession().getBoothDao().queryBuilder().count() > 0){
					List<Booth> listBooth = ktbApp.getDaoSession().getBoothDao().queryBuilder().list();
					setUpDetailView(listBooth);
					boothApi.callApi();
					
				}else{
					pBar.setVisibility(View.VISIBLE);
					// The content stays hidden until the booth result arrives; on error only pBar
					// is hidden, so linContent stays gone.
					linContent.setVisibility(View.GONE);
					boothApi.callApi();
					
				}
			 
		 }else{
			pBar.setVisibility(View.VISIBLE);
			linContent.setVisibility(View.GONE); 
			// Only the SubMenu is requested here; its callback at onApiResultOk(SubMenu) chains
			// the booth request.
			boothApi.callApiSubMenu();
		 }
	}
	
	BoothApi.ApiResultListener boothListener = new BoothApi.ApiResultListener() {
		
		@Override
		public void onApiResultOk(List<Booth> results) {
			pBar.setVisibility(View.GONE);
			linContent.setVisibility(View.VISIBLE);
			setUpDetailView(results);
			
			
		}

		@Override
		public void onApiResultOk(SubMenu result) {
			subMenu = result;
			tvDescription.setText(result.getDescription());
			imageLoader.displayImage(result.getImage_url(), imgBooth, imgListener);
			boothApi.callApi();
			
		}
		
		@Override
		public void onApiResultError(String errorMessage) {
			pBar.setVisibility(View.GONE);
			Toast.makeText(OurBoothActivity.this, "Couldn't load or refresh data", Toast.LENGTH_SHORT).show();
			
		}

		@Override
		public void onApiPreCall() {

		}
	};	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.imgBooth:
			Intent intent = new Intent(this, PreviewAct.class);
			// This reads the subMenu set either from the cache in onCreate or by the SubMenu
			// callback.
			intent.putExtra("image_url", subMenu.getBig_image_url());
			startActivity(intent);
			break;
		}
		
	}
	
	private void setUpDetailView(List<Booth> results){
		// Existing rows are removed first, so a redraw after the refresh replaces the cached booth
		// rows instead of appending to them.
		linDetail.removeAllViews();
		for(int i = 0; i < results.size(); i++){
			View view = getLayoutInflater().inflate(R.layout.list_item_booth, null);
			TextView tvName = (TextView)view.findViewById(R.id.tvName);
			TextView tvDetail = (TextView)view.findViewById(R.id.tvDetail);
			
			tvName.setText(results.get(i).getName());
			tvDetail.setText(results.get(i).getDetail());
			
			linDetail.addView(view);
		}
	}
	
}
