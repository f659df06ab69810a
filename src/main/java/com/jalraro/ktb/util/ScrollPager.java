package com.jalraro.ktb.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalraro.ktb.view.ObservableScrollView;

/**
 * Touch listener for an outer scroll view that holds full-height pages in a LinearLayout: when a
 * gesture ends, the scroll settles on the page whose top is nearest.
 */
public class ScrollPager implements View.OnTouchListener {
	private final ObservableScrollView mScroll;
	private final LinearLayout mPages;

	public ScrollPager(ObservableScrollView scroll, LinearLayout pages) {
		mScroll = scroll;
		mPages = pages;
	}

	/**
	 * Returns false, so the scroll view still gets the event. The settling is posted, so it runs
	 * after the scroll view has handled the release and replaces any fling it started.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mScroll.post(new Runnable() {
				@Override
				public void run() {
					mScroll.smoothScrollTo(0, nearestPageTop(mScroll.getScrollY()));
				}
			});
		}
		return false;
	}

	/**
	 * The scroll position of the page top nearest to y. The first page starts below the container's
	 * top padding; the children's tops include it.
	 */
	private int nearestPageTop(int y) {
		int best = mPages.getTop() + mPages.getPaddingTop();
		for (int i = 0; i < mPages.getChildCount(); i++) {
			int top = mPages.getTop() + mPages.getChildAt(i).getTop();
			if (Math.abs(top - y) < Math.abs(best - y))
				best = top;
		}
		return best;
	}
}
