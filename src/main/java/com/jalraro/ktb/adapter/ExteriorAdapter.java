/*
 * Supplies gallery cells that each show an exterior thumbnail, loaded asynchronously through the
 * shared image loader singleton, with a spinner shown while it loads. Data arrive only through
 * pushExterior, which replaces the whole list and asks attached views to redraw. getView recycles
 * views through a holder stored in the tag. On every call it starts a new load for the row's
 * thumbnail URL, and the listener toggles that row's spinner.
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
import com.jalraro.ktb.model.Exterior;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class ExteriorAdapter extends BaseAdapter {

    int mGalleryItemBackground;
    private Context mContext;
    private ArrayList<Exterior> exterior;
    private LayoutInflater mInflater;
	private ImageLoader mImageLoader;

	public ExteriorAdapter(Context c) {
        mContext = c;
        // Starts empty, so the count is zero until pushExterior is called.
        exterior = new ArrayList<>();
		mImageLoader = ImageLoader.getInstance();
		mInflater = LayoutInflater.from(c);
	}
	
	/**
	 * Copies the given items into the adapter's own list after clearing old entries, so the caller
	 * may keep changing its list without affecting the adapter. A null argument throws from addAll
	 * after the list has already been cleared.
	 */
	public void pushExterior(ArrayList<Exterior> exterior) {
        this.exterior.clear();
        this.exterior.addAll(exterior);
        try {
        notifyDataSetChanged();
        } catch (Exception e) {
        }
	}

	@Override
    public int getCount() {
        return exterior.size();
    }

    @Override
    public Exterior getItem(int position) {
        return exterior.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
	
	static class GalleryItemHolder {
		@InjectView(R.id.img)
		ImageView img;
        @InjectView(R.id.progress)
        ProgressBar progress;


		/**
		 * Tints the spinner's indeterminate drawable red by multiplying its colours. This runs
		 * only when a holder is built, not when a row is recycled.
		 */
		public GalleryItemHolder(View view) {
			Views.inject(this, view);
            progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		}

	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	GalleryItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gallery, null);
            holder = new GalleryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GalleryItemHolder) convertView.getTag();
        }
        // Held in a final local so the anonymous listener can reach the spinner of the row bound
        // in this call.
        final ProgressBar pb = holder.progress;
        // Failure, completion and cancellation all hide the spinner. The start callback shows it
        // again, as a recycled row may have hidden it.
        mImageLoader.displayImage(exterior.get(position).getThumb_url(),
                holder.img, new ImageLoadingListener() {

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
