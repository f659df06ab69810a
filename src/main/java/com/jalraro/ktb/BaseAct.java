/*
 * Activity base that removes the window title bar, so subclasses must set their content after
 * super.onCreate.
 */
package com.jalraro.ktb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class BaseAct extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
