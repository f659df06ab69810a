/*
 * Pages through full-size accessory images, each page zoomable up to five times, and forwards taps
 * to the listener given to the constructor. pushAccesories replaces the list and notifies the
 * pager. instantiateItem builds one page per position, binds its views through InteriorHolder and
 * starts the image load. destroyItem removes the page again. The page view itself serves as the
 * key object that isViewFromObject compares.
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
import com.jalraro.ktb.model.Accesories;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class AccessoriesPagerAdapter extends PagerAdapter {

    private ImageLoader imageLoader;
    private Context mContext;
    /**
     * Filled only by pushAccesories, which copies elements in; the positions passed to
     * instantiateItem index into this list.
     */
    private List<Accesories> mListAcessories;
    private PhotoViewAttacher mAttacher;
    private View.OnClickListener onClickListener;

    public AccessoriesPagerAdapter(Context context, View.OnClickListener onClickListener){
        mContext = context;
        mListAcessories = new ArrayList<Accesories>();
        imageLoader = ImageLoader.getInstance();
        this.onClickListener = onClickListener;
    }

    public void pushAccesories(ArrayList<Accesories> accesories) {
        mListAcessories.clear();
        mListAcessories.addAll(accesories);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return mListAcessories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view as its
        // key.
        return (object == view);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * fields are package-visible so the view injector in this package can assign them.
     */
    public class InteriorHolder {
        @InjectView(R.id.normal_image)
        PhotoView mNormalImage;

        @InjectView(R.id.blurred_image)
        ImageView mBlurredImage;

        @InjectView(R.id.progress)
        ProgressBar progressBar;

        public InteriorHolder(View v) {
            Views.inject(this, v);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is set up first and then added to the container
        // explicitly below.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pager_item_exterior, container, false);
        final InteriorHolder interiorHolder = new InteriorHolder(itemView);
        itemView.setTag(interiorHolder);

        final Accesories acs = mListAcessories.get(position);
        mAttacher = new PhotoViewAttacher(interiorHolder.mNormalImage);
        mAttacher.setMaxScale(5.0f);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Passes the tapped view on to the listener supplied to the constructor.
                onClickListener.onClick(view);
            }
        });

        // The callback below updates this page's own attacher; the field holds the last page made.
        final PhotoViewAttacher attacher = mAttacher;

        // A black placeholder and a visible spinner are shown while the URL loads into the
        // PhotoView.
        interiorHolder.mNormalImage.setImageResource(R.color.black);
        interiorHolder.progressBar.setVisibility(View.VISIBLE);
        imageLoader.displayImage(acs.getImage_url(), interiorHolder.mNormalImage, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                interiorHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // update makes this page's attacher recompute its scaling for the newly loaded
                // drawable; without it, zoom stays matched to the placeholder.
                attacher.update();
                interiorHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                interiorHolder.progressBar.setVisibility(View.GONE);
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of pager_item_exterior to be a FrameLayout; any other root
        // type throws ClassCastException.
        container.removeView((FrameLayout) object);
    }
}
