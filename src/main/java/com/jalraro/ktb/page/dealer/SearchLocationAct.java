/*
 * Lets the user pick an entry from a filterable list of dealers and returns it to the calling
 * activity. onCreate fills the adapter with every Dealer row from the app's DAO session and
 * filters it on each text change or search action. It hides the lyLocation row while the search
 * text is non-empty. Tapping a row, or the lyLocation row, finishes with result code SEARCH_CITY
 * and a "city" extra.
 */
package com.jalraro.ktb.page.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.SearchLocationAdapter;
import com.jalraro.ktb.dao.Dealer;

import java.util.ArrayList;

public class SearchLocationAct extends BaseAct {

	/**
	 * Used as the resultCode passed to setResult, not as a request code; a caller must compare the
	 * result code it receives against this value rather than RESULT_OK.
	 */
	public static int SEARCH_CITY = 98;
	
	@InjectView(R.id.inpSearch) 	EditText 		inpSearch;
	@InjectView(R.id.listSearch) 	ListView 		listSearch;
	@InjectView(R.id.lyLocation) 	RelativeLayout 	lyLocation;
	
	@InjectView(R.id.btnHome) 		ImageButton 	btnHome;
    @InjectView(R.id.btnBack) 		ImageButton 	btnBack;
	
	@InjectView(R.id.txtTitle)		TextView		txtTitle;
	
	private SearchLocationAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_location);
		Views.inject(this);
		
		// Created before the listeners below, all of which use it.
		adapter 	= new SearchLocationAdapter(this);
		
		// Loads every dealer in one query with no condition or ordering; the cast requires the
		// query's list to be an ArrayList.
		adapter.push((ArrayList<Dealer>) ((KTBApp) getApplication()).getDaoSession().getDealerDao().queryBuilder().list());
		listSearch.setAdapter(adapter);
		
		inpSearch.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				
				// Only the search action is consumed; for any other action returning false leaves
				// the default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					adapter.getFilter().filter(inpSearch.getText().toString());
					listSearch.invalidate();
					handled = true;
				}
				
				return handled;
			}
		});
		
		inpSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Runs on every edit, so the search action above repeats a filter this watcher has
				// already requested for the same text.
				adapter.getFilter().filter(inpSearch.getText().toString());
				listSearch.invalidate();
				adapter.notifyDataSetChanged();

				// E.g. typing "a" hides lyLocation, and deleting back to "" shows it again.
				if(inpSearch.getText().toString().length() > 0) {
					lyLocation.setVisibility(View.GONE);
				} else {
					lyLocation.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		// set title
		txtTitle.setText(getResources().getString(R.string.dealers).toUpperCase());
		
		listSearch.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent result = new Intent();
				// Stores whatever the adapter returns for the tapped position, so the caller reads
				// the chosen item back under "city".
				result.putExtra("city", adapter.getItem(position));
				setResult(SEARCH_CITY, result);
				
				finish();
			}
			
		});
		
		lyLocation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent result = new Intent();
				// Uses the same result code as a row tap, so the caller can tell this case apart
				// only by the empty "city" value.
				result.putExtra("city", "");
				setResult(SEARCH_CITY, result);
				
				finish();
			}
			
		});
	}
	
	
}
