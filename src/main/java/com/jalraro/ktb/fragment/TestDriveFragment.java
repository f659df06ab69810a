/*
 * Shows a test-drive request form, fills its spinners, collects dates and a dealer, and submits
 * the result through a TestDriveLoader. onCreateView inflates the layout and binds the widget
 * fields; onActivityCreated then sends an analytics screen view, loads catalogs from the DAO
 * session for the car-type spinner, wires the loader callbacks and the dealer picker, and
 * registers this fragment as click listener. onClick routes each button to the dealer picker, a
 * date dialog or sendData. sendData checks that no field is empty, builds a TestDrive, starts the
 * loader and shows a progress dialog that the loader's onCompleted later dismisses.
 */
package com.jalraro.ktb.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.SpinnerAdapter;
import com.jalraro.ktb.adapter.SpinnerCarTypeAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.loader.TestDriveLoader;
import com.jalraro.ktb.model.TestDrive;
import com.jalraro.ktb.page.testdrive.DealerTujuanFragment;
import com.jalraro.ktb.util.Logger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NewApi")
public class TestDriveFragment extends BaseFragment implements View.OnClickListener{
	
	/**
	 * Filled by Views.inject in onCreateView; they are null before that, so only code that runs
	 * after onCreateView may touch them.
	 */
	@InjectView(R.id.inpAlamat)EditText inpAlamat;
	@InjectView(R.id.inpEmail)EditText inpEmail;
	@InjectView(R.id.inpModelMobil)EditText inpModelMobil;
	@InjectView(R.id.inpKota)EditText inpKota;
	@InjectView(R.id.inpTelepon)EditText inpTelepon;
	@InjectView(R.id.btnTglLahir)Button btnTglLahir;
	@InjectView(R.id.btnTglPil1)Button btnTglPil1;
	@InjectView(R.id.btnTglPil2)Button btnTglPil2;
	@InjectView(R.id.btnTglPil3)Button btnTglPil3;
	@InjectView(R.id.inpNama)EditText inpNama;
	@InjectView(R.id.spinKendaraan)Spinner spinKendaraan;
	@InjectView(R.id.spinJenisMobil)Spinner spinJenisMobil;
	@InjectView(R.id.btnDealerTujuan)Button btnDealerTujuan;
	@InjectView(R.id.txtTitle)TextView txtTitle;
	@InjectView(R.id.txtCaption)TextView txtCaption;
	@InjectView(R.id.btnKirim)Button btnKirim;
	@InjectView(R.id.spinCarType)Spinner spinCarType;
	@InjectView(R.id.radioPria)RadioButton radioPria;
	@InjectView(R.id.radioYa)RadioButton radioYa;
	
	/**
	 * Saved in onAttach and used as the Context for dialogs, adapters, the loader and the DAO
	 * lookup.
	 */
	private Activity mContext;
	/**
	 * Created once per onActivityCreated; its listener writes the chosen dealer back into this
	 * form.
	 */
	private DealerTujuanFragment fragment;
	private SpinnerAdapter kendaraanAdapter;
	private SpinnerAdapter jenisMobilAdapter;
	private SpinnerCarTypeAdapter carTypeAdapter;
	/**
	 * Shown by sendData and dismissed by the loader's onCompleted, so it stays up for the whole
	 * submit.
	 */
	private ProgressDialog pd;
	private TestDriveLoader loader;
	/**
	 * Set by setCatalog before the view is built; onActivityCreated uses it only to preselect the
	 * matching spinner entry.
	 */
	private Catalog catalog;
	/**
	 * Stays null until a dealer is picked; sendData only attaches it when set.
	 */
	private Dealer dealer;
	
	public static TestDriveFragment newInstance() {
		return new TestDriveFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		mContext = activity;
		super.onAttach(activity);
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_test_drive, null);
		Views.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Send screen view to analytics
		try {
			// Get tracker.	    		
			Tracker easyTracker = EasyTracker.getInstance(mContext);
			// Set screen name.
			easyTracker.set(Fields.SCREEN_NAME, "Test Drive Page");
			// Send a screen view.
			easyTracker.send(MapBuilder.createAppView().build());
			Logger.log(Log.INFO, "Tracker sent");
		} catch (Exception e) { e.printStackTrace(); Logger.log(Log.ERROR, "Tracker failed");}
		
		// Get catalog for spinner carType
		ArrayList<Catalog> catalogs = (ArrayList<Catalog>) ((KTBApp) mContext.getApplication()).getDaoSession().getCatalogDao().queryBuilder().list();
		carTypeAdapter = new SpinnerCarTypeAdapter(mContext, catalogs);
		spinCarType.setAdapter(carTypeAdapter);
		// Preselects by id: for example, if catalog has id 7 and it is the third row, position 2
		// is selected. With no match the spinner keeps its default first position.
		if(catalog != null){
			for(int i=0;i<catalogs.size();i++){
				if(catalogs.get(i).getId().equals(catalog.getId())){
					spinCarType.setSelection(i);
					break;
				}
			}
		}
		
