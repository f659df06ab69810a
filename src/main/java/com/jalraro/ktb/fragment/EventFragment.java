/*
 * Shows header and footer images taken from the first stored Menu row and turns taps into video or
 * web launches. onCreateView inflates the layout, binds and wires the two images, registers three
 * sub rows with this fragment as listener, then loads mMenu and starts the image downloads. The
 * header and footer handlers read their URLs from mMenu, and all tap paths end in
 * watchYoutubeVideo. That method opens YouTube watch links in the YouTube app and falls back to a
 * browser intent.
 */
package com.jalraro.ktb.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.dao.Menu;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EventFragment extends BaseFragment implements View.OnClickListener{
	
	@InjectView(R.id.imgHeader)ImageView imgHeader;
	@InjectView(R.id.imgFooter)ImageView imgFooter;
	/**
	 * Set in onCreateView; onHeader and onFooter read their video URLs from it.
	 */
	Menu mMenu;
	
	public static EventFragment newInstance(){
		
		return new EventFragment();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_event, null);
		// Fills imgHeader and imgFooter and hooks onHeader and onFooter, so it must come before
		// the displayImage calls below.
		Views.inject(this,v);
		
		v.findViewById(R.id.lin_sub_one).setOnClickListener(this);
		v.findViewById(R.id.lin_sub_two).setOnClickListener(this);
		v.findViewById(R.id.lin_sub_three).setOnClickListener(this);
		
		KTBApp app = (KTBApp)getActivity().getApplication();
		DaoSession session = app.getDaoSession();
		// Only the first row is read; an empty result makes get(0) throw
		// IndexOutOfBoundsException, so creating the view needs at least one Menu row.
		mMenu = session.getMenuDao().queryBuilder().limit(1).list().get(0);
		
		ImageLoader loader = ImageLoader.getInstance();
		
		// The shared ImageLoader downloads both images in the background and sets them into the
		// views when they arrive.
		loader.displayImage(mMenu.getBig_header_url(), imgHeader);
		loader.displayImage(mMenu.getBig_footer_url(), imgFooter);
		
		return v;
	}

	@OnClick(R.id.imgHeader) void onHeader  (){
		watchYoutubeVideo(mMenu.getHeader_video_url());
	}
	
	@OnClick(R.id.imgFooter) void onFooter(){
		watchYoutubeVideo(mMenu.getFooter_video_url());
	}
	
	// Opens YouTube links in the YouTube app when possible, anything else in a browser
	private void watchYoutubeVideo( String url){
		
		String cut1 = "http://www.youtube.com/watch?v=";
		String cut2 = "https://www.youtube.com/watch?v=";
		
		String id = "";
		
		if(url.startsWith(cut1)){
			id = url.replace("http://www.youtube.com/watch?v=", "");
		}else if(url.startsWith(cut2)){
			id = url.replace("https://www.youtube.com/watch?v=", "");
		}else{
			// Any URL without one of the two prefixes opens with a plain ACTION_VIEW intent and
			// returns before the YouTube app attempt.
			Intent intentURL = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
	        
	        startActivity(intentURL);
	        return;
		}

		
		
	    try {
	        // The vnd.youtube scheme targets the YouTube app; when no activity handles it,
	        // startActivity throws ActivityNotFoundException and the catch opens the original URL
	        // instead.
	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
	        startActivity(intent);
	    } catch (ActivityNotFoundException ex) {
	    	Intent intentURL = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
	        
	        startActivity(intentURL);
	    }
		
	}
	
	@Override
	public void onClick(View v) {
		Intent intentURL = new Intent();
        intentURL.setAction(Intent.ACTION_VIEW);
        intentURL.addCategory(Intent.CATEGORY_BROWSABLE);
		// Each row passes a fixed URL: the first has no watch prefix, so it opens directly, and
		// the other two take the YouTube app path.
		switch (v.getId()) {
		case R.id.lin_sub_one:
			watchYoutubeVideo("http://www.campaign-site.example");
			break;
		case R.id.lin_sub_two:
			watchYoutubeVideo("https://www.youtube.com/watch?v=HTRdxkiu1kg");
			break;
		case R.id.lin_sub_three:
			watchYoutubeVideo("https://www.youtube.com/watch?v=io_jWH6IeNg");
			break;
		}
	}
	
	
	

}
