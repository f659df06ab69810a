package com.jalraro.ktb.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.slidingmenu.lib.SlidingMenu;

/**
 * An Activity whose window holds a SlidingMenu: the behind (menu) view set with
 * setBehindContentView and the content set with setContentView. Both sit in the window, so
 * findViewById finds the views of either.
 */
public class SlidingMapActivity extends Activity {
	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
	}

	/**
	 * Call before setContentView: the menu joins the window with the content.
	 */
	public void setBehindContentView(int layoutResID) {
		mSlidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		mSlidingMenu.setContent(view);
		super.setContentView(mSlidingMenu);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	public void toggle() {
		mSlidingMenu.toggle();
	}

	public void showContent() {
		mSlidingMenu.showContent();
	}
}
