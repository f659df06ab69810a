/*
 * Shows a city-sorted list of service entries under a header holding two call buttons.
 * onCreateView inflates the layout, binds the list, finds the progress bar by hand and attaches
 * the header. onActivityCreated sends a screen view, builds the loader and adapter, and starts
 * loading. The success callback hides the progress bar, sorts the entries, then fills the adapter.
 * The fragment itself handles header taps, opening the dialer with one of two fixed numbers.
 */
package com.jalraro.ktb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.ServiceAdapter;
import com.jalraro.ktb.dao.Service;
import com.jalraro.ktb.loader.ServiceLoader;
import com.jalraro.ktb.util.Logger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ServiceFragment extends BaseFragment implements View.OnClickListener {

	public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

	private Activity mContext;

	@InjectView(R.id.list)
	ListView list;

	private ServiceAdapter adapter;

	private ServiceLoader loader;
	private View headerList;
	private ImageView imgCall;
	private ImageView imgCallHotline;
	ProgressBar progress;

	@Override
	public void onAttach(Activity activity) {
		mContext = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_service, null);
		// The progress bar has no injection annotation, so it is looked up directly.
		progress = (ProgressBar) v.findViewById(R.id.progress);
		Views.inject(this, v);

		headerList = inflater.inflate(R.layout.header_service, null);
		imgCall = (ImageView) Views.findById(headerList, R.id.img_call);
		imgCallHotline = (ImageView) Views.findById(headerList,
				R.id.img_call_hotline);
		// The header is attached here, before onActivityCreated sets the adapter; older ListView
		// versions reject headers added after setAdapter.
		list.addHeaderView(headerList);
		imgCall.setOnClickListener(this);
		imgCallHotline.setOnClickListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        try {
            Tracker easyTracker = EasyTracker.getInstance(mContext);
            easyTracker.set(Fields.SCREEN_NAME, "Contact Us Page");
            easyTracker.send(MapBuilder.createAppView().build());
            Logger.log(Log.INFO, "Tracker sent");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(Log.ERROR, "Tracker failed");
        }

		loader = new ServiceLoader(mContext) {
			@Override
			protected void onLoadSucces(List<Service> listData) {
				super.onLoadSucces(listData);
				progress.setVisibility(View.GONE);
				// Sorts in place by city, ignoring case, so Bandung, jakarta, Aceh become Aceh,
				// Bandung, jakarta; a null city met during a comparison throws
				// NullPointerException.
				Collections.sort(listData, new Comparator<Service>() {
					@Override
					public int compare(Service lhs, Service rhs) {
						return lhs.getCity().compareToIgnoreCase(
								rhs.getCity());
					}
				});
				adapter.push((ArrayList<Service>) listData);
			}
		};
		adapter = new ServiceAdapter(mContext);
		list.setAdapter(adapter);
		// Loading comes after the adapter is assigned because the callback pushes into it.
		loader.loadService();
	}

	@Override
	public void onClick(View view) {
		// Both branches use ACTION_DIAL, which opens the dialer with the number filled in without
		// placing the call; taps on any other id are ignored.
		if (view.getId() == R.id.img_call) {
			String uri = "tel:+620000000001";
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		} else if (view.getId() == R.id.img_call_hotline) {
			String uri = "tel:+620000000002";
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		}
	}
}
