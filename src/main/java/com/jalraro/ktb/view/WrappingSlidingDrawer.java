package com.jalraro.ktb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A vertical SlidingDrawer that is as tall as its handle and content, instead of filling the
 * height it is given. Closed, the handle sits at its bottom edge.
 */
@SuppressWarnings("deprecation")
public class WrappingSlidingDrawer extends SlidingDrawer {

	public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		View handle = getHandle();
		View content = getContent();
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);

		// The content may take what the handle leaves, and takes only what its layout asks for
		int contentSpec = heightMode == MeasureSpec.UNSPECIFIED
				? heightMeasureSpec
				: MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - handle.getMeasuredHeight()), MeasureSpec.AT_MOST);
		measureChild(content, widthMeasureSpec, contentSpec);

		setMeasuredDimension(widthSize, handle.getMeasuredHeight() + content.getMeasuredHeight());
	}
}
