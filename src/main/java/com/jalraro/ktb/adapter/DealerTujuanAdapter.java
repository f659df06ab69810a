/*
 * Shows the dealers whose getTest_drive() is true as rows with name, address, phone and facility
 * icons, and narrows them by name. push keeps only those dealers in the full list and copies them
 * to the shown list. getCount, getItem, getView and getCatalogs read the shown list, which the
 * filter rebuilds from the full list on the UI thread. Each row caches its views in a
 * CatalogItemViewHolder kept in the view tag, and bindFacility turns icons on from the dealer's
 * comma-separated facility text.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.util.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class DealerTujuanAdapter extends BaseAdapter implements Filterable{
	private Activity context;
	private LayoutInflater mInflater;
	private DelaerTujuanFilter mFilter;
	
	private ArrayList<Dealer> dealers;
	private ArrayList<Dealer> dealersFiltered;
	
	public DealerTujuanAdapter(Activity context){
		this.context = context;
		mInflater = LayoutInflater.from(context);
		dealers = new ArrayList<Dealer>();
		dealersFiltered = new ArrayList<Dealer>();
	}
	
	
	/**
	 * Keeps only dealers whose getTest_drive() is true (unset is not) and resets the filter to show
	 * all of them. For example, 5 dealers with 2 test-drive ones gives a count of 2.
	 */
	public void push(ArrayList<Dealer> catalogs) {
		dealers.clear();
		dealersFiltered.clear();

		for(Dealer d : catalogs){
			if(Boolean.TRUE.equals(d.getTest_drive())){
				dealers.add(d);
			}
		}

		dealersFiltered.addAll(dealers);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dealersFiltered.size();
	}

	@Override
	public Dealer getItem(int position) {
		return dealersFiltered.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is a position in the shown list, so its meaning changes whenever the filter
		// rebuilds that list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CatalogItemViewHolder viewHolder;
		if (convertView == null) {
			// A recycled convertView already holds its CatalogItemViewHolder in the tag, so the id
			// lookups run once per inflated row.
			convertView = mInflater.inflate(R.layout.list_item_dealer, null);
			viewHolder = new CatalogItemViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CatalogItemViewHolder) convertView.getTag();
		}
		
		Dealer dealer = dealersFiltered.get(position);
		viewHolder.txtTitle.setText(dealer.getName());
		viewHolder.txtCaption.setText(dealer.getAddress());
		viewHolder.txtDesc.setText(dealer.getPhone());
		
		//set flag
		bindFacility(viewHolder, dealer);
		
		return convertView;
	}
	
	/**
	 * Every icon is reset first because a recycled row may still show another dealer's icons.
	 * img_vehicle is set INVISIBLE rather than GONE, so it keeps its space until a "vehicle" entry
	 * shows it. getFacility() must not be null, since split is called on it.
	 */
	private void bindFacility(CatalogItemViewHolder holder, Dealer dealer){
		holder.img_branch.setVisibility(View.GONE);
		holder.img_dealer.setVisibility(View.GONE);
		holder.img_outlet.setVisibility(View.GONE);
		holder.img_service.setVisibility(View.GONE);
		holder.img_open_sunday.setVisibility(View.GONE);
		holder.img_sparepart.setVisibility(View.GONE);
		holder.img_vehicle.setVisibility(View.INVISIBLE);
		
		// Each comma-separated entry is trimmed. Every name matches exactly and case-insensitively
		// except "dealer", which matches case-sensitively anywhere in the entry. For "Branch,
		// dealer service , Sunday" the branch, dealer and Sunday icons show but the service icon
		// does not, because that entry is "dealer service".
		String[] facility = dealer.getFacility().split(",");
		for (String entry : facility) {
			if(entry.trim().equalsIgnoreCase("branch")){
				holder.img_branch.setVisibility(View.VISIBLE);
			}
			
			if(entry.trim().contains("dealer")){
				holder.img_dealer.setVisibility(View.VISIBLE);
			}

			if(entry.trim().equalsIgnoreCase("outlet")){
				holder.img_outlet.setVisibility(View.VISIBLE);
			}
			
			if(entry.trim().equalsIgnoreCase("service")){
				holder.img_service.setVisibility(View.VISIBLE);
			}
			
			if(entry.trim().equalsIgnoreCase("sparepart")){
				holder.img_sparepart.setVisibility(View.VISIBLE);
			}
			
			if(entry.trim().equalsIgnoreCase("sunday")){
				holder.img_open_sunday.setVisibility(View.VISIBLE);
			}
			
			if(entry.trim().equalsIgnoreCase("vehicle")){
				holder.img_vehicle.setVisibility(View.VISIBLE);
			}
		}
	}


	static class CatalogItemViewHolder {
		@InjectView(R.id.txtTitle)
		TextView txtTitle;
		@InjectView(R.id.txtDesc)
		TextView txtDesc;
		@InjectView(R.id.txtCaption)
		TextView txtCaption;
		
		@InjectView(R.id.img_open_sunday)
		ImageView img_open_sunday;
		@InjectView(R.id.img_service)
		ImageView img_service;
		@InjectView(R.id.img_sparepart)
		ImageView img_sparepart;
		@InjectView(R.id.img_vehicle)
		ImageView img_vehicle;
		@InjectView(R.id.img_branch)
		ImageView img_branch;
		@InjectView(R.id.img_dealer)
		ImageView img_dealer;
		@InjectView(R.id.img_outlet)
		ImageView img_outlet;
		
		public CatalogItemViewHolder(View v) {
			Views.inject(this, v);
		}
	}
	
	
	/**
	 * Returns the shown list itself, so after filtering it holds only the matching dealers.
	 */
	public ArrayList<Dealer> getCatalogs(){
		return dealersFiltered;
	}
	
	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new DelaerTujuanFilter();
		}
		return mFilter;
	}
	
	private class DelaerTujuanFilter extends Filter{
		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Returns null; publishResults ignores its results argument and does the matching
			// itself.
			return null;
		}

		@Override
		protected void publishResults(final CharSequence constraint, FilterResults results) {
			Logger.log(Log.INFO, "Publish filter result...");
			
			// Running on the UI thread keeps changes to dealersFiltered on the thread where
			// getView reads it.
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dealersFiltered.clear();
					Logger.log(Log.INFO, "Performing Filter...");
					Logger.log(Log.DEBUG, "Constrainte : " + constraint);
					// A null or blank constraint restores all kept dealers. Otherwise the trimmed,
					// lower-cased text must appear in the lower-cased name, so " MOTOR" keeps any
					// dealer whose name contains "motor" in any case; address and city are not
					// searched.
					if (constraint == null || constraint.toString().trim().length() == 0) {
						dealersFiltered.addAll(dealers);
					} else {
						String cs = constraint.toString();
						// do the filter
						cs = cs.toLowerCase(Locale.getDefault()).trim();
						for (Dealer dealer : dealers) {
							if (dealer.getName().toLowerCase().contains(cs.toLowerCase())) {
								dealersFiltered.add(dealer);
							}
						}
					}
					notifyDataSetChanged();
				}
			});
		}
		
	}

}
