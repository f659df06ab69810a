/*
 * Feeds a list of Color items into a list widget. Each row shows a title, a thumbnail loaded from
 * a remote address with a progress bar over it, and a border that appears only when the item is
 * selected. push replaces the backing list and asks the widget to redraw. getView then reuses row
 * views, keeping each row's looked-up views in a holder stored as the view's tag, so the views are
 * found once per inflated row.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.model.Color;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class ColorAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Activity context;
    /**
     * The adapter's own list; push refills it from the caller's list instead of keeping that list,
     * so later changes by the caller are not seen.
     */
    private ArrayList<Color> colors = new ArrayList<Color>();

    private ImageLoader imageLoader;

    public ColorAdapter(Activity context) {
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        this.mInflater = LayoutInflater.from(this.context);
    }

    /**
     * The items are replaced before the redraw request, and any exception from that request is
     * caught, so the new items are kept either way.
     */
    public void push(ArrayList<Color> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        try{
            notifyDataSetChanged();
        }catch(Exception e){

        }
    }

    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Color getItem(int position) {
        return this.colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever push reorders or resizes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ColorItemViewHolder holder;

        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is kept in the tag. Otherwise the tag already holds the holder built when that
        // row was inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_color, null);
            holder = new ColorItemViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ColorItemViewHolder) convertView.getTag();
        }

        final Color color = this.colors.get(position);
        holder.txtTitle.setText(color.getTitle());

        final ProgressBar pb = holder.progress;

        // Each terminal outcome (failed, complete or cancelled) hides this row's progress bar.
        // Starting a load shows it again, as a recycled row may have hidden it.
        this.imageLoader.displayImage(color.getThumb_url(), holder.img, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                pb.setVisibility(View.VISIBLE);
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

        // Both branches set the border, since a recycled row may still show the state of the item
        // it drew before.
        if(color.isSelected()){
            holder.lyBroder.setVisibility(View.VISIBLE);
        }else{
            holder.lyBroder.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ColorItemViewHolder {

        @InjectView(R.id.txtTitle)
        TextView txtTitle;
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.lyBroder)
        LinearLayout lyBroder;
        @InjectView(R.id.progress)
        ProgressBar progress;

        public ColorItemViewHolder(View v) {
            // Injection must run first, because progress is null until it does. The indeterminate
            // spinner is then tinted red by multiplying its colors.
            Views.inject(this, v);
            progress.getIndeterminateDrawable().setColorFilter(android.graphics.Color.RED, PorterDuff.Mode.MULTIPLY);
        }
    }
}
