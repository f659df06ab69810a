/*
 * Lists lineup entries, each with a title, an image and a description that a tap on the row shows
 * or hides. onCreate binds the views with Views.inject and attaches an adapter that reads
 * listLineUp directly. It fills listLineUp from the database cache when any rows exist, then
 * always calls LineUpApi. lineUpListener replaces the list with the server result. Each change to
 * listLineUp must be followed by adapter.notifyDataSetChanged so that the ListView rereads it.
 */
package com.jalraro.ktb.page.event;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.api.LineUpApi;
import com.jalraro.ktb.dao.LineUp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class LineUpActivity extends BaseAct implements View.OnClickListener{

	@InjectView(R.id.listLineUp)
	ListView listView;
	@InjectView(R.id.lyBackground)
	RelativeLayout relHeader;
	@InjectView(R.id.progress)
	ProgressBar progressBar;
	
	List<LineUp> listLineUp = new ArrayList<LineUp>();
	MyAdapter adapter;
	KTBApp ktbApp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_up);
		
		ktbApp = (KTBApp)getApplication();
		// Injection must follow setContentView, because the bound views are looked up in the
		// content just set; any missing id throws IllegalStateException.
		Views.inject(this);
		relHeader.setBackgroundColor(getResources().getColor(R.color.header_background));
		findViewById(R.id.btnBack).setOnClickListener(this);
		// The adapter is attached before any data is loaded; it holds no copy and reads listLineUp
		// on every call.
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		
		LineUpApi lineUpApi = new LineUpApi(this, lineUpListener);
		
		// On the cache path the page spinner is left as the layout defines it, and the list is
		// redrawn from cached rows while the refresh runs.
		if(ktbApp.getDaoSession().getLineUpDao().queryBuilder().count() > 0){
			listLineUp.addAll(ktbApp.getDaoSession().getLineUpDao().queryBuilder().list());
			adapter.notifyDataSetChanged();
			lineUpApi.callApi();
		}else{
			progressBar.setVisibility(View.VISIBLE);
			lineUpApi.callApi();
		}
		
	}
	
	LineUpApi.ApiResultListener lineUpListener = new LineUpApi.ApiResultListener() {
		
		@Override
		public void onApiResultOk(List<LineUp> result) {
			progressBar.setVisibility(View.GONE);
			// The server result replaces the cached entries instead of being appended to them.
			listLineUp.clear();
			listLineUp.addAll(result);
			adapter.notifyDataSetChanged();
			
			
		}
		
		@Override
		public void onApiResultError(String errorMessage) {
			progressBar.setVisibility(View.GONE);
			Toast.makeText(LineUpActivity.this, "Couldn't load or refresh data", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onApiPreCall() {

		}
	};	
	
	/**
	 * Adapter over the activity's shared listLineUp, so its count and items always reflect the
	 * current list contents.
	 */
	public class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return listLineUp.size();
		}

		@Override
		public Object getItem(int position) {
			return listLineUp.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CatalogItemViewHolder viewHolder;
			// The holder is stored as the row's tag, so a recycled row reuses its bound views
			// instead of injecting them again.
			if(convertView == null){
				convertView = getLayoutInflater().inflate(R.layout.list_item_line_up, null);
				viewHolder = new CatalogItemViewHolder(convertView);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (CatalogItemViewHolder) convertView.getTag();
			}
			// The row spinner is hidden only when loading completes; after a failure or cancel it
			// stays as it was.
			final ProgressBar pb = viewHolder.progress;
			
			viewHolder.txtTitle.setText(listLineUp.get(position).getName());
			viewHolder.tvDescription.setText(listLineUp.get(position).getDescription());
			ImageLoader.getInstance().displayImage(listLineUp.get(position).getImage_url(), viewHolder.img, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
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
			
			// Every bind collapses the description, so a row reused for another entry never shows
			// the previous entry's expanded text; the last row uses INVISIBLE and keeps its space,
			// while all other rows use GONE. For example, with 5 entries only position 4 gets
			// INVISIBLE.
			if(listLineUp.size()-1 == position){
				viewHolder.tvDescription.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.tvDescription.setVisibility(View.GONE);
			}
			
			final CatalogItemViewHolder clickHolder = viewHolder;
			
			// A new listener is set on each bind, so taps act on the holder of the row's current
			// entry; any state other than VISIBLE, including the last row's INVISIBLE, expands on
			// the first tap.
			viewHolder.relView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(clickHolder.tvDescription.getVisibility() == View.VISIBLE){
						clickHolder.tvDescription.setVisibility(View.GONE);
					}else{
						clickHolder.tvDescription.setVisibility(View.VISIBLE);
					}
					
				}
			});
			
			return convertView;
		}
		 
	}	
	
	/**
	 * Holds a row's bound views so they are looked up once per inflated row.
	 */
	static class CatalogItemViewHolder {
		@InjectView(R.id.relView)
		RelativeLayout relView;
		@InjectView(R.id.txtTitle)
		TextView txtTitle;
		@InjectView(R.id.tvDescription)
		TextView tvDescription;
		@InjectView(R.id.img)
		ImageView img;
		@InjectView(R.id.progress)
		ProgressBar progress;
		
		public CatalogItemViewHolder(View v){
			Views.inject(this, v);
			// Tints the row spinner red with a MULTIPLY color filter on its indeterminate
			// drawable.
			progress.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Only the back button is registered here; it closes the screen.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnBack:
			finish();
			break;
		}
		
		
	}
}
