/*
 * Shows a list of DealerPosko entries as rows with name, address and phone, and narrows them by
 * typed text. push copies a new list into both the full list and the shown list; getCount, getItem
 * and getView read only the shown list, which the filter rebuilds from the full list on the UI
 * thread. Each row caches its views in a CatalogItemViewHolder stored as the view tag. Clicking
 * the dealer, service or sparepart icon shows a short tooltip, which ToolTipTimer hides after 700
 * ms.
 */
package com.jalraro.ktb.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.DealerPosko;
import com.jalraro.ktb.util.Logger;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.Locale;

public class DealerPoskoAdapter extends BaseAdapter implements Filterable, OnClickListener{
	private Activity context;
	private LayoutInflater mInflater;
	private DelaerTujuanFilter mFilter;
	/**
	 * Holds the tooltip most recently shown by any row; each icon click overwrites it, so it only
	 * tracks the latest one.
	 */
	public ToolTipView mToolTipView;
	
	/**
	 * dealers is the full list from the last push and dealersFiltered is the subset currently
	 * shown; both start empty, so the adapter reports zero rows before the first push.
	 */
	private ArrayList<DealerPosko> dealers;
	private ArrayList<DealerPosko> dealersFiltered;
	
	public DealerPoskoAdapter(Activity context){
		this.context = context;
		mInflater = LayoutInflater.from(context);
		dealersFiltered = new ArrayList<DealerPosko>();
		dealers = new ArrayList<DealerPosko>();
	}
	
	/**
	 * catalogs must not be one of this adapter's own lists, because both lists are cleared before
	 * copying and the copy would then be empty. Adding to or removing from the caller's list
	 * afterwards does not show until the next push.
	 */
	public void push(ArrayList<DealerPosko> catalogs) {
		dealers.clear();
		dealersFiltered.clear();

		dealers.addAll(catalogs);
		dealersFiltered.addAll(catalogs);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dealersFiltered.size();
	}

	@Override
	public DealerPosko getItem(int position) {
		return dealersFiltered.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the shown list, so the same id refers to a different dealer
		// once the filter changes that list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CatalogItemViewHolder viewHolder;
		if (convertView == null) {
			// A null parent means the layout root's params are ignored. A recycled convertView
			// already carries its holder in the tag, so the id lookups run once per inflated row.
			convertView = mInflater.inflate(R.layout.list_item_dealer, null);
			viewHolder = new CatalogItemViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CatalogItemViewHolder) convertView.getTag();
		}
		
