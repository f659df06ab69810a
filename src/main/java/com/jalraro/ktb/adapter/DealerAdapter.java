/*
 * Shows a searchable list of dealers, each row with a name, address, phone number and a set of
 * facility icons, and pops up a short-lived tooltip when some icons are tapped. push fills two
 * lists: the full set, and the filtered set that the widget actually displays. getCount, getItem
 * and getView all read the filtered set. The filter rebuilds the filtered set from the full one on
 * the UI thread and then redraws. Tapping an icon shows a tooltip in the row's tooltip container,
 * stores it in a shared field, and schedules ToolTipTimer to hide it.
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
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.util.Logger;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.Locale;

public class DealerAdapter extends BaseAdapter implements Filterable,
        android.view.View.OnClickListener {

    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Full, unfiltered data; only push changes it, and the filter reads it as its source.
     */
    private ArrayList<Dealer> dealers;
    /**
     * What the list widget sees; push resets it to the full list, and the filter rebuilds it.
     */
    private ArrayList<Dealer> dealersFiltered;

    private DelaerTujuanFilter mFilter;

    public DealerAdapter(Activity context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.dealersFiltered = new ArrayList<Dealer>();
        this.dealers = new ArrayList<Dealer>();
    }

    /**
     * Both lists are cleared and refilled with the same items, which drops any active filter. The
     * argument must not be the list returned by getCatalogs, because clearing that list first
     * would leave nothing to copy.
     */
    public void push(ArrayList<Dealer> catalogs) {
        this.dealers.clear();
        this.dealersFiltered.clear();
        this.dealers.addAll(catalogs);
        this.dealersFiltered.addAll(catalogs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dealersFiltered.size();
    }

    @Override
    public Dealer getItem(int position) {
        return this.dealersFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so the same dealer gets a different id once the
        // filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatalogItemViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_dealer, null);
            holder = new CatalogItemViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (CatalogItemViewHolder) convertView.getTag();
        }

        // A final copy is needed so the click listeners below can reach this row's tooltip
        // container.
        final CatalogItemViewHolder holderRef = holder;

        // Listeners are set again on every bind, replacing those left from the row's previous
        // dealer. Only the sales, service and spare-part icons get one.
        holder.img_dealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToolTip toolTip = new ToolTip()
                        .withText("Sales")
                        .withTextColor(Color.WHITE)
                        .withColor(Color.rgb(202, 0, 11))
                        .withAnimationType(
                                ToolTip.AnimationType.FROM_MASTER_VIEW);
                // mToolTipView is one field shared by all rows; each timer hides the tooltip
                // shown when it was posted.
                mToolTipView = holderRef.mToolTipFrameLayout.showToolTipForView(
                        toolTip, v.findViewById(R.id.img_dealer));

                // The anchor passed above is the tapped icon itself, because findViewById on a
                // view returns that view when its own id matches.
                mToolTipView
                        .setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                            @Override
                            public void onToolTipViewClicked(ToolTipView toolTipView) {
                            }
                        });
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
                        .withAnimationType(
                                ToolTip.AnimationType.FROM_MASTER_VIEW);
                mToolTipView = holderRef.mToolTipFrameLayout.showToolTipForView(
                        toolTip, v.findViewById(R.id.img_service));

                mToolTipView
                        .setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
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
                        .withAnimationType(
                                ToolTip.AnimationType.FROM_MASTER_VIEW);
                mToolTipView = holderRef.mToolTipFrameLayout.showToolTipForView(
                        toolTip, v.findViewById(R.id.img_sparepart));

                mToolTipView
                        .setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                            @Override
                            public void onToolTipViewClicked(ToolTipView toolTipView) {
                            }
                        });
                ToolTipTimer(700);
            }
        });

        // Row content comes from the filtered list, the same list getCount sizes, so positions
        // line up with what the widget shows.
        Dealer dealer = this.dealersFiltered.get(position);
        holder.txtTitle.setText(dealer.getName());
        holder.txtCaption.setText(dealer.getAddress());
        holder.txtDesc.setText(dealer.getPhone());
        bindFacility(holder, dealer);

        return convertView;
    }

    // Shows an icon for each facility listed in the dealer's comma-separated facility string
    private void bindFacility(CatalogItemViewHolder holder, Dealer dealer) {
        // Every icon is reset first because rows are recycled. The sales icon is made INVISIBLE
        // rather than GONE, so it keeps its space in the row while the others collapse.
        holder.img_branch.setVisibility(View.GONE);
        holder.img_dealer.setVisibility(View.INVISIBLE);
        holder.img_outlet.setVisibility(View.GONE);
        holder.img_service.setVisibility(View.GONE);
        holder.img_open_sunday.setVisibility(View.GONE);
        holder.img_sparepart.setVisibility(View.GONE);
        holder.img_vehicle.setVisibility(View.GONE);

        // The facility string must not be null. For example, "Sales, Spare Parts" splits into
        // "Sales" and " Spare Parts". After trimming, these match "sales" and "spare parts"
        // ignoring case, so only the dealer and spare-part icons show. Unknown or repeated entries
        // change nothing.
        String[] facility = dealer.getFacility().split(",");
        for (String string : facility) {
            if (string.trim().equalsIgnoreCase("branch")) {
                holder.img_branch.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("sales")) {
                holder.img_dealer.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("outlet")) {
                holder.img_outlet.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("service")) {
                holder.img_service.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("spare parts")) {
                holder.img_sparepart.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("sunday")) {
                holder.img_open_sunday.setVisibility(View.VISIBLE);
            }
            if (string.trim().equalsIgnoreCase("vehicle")) {
                holder.img_vehicle.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns the full list itself, not the filtered one and not a copy, so changes to it alter
     * the adapter's data without a redraw.
     */
    public ArrayList<Dealer> getCatalogs() {
        return this.dealers;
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

        /**
         * Binding fills all eleven fields, or throws if the row layout lacks one of their ids.
         */
        public CatalogItemViewHolder(View v) {
            Views.inject(this, v);
        }
    }

    @Override
    public Filter getFilter() {

        // One filter is created on the first request and reused after that.
        if (mFilter == null)
            mFilter = new DelaerTujuanFilter();

        return mFilter;
    }

    private class DelaerTujuanFilter extends Filter {

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // No results are built here; publishResults never reads its results argument.
            return null;
        }

        // The actual filtering happens here, on the UI thread, by name, address or city
        @Override
        protected void publishResults(final CharSequence constraint,
                                      FilterResults results) {
            Logger.log(Log.INFO, "Publish filter result...");

            // Filter already calls publishResults on the UI thread, where runOnUiThread runs the
            // block at once. The list is cleared and refilled in one pass before the redraw.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dealersFiltered.clear();

                    Logger.log(Log.INFO, "Performing Filter...");
                    Logger.log(Log.DEBUG,
                            "Constrainte : " + String.valueOf(constraint));
                    // A null or blank constraint restores the full list. Otherwise the constraint
                    // is trimmed and lowercased, so "  Jak " becomes "jak". A dealer is kept if
                    // its name, else its address, else its city contains that text.
                    if (constraint != null
                            && constraint.toString().trim().length() != 0) {
                        String sConstraint = constraint.toString()
                                .toLowerCase(Locale.getDefault()).trim();
                        for (Dealer delar : dealers) {

                            // The else-if chain adds each dealer at most once, even when several
                            // fields match, and keeps the order of the full list. Name, address
                            // and city must be non-null.
                            if (delar.getName().toLowerCase()
                                    .contains(sConstraint.toLowerCase())) {
                                dealersFiltered.add(delar);
                            } else if (delar.getAddress().toLowerCase()
                                    .contains(sConstraint.toLowerCase())) {
                                dealersFiltered.add(delar);
                            } else if (delar.getCity().toLowerCase()
                                    .contains(sConstraint.toLowerCase())) {
                                dealersFiltered.add(delar);
                            }
                        }

                    } else {
                        dealersFiltered.addAll(dealers);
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
     * The last tooltip shown by any row; each icon tap overwrites it.
     */
    public ToolTipView mToolTipView;

    // Hides the current tooltip after the given delay in milliseconds
    public void ToolTipTimer(int timer) {
        // The field is read now, not when the timer fires, so the runnable holds the tooltip from
        // this tap. The Handler is tied to the calling thread's looper, here the UI thread, since
        // the call comes from a click listener. With the 700 ms used by the icon taps, each
        // tooltip is hidden 0.7 seconds after it appears.
        final ToolTipView shown = mToolTipView;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the tooltip shown when the timer was posted, even if another has been
                // shown since, and only hides the view.
                shown.setVisibility(View.GONE);
            }
        }, timer);
    }
}
