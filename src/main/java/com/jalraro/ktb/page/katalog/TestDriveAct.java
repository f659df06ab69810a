/*
 * Hosts the test-drive screen: it takes the Catalog passed in the intent under "catalog", hands it
 * to a new TestDriveFragment and places that fragment in the layout's container. The header shows
 * "TEST DRIVE" with only the back button, which closes the screen.
 */
package com.jalraro.ktb.page.katalog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.fragment.TestDriveFragment;

public class TestDriveAct extends BaseAct {

	@InjectView(R.id.btnHome) ImageButton btnHome;
	@InjectView(R.id.btnBack) ImageButton btnBack;
	@InjectView(R.id.txtTitle) TextView txtTitle;
	
	TestDriveFragment testDriveFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testdrive);
		
		Views.inject(this);
		// The intent must carry extras with a Catalog under "catalog"; otherwise this line throws.
		Catalog catalog = (Catalog) getIntent().getExtras().get("catalog");
		
		testDriveFragment = TestDriveFragment.newInstance();
		testDriveFragment.setCatalog(catalog);
		// replace swaps out any fragment already in the container. This includes one restored
		// after the activity is recreated, since onCreate always builds a fresh fragment. commit
		// schedules the change rather than running it at once.
		getFragmentManager().beginTransaction().replace(R.id.testDriveFramgmentContainer, testDriveFragment).commit();
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		
		txtTitle.setText("TEST DRIVE");
	}
}
