/*
 * Shows a fixed list of strings in a spinner, one text view per entry, and getItem returns the
 * chosen string itself. The list passed in is kept by reference, not copied.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalraro.ktb.R;

import java.util.ArrayList;

/**
 * A spinner of plain strings (the test-drive form's lists); the selected item is the string
 * itself.
 */
public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {

	private LayoutInflater mInflater;

	private ArrayList<String> items;

	public SpinnerAdapter(Activity context, ArrayList<String> items) {
		mInflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The cast on the next line needs this layout's root to be a TextView. BaseAdapter's
			// drop-down view also comes from getView, so the open list uses the same layout.
			convertView = mInflater.inflate(R.layout.item_spinner_testdrive, parent, false);
		}
		((TextView) convertView).setText(getItem(position));
		return convertView;
	}
}
