/*
 * Base fragment holding a listener for content-URL view-switch events, stored by setListener and
 * returned unchanged by getListener.
 */
package com.jalraro.ktb.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {

	public interface BaseFragmentListener{
		public void onSwitchViewEvent(String contentUrl);
	}

	BaseFragmentListener listener;
	
	public void setListener(BaseFragmentListener listener) {
		this.listener = listener;
	}

	public BaseFragmentListener getListener() {
		return listener;		
	}

}
