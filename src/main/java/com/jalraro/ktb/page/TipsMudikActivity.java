package com.jalraro.ktb.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;

/**
 * The homecoming tips screen opened from the IIMS menu: the usual header, whose back button
 * finishes, over a plain page.
 */
public class TipsMudikActivity extends BaseAct implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips_mudik);

		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnHome).setVisibility(View.GONE);
		((TextView) findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.tips_mudik).toUpperCase());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
