/*
 * Shows a gallery of special items, each an image loaded through the Universal Image Loader
 * singleton with a progress bar over it. pushSpecial replaces the list and notifies the view.
 * getView reuses the GalleryItemHolder tagged on a recycled row and starts the image load, and a
 * listener toggles that row's bar as loading starts and ends.
 */
package com.jalraro.ktb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Special;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class SpecialAdapter extends BaseAdapter {

	private Context mContext;

	private ArrayList<Special> specials;

	int mGalleryItemBackground;

	private ImageLoader mImageLoader;

	private LayoutInflater mInflater;

	/**
	 * Copies the elements into the adapter's own list, so later changes to the argument list do
	 * not reach the rows.
	 */
	public void pushSpecial(ArrayList<Special> specials) {
		this.specials.clear();
		this.specials.addAll(specials);
		try {
			notifyDataSetChanged();
		} catch (Exception e) {

		}
	}


	public SpecialAdapter(Context c) {
		mContext = c;
		this.specials = new ArrayList<Special>();
		// The loader must already have been set up with init before getView calls displayImage, or
		// that call throws.
		mImageLoader = ImageLoader.getInstance();
		mInflater = LayoutInflater.from(c);
	}

	

	static class GalleryItemHolder {
		@InjectView(R.id.img) ImageView img;
		@InjectView(R.id.progress) ProgressBar progress;

		public GalleryItemHolder(View v){
			Views.inject(this, v);
			// The red tint is applied once per holder, when the row is first inflated, and
			// recycled rows keep it without applying it again.
			progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		}
	}
	@Override
	public int getCount() {
		return specials.size();
	}

	@Override
	public Special getItem(int position) {
		return specials.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItemHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_special, null);
			holder = new GalleryItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}


		// Held in a final local so that the listener callbacks, which can run after getView
		// returns, reach this row's bar.
		final ProgressBar pb = holder.progress;

		// The bar is hidden alike on failure, completion and cancellation. It is shown again when
		// loading starts, as a recycled row may have hidden it.
		mImageLoader.displayImage(specials.get(position).getImage_url(), holder.img, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				pb.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
			                            FailReason failReason) {
				pb.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
			                              Bitmap loadedImage) {

				pb.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

				pb.setVisibility(View.GONE);
			}
		});
		return convertView;
	}
}
