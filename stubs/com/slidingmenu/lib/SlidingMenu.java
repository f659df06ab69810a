/*
 * Stand-in for the SlidingMenu library's SlidingMenu: a container holding the content (above) view
 * and the menu (behind) view. Showing the menu lays it over the content, leaving the behind offset
 * of the content uncovered on the right; showing the content hides the menu. No dragging, no shadow.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private View menu;
	private View content;
	private int behindOffset;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		view.setVisibility(GONE);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBehindOffset(behindOffset);
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		if (menu != null) {
			((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
			menu.requestLayout();
		}
	}

	public void showMenu() {
		if (menu != null) {
			menu.setVisibility(VISIBLE);
			menu.bringToFront();
		}
	}

	public void showContent() {
		if (menu != null) {
			menu.setVisibility(GONE);
		}
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == VISIBLE;
	}

	/** Accepted; this stand-in has no dragging, so the touch mode changes nothing. */
	public void setTouchModeAbove(int mode) {
	}

	/** Accepted; this stand-in draws no shadow. */
	public void setShadowDrawable(Drawable drawable) {
	}

	/** Accepted; this stand-in draws no shadow. */
	public void setShadowWidth(int width) {
	}

	/** Accepted; the menu does not scroll in this stand-in. */
	public void setBehindScrollScale(float scale) {
	}
}
