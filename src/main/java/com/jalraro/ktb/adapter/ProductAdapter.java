/*
 * Backs a list of product variants. push replaces the contents, sorts them by getNo and notifies
 * the list view. getView fills a recycled or newly inflated row with the variant's name and with
 * an image loaded through the Universal Image Loader singleton. Each row keeps a
 * CatalogItemViewHolder in its tag, so its views are looked up only once, when the row is
 * inflated.
 */
package com.jalraro.ktb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Variant;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductAdapter extends BaseAdapter {

	private Activity context;
	private LayoutInflater mInflater;

	private ArrayList<Variant> catalogs;

	private ImageLoader imgLoader;

	public ProductAdapter(Activity context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		// The list is installed through setCatalogs, and push later clears and refills that same
		// reference.
		setCatalogs(new ArrayList<Variant>());

		// The loader must already have been set up with init before getView calls displayImage, or
		// that call throws.
		imgLoader = ImageLoader.getInstance();
	}

	/**
	 * clear runs before addAll, so passing the adapter's own list from getCatalogs leaves it
	 * empty. Sorting follows the natural order of getNo, and a null getNo on the left operand
	 * throws NullPointerException.
	 */
	public void push(ArrayList<Variant> catalogs) {
		this.catalogs.clear();
		this.catalogs.addAll(catalogs);
		Collections.sort(this.catalogs, new Comparator<Variant>() {
			@Override
			public int compare(Variant lhs, Variant rhs) {
				return lhs.getNo().compareTo(rhs.getNo());
			}
		});
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return catalogs.size();
	}

	@Override
	public Variant getItem(int position) {
		return catalogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever push reorders the list.
		return position;
	}

	static class CatalogItemViewHolder {
		
		@InjectView(R.id.txtTitle) TextView txtTitle;
		@InjectView(R.id.img) ImageView img;
		
		
		public CatalogItemViewHolder(View v){
			Views.inject(this, v);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CatalogItemViewHolder holder;

		// Only new rows build a holder; recycled rows reuse the one stored in their tag.
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.list_item_katalog, null);
			holder = new CatalogItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatalogItemViewHolder) convertView.getTag();
		}

		Variant variant = catalogs.get(position);

		holder.txtTitle.setText(variant.getName());
		
		imgLoader.displayImage(variant.getImage_url(), holder.img);
		
		return convertView;
	}

	public ArrayList<Variant> getCatalogs() {
		return catalogs;
	}

	/**
	 * Replaces the backing list without notifying the view; a later push then clears and refills
	 * the caller's list in place.
	 */
	public void setCatalogs(ArrayList<Variant> catalogs) {
		this.catalogs = catalogs;
	}
}
