/*
 * Feeds a list view with rows that each show one string from the list handed to the constructor.
 * getView inflates a row only when no recycled view is offered, binds a holder once and stores it
 * as the view's tag. Later calls for that view reuse the stored holder and only set the text.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;

import java.util.ArrayList;
import java.util.List;

public class DetailKatalogAdapter extends BaseAdapter {

    private Activity context;
    private LayoutInflater mInflater;
    private List<String> listDetailMenu = new ArrayList<String>();


    public DetailKatalogAdapter(Activity context, List<String> listDetailMenu) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The list is held by reference, not copied, so later changes by the caller reach getCount
        // and getView directly.
        this.listDetailMenu = listDetailMenu;

    }

    @Override
    public int getCount() {
        return listDetailMenu.size();
    }

    @Override
    public String getItem(int position) {
        return listDetailMenu.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    static class CatalogItemViewHolder {
        @InjectView(R.id.txtTitle)
        TextView txtTitle;
        public CatalogItemViewHolder(View view) {
            Views.inject(this, view);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatalogItemViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_detail_katalog, null);
            holder = new CatalogItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CatalogItemViewHolder) convertView.getTag();
        }

        final String title = listDetailMenu.get(position);
        holder.txtTitle.setText(title);


        return convertView;
    }

}
