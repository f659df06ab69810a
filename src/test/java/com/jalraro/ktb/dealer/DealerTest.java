/*
 * Tests the dealer, service and IIMS screens under Robolectric against the API replacement server.
 * locate sets the shadow LocationManager so that GPS either reports a fixed point in Jakarta or is
 * off, and section launches HomeAct and opens a side menu entry once the updates table has rows.
 * The helpers read row titles, the list header caption, map markers and started intents.
 * withoutMap takes the map fragment out between start and postCreate to stand for a device without
 * map services, and pickCity drives SearchLocationAct and hands its result back. The loader tests
 * call DealerLoader and MapMarkerDealerLoader directly and collect what they deliver.
 */
package com.jalraro.ktb.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DealerTujuanAdapter;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.fragment.DealerFragment;
import com.jalraro.ktb.fragment.IimsFragment;
import com.jalraro.ktb.fragment.ServiceFragment;
import com.jalraro.ktb.loader.DealerLoader;
import com.jalraro.ktb.loader.MapMarkerDealerLoader;
import com.jalraro.ktb.page.BengkelSiagaActivity;
import com.jalraro.ktb.page.BengkelTetapActivity;
import com.jalraro.ktb.page.LokasiActivity;
import com.jalraro.ktb.page.LokasiInfoActivity;
import com.jalraro.ktb.page.PoskoSiaga;
import com.jalraro.ktb.page.TipsMudikActivity;
import com.jalraro.ktb.page.dealer.DealerInfoAct;
import com.jalraro.ktb.page.dealer.SearchLocationAct;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Dealers, services and the homecoming (IIMS) screens, opened from HomeAct's side menu, with the
 * user near the server's Jakarta dealers and posts (d1-d6, k1-k4 within 50 km).
 */
public class DealerTest extends AppTestBase {
    private HomeAct home;

