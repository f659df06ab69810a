/*
 * Lists dealers for a map screen and supports a text search over name, address and city. push
 * loads a full list into two lists, the complete one and the one shown. getCount, getItem and
 * getView read only the shown list, and the filter rebuilds it from the complete list. Each row
 * binds its text fields, resets its facility icons, and wires three icons to show a labelled
 * tooltip in the row's tooltip layout, which ToolTipTimer hides 700 ms later. An Activity is
 * required because the filter hands its work to runOnUiThread.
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

public class MapMarkerDealerPoskoAdapter extends BaseAdapter implements Filterable{
	
    
	private Activity context;
	 /**
	  * Complete list as last pushed. The filter reads from it and never changes it.
	  */
	 private ArrayList<DealerPosko> dealers;
	 /**
	  * Rows actually displayed. Positions passed to getItem and getView index into this list.
	  */
	 private ArrayList<DealerPosko> dealersFiltered;
	 /**
	  * Created on the first getFilter call and reused afterwards.
	  */
	 private DelaerTujuanFilter mFilter;
	 private LayoutInflater mInflater;
	
	public MapMarkerDealerPoskoAdapter(Activity ctx) {
		this.context = ctx;
		mInflater = LayoutInflater.from(ctx);
		dealersFiltered = new ArrayList<DealerPosko>();
		dealers = new ArrayList<DealerPosko>();
	}
	
	/**
	 * Both lists are cleared and refilled from the same argument, so any active filter is dropped
	 * until it runs again. Passing the list returned by getCatalogs leaves both lists empty,
	 * because that list is cleared before it is copied.
	 */
	public void push(ArrayList<DealerPosko> catalogs){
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
		// Position doubles as the id, so ids shift whenever filtering changes the shown list.
		return position;
	}
	
	
	/**
	 * Only the most recently shown tooltip is kept. The delayed hide in ToolTipTimer reads this
	 * field when it is scheduled, not when it fires.
	 */
	public  ToolTipView mToolTipView;

	
	/**
	 * Reuses the holder kept in the row's tag, then registers all three click listeners again on
	 * every bind. This way they capture the holder of the current row, and they replace any
	 * listeners set by an earlier bind of the same recycled view.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CatalogItemViewHolder holder = null;
		if (view == null) {
			// Inflated without a parent, so the layout's root layout parameters are not applied.
			view = mInflater.inflate(R.layout.list_item_dealer, null);
			holder = new CatalogItemViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) view.getTag();
		}
		
		// A final copy is needed because the anonymous click listeners capture it.
		final CatalogItemViewHolder capturedHolder = holder;
		
		holder.img_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolTip toolTip = new ToolTip()
                        .withText("Sales")
                        .withTextColor(Color.WHITE)
                        .withColor(Color.rgb(202, 0, 11))
                        .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
                // v is the clicked icon, and findViewById on a view returns that view itself when
                // its own id matches, so the tooltip anchors to the icon. The result is stored in
                // the shared field before the timer reads it.
                mToolTipView =  capturedHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_dealer));
                mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                    @Override
                    public void onToolTipViewClicked(ToolTipView toolTipView) {
                    }
                });
                // Must come after the field is assigned, since ToolTipTimer takes the field's
                // value at call time.
                ToolTipTimer(700);
            }
        });
		
		holder.img_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolTip toolTip = new ToolTip()
                        .withText("Service")
                        .withTextColor(Color.WHITE)
                        .withColor(Color.rgb(202, 0, 11))
                        .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
                mToolTipView =  capturedHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_service));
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
                ToolTip toolTip = new ToolTip()
                        .withText("Sparepart")
                        .withTextColor(Color.WHITE)
                        .withColor(Color.rgb(202, 0, 11))
                        .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW);
                mToolTipView =  capturedHolder.mToolTipFrameLayout.showToolTipForView(toolTip, v.findViewById(R.id.img_sparepart));
                mToolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                    @Override
                    public void onToolTipViewClicked(ToolTipView toolTipView) {
                    }
                });
                ToolTipTimer(700);
            }
        });

		
        DealerPosko dealer = dealersFiltered.get(position);
        holder.txtTitle.setText(dealer.getName());
        holder.txtCaption.setText(dealer.getAddress());
        holder.txtDesc.setText(dealer.getPhone());
        // Latitude and longitude are objects converted with toString, so a null coordinate throws
        // NullPointerException here.
        holder.txtLatitude.setText(dealer.getLatitude().toString());
        holder.txtLongitude.setText(dealer.getLongitude().toString());
        
        bindFacility(holder, dealer);
		return view;
	}

	/**
	 * Resets every facility icon on each bind. img_dealer becomes INVISIBLE and keeps its space in
	 * the row, while the other six become GONE and take no space.
	 */
	private void bindFacility(CatalogItemViewHolder holder, DealerPosko
            item) {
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
		
		@InjectView(R.id.txtFax)
		TextView txtFax;
		@InjectView(R.id.txtEmail)
		TextView txtEmail;
		@InjectView(R.id.txtFacility)
		TextView txtFacility;
		
		@InjectView(R.id.txtLatitude)
		TextView txtLatitude;
		@InjectView(R.id.txtLongitude)
		TextView txtLongitude;
		
		@InjectView(R.id.activity_main_tooltip)
        ToolTipRelativeLayout mToolTipFrameLayout;
		
		
		public CatalogItemViewHolder(View v) {
			Views.inject(this, v);
			
		}
		
	}
	
	/**
	 * Returns the complete, unfiltered list itself, not a copy.
	 */
	public ArrayList<DealerPosko> getCatalogs() {
		return dealers;
	}
	
	 /**
	  * The Handler attaches to the calling thread's looper, so this must be called on a thread
	  * that has one; clicks arrive on the main thread. If a second icon is tapped within 700 ms,
	  * each of the two timers hides its own tooltip.
	  */
	 public void ToolTipTimer(int timer)
	    {
	        Handler handler = new Handler();
	        final ToolTipView shown = mToolTipView;
	        Runnable r = new Runnable() {
	            public void run() {
	                shown.setVisibility(View.GONE);
	            }
	        };
	        handler.postDelayed(r, timer);
	    }

	 @Override
		public Filter getFilter() {
			if(mFilter == null){
				mFilter = new DelaerTujuanFilter();
			}
			return mFilter;
		}
		
		private class DelaerTujuanFilter extends Filter{

			@Override
		    @SuppressLint("DefaultLocale")
		    protected FilterResults performFiltering(final CharSequence constraint) {
		        // Filtering itself is done on the UI thread in publishResults
		        return null;
		    }
			
		    @Override
		    protected void publishResults(final CharSequence constraint, FilterResults results) {
		       Logger.log(Log.INFO,"Publish filter result...");
		        // Under Filter, publishResults already runs on the UI thread, so runOnUiThread
		        // runs this body at once instead of posting it.
		        context.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// The shown list is cleared before it is rebuilt. With a null constraint,
						// the whole complete list is copied back.
						MapMarkerDealerPoskoAdapter.this.dealersFiltered.clear();
						Logger.log(Log.INFO,"Performing Filter...");
						Logger.log(Log.DEBUG,"Constrainte : "+constraint);
						 if (constraint == null){
							dealersFiltered.addAll(dealers);
						 }
						 else{
							 // The constraint is trimmed and lower-cased once, using the default
							 // locale. For example, " Jaya " becomes "jaya" and matches an address
							 // such as "jl. jaya 5".
							 String sConstraint = constraint.toString().toLowerCase(Locale.getDefault()).trim();
							 for (DealerPosko item : dealers) {
			                     //Filter logic , param is constrainte
								 if(item.getName().toLowerCase().contains(sConstraint.toLowerCase())){
									 dealersFiltered.add(item);
								 }else{
									 if(item.getAddress().toLowerCase().contains(sConstraint.toLowerCase())){
										 dealersFiltered.add(item);
									 }else{
										 if(item.getCity().toLowerCase().contains(sConstraint.toLowerCase())){
											 dealersFiltered.add(item);
										 }
									 }
								 }
							 }
		                 }
					
						  // Runs after the rebuild so the list redraws from the new shown list.
						  notifyDataSetChanged();
				}
			});
		       
		    }
		}
		
}
