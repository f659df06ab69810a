/*
 * Feeds a list of news rows. Each row shows the title, the excerpt, a caption built by DateUtil
 * from the item's creation time, and an optional image loaded through the shared image loader.
 * push replaces the contents and notifies the list, and getView binds one row through a cached
 * CatalogItemViewHolder. The image listener shows or hides the image and the red spinner according
 * to the load state.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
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
import com.jalraro.ktb.dao.News;
import com.jalraro.ktb.util.DateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class BeritaAdapter extends BaseAdapter{

    /**
     * Created once per inflated row and stored as the row's tag, so recycled rows reuse the views
     * it already bound.
     */
    static class CatalogItemViewHolder {

        @InjectView(R.id.txtTitle)
        TextView txtTitle;

        @InjectView(R.id.txtDesc)
        TextView txtDesc;

        @InjectView(R.id.txtCaption)
        TextView txtCaption;

        @InjectView(R.id.img)
        ImageView img;

        @InjectView(R.id.progress)
        ProgressBar progress;

        public CatalogItemViewHolder(View v){
            Views.inject(this, v);
            // Runs after injection because progress is null until Views.inject assigns it;
            // MULTIPLY tints the spinner red.
            progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        }
    }

    private Activity context;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, set through setCatalogs in the constructor, so getCount is 0 before
     * the first push.
     */
    private ArrayList<News> catalogs;
    private ImageLoader imgLoader;

    public BeritaAdapter(Activity context){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        setCatalogs(new ArrayList<News>());
        this.imgLoader = ImageLoader.getInstance();
    }

    /**
     * Clears and then copies, so passing the list returned by getCatalogs empties the adapter: the
     * source is cleared before addAll reads it.
     */
    public void push(ArrayList<News> catalogs) {
        this.catalogs.clear();
        this.catalogs.addAll(catalogs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public News getItem(int position) {
        return catalogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CatalogItemViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_news, null);
            holder = new CatalogItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CatalogItemViewHolder) convertView.getTag();
        }
        News news = catalogs.get(position);
        holder.txtTitle.setText(news.getTitle());
        // The created_at value goes through getDifference and then getDifferentStringValue to
        // produce the caption text.
        holder.txtCaption.setText(DateUtil.getDifferentStringValue(DateUtil.getDifference(news.getCreated_at())));
        holder.txtDesc.setText(news.getExcerpt());

        final ProgressBar pb = holder.progress;

        // A row without an image URL hides both the image and the spinner. Rows are recycled, so
        // the other branch relies on onLoadingStarted to make the image and spinner visible again.
        if (TextUtils.isEmpty(news.getImage_url())) {
            holder.img.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
        } else {
            final CatalogItemViewHolder rowHolder = holder;
            imgLoader.displayImage(news.getImage_url(), holder.img, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    rowHolder.img.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load hides the image along with the spinner, so the row shows only
                    // its text.
                    rowHolder.img.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        return convertView;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not shown until push or
     * another notifyDataSetChanged call.
     */
    public ArrayList<News> getCatalogs() {
        return catalogs;
    }

    /**
     * Swaps the backing list without notifying the view; the adapter then reads the given list
     * directly.
     */
    public void setCatalogs(ArrayList<News> catalogs) {
        this.catalogs = catalogs;
    }

}
