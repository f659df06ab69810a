/* Stand-in for the TwoWayGridView library's TwoWayAdapterView: a view showing an adapter's items, telling a listener which one is tapped. */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public abstract class TwoWayAdapterView<T extends Adapter> extends FrameLayout {
	public interface OnItemClickListener {
		void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
	}

	private OnItemClickListener onItemClickListener;

	public TwoWayAdapterView(Context context) {
		super(context);
	}

	public TwoWayAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoWayAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener == null) {
			return false;
		}
		onItemClickListener.onItemClick(this, view, position, id);
		return true;
	}
}
