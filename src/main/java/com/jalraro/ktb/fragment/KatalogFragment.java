/*
 * Shows a catalog in a pull-to-refresh list with optional banner rows above it. onAttach keeps the
 * hosting HomeAct, and onCreateView binds the list, takes its inner ListView, inflates an empty
 * banner container and records the screen size. onActivityCreated sends an analytics screen view,
 * creates a CatalogLoader whose success callback pushes rows into the adapter and ends the
 * refresh, then starts the first load. Pulling the list reloads it, and tapping a row opens the
 * detail screen for that catalog. loadImageBanner, addBanner and removeBanner fill root, add it as
 * a list header and take it off again.
 */
package com.jalraro.ktb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.KatalogAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.loader.CatalogLoader;
import com.jalraro.ktb.page.katalog.DetailKatalogAct;
import com.jalraro.ktb.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class KatalogFragment extends BaseFragment implements View.OnClickListener{

	@InjectView(R.id.listKatalog) PullToRefreshListView listKatalog;
	
	private KatalogAdapter adapter;
	private CatalogLoader loader;
	private Point point;
	ListView listView;
	/**
	 * Assigned in onAttach and used as context for the tracker, loader, adapter, intents and
	 * banner inflation.
	 */
	private HomeAct mContext;
	ViewGroup root;
	
	private ImageLoader imageLoader;
	private Display display;
	
	public static KatalogFragment newInstance(){
		
		return new KatalogFragment();
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException when the fragment is attached to any other activity
		// type.
		mContext = (HomeAct)activity;
		
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_katalog, null);
		Views.inject(this, v);
		
		
		// The inner ListView is kept for header handling: banners, the position offset in item
		// clicks, and removal.
		listView = listKatalog.getRefreshableView();
		
		// root holds the banner rows and becomes a list header only when addBanner is called.
		root = (ViewGroup)inflater.inflate(R.layout.katalog_header, null);
		
		point = new Point();
        // Measured once; loadImageBanner uses point.x as the banner width.
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
		
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Analytics failures are caught and logged, so the list is still built when tracking
		// throws.
		try{
			Tracker easyTracker = EasyTracker.getInstance(mContext);
			easyTracker.set(Fields.SCREEN_NAME, "Catalog Page");
			easyTracker.send(MapBuilder.createAppView().build());

			Logger.log(Log.INFO, "Tracker sent");
		}catch (Exception e) {
			e.printStackTrace();
			
			Logger.log(Log.ERROR, "Tracker failed");
		}
		
		// The adapter is assigned below before loadCatalog runs, so it exists by the time this
		// callback pushes data.
		loader = new CatalogLoader(mContext){
			@Override
			protected void onLoadSucces(List<Catalog> listData) {
				super.onLoadSucces(listData);
				
				listKatalog.onRefreshComplete();
				// The list is cast to ArrayList; a loader handing back another List type would
				// throw ClassCastException.
				adapter.push((ArrayList<Catalog>)listData);
					adapter.notifyDataSetChanged();
					
					listKatalog.onRefreshComplete();
					// The posted runnable runs after the current UI work, so the refresh indicator
					// is closed again once the list has handled the data change.
					listKatalog.post(new Runnable() {
						
						@Override
						public void run() {
							listKatalog.onRefreshComplete();
							listKatalog.invalidate();
						}
					});
					listKatalog.invalidate();
				Logger.log(Log.INFO, "Lewat");
			}
		};
		adapter = new KatalogAdapter(mContext);
		listKatalog.setAdapter(adapter);
		// Shows the refresh indicator before the first load starts, as a pull would.
		listKatalog.setRefreshing();
		
		loader.loadCatalog();
		
		listKatalog.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				
				// A pull calls clearUpdate and then repeats the initial sequence of showing the
				// indicator and loading.
				loader.clearUpdate();
				listKatalog.setRefreshing();
				loader.loadCatalog();
			
			}
		});
		
		listKatalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header rows shift the list positions
				int pos = 0;
				// With two headers, a tap at position 2 becomes item 0; header counts other than 1
				// or 2 leave pos at 0, so the first item opens.
				if(listView.getHeaderViewsCount() == 1)
					pos = position-1;
				else if(listView.getHeaderViewsCount() == 2)
					pos = position-2;
				Catalog catalog = adapter.getItem(pos);
				Intent intent = new Intent(mContext, DetailKatalogAct.class);
				// putExtra accepts the Catalog only as a Serializable or Parcelable, so Catalog
				// must be one of those.
				intent.putExtra("catalog", catalog);
				startActivity(intent);
			}
		});
		
		listKatalog.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Drops the whole banner container from the list, unlike each banner's own close
			// button, which removes only its row.
			case R.id.ivClose:
				listView.removeHeaderView(root);
				
				break;

			default:
				break;
		}
	}
	
	/**
	 * Adds one banner row to root and loads its image; the row shows in the list only while root
	 * is a header (see addBanner). A tap on the image passes contentUrl to
	 * listener.onSwitchViewEvent.
	 */
	public void loadImageBanner(String url, final String contentUrl, final boolean isClickable){
		
		// Inflating against root without attaching gives the row layout params from root before
		// addView adds it.
		final View listItemBanner=mContext.getLayoutInflater().inflate(R.layout.list_item_banner,root,false);
		final ImageView imgBanner = (ImageView) listItemBanner.findViewById(R.id.imgBanner);
		
		
		root.addView(listItemBanner);

		imgBanner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				listener.onSwitchViewEvent(contentUrl);
			}
		});
		
		// The close button removes only this row from root.
		listItemBanner.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				root.removeView(listItemBanner);
				
			}
		});
		
		imageLoader = ImageLoader.getInstance();
		
		imageLoader.displayImage(url, imgBanner, 
				new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// A non-clickable banner loses its click listener only after the image has
						// loaded, so taps before then still reach listener.
						if(!isClickable){
							imgBanner.setOnClickListener(null);
						}						
						// Scale the banner to the screen width, keeping its aspect ratio
						int width =  point.x;
						// For a 1080-pixel screen and a 600x200 image, height = 1080 * 200 / 600 =
						// 360; integer division truncates any remainder.
						int height = width * loadedImage.getHeight() / loadedImage.getWidth();
						RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);
						imgBanner.setLayoutParams(parms);
						
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
	}
	
	/**
	 * Removes every banner row and then takes root off the list.
	 */
	public void removeBanner(){
		root.removeAllViews();
		listView.removeHeaderView(root);
	}
	
	public void addBanner(){
		// The header shifts item positions by one, which the item click handler subtracts.
		listView.addHeaderView(root);
	}
	

}
