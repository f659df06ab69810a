/*
 * Shows one image taken from the image_url extra with pinch zoom up to 5x. onCreate injects the
 * view, attaches the PhotoViewAttacher, and asks the shared ImageLoader to load the image into the
 * view. When loading completes, the attacher is refreshed so zoom works on the new bitmap.
 */
package com.jalraro.ktb.page;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewAct extends BaseAct {
	
	@InjectView(R.id.normal_image)
	ImageView mNormalImage;
	
	PhotoViewAttacher mAttacher;
	ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		Views.inject(this);
		
		// The attacher wraps the injected view, so it can only be created after Views.inject.
		mAttacher = new PhotoViewAttacher(mNormalImage);
        mAttacher.setMaxScale(5);

        imageLoader = ImageLoader.getInstance();
        
        
        // Any exception thrown while starting the load ends the activity through the catch below.
        try {
        	String imageurl = getIntent().getStringExtra("image_url");
        	imageLoader.displayImage(imageurl, mNormalImage, new ImageLoadingListener() {
    			
    			@Override
    			public void onLoadingStarted(String imageUri, View view) {
    				
    			}
    			
    			@Override
    			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    				
    			}
    			
    			@Override
    			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    				// Refreshes the attacher so its zoom and bounds follow the size of the newly
    				// shown bitmap.
    				mAttacher.update();
    			}
    			
    			@Override
    			public void onLoadingCancelled(String imageUri, View view) {
    				
    			}
    		});
        	
        	// Updates the attacher for whatever the view holds now; the completion callback
        	// updates it again once the image arrives.
        	mAttacher.update();
		} catch (Exception e) {
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the closing screen leaves without a transition
		// animation.
		overridePendingTransition(0, 0);
	}
}
