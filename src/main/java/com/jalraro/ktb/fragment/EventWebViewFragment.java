/*
 * Shows a web page, given as a URL to newInstance, in a WebView with JavaScript enabled and a
 * progress bar. newInstance stores the URL in the fragment arguments, and onCreateView binds the
 * views and reads the URL back. onActivityCreated starts the load and installs two callbacks. The
 * WebViewClient shows the bar when a page starts, hides it when the page finishes, and swallows
 * marker URLs reporting image clicks. The WebChromeClient feeds the load percentage into the bar.
 */
package com.jalraro.ktb.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.util.Logger;

public class EventWebViewFragment extends BaseFragment{

	@InjectView(R.id.webEvent)WebView wevEvent;
	
	@InjectView(R.id.progressBar)ProgressBar progress;
	
	
	/**
	 * Key under which newInstance stores the URL and onCreateView reads it back.
	 */
	private static final String INTENT_CONTENT_URL = EventWebViewFragment.class.getName();

	private String contentUrl;
	
	/**
	 * An empty public constructor lets the platform recreate the fragment; the arguments Bundle is
	 * restored with it, which is why the URL travels there rather than in a field.
	 */
	public EventWebViewFragment() {
	}
	
	public static EventWebViewFragment newInstance(String contentUrl){
		EventWebViewFragment eventWebViewFragment =new EventWebViewFragment();
		Bundle bundle=new Bundle();
		bundle.putString(INTENT_CONTENT_URL, contentUrl);
		eventWebViewFragment.setArguments(bundle);
		return eventWebViewFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_event_webview, null);
		Views.inject(this, v);
		// A fragment built without newInstance has no arguments, so getArguments() would return
		// null here.
		contentUrl = getArguments().getString(INTENT_CONTENT_URL);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The load is started before JavaScript is enabled and before the clients below are
		// installed.
		wevEvent.loadUrl(contentUrl);
		wevEvent.getSettings().setJavaScriptEnabled(true);
		wevEvent.setWebViewClient(new WebViewClient(){
			// Image clicks on the page are reported through a marker URL and are not loaded
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String imageUrl="";
				boolean clickImage=false;
				// indexOf(...) > 0 needs at least one character before the marker, so a URL that
				// begins with it is not treated as an image click.
				if(url.indexOf("dummyurl.com/imageClicked?")>0){
					Logger.log(Log.INFO, "url : "+ url);
					clickImage=true;
					try{
						int indexstart =  url.indexOf("imageUrl=");
						int indexEnd	=	url.indexOf("&frame");
						// For a URL ending in imageClicked?imageUrl=X&frame=1, imageUrl becomes X;
						// if either marker is missing, indexOf gives -1, substring throws and the
						// catch hands the URL to onLoadResource instead.
						imageUrl=url.substring(indexstart+"imageUrl=".length(),indexEnd);
					
						Logger.log(Log.INFO, "imageUrl : "+ imageUrl);
						
					}catch (Exception e) {
						super.onLoadResource(view, url);
					}
					
				}
				
				// True tells the WebView the URL was handled here, so marker URLs never load;
				// every other URL returns false and loads normally.
				return clickImage;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progress.setVisibility(View.GONE); //Hide the progres bar when the page finished loading
				
				
				// Leaves the bar at full once the page has finished, though it is already hidden.
				progress.setProgress(100);
			}
			
			@Override
			public void onPageStarted(WebView view, String url,Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progress.setVisibility(View.VISIBLE); //Show the progress bar when the page started loading
				
				// Resets the bar for each new page; onProgressChanged then raises it as the page
				// loads.
				progress.setProgress(0);
			}
		});
		
		wevEvent.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// newProgress is the page's load percentage from 0 to 100, matching the bar's
				// range.
				progress.setProgress(newProgress);
			}
		});
		
		
		
		
		
		
		}
	
}
