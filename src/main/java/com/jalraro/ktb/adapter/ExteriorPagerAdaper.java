/*
 * Builds pager pages for exterior images, each a zoomable photo view that loads the item's
 * full-size image URL through the shared image loader while a spinner shows. pushExterior replaces
 * the item list and notifies the pager. instantiateItem inflates a fresh page for each position
 * with no view recycling. It attaches a zoom helper whose tap forwards to the click listener given
 * at construction, then returns the page view itself as the page key. isViewFromObject relies on
 * that identity, and destroyItem removes the same view.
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
import com.jalraro.ktb.model.Exterior;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ExteriorPagerAdaper extends PagerAdapter {

    private Context mContext;
    private ImageLoader imageLoader;
    private View.OnClickListener onClickListener;
    private List<Exterior> mListExterior;
    /**
     * Overwritten by each instantiateItem call, so it refers only to the zoom helper of the page
     * built most recently.
     */
    private PhotoViewAttacher mAttacher;

    public ExteriorPagerAdaper(Context context, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mListExterior = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        this.onClickListener = onClickListener;
    }

    /**
     * Copies the given items rather than keeping the list, clearing old ones first; a null
     * argument throws after the old items are already gone.
     */
    public void pushExterior(ArrayList<Exterior> exterior) {
        this.mListExterior.clear();
        this.mListExterior.addAll(exterior);
        try {
        notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return mListExterior.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which matches what instantiateItem returns.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pager_item_exterior, container, false);
        final ExteriorHolder exteriorHolder = new ExteriorHolder(view);
        view.setTag(exteriorHolder);

        final Exterior exterior = mListExterior.get(position);

        mAttacher = new PhotoViewAttacher(exteriorHolder.mNormalImage);

        // Allows zooming up to five times the base scale.
        mAttacher.setMaxScale(5.0f);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Forwards the tapped view, not the page position, to the listener supplied at
                // construction; a null listener would throw here on a tap.
                onClickListener.onClick(view);
            }
        });

        // The callback below updates this page's own attacher; the field holds the last page made.
        final PhotoViewAttacher attacher = mAttacher;

        // Sets the photo view to the black colour resource and shows the spinner before the load
        // starts, so a slow load shows black rather than an empty page.
        exteriorHolder.mNormalImage.setImageResource(R.color.black);
        exteriorHolder.progressBar.setVisibility(View.VISIBLE);
        imageLoader.displayImage(exterior.getImage_url(),
                exteriorHolder.mNormalImage, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        exteriorHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        // Lets the zoom helper recompute its bounds and matrix for the bitmap just
                        // set.
                        attacher.update();
                        exteriorHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        exteriorHolder.progressBar.setVisibility(View.GONE);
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

    public class ExteriorHolder {
        @InjectView(R.id.normal_image)
        PhotoView mNormalImage;
        @InjectView(R.id.blurred_image)
        ImageView mBlurredImage;
        @InjectView(R.id.progress)
        ProgressBar progressBar;

        public ExteriorHolder(View view) {
            Views.inject(this, view);
        }
    }


}
