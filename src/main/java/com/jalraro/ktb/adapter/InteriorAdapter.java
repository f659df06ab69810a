/*
 * Supplies gallery cells that show interior thumbnails, reusing the exterior gallery's row layout
 * and holder class. pushInterior replaces all items and triggers a redraw. getView recycles views
 * through the holder kept in the tag and starts an asynchronous thumbnail load on every call,
 * toggling that row's spinner from the load callbacks.
 */
package com.jalraro.ktb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.jalraro.ktb.R;
import com.jalraro.ktb.model.Interior;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class InteriorAdapter extends BaseAdapter {

    int mGalleryItemBackground;
    private Context mContext;
    private ArrayList<Interior> interiors;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;

    public InteriorAdapter(Context c) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        // Starts empty and is filled only through pushInterior.
        interiors = new ArrayList<>();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Copies the items into the adapter's own list after clearing it, so later changes to the
     * caller's list do not reach the adapter. Passing null throws from addAll once the list is
     * already empty.
     */
    public void pushInterior(ArrayList<Interior> interiors) {
        this.interiors.clear();
        this.interiors.addAll(interiors);
        try {
        notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return interiors.size();
    }

    @Override
    public Interior getItem(int position) {
        return interiors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holders are the exterior adapter's nested type, so the red spinner tint from its
        // constructor applies here too. A change to that holder or its layout affects both
        // adapters.
        ExteriorAdapter.GalleryItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gallery, null);
            holder = new ExteriorAdapter.GalleryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExteriorAdapter.GalleryItemHolder) convertView.getTag();
        }

        // Held in a final local so the listener changes the spinner of the row bound in this call.
        final ProgressBar pb = holder.progress;
        // Failure, completion and cancellation all hide the spinner. The start callback shows it
        // again, as a recycled row may have hidden it.
        mImageLoader.displayImage(interiors.get(position).getThumb_url(),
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
