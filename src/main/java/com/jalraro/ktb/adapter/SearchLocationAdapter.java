/*
 * Suggests dealer cities for a search box. push stores the dealers, and the Filter from getFilter
 * turns a typed constraint into a list of matching city names with no exact duplicates, which the
 * rows display. Two lists are kept: dealers is the source data, and search is what getCount,
 * getItem and getView read. As a result, pushed dealers show nothing until a filter pass runs.
 */
package com.jalraro.ktb.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.util.Logger;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class SearchLocationAdapter extends BaseAdapter implements Filterable {

	private ArrayList<String> search = new ArrayList<String>();
	private ArrayList<Dealer> dealers;


	private Activity context;
	private LayoutInflater mInflater;

	private SearchFilter mFilter;

	public SearchLocationAdapter(Activity context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.dealers = new ArrayList<Dealer>();
	}

	/**
	 * Only dealers changes here; the notify redraws rows from the unchanged search list.
	 */
	public void push(ArrayList<Dealer> catalogs) {
		this.dealers.clear();
		this.dealers.addAll(catalogs);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return search.size();
	}

	@Override
	public String getItem(int position) {
		return search.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class CatalogItemViewHolder {

		@InjectView(R.id.txtTitle) TextView txtTitle;

		public CatalogItemViewHolder(View v){
			Views.inject(this,v);
		}


	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CatalogItemViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_search, null);

			holder = new CatalogItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) convertView.getTag();
		}

		holder.txtTitle.setText(this.search.get(position));
		return convertView;
	}

	public ArrayList<Dealer> getCatalogs() {
		return dealers;
	}


	/**
	 * One filter instance is created lazily and reused on every call.
	 */
	@Override
	public Filter getFilter() {
		if (mFilter==null) {
			mFilter = new SearchFilter();
		}
		return mFilter;
	}

	private class SearchFilter extends Filter {
		@SuppressLint("DefaultLocale")
		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			return null;
		}

		@Override
		protected void publishResults(final CharSequence constraint, Filter.FilterResults results) {
			Logger.log(Log.INFO, "Publish filter result...");

			// Matching cities are collected on the UI thread
			context.runOnUiThread(new Runnable() {
				public void run() {
					search.clear();

					Logger.log(Log.INFO,"Performing Filter...");
					Logger.log(Log.DEBUG,"Constrainte : "+constraint);
					// A null or all-blank constraint leaves the suggestions empty.
					if (constraint != null && constraint.toString().trim().length()!=0) {

						String sConstraint = constraint.toString().toLowerCase(Locale.getDefault()).trim();
						for (Dealer dealer : dealers) {
							// Example: dealers in "Jakarta", "Jakarta" and "Bandung" with
							// constraint " JAK " give sConstraint "jak" and a single "Jakarta",
							// since indexOf skips a city already added. That check is
							// case-sensitive, so "JAKARTA" would still be added as a second entry.
							if (dealer.getCity().toLowerCase().contains(sConstraint.toLowerCase()) && search.indexOf(dealer.getCity())==-1) {
								search.add(dealer.getCity());
							}
						}
					} else {
						search.clear();
					}
					notifyDataSetChanged();
				}
			});
		}
	}
}
