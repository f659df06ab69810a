/*
 * Feeds a list view with catalogue rows: push copies a batch of Catalog objects into the adapter's
 * own list and asks the view to redraw. getView then fills each row with the catalogue's name and
 * hands its image URL to the shared image loader. Row views are recycled through a holder kept in
 * each view's tag, so the child lookups run once per inflated row.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Adapter for catalogue rows in list_item_katalog: the catalogue's name and picture, in the order
 * pushed.
 */
public class KatalogAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * Owned by the adapter, which refills it on every push, so later changes to the caller's list
	 * show nothing until the next push.
	 */
	private ArrayList<Catalog> catalogs = new ArrayList<Catalog>();

	private ImageLoader imgLoader;

	public KatalogAdapter(Activity context) {
		mInflater = LayoutInflater.from(context);
		imgLoader = ImageLoader.getInstance();
	}

	/**
	 * Replaces the contents with the given catalogues.
	 */
	public void push(ArrayList<Catalog> catalogs) {
		this.catalogs.clear();
		this.catalogs.addAll(catalogs);
		// Without this call the list would keep drawing the old count and rows after a push.
		notifyDataSetChanged();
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
		// The position doubles as the id, so an id does not follow a catalogue from one push to
		// the next.
		return position;
	}

	static class CatalogItemViewHolder {
		TextView txtTitle;
		ImageView img;

		public CatalogItemViewHolder(View v){
			txtTitle = (TextView) v.findViewById(R.id.txtTitle);
			img = (ImageView) v.findViewById(R.id.img);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CatalogItemViewHolder holder;

		// A fresh row gets a holder stored in its tag; a recycled row takes the holder back from
		// its tag instead of searching for its children again.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_katalog, null);
			holder = new CatalogItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) convertView.getTag();
		}

		Catalog catalog = catalogs.get(position);

		holder.txtTitle.setText(catalog.getName());

		// The loader fills the view from the URL; displayImage needs the shared loader to have
		// been initialised with a configuration first.
		imgLoader.displayImage(catalog.getImage_url(), holder.img);

		return convertView;
	}
}
