/*
 * Shows a list of variants, each with its name, price type, price and a remotely loaded picture.
 * push replaces the contents, sorts them by getNo and notifies the list. getView binds one row
 * through a recycled view holder and starts an image load whose listener drives that row's
 * progress spinner. The backing list is shared: getCatalogs hands out the live list, and
 * setCatalogs swaps it without any refresh.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Variant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PriceAdapter extends BaseAdapter {

	private ArrayList<Variant> catalogs;
	private Activity context;
	private LayoutInflater mInflater;
	private ImageLoader imgLoader;
	
	/**
	 * ImageLoader.getInstance returns the library's shared loader, which must have been
	 * initialised before displayImage is first called.
	 */
	public PriceAdapter(Activity ctx) {
		this.context = ctx;
		mInflater = LayoutInflater.from(ctx);
		setCatalogs(new ArrayList<Variant>());
		imgLoader = ImageLoader.getInstance();
	}
	
	/**
	 * The list is cleared before copying, so passing the adapter's own list from getCatalogs
	 * leaves it empty. Sorting is ascending, in the natural order of whatever getNo returns.
	 */
	public void push(ArrayList<Variant> catalogs){
		this.catalogs.clear();
		this.catalogs.addAll(catalogs);
		Collections.sort(this.catalogs, new Comparator<Variant>() {
			public int compare(Variant lhs, Variant rhs) {
				return lhs.getNo().compareTo(rhs.getNo());
			}
		});
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return catalogs.size();
	}

	@Override
	public Variant getItem(int position) {
		return catalogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CatalogItemViewHolder holder = null;
		if (view == null) {
			// Inflated without a parent, so the layout's root layout parameters are not applied.
			// The holder is stored as the tag so that recycled rows skip the id lookups.
			view = mInflater.inflate(R.layout.list_item_price, null);
			
			holder = new CatalogItemViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) view.getTag();
		}
		
		Variant item = catalogs.get(position);
		holder.txtTitle.setText(item.getName());
		holder.txtPriceType.setText(item.getPriceType());
		
		final ProgressBar progressBar = holder.progress;
		// The listener captures this row's progress bar. It is shown when loading starts, as a
		// recycled row may have hidden it, and hidden when loading fails, completes or is cancelled.
		imgLoader.displayImage(item.getImage_url(), holder.img, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View loadingView) {
				progressBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View loadingView, FailReason failReason) {
				progressBar.setVisibility(View.GONE);
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View loadingView, Bitmap loadedImage) {
				progressBar.setVisibility(View.GONE);
				
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View loadingView) {
				progressBar.setVisibility(View.GONE);
				
			}
		});
		
		holder.txtCaption.setText(item.getPrice());
		
		return view;
	}
	
	static class CatalogItemViewHolder {
		@InjectView(R.id.txtTitle)
		TextView txtTitle;
		
		@InjectView(R.id.txtCaption)
		TextView txtCaption;
		
		@InjectView(R.id.txtPriceType)
		TextView txtPriceType;
		
		@InjectView(R.id.img)
		ImageView img;
		
		@InjectView(R.id.progress)
		ProgressBar progress;
		
		
		public CatalogItemViewHolder(View v) {
			Views.inject(this, v);
			// Color.RED is opaque red, multiplied onto the spinner's indeterminate drawable.
			progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
			
		}
	}

	/**
	 * Returns the live backing list, not a copy.
	 */
	public ArrayList<Variant> getCatalogs() {
		return catalogs;
	}

	/**
	 * Replaces the backing list by reference and does not call notifyDataSetChanged. Later push
	 * calls clear and fill this same list, so the caller's list changes too.
	 */
	public void setCatalogs(ArrayList<Variant> catalogs) {
		this.catalogs = catalogs;
	}
}
