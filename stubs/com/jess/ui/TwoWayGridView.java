/*
 * Stand-in for the TwoWayGridView library's TwoWayGridView: one horizontally scrolling row of the
 * adapter's views, rebuilt when the adapter's data changes; a tap on an item reaches the
 * OnItemClickListener with the item's adapter position.
 */
package com.jess.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class TwoWayGridView extends TwoWayAdapterView<ListAdapter> {
	private LinearLayout row;
	private ListAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public TwoWayGridView(Context context) {
		super(context);
		init(context);
	}

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TwoWayGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		scroll.addView(row);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	private void fill() {
		row.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View item = adapter.getView(i, null, row);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(item, position, adapter.getItemId(position));
				}
			});
			row.addView(item);
		}
	}
}