    private static Location fix() {
        // The fix is at latitude -6.2 and longitude 106.8166, and the map and list tests measure
        // distances and the camera position against it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8166);
        // The time is the current clock, so the fix is not dated at the epoch.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** On: GPS is on and knows the fix; off: location is off. */
    private static void locate(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is always off, which leaves GPS as the only source the screens can
        // use.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // With location off there is no last known fix either, so nothing can place the user.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, on ? fix() : null);
    }

    /** Starts HomeAct and opens a side menu section; gives the section's view. */
    private View section(boolean located, int menu, Class<? extends Fragment> kind) {
        locate(located);
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
        return shown(menu, kind);
    }

    private View shown(int menu, Class<? extends Fragment> kind) {
        // The tap waits until the updates table is not empty, so the section opens only after the
        // start-up fetch has stored its rows.
        waitFor(() -> ((KTBApp) home.getApplication()).getDaoSession().getUpdatesDao().count() > 0);
        home.findViewById(menu).performClick();
        waitFor(() -> true);
        // The view of the first fragment of the requested type is returned, and null if none has
        // been added.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static GoogleMap map(Activity a) {
        return ((MapFragment) a.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /** Starts the screen with map services unavailable: its map fragment is gone before its location arrives. */
    private static <T extends Activity> T withoutMap(ActivityController<T> screen) {
        // create and start add the map fragment; commitNow removes it at once, so postCreate,
        // resume and visible run while findFragmentById(R.id.map) returns null.
        Activity a = screen.create().start().get();
        a.getFragmentManager().beginTransaction().remove(a.getFragmentManager().findFragmentById(R.id.map)).commitNow();
        return screen.postCreate(null).resume().visible().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The titles the list's rows show, below its header. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        // Rows are read from the header count on; the adapter builds each row's view fresh and its
        // txtTitle is read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.txtTitle));
        }
        return names;
    }

    private static String caption(ListView list) {
        // Position 0 is the list's header, whose caption names the place the list is near.
        return text(list.getAdapter().getView(0, null, list), R.id.txtCaption);
    }

    /** Picks a city (or, with "", the current location) in the picker the screen starts. */
    private static void pickCity(Activity screen, String typed) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SearchLocationAct picker = Robolectric.buildActivity(SearchLocationAct.class, pick.intent).setup().get();
        // An empty string taps the current location row instead of typing a search.
        if (typed.isEmpty()) {
            picker.findViewById(R.id.lyLocation).performClick();
        } else {
            ((EditText) picker.findViewById(R.id.inpSearch)).setText(typed);
            ListView cities = (ListView) picker.findViewById(R.id.listSearch);
            // The picker filters asynchronously as text is typed, and each test types enough to
            // leave exactly one city.
            waitFor(() -> cities.getAdapter().getCount() == 1);
            cities.performItemClick(null, 0, 0);
        }
        // The picker's result code and intent are delivered back to the screen the way
        // onActivityResult would receive them.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void dealersMapListSearchButtonsAndTooltips() {
        View screen = section(true, R.id.menuDealer, DealerFragment.class);
        GoogleMap map = map(home);
        ListView list = (ListView) screen.findViewById(R.id.list);
        // Ten markers are the own position plus the nine dealers, and the six within 50 km are
        // listed.
        waitFor(() -> map.getMarkers().size() == 10 && names(list).size() == 6);
        assertEquals("You're Here", map.getMarkers().get(0).getTitle());
        assertEquals("Dealer Gatot Subroto", map.getMarkers().get(9).getTitle());
        // The camera is centred on the fix.
        assertEquals(-6.2, map.getCameraPosition().target.latitude, 1e-9);

        float zoom = map.getCameraPosition().zoom;
        screen.findViewById(R.id.btn_plus).performClick();
        // btn_plus zooms in one level; buttonUp then moves the camera north and buttonLeft moves
        // it west.
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-6);
        screen.findViewById(R.id.buttonUp).performClick();
        assertTrue(map.getCameraPosition().target.latitude > -6.2);
        screen.findViewById(R.id.buttonLeft).performClick();
        assertTrue(map.getCameraPosition().target.longitude < 106.8166);

        View row = list.getAdapter().getView(1, null, list);
        // Tapping the service icon of the row at position 1 shows that row's tooltip with the text
        // Service.
        row.findViewById(R.id.img_service).performClick();
        assertEquals("Service", text(row, R.id.tooltip_contenttv));

        // name or address, then city; the search list replaces the main list
        ((EditText) screen.findViewById(R.id.inpSearch)).setText("ahmad yani");
        ListView found = (ListView) screen.findViewById(R.id.list_search);
        // Two dealers match ahmad yani by name or address, and while the search list shows, the
        // main list is gone.
        waitFor(() -> found.getAdapter().getCount() == 2);
        assertEquals(View.GONE, list.getVisibility());
        ((EditText) screen.findViewById(R.id.inpSearch)).setText("bogor");
        // Typing a city narrows the search to that city's dealers.
        waitFor(() -> names(found).equals(List.of("Dealer Pajajaran")));
    }

