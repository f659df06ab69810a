/*
 * Backs a list or grid of accessory thumbnails. pushAccesories replaces the items and notifies the
 * view. getView binds each row's image through the shared image loader and shows a progress bar
 * until the load ends. Rows are inflated from item_gallery and use
 * ExteriorAdapter.GalleryItemHolder, stored as the view's tag so recycled rows skip the view
 * lookups.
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
import com.jalraro.ktb.model.Accesories;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AccesoriesAdapter extends BaseAdapter
{
    /**
     * Owned by the adapter; pushAccesories copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private ArrayList<Accesories> accesories;
    private Context mContext;
    private LayoutInflater mInflater;
    int mGalleryItemBackground;

    private ImageLoader mImageLoader;

    public AccesoriesAdapter(Context c)
    {
        mContext            = c;
        mInflater           = LayoutInflater.from(c);

        accesories = new ArrayList<Accesories>();
        mImageLoader = ImageLoader.getInstance();
    }

    public void pushAccesories(ArrayList<Accesories> accesories) {
        // Clearing first makes each push a full replacement; pushing an empty list leaves getCount
        // at 0.
        this.accesories.clear();
        this.accesories.addAll(accesories);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    public int getCount()
    {
        return accesories.size();
    }

    public Accesories getItem(int position)
    {
        return accesories.get(position);
    }

    public long getItemId(int position)
    {
        // The id is the position, so ids are not stable across pushAccesories.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ExteriorAdapter.GalleryItemHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is kept as the tag for later reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gallery, null);
            holder = new ExteriorAdapter.GalleryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExteriorAdapter.GalleryItemHolder) convertView.getTag();
        }

        final ProgressBar pb = holder.progress;
        // The holder's progress bar is captured in a final local for the anonymous listener;
        // failure, completion and cancellation all hide it.
        mImageLoader.displayImage(accesories.get(position).getThumb_url(), holder.img, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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
