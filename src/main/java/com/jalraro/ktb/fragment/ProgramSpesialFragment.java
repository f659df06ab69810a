/*
 * Shows loaded special entries in a gallery inside a HomeAct screen. After the view is inflated
 * and bound, onActivityCreated sends a screen view to analytics. It then builds the loader and
 * adapter, wires the gallery, and only then starts loading. The success callback fills the adapter
 * and hides the progress bar. Tapping an entry opens the preview screen with that entry's image
 * URL.
 */
package com.jalraro.ktb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.SpecialAdapter;
import com.jalraro.ktb.dao.Special;
import com.jalraro.ktb.loader.SpecialLoader;
import com.jalraro.ktb.page.PreviewAct;
import com.jalraro.ktb.util.Logger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ProgramSpesialFragment extends BaseFragment {

	public static ProgramSpesialFragment newInstance() {
        return new ProgramSpesialFragment();
    }

	private HomeAct mContext;
	@InjectView(R.id.gallery)
	Gallery gallery;
	private SpecialAdapter adapter;
	private SpecialLoader loader;
	@InjectView(R.id.progress)
	ProgressBar progress;

	@Override
	public void onAttach(Activity activity) {
		// The cast requires the host activity to be a HomeAct; any other host throws
		// ClassCastException here.
		mContext = (HomeAct) activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_program_special, null);
		// Fills gallery and progress from the inflated layout; both must be set before
		// onActivityCreated uses them.
		Views.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        try {
            Tracker easyTracker = EasyTracker.getInstance(mContext);
            easyTracker.set(Fields.SCREEN_NAME, "Special Offer Page");
            easyTracker.send(MapBuilder.createAppView().build());
            Logger.log(Log.INFO, "Tracker sent");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(Log.ERROR, "Tracker failed");
        }

		loader = new SpecialLoader(mContext) {
			@Override
			protected void onLoadSucces(List<Special> listData) {
				super.onLoadSucces(listData);

				// The loader must hand over an ArrayList for this cast to succeed.
				adapter.pushSpecial((ArrayList<Special>) listData);
				progress.setVisibility(View.GONE);
			}
		};
		adapter = new SpecialAdapter(mContext);

		gallery.setAdapter(adapter);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent i = new Intent(mContext, PreviewAct.class);
				// The tapped position goes straight to the adapter.
				i.putExtra("image_url", adapter.getItem(position).getImage_url());
				startActivity(i);
			}
		});
		// Loading starts last because the callback dereferences adapter and progress, which are
		// assigned above.
		loader.loadProgramSpecial();
	}
}