    @Test
    public void dealersCityPickerRowAndHeader() {
        View screen = section(true, R.id.menuDealer, DealerFragment.class);
        ListView list = (ListView) screen.findViewById(R.id.list);
        waitFor(() -> names(list).size() == 6);

        // Position 0 is the header and opens nothing; position 2 is the second dealer and opens
        // DealerInfoAct with it.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        list.performItemClick(null, 2, 0);
        DealerInfoAct info = Robolectric.buildActivity(DealerInfoAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Dealer Pulo Gadung", text(info.getWindow().getDecorView(), R.id.txtTitleDesc));
        assertEquals("021-5551002", text(info.getWindow().getDecorView(), R.id.txtPhone));
        assertEquals(View.VISIBLE, info.findViewById(R.id.img_outlet).getVisibility());
        // The info screen's map centres on the dealer at latitude -6.199 and ends up with nine
        // markers.
        assertEquals(-6.199, map(info).getCameraPosition().target.latitude, 1e-9);
        waitFor(() -> map(info).getMarkers().size() == 9);

        screen.findViewById(R.id.lyLocation).performClick();
        // bek matches one city in the picker; the list then holds the dealers near Bekasi, and the
        // header caption names the city.
        pickCity(home, "bek");
        assertEquals("NEAR : BEKASI", caption(list));
        // by city, area or address (Jl. Raya Bekasi)
        assertEquals(List.of("Dealer Pulo Gadung", "Dealer Bekasi Barat"), names(list));
        screen.findViewById(R.id.lyLocation).performClick();
        pickCity(home, "");
        // Picking the current location again brings back the six nearby dealers.
        assertEquals("NEAR : CURRENT LOCATION", caption(list));
        assertEquals(6, names(list).size());
    }

    @Test
    public void dealersWithoutAMapOrAFixStillListSearchAndMark() {
        locate(true);
        // Even without a map, the list and the search list fill: six nearby dealers, nine in
        // search.
        home = withoutMap(Robolectric.buildActivity(HomeAct.class));
        View screen = shown(R.id.menuDealer, DealerFragment.class);
        ListView list = (ListView) screen.findViewById(R.id.list), found = (ListView) screen.findViewById(R.id.list_search);
        waitFor(() -> names(list).size() == 6 && found.getAdapter().getCount() == 9);

        // a zoom tap and a city picked before any fix: the dealers without the own-position marker
        screen = section(false, R.id.menuDealer, DealerFragment.class);
        screen.findViewById(R.id.btn_plus).performClick();
        screen.findViewById(R.id.lyLocation).performClick();
        pickCity(home, "bek");
        // Nine markers with no own-position marker in front, so the first one is a dealer.
        waitFor(() -> map(home).getMarkers().size() == 9);
        assertEquals("Dealer Gajah Mada", map(home).getMarkers().get(0).getTitle());
    }

    @Test
    public void dealersWithLocationOffOfferTheSettings() {
        // With GPS and network off, opening dealers asks to turn location on, and the positive
        // button starts the system location settings.
        section(false, R.id.menuDealer, DealerFragment.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS disabled", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void nearbyIsWithin50kmNearestFirstAndAreaMatchesAreaCityOrAddress() {
        List<String> got = new ArrayList<String>();
        // onLoadSucces is overridden to capture the ids each load delivers; got is cleared on
        // every call, so it holds only the latest result.
        DealerLoader loader = new DealerLoader(Robolectric.buildActivity(BaseAct.class).create().get()) {
            @Override
            protected void onLoadSucces(List<Dealer> listData) {
                got.clear();
                listData.forEach(d -> got.add(d.getId()));
            }
        };
        // nothing stored and no sync rows yet: the table is fetched
        loader.loadDealersNearbyLocation(fix());
        waitFor(() -> got.size() == 6);
        // The list is sorted by distance from the fix, so d3 comes before d2 and only the six
        // within range appear.
        assertEquals(List.of("d1", "d3", "d2", "d4", "d5", "d6"), got);
        loader.loadDealersWithArea("jawa");
        // The area queries are given in lower and in upper case, and both must find their dealers.
        assertEquals(List.of("d7", "d8"), got);
        loader.loadDealersWithArea("BEKASI");
        assertEquals(List.of("d3", "d5"), got);
    }

    @Test
    public void allDealersLoadBeforeTheSyncRowsAndThoseWithoutTestDriveAreNoTestDriveDealers() {
        BaseAct activity = Robolectric.buildActivity(BaseAct.class).create().get();
        ArrayList<Dealer> got = new ArrayList<Dealer>();
        new MapMarkerDealerLoader(activity) {
            @Override
            protected void onLoadSucces(List<Dealer> listData) {
                got.clear();
                got.addAll(listData);
            }
        }.loadDealersAll();
        // All nine dealers load even though no sync row exists yet.
        waitFor(() -> got.size() == 9);
        DealerTujuanAdapter testDrive = new DealerTujuanAdapter(activity);
        testDrive.push(got);
        // The test drive adapter keeps five of the nine, dropping the dealers without test drive.
        assertEquals(5, testDrive.getCount());
    }

    private String dialled() {
        // Each call button must start a dial intent, which only fills in the dialler; the helper
        // returns its tel: URI.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    @Test
    public void servicesSortedByCityAndTheCallButtonsDial() {
        View screen = section(false, R.id.menuServices, ServiceFragment.class);
        ListView list = (ListView) screen.findViewById(R.id.list);
        waitFor(() -> names(list).size() == 5);
        // Services are listed in alphabetical order of city.
        assertEquals(List.of("Bandung", "Bekasi", "Jakarta", "Medan", "Surabaya"), names(list));

        // Row 1 is the first service after the header, and its call icon dials that row's number;
        // the screen's two buttons dial fixed numbers.
        list.getAdapter().getView(1, null, list).findViewById(R.id.imgCall).performClick();
        assertEquals("tel:022-5554321", dialled());
        screen.findViewById(R.id.img_call).performClick();
        assertEquals("tel:+620000000001", dialled());
        screen.findViewById(R.id.img_call_hotline).performClick();
        assertEquals("tel:+620000000002", dialled());
    }

    /** Taps the IIMS entry and starts the screen it asks for. */
    private <T extends Activity> T open(View iims, int entry, Class<T> screen) {
        iims.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The entry must start exactly the expected screen class, which is then built from that
        // same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void opensInfo(Activity screen, ListView list, int position, String name) {
        // A row tap starts LokasiInfoActivity, whose title shows the tapped row's name.
        list.performItemClick(null, position, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        LokasiInfoActivity info = Robolectric.buildActivity(LokasiInfoActivity.class, intent).setup().get();
        assertEquals(name, text(info.getWindow().getDecorView(), R.id.txtTitleDesc));
    }

    @Test
    public void iimsLokasiShowsAllPostsTheNearbyListACityAndSearch() {
        LokasiActivity lokasi = open(section(true, R.id.menuIims, IimsFragment.class), R.id.lin_sub_one, LokasiActivity.class);
        ListView list = (ListView) lokasi.findViewById(R.id.list);
        // Nine markers are the own position and eight posts; four posts are near enough to be
        // listed.
        waitFor(() -> map(lokasi).getMarkers().size() == 9 && names(list).size() == 4);
        assertEquals("You're Here", map(lokasi).getMarkers().get(0).getTitle());
        assertEquals(List.of("Bengkel Kebon Jeruk", "Bengkel Siaga Sunter", "Posko Tol Cikampek Km 19",
                "Posko Tol Merak Km 13"), names(list));
        opensInfo(lokasi, list, 1, "Bengkel Kebon Jeruk");

        lokasi.findViewById(R.id.lyLocation).performClick();
        pickCity(lokasi, "bek");
        assertEquals("NEAR : BEKASI", caption(list));
        // Near Bekasi only one post remains.
        assertEquals(List.of("Posko Tol Cikampek Km 19"), names(list));

        ((EditText) lokasi.findViewById(R.id.inpSearch)).setText("tol");
        ListView found = (ListView) lokasi.findViewById(R.id.list_search);
        // Three posts match tol in the search list.
        waitFor(() -> found.getAdapter().getCount() == 3);
    }

    /** Opens the screen as open does, with map services unavailable. */
    private <T extends Activity> T openWithoutMap(View iims, int entry, Class<T> screen) {
        iims.findViewById(entry).performClick();
        // The started intent builds the screen through withoutMap instead of setup.
        return withoutMap(Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()));
    }

    /** The main list shows this many rows and the search list holds all of them. */
    private void listsAndFinds(Activity shown, int nearby, int all) {
        ListView list = (ListView) shown.findViewById(R.id.list), found = (ListView) shown.findViewById(R.id.list_search);
        // Both lists fill from loaders, so waiting on both checks that neither one needs the map.
        waitFor(() -> names(list).size() == nearby && found.getAdapter().getCount() == all);
    }

    @Test
    public void iimsLokasiWithoutAMapOrAFixStillListsSearchesAndMarks() {
        // Without a map the screen still lists four nearby posts and finds all eight in search.
        listsAndFinds(openWithoutMap(section(true, R.id.menuIims, IimsFragment.class), R.id.lin_sub_one, LokasiActivity.class), 4, 8);

        // a zoom tap and a city picked before any fix: the posts without the own-position marker
        LokasiActivity lokasi = open(section(false, R.id.menuIims, IimsFragment.class), R.id.lin_sub_one, LokasiActivity.class);
        lokasi.findViewById(R.id.btn_plus).performClick();
        lokasi.findViewById(R.id.lyLocation).performClick();
        pickCity(lokasi, "bek");
        // Eight markers are the posts alone, with none for the own position.
        waitFor(() -> map(lokasi).getMarkers().size() == 8);
        assertEquals(List.of("Posko Tol Cikampek Km 19"), names((ListView) lokasi.findViewById(R.id.list)));
    }

    @Test
    public void iimsWorkshopAndPostScreensWithoutAMapStillFindAllTheirPagedRows() {
        View iims = section(true, R.id.menuIims, IimsFragment.class);
        // each screen from an empty table, a row a page: the search list gets every page
        server.setPageSize(1);
        Class<?>[] screens = {BengkelSiagaActivity.class, BengkelTetapActivity.class, PoskoSiaga.class};
        int[] entries = {R.id.lin_sub_two, R.id.lin_sub_four, R.id.lin_sub_three}, rows = {3, 2, 3};
        for (int i = 0; i < 3; i++) {
            ((KTBApp) home.getApplication()).getDaoSession().getDealerPoskoDao().deleteAll();
            listsAndFinds(openWithoutMap(iims, entries[i], screens[i].asSubclass(Activity.class)), rows[i], rows[i]);
        }
    }

    /** The screen lists just these rows of its type; a row opens its info. */
    private void listsTypeOnly(View iims, int entry, Class<? extends Activity> screen, String... names) {
        Activity shown = open(iims, entry, screen);
        ListView list = (ListView) shown.findViewById(R.id.list);
        // Comparing sets ignores order, so the check is about which rows appear, not how they are
        // sorted.
        waitFor(() -> new TreeSet<String>(names(list)).equals(new TreeSet<String>(List.of(names))));
        // The first listed row must open its info screen.
        opensInfo(shown, list, 0, names(list).get(0));
    }

    @Test
    public void iimsWorkshopAndPostScreensListTheirTypeOnly() {
        View iims = section(true, R.id.menuIims, IimsFragment.class);
        listsTypeOnly(iims, R.id.lin_sub_two, BengkelSiagaActivity.class, "Bengkel Siaga Sunter", "Bengkel Siaga Cirebon", "Bengkel Siaga Medan");
        listsTypeOnly(iims, R.id.lin_sub_four, BengkelTetapActivity.class, "Bengkel Kebon Jeruk", "Bengkel Semarang");
        listsTypeOnly(iims, R.id.lin_sub_three, PoskoSiaga.class, "Posko Tol Cikampek Km 19", "Posko Tol Merak Km 13", "Posko Tol Surabaya");
    }

    @Test
    public void iimsTipsOpenTheMapLinkViewsAndALaterSectionLeavesNoIimsPage() {
        View iims = section(true, R.id.menuIims, IimsFragment.class);
        TipsMudikActivity tips = open(iims, R.id.linTipsMudik, TipsMudikActivity.class);
        // The back button finishes the tips screen.
        tips.findViewById(R.id.btnBack).performClick();
        assertTrue(tips.isFinishing());

        iims.findViewById(R.id.linDownloadPeta).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map download entry opens a view intent for a PDF link.
        assertTrue(map.getData().toString().endsWith(".pdf?dl=0"));

        home.findViewById(R.id.menuServices).performClick();
        waitFor(() -> true);
        // After the switch to services, no IimsFragment is left in the fragment manager, visible
        // or hidden.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            assertTrue(!(f instanceof IimsFragment));
        }
    }
}