		pd = new ProgressDialog(mContext);
		pd.setMessage("Loading...");
		
		// onCompleted receives the submit result: true clears the text inputs and date buttons and
		// confirms, false asks the user to check the form. The progress dialog is dismissed in
		// both cases.
		loader = new TestDriveLoader(mContext){
			@Override
			protected void onCompleted(boolean data) {
				super.onCompleted(data);
				pd.dismiss();
				if(data){
					inpAlamat.setText("");
					inpAlamat.setText("");
					inpNama.setText("");
					inpKota.setText("");
					inpTelepon.setText("");
					inpEmail.setText("");
					inpModelMobil.setText("");
					btnTglLahir.setText("");
					btnTglPil1.setText("");
					btnTglPil2.setText("");
					btnTglPil3.setText("");
					toast("Data berhasil dikirim.");					
				}else{
					toast("Data gagal dikirim. Silahkan cek kembali formulir.");
				}
			}
		};
		// Each listener creates a fresh adapter from the returned strings; until it fires the
		// spinner has no adapter, which sendData's empty check treats as an empty form.
		loader.loadCarProducer(new TestDriveLoader.TestDriveListener() {
			
			@Override
			public void loadComplete(ArrayList<String> data) {
				kendaraanAdapter = new SpinnerAdapter(mContext, data);
				spinKendaraan.setAdapter(kendaraanAdapter);
				
			}
		});
		loader.loadMitsubishiModel(new TestDriveLoader.TestDriveListener() {
			
			@Override
			public void loadComplete(ArrayList<String> data) {
				jenisMobilAdapter = new SpinnerAdapter(mContext, data);
				spinJenisMobil.setAdapter(jenisMobilAdapter);
			}
		});
		
		// The picker's listener shows the dealer's name and address and pops the back stack, which
		// undoes the show transaction added in onClick.
		fragment = DealerTujuanFragment.newInstance();
		fragment.setListener(new DealerTujuanFragment.DealerTujuanListener() {			
			@Override
			public void onSelectedDealer(Dealer delaer) {
				TestDriveFragment.this.dealer = delaer;
				txtTitle.setText(delaer.getName());
				txtCaption.setText(delaer.getAddress());
				getFragmentManager().popBackStack();
			}
		});
		
