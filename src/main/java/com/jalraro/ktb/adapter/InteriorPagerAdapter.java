/*
 * Builds pager pages for interior images, each a zoomable photo view that loads the item's
 * full-size image URL through the shared image loader while a spinner shows. pushInterior replaces
 * the item list and notifies the pager. instantiateItem inflates a new page for each position with
 * no recycling and attaches a zoom helper whose tap goes to the listener given at construction. It
 * returns the page view itself as the key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.jalraro.ktb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.model.Interior;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class InteriorPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ImageLoader imageLoader;
    private View.OnClickListener onClickListener;
    private List<Interior> mListInterior;
    /**
     * Replaced on every instantiateItem call, so it holds only the zoom helper of the page built
     * last.
     */
    private PhotoViewAttacher mAttacher;

    public InteriorPagerAdapter(Context context, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mListInterior = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        this.onClickListener = onClickListener;
    }

    /**
     * Copies the given items instead of keeping the caller's list, clearing the old ones first; a
     * null argument throws once the old items are already removed.
     */
    public void pushInterior(ArrayList<Interior> interiors) {
        this.mListInterior.clear();
        this.mListInterior.addAll(interiors);
        try {
        notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return mListInterior.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their root view, the same object instantiateItem returns.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pager_item_exterior, container, false);
        final InteriorHolder interiorHolder = new InteriorHolder(view);
        view.setTag(interiorHolder);

        final Interior interior = mListInterior.get(position);

        mAttacher = new PhotoViewAttacher(interiorHolder.mNormalImage);

        // Allows zooming up to five times the base scale.
        mAttacher.setMaxScale(5.0f);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Passes the tapped view, not the page position, to the listener from the
                // constructor; a null listener throws here on a tap.
                onClickListener.onClick(view);
            }
        });

        // The callback below updates this page's own attacher; the field holds the last page made.
        final PhotoViewAttacher attacher = mAttacher;

        // Shows the black colour resource and the spinner before the load begins, so a slow load
        // shows black instead of an empty page.
        interiorHolder.mNormalImage.setImageResource(R.color.black);
        interiorHolder.progressBar.setVisibility(View.VISIBLE);
        imageLoader.displayImage(interior.getImage_url(),
                interiorHolder.mNormalImage, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        interiorHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        // Lets the zoom helper recompute its bounds and matrix for the bitmap just
                        // set.
                        attacher.update();
                        interiorHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        interiorHolder.progressBar.setVisibility(View.GONE);
                    }
                });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        container.removeView((FrameLayout) object);
    }

    public class InteriorHolder {
        @InjectView(R.id.normal_image)
        PhotoView mNormalImage;
        @InjectView(R.id.blurred_image)
        ImageView mBlurredImage;
        @InjectView(R.id.progress)
        ProgressBar progressBar;

        public InteriorHolder(View view) {
            Views.inject(this, view);
        }
    }


}
