/*
 * Shows a pull-to-refresh list of news items for a HomeAct host. Once the activity exists, it logs
 * an analytics screen view and builds a NewsLoader whose success callback pushes items into a
 * BeritaAdapter and stops the refresh indicator. It then starts the first load. Pulling the list
 * reloads through the same loader, and tapping a row opens DetailBeritaAct with that News item.
 */
package com.jalraro.ktb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.BeritaAdapter;
import com.jalraro.ktb.dao.News;
import com.jalraro.ktb.loader.NewsLoader;
import com.jalraro.ktb.page.DetailBeritaAct;
import com.jalraro.ktb.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class BeritaFragment extends BaseFragment {

	@InjectView(R.id.listNews) PullToRefreshListView listKatalog;
	
	private BeritaAdapter adapter;
	private NewsLoader loader;
	/**
	 * Host activity, cast in onAttach; attaching to any other activity type throws
	 * ClassCastException.
	 */
	private HomeAct mContext;

	public static BeritaFragment newInstance() {
	    return new BeritaFragment();
	}

	@Override
	public void onAttach(Activity activity) {
	    mContext = (HomeAct) activity;
	    super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.fragment_news,null);
	    // Injection has to happen here, before onActivityCreated, which dereferences listKatalog.
	    Views.inject(this, v);
	    return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    // Analytics failures are logged and swallowed so the list still loads.
	    try {
	    	Tracker easyTracker = EasyTracker.getInstance(mContext);
	    	easyTracker.set(Fields.SCREEN_NAME, "News Page");
	    	easyTracker.send(MapBuilder.createAppView().build());
	    	Logger.log(Log.INFO, "Tracker sent");
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Logger.log(Log.ERROR, "Tracker failed");
	    }
	    
	    loader = new NewsLoader(mContext){
			@Override
			protected void onLoadSucces(List<News> listData) {
				super.onLoadSucces(listData);
				// The cast requires the loader to deliver an ArrayList; otherwise a
				// ClassCastException ends the callback before the refresh indicator stops.
				adapter.push((ArrayList<News>)listData);
				listKatalog.onRefreshComplete();
				adapter.notifyDataSetChanged();
			}
	    };
	    
	    // The adapter is created before loadNews is called because the success callback
	    // dereferences it.
	    adapter = new BeritaAdapter(mContext);
	    listKatalog.setAdapter(adapter);
	    listKatalog.setRefreshing();
	    loader.loadNews();
		
	    listKatalog.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Each pull calls clearUpdate before requesting news again, and the indicator
				// stays up until onLoadSucces calls onRefreshComplete.
				loader.clearUpdate();
				loader.loadNews();
				listKatalog.setRefreshing();
			}
		});
	    
	    listKatalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	    		// position is offset by the pull-to-refresh header
	    		News news = adapter.getItem(position - 1);
	    		// For example, the first news row arrives as position 1 and maps to adapter item
	    		// 0; the News object travels as the "news" extra, so it must be Serializable or
	    		// Parcelable.
	    		Intent i = new Intent(mContext,DetailBeritaAct.class);
	    		i.putExtra("news",news);
	    		startActivity(i);
	    	}
	    });
	    
	    listKatalog.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) { }
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
	}
}