		btnDealerTujuan.setOnClickListener(this);
		btnTglPil1.setOnClickListener(this);
		btnTglPil2.setOnClickListener(this);
		btnTglPil3.setOnClickListener(this);
		btnTglLahir.setOnClickListener(this);
		btnKirim.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Uses two transactions: the first places the picker in its container hidden, the second
		// shows it with slide animations and is added to the back stack, so Back or popBackStack
		// hides it again.
		if(v == btnDealerTujuan){
			FragmentTransaction ft = getFragmentManager().beginTransaction();

			getFragmentManager().beginTransaction()
			    .replace(R.id.fragmentDealerTujuan, fragment)
			    .hide(fragment)
			    .commit();
			
			ft.setCustomAnimations(R.anim.slide_in_from_right, 0, R.anim.slide_out_to_right, R.anim.slide_out_to_right);
			ft.addToBackStack(null);
			ft.show(fragment).commit();
		}else if(v == btnTglLahir){
			onShowDate(btnTglLahir);
		}else if(v == btnTglPil1){
			onShowDate(btnTglPil1);
		}else if(v == btnTglPil2){
			onShowDate(btnTglPil2);
		}else if(v == btnTglPil3){
			onShowDate(btnTglPil3);
		}else if(v == btnKirim){
			sendData();
		}
	}
	
	public void onShowDate(final Button btn){
		// cl starts at today and is moved to the button's current date when its text parses, so
		// the dialog reopens on the last chosen date; empty or unparsable text is ignored and
		// today stays.
		Calendar cl = Calendar.getInstance();
		final Calendar now = Calendar.getInstance();
		// now is today's midnight, the earliest allowed day for the preferred dates.
		now.set(now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH),0,0,0);
		final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
		try{
			cl.setTime(sdf.parse(btn.getText().toString()));
		}catch(Exception e){}
		DatePickerDialog dp = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Starts from the current time and overwrites only the date fields; the format
				// keeps just day, month and year.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
				btn.setText(sdf.format(new Date(calendar.getTimeInMillis())));
			}
		}, cl.get(Calendar.YEAR), cl.get(Calendar.MONTH),cl.get(Calendar.DAY_OF_MONTH)){
			@Override
			public void onDateChanged(DatePicker view, int year, int month,
					int day) {
				// Preferred dates cannot be in the past
				if(btn != btnTglLahir){
					Calendar cdialog = Calendar.getInstance();
					cdialog.set(year,month,day, 0, 0, 1);
					if(now.getTimeInMillis() > cdialog.getTimeInMillis()){
						view.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
					}
				}else{
					super.onDateChanged(view, year, month, day);
				}
			}
		};
		// The birthday picker is limited to between 92 years ago and now, so it can hold neither a
		// future date nor one more than 92 years back.
		if(btn == btnTglLahir){
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR, -92);
			dp.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
			dp.getDatePicker().setMinDate(calendar.getTimeInMillis());
		}
		dp.show();
	}
	
	public void sendData(){
		try{
			// Uses the non-short-circuit | so every check runs. An empty spinner returns a null
			// selected item, whose toString throws; the catch turns that into the same empty-form
			// message.
			if((inpAlamat.getText().toString().length() == 0) |
			(inpAlamat.getText().toString().length() == 0) |
			(inpNama.getText().toString().length() == 0) |
			(inpKota.getText().toString().length() == 0) |
			(inpTelepon.getText().toString().length() == 0) |
			(inpEmail.getText().toString().length() == 0) |
			(inpModelMobil.getText().toString().length() == 0) |
			(spinKendaraan.getSelectedItem().toString().length() == 0) |
			(spinJenisMobil.getSelectedItem().toString().length() == 0) |
			(btnTglLahir.getText().toString().length() == 0) |
			(btnTglPil1.getText().toString().length() == 0) |
			(btnTglPil2.getText().toString().length() == 0) |
			(btnTglPil3.getText().toString().length() == 0) |
			(spinCarType.getSelectedItem().toString().length() == 0)) throw new Exception();
		}catch(Exception e){
			toast("Data tidak boleh kosong!");
			return;
		}
		// Uses the same pattern that onShowDate writes into the date buttons, so the parses below
		// read those texts back.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
		TestDrive testDrive = new TestDrive();
		testDrive.setAddress(inpAlamat.getText().toString());
		testDrive.setName(inpNama.getText().toString());
		// An unchecked radioPria is sent as Female, and an unchecked radioYa as 0.
		testDrive.setGender(radioPria.isChecked()?"Male":"Female");
		testDrive.setHasMitsubishi(radioYa.isChecked()?1:0);
		testDrive.setCity(inpKota.getText().toString());
		// Both handphone and phone get the single telephone input.
		testDrive.setHandphone(inpTelepon.getText().toString());
		testDrive.setPhone(inpTelepon.getText().toString());
		testDrive.setEmail(inpEmail.getText().toString());
		ArrayList<String> carTypes = new ArrayList<String>();
		// Maps the selected position back to its Catalog through the adapter and sends that
		// entry's name as the only car type.
		carTypes.add(carTypeAdapter.getItem(spinCarType.getSelectedItemPosition()).getName());
		testDrive.setCarType(carTypes);
		if(spinKendaraan.getCount() > 0) testDrive.setCarProducer(spinKendaraan.getSelectedItem().toString());
		if(spinJenisMobil.getCount() > 0) testDrive.setMitsubishiModel(spinJenisMobil.getSelectedItem().toString());
		testDrive.setCarModel(inpModelMobil.getText().toString());
		if(dealer != null) testDrive.setDealer(dealer);
		// Parse failures are ignored and leave that date unset; the check above has already ruled
		// out empty date texts.
		try{testDrive.setBirthday(sdf.parse(btnTglLahir.getText().toString()));}catch(Exception e){}
		try{testDrive.setBirthday(sdf.parse(btnTglLahir.getText().toString()));}catch(Exception e){}
		try{testDrive.addDate(sdf.parse(btnTglPil1.getText().toString()));}catch(Exception e){}
		try{testDrive.addDate(sdf.parse(btnTglPil2.getText().toString()));}catch(Exception e){}
		try{testDrive.addDate(sdf.parse(btnTglPil3.getText().toString()));}catch(Exception e){}
		// Starts the submit; its result arrives in onCompleted, which dismisses pd.
		loader.testDrive(testDrive);
		pd.show();
	}

	public Catalog getCatalog() {
		return catalog;
	}

	public void setCatalog(Catalog catalog) {
		this.catalog = catalog;
	}
	
	/**
	 * Despite its name it shows a modal AlertDialog, not a Toast; the single button has no
	 * listener and only closes it.
	 */
	public void toast(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message);
		builder.setPositiveButton("Yes", null);
		try {
			// Any exception thrown while showing is swallowed, so a failed display never reaches
			// the caller.
			builder.show();
		} catch (Exception e) {
		}
	}
}