		// A new listener is attached on every getView call and replaces the previous one on this
		// recycled icon; it shows the tooltip inside this row's own ToolTipRelativeLayout.
		viewHolder.img_dealer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				    final ToolTip toolTip = new ToolTip()
				            .withText("Sales")
				            .withTextColor(Color.WHITE)
				            .withColor(Color.rgb(202, 0, 11))
				            .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
				   
				    
				    // v is the clicked icon, and findViewById on a view returns the view itself
				    // when its id matches, so the tooltip is anchored to that icon.
				    mToolTipView = viewHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_dealer));
				    
				    mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {

				                @Override
				                public void onToolTipViewClicked(ToolTipView toolTipView) {

				                //this is called when the tool tip view itself is clicked          
				            }
				        });

			    ToolTipTimer(700); //ketika di klik
			}
		});
		
		viewHolder.img_service.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			    final ToolTip toolTip = new ToolTip()
			            .withText("Service")
			            .withTextColor(Color.WHITE)
			            .withColor(Color.rgb(202, 0, 11))
			            .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
			   
			    
			    mToolTipView = viewHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_service));
			    
			    mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {

			                @Override
			                public void onToolTipViewClicked(ToolTipView toolTipView) {

			                //this is called when the tool tip view itself is clicked          
			            }
			        });

		    ToolTipTimer(700); //ketika di klik
			}
		});
		
		viewHolder.img_sparepart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			    final ToolTip toolTip = new ToolTip()
			            .withText("Sparepart")
			            .withTextColor(Color.WHITE)
			            .withColor(Color.rgb(202, 0, 11))
			            .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
			   
			    
			    mToolTipView = viewHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_sparepart));
			    
			    mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {

			                @Override
			                public void onToolTipViewClicked(ToolTipView toolTipView) {

			                //this is called when the tool tip view itself is clicked          
			            }
			        });

		    ToolTipTimer(700); //ketika di klik
			}
		});
		
		// position indexes dealersFiltered, the same list getCount sizes, so any change to that
		// list must be followed by notifyDataSetChanged before the next bind.
		DealerPosko dealer = dealersFiltered.get(position);
		viewHolder.txtTitle.setText(dealer.getName());
		viewHolder.txtCaption.setText(dealer.getAddress());
		viewHolder.txtDesc.setText(dealer.getPhone());
		
		//set flag
		bindFacility(viewHolder, dealer);
		
		return convertView;
	}
	
	/**
	 * Hides every facility icon whatever the dealer holds; img_dealer is made INVISIBLE rather
	 * than GONE, so it keeps its space in the row while the others collapse.
	 */
	private void bindFacility(CatalogItemViewHolder holder, DealerPosko dealer){
		holder.img_branch.setVisibility(View.GONE);
		holder.img_dealer.setVisibility(View.INVISIBLE);
		holder.img_outlet.setVisibility(View.GONE);
		holder.img_service.setVisibility(View.GONE);
		holder.img_open_sunday.setVisibility(View.GONE);
		holder.img_sparepart.setVisibility(View.GONE);
		holder.img_vehicle.setVisibility(View.GONE);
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
		
	    @InjectView(R.id.activity_main_tooltip)
	    ToolTipRelativeLayout mToolTipFrameLayout;
		
		public CatalogItemViewHolder(View v) {
			Views.inject(this, v);
		}
	}

	/**
	 * Returns the full pushed list itself, not the filtered rows, so changes made through it alter
	 * what the filter later rebuilds from.
	 */
	public ArrayList<DealerPosko> getCatalogs(){
		return dealers;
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
			// No results are produced here; publishResults ignores its results argument and does
			// all of the matching itself.
			return null;
		}

		@Override
		protected void publishResults(final CharSequence constraint, FilterResults results) {
			Logger.log(Log.INFO, "Publish filter result...");
			
			// The matching runs inside runOnUiThread, so both lists are only changed on the UI
			// thread, where getView reads them.
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dealersFiltered.clear();
					Logger.log(Log.INFO, "Performing Filter...");
					Logger.log(Log.DEBUG, "Constrainte : " + constraint);
					// A null or blank constraint restores every dealer. Otherwise the text is
					// trimmed and lower-cased, and a dealer is kept if its name, address or city
					// contains it. The else-if chain adds each dealer at most once, so typing "
					// Jak " keeps a dealer whose name and address both contain "jak" only once.
					if (constraint == null || constraint.toString().trim().length() == 0) {
						dealersFiltered.addAll(dealers);
					} else {
						String cs = constraint.toString();
						// do the filter
						cs = cs.toLowerCase(Locale.getDefault()).trim();
						for (DealerPosko dealer : dealers) {
							if (dealer.getName().toLowerCase().contains(cs.toLowerCase())) {
								dealersFiltered.add(dealer);
							}else if(dealer.getAddress().toLowerCase().contains(cs.toLowerCase())) {
								dealersFiltered.add(dealer);
							}else if(dealer.getCity().toLowerCase().contains(cs.toLowerCase())){
								dealersFiltered.add(dealer);
							}
						}
					}
					notifyDataSetChanged();
				}
			});
		}
		
	}

	@Override
	public void onClick(View v) {
		
	}
	
	
	/**
	 * Hides the tooltip after timer milliseconds. The Handler posts to the calling thread's
	 * looper, which is the UI thread when called from a click. The field is read when the timer is
	 * posted, so each tooltip is hidden even if another has been shown since.
	 */
	public void ToolTipTimer(int timer)
	{
		final ToolTipView shown = mToolTipView;
		new Handler().postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	shown.setVisibility(View.GONE);
	        }
	    }, timer);
	}
}
