/*
 * Shows a list of Catalog objects in a spinner by name, reusing the test-drive spinner layout.
 * getItem returns the whole Catalog, so the caller gets the id and image URLs of the chosen entry
 * and not just its label.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;

import java.util.ArrayList;

/**
 * A spinner of catalogues showing their names; the selected item is the Catalog.
 */
public class SpinnerCarTypeAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {

	private LayoutInflater mInflater;

	private ArrayList<Catalog> catalogs;

	public SpinnerCarTypeAdapter(Activity context, ArrayList<Catalog> catalogs) {
		mInflater = LayoutInflater.from(context);
		// Kept by reference, so changes the caller makes to this list reach the spinner after
		// notifyDataSetChanged.
		this.catalogs = catalogs;
	}

	@Override
	public int getCount() {
		return catalogs.size();
	}

	@Override
	public Catalog getItem(int position) {
		return catalogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_spinner_testdrive, parent, false);
		}
		((TextView) convertView).setText(getItem(position).getName());
		return convertView;
	}
}
