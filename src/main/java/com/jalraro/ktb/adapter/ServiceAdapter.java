/*
 * Lists service points by city and phone number and lets the user open the dialer on a row's
 * number. push replaces the list, and getView binds a recycled or newly inflated row through its
 * tagged CatalogItemViewHolder. Each bind attaches a click listener to the call icon that captures
 * that row's Service.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Service;

import java.util.ArrayList;

public class ServiceAdapter extends BaseAdapter {

	private ArrayList<Service> services;


	private Activity context;
	private LayoutInflater mInflater;

	public ServiceAdapter(Activity context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.services = new ArrayList<Service>();
	}

	/**
	 * clear runs before addAll, so passing the list from getCatalogs empties it.
	 */
	public void push(ArrayList<Service> catalogs) {
		this.services.clear();
		this.services.addAll(catalogs);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Service getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class CatalogItemViewHolder {

		@InjectView(R.id.txtTitle) TextView txtTitle;
		@InjectView(R.id.txtCaption) TextView txtCaption;
		@InjectView(R.id.imgCall) ImageView imgCall;
		@InjectView(R.id.lyTransparant) View lyTransparant;

		public CatalogItemViewHolder(View v){
			Views.inject(this,v);
		}


	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CatalogItemViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_service, null);

			holder = new CatalogItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) convertView.getTag();
		}

		final Service service = services.get(position);

		holder.txtTitle.setText(service.getCity());
		holder.txtCaption.setText(service.getPhone());
		// The listener is set on every bind, replacing the one a recycled row carried, so a tap
		// dials the service now shown in that row.
		holder.imgCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Example: a phone of " 12345 " becomes "tel:12345". ACTION_DIAL only fills in
					// the dialer, and the user still places the call.
					String uri = "tel:"+ service.getPhone().trim();

					Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
					phoneIntent.setData(Uri.parse(uri));
					context.startActivity(phoneIntent);
				} catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		});
		return convertView;
	}

	/**
	 * Returns the live backing list, not a copy.
	 */
	public ArrayList<Service> getCatalogs() {
		return services;
	}
}
