/*
 * Offers a menu of six rows: five open activities inside the app and the sixth opens a remote map
 * document through an ACTION_VIEW intent. onCreateView inflates the layout and registers this
 * fragment as the click listener for every row. onClick tells the rows apart by view id.
 */
package com.jalraro.ktb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalraro.ktb.R;
import com.jalraro.ktb.page.BengkelSiagaActivity;
import com.jalraro.ktb.page.BengkelTetapActivity;
import com.jalraro.ktb.page.LokasiActivity;
import com.jalraro.ktb.page.PoskoSiaga;
import com.jalraro.ktb.page.TipsMudikActivity;

public class IimsFragment extends BaseFragment implements View.OnClickListener{
	
	

	public static IimsFragment newInstance(){
		
		return new IimsFragment();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_iims, null);
		// Adding a row needs both a registration here and a matching case in onClick.
		v.findViewById(R.id.lin_sub_one).setOnClickListener(this);
		v.findViewById(R.id.lin_sub_two).setOnClickListener(this);
		v.findViewById(R.id.lin_sub_four).setOnClickListener(this);
		v.findViewById(R.id.lin_sub_three).setOnClickListener(this);
		v.findViewById(R.id.linTipsMudik).setOnClickListener(this);
		v.findViewById(R.id.linDownloadPeta).setOnClickListener(this);
		
		return v;
	}
	

	@Override
	public void onClick(View v) {
		Intent intentURL = new Intent();
        intentURL.setAction(Intent.ACTION_VIEW);
        intentURL.addCategory(Intent.CATEGORY_BROWSABLE);
		// Each case starts one activity and breaks; an id without a case does nothing.
		switch (v.getId()) {
		case R.id.lin_sub_one:
			Intent intentLokasi = new Intent(getActivity(), LokasiActivity.class);
			startActivity(intentLokasi);
			break;
		case R.id.lin_sub_two:
			Intent intentBengkelSiaga = new Intent(getActivity(), BengkelSiagaActivity.class);
			startActivity(intentBengkelSiaga);
			break;			
		case R.id.lin_sub_three:
			Intent intentPosko = new Intent(getActivity(), PoskoSiaga.class);
			startActivity(intentPosko);
			break;		
		case R.id.lin_sub_four:
			Intent intentBengkelTetap = new Intent(getActivity(), BengkelTetapActivity.class);
			startActivity(intentBengkelTetap);				
			break;		
		case R.id.linTipsMudik:
			Intent intentTipsMudik = new Intent(getActivity(), TipsMudikActivity.class);
			startActivity(intentTipsMudik);				
			break;		
		// The map is handed to whichever app the system resolves for this web URL rather than
		// fetched here.
		case R.id.linDownloadPeta:
			String url = "https://www.dropbox.com/s/t8q07czwsafwu7t/Peta%20Mudik%20Mitsubishi%202015.pdf?dl=0";
			Intent intentPeta = new Intent(Intent.ACTION_VIEW);
			intentPeta.setData(Uri.parse(url));
			startActivity(intentPeta);				
			break;		
			
		}
	}

}
