/*
 * Shows the activity_search_location layout, the same one SearchLocationAct uses, and binds its
 * six views; onCreate sets up nothing further.
 */
package com.jalraro.ktb.page.dealer;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;

public class SearchDealerAct extends BaseAct {

	@InjectView(R.id.inpSearch) 	EditText 		inpSearch;
	@InjectView(R.id.listSearch) 	ListView 		listSearch;
	@InjectView(R.id.lyLocation) 	RelativeLayout 	lyLocation;
	
	@InjectView(R.id.btnHome) 		ImageButton 	btnHome;
    @InjectView(R.id.btnBack) 		ImageButton 	btnBack;
	
	@InjectView(R.id.txtTitle)		TextView		txtTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_location);
		// Must follow setContentView, since the views are looked up in the layout it inflates.
		Views.inject(this);
	}
	
}
