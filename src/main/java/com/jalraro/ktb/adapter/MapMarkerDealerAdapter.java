/*
 * Feeds an AdapterView with one row per Dealer and lets the rows be narrowed by a text query. push
 * replaces both the full list and the shown list, and getCount, getItem and getView read only the
 * shown list. The filter rebuilds the shown list from the full list on the UI thread, then
 * notifies the view. getView reuses each row's holder through the view tag, fills the text fields
 * and shows one icon per facility named in the dealer's comma-separated facility text. Three icons
 * also show a short tooltip that is hidden 700 ms later, and the last tooltip shown by any row is
 * kept in the shared mToolTipView.
 */
package com.jalraro.ktb.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.util.Logger;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.Locale;

public class MapMarkerDealerAdapter extends BaseAdapter implements
		android.widget.Filterable {
	private LayoutInflater mInflater;
	private ArrayList<Dealer> 	dealersFiltered;
	/**
	 * dealers holds every dealer from the last push, while dealersFiltered holds the subset
	 * currently shown, and positions index into dealersFiltered.
	 */
	private ArrayList<Dealer> 	dealers;
	/**
	 * Kept as an Activity because the filter needs runOnUiThread.
	 */
	private Activity context;
	private DelaerTujuanFilter 	mFilter;
	/**
	 * Overwritten by every tooltip click in any row, and read by ToolTipTimer at the moment it is
	 * called.
	 */
	public ToolTipView 			mToolTipView;

	
	public MapMarkerDealerAdapter(Activity context) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		dealersFiltered = new ArrayList<Dealer>();
		dealers = new ArrayList<Dealer>();

	}

	/**
	 * Copies the elements into both lists, so later changes to the caller's list don't show up
	 * here, and any active filter is dropped. A null argument makes addAll throw after both lists
	 * were already cleared.
	 */
	public void push(ArrayList<Dealer> catalogs) {
		this.dealers.clear();
		this.dealersFiltered.clear();
		this.dealers.addAll(catalogs);
		this.dealersFiltered.addAll(catalogs);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dealersFiltered.size();
	}

	@Override
	public Dealer getItem(int position) {
		return dealersFiltered.get(position);
	}

	/**
	 * The position doubles as the id, so one id names a different dealer after filtering changes
	 * the subset.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CatalogItemViewHolder holder;
		// New rows get a holder stored in the tag, and recycled rows reuse it, so the view lookups
		// run once per inflated row.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_dealer, null);
			holder = new CatalogItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) convertView.getTag();
		}

		// Set on every call, replacing the listener a recycled view had for its previous dealer,
		// so the handler always refers to this holder.
		holder.img_dealer.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				com.nhaarman.supertooltips.ToolTip toolTip = new com.nhaarman.supertooltips.ToolTip()
				.withText("Sales")
				.withTextColor(Color.WHITE)
				.withColor(Color.rgb(202, 0, 11))
				.withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);

		        // v is the clicked img_dealer itself, so findViewById returns v, and the tooltip
		        // appears in this row's own layout.
		        mToolTipView = holder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_dealer));
		        mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
		            @Override
		            public void onToolTipViewClicked(ToolTipView toolTipView) {
		                
		            }
		        });
		        
		        // mToolTipView must be assigned before this call, because ToolTipTimer captures it
		        // to hide this tooltip 700 ms later.
		        ToolTipTimer(700);
			}
		});
		
		holder.img_service.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				com.nhaarman.supertooltips.ToolTip toolTip = new com.nhaarman.supertooltips.ToolTip()
				.withText("Service")
				.withTextColor(Color.WHITE)
				.withColor(Color.rgb(202, 0, 11))
				.withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);

		        mToolTipView = holder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_service));
		        mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
		            @Override
		            public void onToolTipViewClicked(ToolTipView toolTipView) {
		                
		            }
		        });
		        
		        ToolTipTimer(700);
			}
		});
		
		holder.img_sparepart.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				com.nhaarman.supertooltips.ToolTip toolTip = new com.nhaarman.supertooltips.ToolTip()
				.withText("Sparepart")
				.withTextColor(Color.WHITE)
				.withColor(Color.rgb(202, 0, 11))
				.withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);

		        mToolTipView = holder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_sparepart));
		        mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
		            @Override
		            public void onToolTipViewClicked(ToolTipView toolTipView) {
		                
		            }
		        });
		        
		        ToolTipTimer(700);
			}
		});
		
		// Read from the filtered list, matching getCount and getItem.
		Dealer dealer = dealersFiltered.get(position);
		
	    holder.txtTitle.setText(dealer.getName());
		holder.txtCaption.setText(dealer.getAddress()); 
	    holder.txtDesc.setText(dealer.getPhone());
	    holder.txtFax.setText(dealer.getFax());
	    holder.txtEmail.setText(dealer.getEmail());
	    holder.txtFacility.setText(dealer.getFacility());
	    holder.txtLatitude.setText(dealer.getLatitude().toString());
	    holder.txtLongitude.setText(dealer.getLongitude().toString());
	    
	    // Runs after the text fields are set, and resets every icon first, so a recycled row keeps
	    // no icons from its previous dealer.
	    bindFacility(holder, dealer);
		
		return convertView;
	}
	
	/**
	 * Each comma-separated piece is trimmed and compared ignoring case; for example, "Sales, Spare
	 * Parts,sunday" shows img_dealer, img_sparepart and img_open_sunday and leaves the other four
	 * hidden. Pieces that match no name are ignored, and an empty facility text leaves all seven
	 * icons hidden.
	 */
	private void bindFacility(CatalogItemViewHolder holder, Dealer dealer)
	{
		holder.img_branch.setVisibility(View.GONE);
		// img_dealer uses INVISIBLE, so it keeps its space in the row, while the other six icons
		// collapse with GONE.
		holder.img_dealer.setVisibility(View.INVISIBLE);
		holder.img_outlet.setVisibility(View.GONE);
		holder.img_service.setVisibility(View.GONE);
		holder.img_open_sunday.setVisibility(View.GONE);
		holder.img_sparepart.setVisibility(View.GONE);
		holder.img_vehicle.setVisibility(View.GONE);
		String[] facility = dealer.getFacility().split(",");
		for(String string : facility)
		{
			if(string.trim().equalsIgnoreCase("branch"))
				holder.img_branch.setVisibility(View.VISIBLE);
			if(string.trim().equalsIgnoreCase("sales"))
				holder.img_dealer.setVisibility(View.VISIBLE);
			if(string.trim().equalsIgnoreCase("outlet"))
				holder.img_outlet.setVisibility(View.VISIBLE);
			if(string.trim().equalsIgnoreCase("service"))
				holder.img_service.setVisibility(View.VISIBLE);
			// Only the two-word phrase matches, so "sparepart" shows nothing.
			if(string.trim().equalsIgnoreCase("spare parts"))
				holder.img_sparepart.setVisibility(View.VISIBLE);
			if(string.trim().equalsIgnoreCase("sunday"))
				holder.img_open_sunday.setVisibility(View.VISIBLE);
			if(string.trim().equalsIgnoreCase("vehicle"))
				holder.img_vehicle.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * One instance is made per inflated row, and its constructor binds all sixteen annotated
	 * fields from that row view.
	 */
	static class CatalogItemViewHolder {
		@InjectView(R.id.txtTitle) TextView txtTitle;
		@InjectView(R.id.txtDesc) TextView txtDesc;
		@InjectView(R.id.txtCaption) TextView txtCaption;
		@InjectView(R.id.img_open_sunday) ImageView img_open_sunday;
		@InjectView(R.id.img_service) ImageView img_service;
		@InjectView(R.id.img_sparepart) ImageView img_sparepart;
		@InjectView(R.id.img_vehicle) ImageView img_vehicle;
		@InjectView(R.id.img_branch) ImageView img_branch;
		@InjectView(R.id.img_dealer) ImageView img_dealer;
		@InjectView(R.id.img_outlet) ImageView img_outlet;
		@InjectView(R.id.txtFax) TextView txtFax;
		@InjectView(R.id.txtEmail) TextView txtEmail;
		@InjectView(R.id.txtFacility) TextView txtFacility;
		@InjectView(R.id.txtLatitude) TextView txtLatitude;
		@InjectView(R.id.txtLongitude) TextView txtLongitude;
		@InjectView(R.id.activity_main_tooltip) ToolTipRelativeLayout mToolTipFrameLayout;
	      

	    public CatalogItemViewHolder(View v) {
	        Views.inject(this, v);			
	    }
	}

	/**
	 * Returns the internal full list itself, so changing it alters what the next filter pass sees
	 * without redrawing the list.
	 */
	public ArrayList<Dealer> getCatalogs() {
		return dealers;
	}
				
    /**
     * This hides the tooltip mToolTipView refers to when the timer is posted, even if another has
     * been shown since. It must be called on a thread with a Looper, because new Handler() binds to
     * the calling thread.
     */
    public void ToolTipTimer(int timer){
    	Handler handler = new Handler();
    	final ToolTipView shown = mToolTipView;
		// The delay is in milliseconds, so the 700 passed by the click handlers hides the tooltip
		// about 0.7 s later.
		handler.postDelayed(new Runnable() {
		    public void run() {  
		    	shown.setVisibility(View.GONE);
		    }
		}, timer);
    }
	
	@Override
	public android.widget.Filter getFilter() {
		// Created on the first request and reused after that, so all callers share one filter.
		if (mFilter == null) mFilter = new DelaerTujuanFilter();
		return mFilter;
	}
		
	private class DelaerTujuanFilter extends android.widget.Filter {

		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Returns null, and publishResults ignores results and does the matching itself from
			// constraint.
			return null;
		}

		@Override
		protected void publishResults(final CharSequence constraint, FilterResults results) {
			
			
			Logger.log(Log.INFO, "Publish filter result...");
			
			// Both the clearing and the refilling run in this block on the UI thread, which is
			// also where getView reads the list.
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dealersFiltered.clear();
					Logger.log(Log.INFO, "Performing Filter...");
					Logger.log(Log.DEBUG, "Constrainte : " + constraint);
					
					// A null constraint restores every dealer.
					if (constraint == null)
						dealersFiltered.addAll(dealers);
					else {
						// For example, " Jak " becomes "jak", which matches a dealer whose city is
						// "Jakarta"; a blank constraint becomes "", which every string contains,
						// so every dealer is kept.
						String sConstraint = constraint.toString().toLowerCase(Locale.getDefault()).trim();
						
						for(final Dealer d : dealers)
						{
							// The else chain checks name, then address, then city, so a dealer is
							// added at most once even when several fields match.
							if(d.getName().toLowerCase().contains(sConstraint.toLowerCase()))
								dealersFiltered.add(d);
							else
							if(d.getAddress().toLowerCase().contains(sConstraint.toLowerCase()))
								dealersFiltered.add(d);
							else
							if(d.getCity().toLowerCase().contains(sConstraint.toLowerCase()))
								dealersFiltered.add(d);
						}
					}
					
					// Redraws the rows from the rebuilt dealersFiltered.
					notifyDataSetChanged();
				}
			});
			
		}
		
	}

}
