/*
 * Shows the settings screen by inflating fragment_setting, and it holds no state and takes no
 * arguments.
 */
package com.jalraro.ktb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalraro.ktb.R;

/**
 * The settings section: a plain page of its own.
 */
public class SettingFragment extends BaseFragment {

	public static SettingFragment newInstance() {
		return new SettingFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// false leaves attaching to the container to the fragment manager, which adds the returned
		// view itself.
		return inflater.inflate(R.layout.fragment_setting, container, false);
	}
}
