/*
 * Runs the main screen: a sliding menu sits behind a content area, and each menu button swaps a
 * section fragment into one container. The catalogue and dealer fragments are made once, stay
 * added and are only hidden or shown, while every other section is added fresh and removed when
 * the user leaves it; mCurrentFragment tracks which one is up. A "type" extra on the launch intent
 * opens a section at start, and a menu request fills the menu with event buttons and the catalogue
 * with banners. When a stored version code exceeds 35, a non-cancelable dialog asks the user to
 * update the app.
 */
package com.jalraro.ktb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.api.MenuApi;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.dao.Menu;
import com.jalraro.ktb.fragment.BaseFragment;
import com.jalraro.ktb.fragment.BeritaFragment;
import com.jalraro.ktb.fragment.DealerFragment;
import com.jalraro.ktb.fragment.EventWebViewFragment;
import com.jalraro.ktb.fragment.IimsFragment;
import com.jalraro.ktb.fragment.KatalogFragment;
import com.jalraro.ktb.fragment.ProgramSpesialFragment;
import com.jalraro.ktb.fragment.ServiceFragment;
import com.jalraro.ktb.fragment.SettingFragment;
import com.jalraro.ktb.fragment.TestDriveFragment;
import com.jalraro.ktb.util.SPManager;
import com.jalraro.ktb.util.SlidingMapActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.slidingmenu.lib.SlidingMenu;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Also listens for clicks on the header and menu buttons and for view-switch events from its
 * fragments.
 */
@SuppressLint("DefaultLocale")
public class HomeAct extends SlidingMapActivity implements View.OnClickListener, BaseFragment.BaseFragmentListener {
	/**
	 * Holds the application context, not the activity; the dialogs here are built on HomeAct.this
	 * instead.
	 */
	Context context;
	private KatalogFragment katalogFragment;
	private DealerFragment dealerFragment;
	/**
	 * The fragment last passed to navigateToFragment; it is null until the first navigation, even
	 * though the catalogue is on screen from onCreate.
	 */
	private Fragment mCurrentFragment;
	KTBApp ktbApp;
	DaoSession daoSession;
	
	@InjectView(R.id.btnHome)
	ImageButton btnHome;
	@InjectView(R.id.txtTitle)
	TextView txtTitle;
	@InjectView(R.id.lyBackground)
	RelativeLayout lyBackground;
	@InjectView(R.id.linMenu)
	LinearLayout linMenu;
	@InjectView(R.id.menuKatalog)
	Button menuKatalog;
	@InjectView(R.id.menuProgramSpesial)
	Button menuProgramSpesial;
	@InjectView(R.id.menuBerita)
	Button menuBerita;
	@InjectView(R.id.menuServices)
	Button menuServices;
	@InjectView(R.id.menuDealer)
	Button menuDealer;
	@InjectView(R.id.menuSettings)
	Button menuSettings;
	@InjectView(R.id.menuTestDrive)
	Button menuTestDrive;
	@InjectView(R.id.menuWebKTB)
	Button menuWebKtb;
	@InjectView(R.id.menuFacebook)
	Button menuFacebook;
	@InjectView(R.id.menuTwitter)
	Button menuTwitter;
	@InjectView(R.id.menuIims)
	Button menuIims;
	
	/**
	 * Bound to the main looper; the callback shows the content for any plain message, while
	 * Runnables posted to it run on their own.
	 */
	private Handler mHandler;
	
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	GoogleCloudMessaging gcm;
	AtomicInteger msgId = new AtomicInteger();
	SharedPreferences prefs;
	String regid;
	/**
	 * Set by the first dialogUpdateApps call, so later calls on this instance show no further
	 * update dialog.
	 */
	boolean dialogUpdate = false;

	public final static String EXTRA_MESSAGE = "message";
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setBehindContentView(R.layout.fragment_menu);
		// setContentView triggers onContentChanged, which binds the view fields that onClick needs
		// later in this method.
		setContentView(R.layout.activity_main);
		context = this.getApplicationContext();
		ktbApp = (KTBApp) this.getApplication();
		daoSession = ktbApp.getDaoSession();
		
		// getDimension gives pixels as a float, and the cast drops the fraction, so for example
		// 120.6 becomes 120.
		getSlidingMenu().setBehindOffset(
				(int) getResources().getDimension(R.dimen.slidingmenu_offset));

		SlidingMenu sm = getSlidingMenu();
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setShadowDrawable(getResources().getDrawable(R.color.black));
		sm.setShadowWidth(5);
		// A scale of 0 keeps the menu behind still while the content slides over it.
		sm.setBehindScrollScale(0f);

		mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				showContent();
				return true;
			}
		});

		// Created once and reused for the life of this activity; onClick and onBackPressed compare
		// against these same instances.
		katalogFragment = KatalogFragment.newInstance();
		dealerFragment = DealerFragment.newInstance();

		BaseFragment fragment = katalogFragment;
		fragment.setListener(HomeAct.this);

		getFragmentManager()
				.beginTransaction()
				.replace(R.id.contentFragmentContainer,
						fragment).commit();
		
		// The dealer fragment is added but hidden, so later it is only shown again and is not
		// rebuilt.
		getFragmentManager()
		.beginTransaction()
		.add(R.id.contentFragmentContainer,
				dealerFragment).hide(dealerFragment).commit();
		
		// The catalogue and dealer fragments must be added before a section opened here can hide them.
		getFragmentManager().executePendingTransactions();

		// With no extras or no "type", getExtras() or getString() gives null. The
		// NullPointerException is swallowed, so the catalogue stays the start screen. A section
		// opened here takes the type off the intent, so onResume does not build it again.
		try {
			String type = getIntent().getExtras().getString("type");
			if (type.equalsIgnoreCase("news")) {
				onClick(menuBerita);
				getIntent().removeExtra("type");
			} else if (type.equalsIgnoreCase("special")) {
				onClick(menuProgramSpesial);
				getIntent().removeExtra("type");
			} else if (type.equalsIgnoreCase("menu")) {
				// A stored value of 36 shows the dialog, while 35 or less does not. Type "menu" is
				// left on the intent.
				if (35 < SPManager.getInt(HomeAct.this, "version_code")) {
					dialogUpdateApps();
				}
			}
		} catch (Exception e) {
		}
		
		// The request's outcome arrives in menuListener, which fills the menu and the catalogue
		// banners.
		MenuApi menuApi = new MenuApi(HomeAct.this, menuListener);
		menuApi.callApi();
		
		// Runs on every launch; when type "menu" already showed the dialog above, the dialogUpdate
		// flag makes this call do nothing.
		if (35 < SPManager.getInt(HomeAct.this, "version_code")) {
			dialogUpdateApps();
		}
	}

	/**
	 * The flag lets callers show this once per instance, but the Confirm handler shows the builder
	 * again without checking it.
	 */
	private void dialogUpdateApps() {
		if (!dialogUpdate) {
			dialogUpdate = true;
			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					HomeAct.this);
			alertDialog.setCancelable(false);
			alertDialog.setTitle("Notification");

			// Setting Dialog Message
			alertDialog.setMessage("Please update your apps.");

			// On pressing Confirm button, open the store and keep the dialog up
			alertDialog.setPositiveButton("Confirm",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The market: URI needs a store app; without one, startActivity throws
							// ActivityNotFoundException and the web page for the same package
							// opens instead.
							try {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ getPackageName())));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id="
												+ getPackageName())));
							}
							alertDialog.show();
						}
					});
			alertDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The section named by "type" opens once: the type is taken off the launch intent, so
		// coming back to this screen keeps the section the user has chosen since.
		try {
			String type = getIntent().getExtras().getString("type");
			getIntent().removeExtra("type");
			// For example, with type "dealer" onCreate matches no branch and leaves the extra, so
			// this opens the dealer section; with "news" onCreate already removed it, getString
			// returns null and the NullPointerException is swallowed.
			if (type.equalsIgnoreCase("news")) {

				onClick(menuBerita);
			}
			else if (type.equalsIgnoreCase("special")) {

				onClick(menuProgramSpesial);
			}
			else if (type.equalsIgnoreCase("dealer")) {
	
				onClick(menuDealer);
			}
			else if (type.equalsIgnoreCase("menu")) {
				// For "menu", onCreate may already have shown the dialog, and the flag then keeps
				// this call silent.
				if (35 < SPManager.getInt(HomeAct.this, "version_code")) {
					dialogUpdateApps();
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onContentChanged() {
		// Binds every @InjectView field through HomeAct$$ViewInjector; a missing view throws
		// IllegalStateException here.
		Views.inject(this);
		// Every button shares this activity as its listener, and onClick tells them apart by
		// identity.
		btnHome.setOnClickListener(this);
		menuBerita.setOnClickListener(this);
		menuKatalog.setOnClickListener(this);
		menuTestDrive.setOnClickListener(this);
		menuServices.setOnClickListener(this);
		menuSettings.setOnClickListener(this);
		menuProgramSpesial.setOnClickListener(this);
		menuFacebook.setOnClickListener(this);
		menuTwitter.setOnClickListener(this);
		menuDealer.setOnClickListener(this);
		menuWebKtb.setOnClickListener(this);
		menuIims.setOnClickListener(this);
	}

	/**
	 * Compares the view by identity against the bound fields. Section buttons restyle the header
	 * with a background, the home icon and a title upper-cased in the default locale, then pick a
	 * fragment; the three link buttons open an outside page and return before any navigation.
	 */
	@Override
	public void onClick(View v) {
		if (v == btnHome) {
			toggle();
		} else {
			BaseFragment fragment = null;
			if (v == menuBerita) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.berita)
						.toUpperCase(Locale.getDefault()));
				// A new instance is made on every tap and removed again when the user leaves it.
				fragment = BeritaFragment.newInstance();
			} else if (v == menuProgramSpesial) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(
						R.string.program_spesial).toUpperCase(
						Locale.getDefault()));
				fragment = ProgramSpesialFragment.newInstance();
			} else if (v == menuKatalog) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.katalog)
						.toUpperCase(Locale.getDefault()));
				// Reuses the single instance, which navigateToFragment shows instead of adding.
				fragment = katalogFragment;
			} else if (v == menuServices) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.services)
						.toUpperCase(Locale.getDefault()));
				fragment = ServiceFragment.newInstance();
			} else if (v == menuSettings) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.settings)
						.toUpperCase(Locale.getDefault()));
				fragment = SettingFragment.newInstance();
			} else if (v == menuTestDrive) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.test_drive)
						.toUpperCase(Locale.getDefault()));
				fragment = TestDriveFragment.newInstance();
			} else if (v == menuDealer) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.dealers)
						.toUpperCase(Locale.getDefault()));
				fragment = dealerFragment;
			} else if (v == menuIims) {
				lyBackground.setBackgroundColor(getResources().getColor(
						R.color.header_background));
				btnHome.setImageResource(R.drawable.ic_btn_home);
				txtTitle.setVisibility(View.VISIBLE);
				txtTitle.setText(getResources().getString(R.string.iims)
						.toUpperCase(Locale.getDefault()));
				fragment = IimsFragment.newInstance();
			}
			else if (v == menuFacebook) {
				openFbKTB();
				return;
			}
			else if (v == menuTwitter) {
				openTwiteerKTB();
				return;
			}
			else if (v == menuWebKtb) {
				openWebKTB();
				return;
			}
			navigateToFragment(fragment);
		}
	}

	/**
	 * Builds one transaction: hide both kept fragments, remove the current one if it is neither of
	 * them, then show a kept fragment or add the new one. For example, going from Berita to dealer
	 * hides the catalogue and the dealer, removes Berita and shows the dealer again, all in one
	 * commit.
	 */
	private void navigateToFragment(BaseFragment fragment) {

		// Setting the listener on every call lets each fragment, the kept ones included, report
		// back to this activity.
		if (fragment != null) {
			fragment.setListener(HomeAct.this);
		}

		FragmentTransaction ft = getFragmentManager().beginTransaction();

		if (katalogFragment.isAdded()) {
			ft.hide(katalogFragment);

		}
		if (dealerFragment.isAdded()) {
			ft.hide(dealerFragment);

		} 

		// This check must run before mCurrentFragment is reassigned below. Catalogue and dealer
		// fragments stay added and are only hidden. Any other current fragment is dropped.
		if (isRemoveCurrentFragment()) {
			ft.remove(mCurrentFragment);

		}
		
		// Hiding and then showing the same fragment in one transaction leaves it visible.
		if (fragment instanceof KatalogFragment) {
			ft.show(katalogFragment);

		} else if (fragment instanceof DealerFragment) {
			ft.show(dealerFragment);

		} else {
			ft.add(R.id.contentFragmentContainer, fragment);
		}

		mCurrentFragment = fragment;
		ft.commit();
		// After 100 ms, showContent slides the menu away so the new section can be seen; this runs
		// even when the menu was already closed.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				showContent();

			}
		}, 100);
	}

	/**
	 * True only for a fragment that navigateToFragment added itself; the kept catalogue and dealer
	 * fragments must never be removed, because onClick reuses them.
	 */
	private boolean isRemoveCurrentFragment() {

		return mCurrentFragment != null
				&& !(mCurrentFragment instanceof KatalogFragment)
				&& !(mCurrentFragment instanceof DealerFragment);
	}

	/**
	 * Back first pops any back-stack entry, then returns a section to the catalogue with its
	 * header reset, and leaves the activity only from the catalogue or before any navigation, when
	 * mCurrentFragment is null.
	 */
	@Override
	public void onBackPressed() {
		if(getFragmentManager().getBackStackEntryCount() > 0){
			getFragmentManager().popBackStack();
		}
		else if( mCurrentFragment != katalogFragment && mCurrentFragment != null){
			txtTitle.setVisibility(View.VISIBLE);
			txtTitle.setText(getResources().getString(R.string.katalog)
					.toUpperCase(Locale.getDefault()));
			lyBackground.setBackgroundColor(getResources().getColor(
					R.color.header_background));
			btnHome.setImageResource(R.drawable.ic_btn_home);
			
			// The header is reset here because navigateToFragment only swaps fragments; after an
			// event page, for example, the title would otherwise stay hidden.
			navigateToFragment(katalogFragment);
		}
		else {
			super.onBackPressed();
		}
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Offers the system location settings screen, and Cancel only closes the dialog. Nothing here
	 * checks whether location is really off.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeAct.this);

		// Setting Dialog Title
		alertDialog.setTitle("GPS disabled");

		// Setting Dialog Message
		alertDialog
				.setMessage("GPS is not enabled. Do you want to go to settings menu?");

		// On pressing Settings button
		alertDialog.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		alertDialog.show();
	}

	protected void openFbKTB() {
		try{
			// getPackageInfo throws when the Facebook app is not installed, and both branches then
			// view the same web page.
			getPackageManager().getPackageInfo("com.facebook.katana", 0);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleBrandPage")));
		}catch(Exception e){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleBrandPage")));
		}
	}

	protected void openTwiteerKTB() {
		try{
			// The twitter: URI needs an app that handles it; without one,
			// ActivityNotFoundException sends the user to the web profile.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("twitter://user?screen_name=@examplebrand")));
		}catch(Exception e){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://twitter.com/#!/@examplebrand")));
		}
	}
	protected void openWebKTB() {
		// If no app can open the page, the exception is swallowed and the tap does nothing.
		try{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.brand.example/en/site")));
		}catch(Exception e){
		}
	}
	
	/**
	 * Shows a dialog, not a Toast, with a single Yes button that just closes it. A failing show is
	 * swallowed, so a call made while the activity can no longer show windows does nothing.
	 */
	public void toast(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton("Yes", null);
		try {
			builder.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the event page at contentUrl in a fresh web view fragment, with its own header colour,
	 * a white home icon and the title hidden but still taking its space.
	 */
	@Override
	public void onSwitchViewEvent(String contentUrl) {
		lyBackground.setBackgroundColor(getResources().getColor(R.color.header_giias));
		btnHome.setImageResource(R.drawable.ic_btn_home_white);
		txtTitle.setVisibility(View.INVISIBLE);
		navigateToFragment(EventWebViewFragment.newInstance(contentUrl));
	}
	
	/**
	 * For example, entries A with a URL, B with "#" and C with a URL give event buttons A at index
	 * 0 and C at index 1, and banners for all three flagged true, false and true; null entries are
	 * skipped.
	 */
	MenuApi.ApiResultListener menuListener = new MenuApi.ApiResultListener() {
		
		@Override
		public void onApiResultOk(List<Menu> menu) {
			//remove banner for new data
			katalogFragment.removeBanner();
			//add banner
			katalogFragment.addBanner();
			
			// Counts the event buttons placed so far and is the insert index of the next one.
			int events = 0;
			for (int i = 0; i < menu.size(); i++) {
				// Final so that the click listener below keeps this entry's URL.
				final Menu data = menu.get(i);
				if ( data != null) {
					// An empty, null or "#" URL means no event, so only a banner is loaded, with
					// its last argument false.
					if ( !TextUtils.isEmpty(data.getContent_url()) && !data.getContent_url().equals("#") ) {
						Button btnEvent = (Button) getLayoutInflater().inflate(R.layout.item_menu_event, linMenu, false);
						btnEvent.setText(data.getName());
						btnEvent.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								onSwitchViewEvent(data.getContent_url());
							}
						});
						// Inserted after the event entries added so far instead of appended, so
						// event entries come before the menu's own buttons.
						linMenu.addView(btnEvent, events++);
						katalogFragment.loadImageBanner(data.getBig_image_url(), data.getContent_url(), true);
					} else {
						katalogFragment.loadImageBanner(data.getBig_image_url(), data.getContent_url(), false);
					}
				}
			}
		}
		
		@Override
		public void onApiResultError(String message) {
			// The message from the API is not shown; the toast always has the same fixed text.
			Toast.makeText(HomeAct.this, "Gagal", Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void onApiPreCall() {
		}
	};
}
