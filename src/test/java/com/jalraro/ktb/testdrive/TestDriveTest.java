/*
 * Robolectric tests of the test-drive form, opened inside TestDriveAct and from HomeAct's side
 * menu, checked against the stub server's rows. openWith() first stores the catalogues with
 * CatalogLoader and the dealers with MapMarkerDealerLoader, then starts TestDriveAct with one
 * stored Catalog and waits until both producer and model spinners have adapters. The other helpers
 * open date dialogs, set and confirm a date, open the dealer picker, read spinner items, read the
 * latest dialog's message and collect names from server rows. fillAllButLastDate() leaves the
 * third preferred date empty so a first submission is refused, and the posted fields are read back
 * from the server's "testdrive" rows.
 */
package com.jalraro.ktb.testdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.loader.CatalogLoader;
import com.jalraro.ktb.loader.MapMarkerDealerLoader;
import com.jalraro.ktb.page.katalog.TestDriveAct;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The test-drive form (TestDriveFragment) in TestDriveAct and in HomeAct's side menu: its lists,
 * date pickers, dealer picker and submission to the API replacement server.
 */
public class TestDriveTest extends AppTestBase {

    /** Stores the catalogues and dealers as the app loads them, then opens TestDriveAct with one catalogue. */
    private View openWith(String catalogId) {
        BaseAct a = Robolectric.buildActivity(BaseAct.class).create().get();
        DaoSession session = ((KTBApp) a.getApplication()).getDaoSession();
        new CatalogLoader(a).loadCatalog();
        // The catalogue count must match the server's rows and at least one Updates row must be
        // stored before the dealers are loaded.
        waitFor(() -> session.getCatalogDao().count() == server.rows("catalog").size()
                && session.getUpdatesDao().count() > 0);
        new MapMarkerDealerLoader(a).loadDealersAll();
        waitFor(() -> session.getDealerDao().count() == server.rows("dealer").size());
        // The Catalog comes from the stored table, and load returns null for an id that is not
        // stored.
        Intent intent = new Intent().putExtra("catalog", session.getCatalogDao().load(catalogId));
        TestDriveAct act = Robolectric.buildActivity(TestDriveAct.class, intent).setup().get();
        // The form is the view of the fragment held in testDriveFramgmentContainer.
        View form = act.getFragmentManager().findFragmentById(R.id.testDriveFramgmentContainer).getView();
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinKendaraan)).getAdapter() != null
                && ((Spinner) form.findViewById(R.id.spinJenisMobil)).getAdapter() != null);
        return form;
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static String message() {
        // Throws NullPointerException when no alert dialog has been shown yet.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static DatePickerDialog openDate(View form, int button) {
        form.findViewById(button).performClick();
        // The cast assumes the clicked button opened a DatePickerDialog.
        return (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pickDate(View form, int button, int year, int month, int day) {
        DatePickerDialog picker = openDate(form, button);
        // Months are zero-based, so (1990, 4, 17) is 17 May 1990, which the form sends as
        // 1990-05-17.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private static ListView openDealers(View form) {
        form.findViewById(R.id.btnDealerTujuan).performClick();
        waitFor(() -> true);
        // The dealer list is searched from the window's root view rather than from the form.
        return (ListView) form.getRootView().findViewById(R.id.listDealerTujuan);
    }

    private static List<String> items(View form, int spinner) {
        Spinner s = form.findViewById(spinner);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < s.getCount(); i++) {
            items.add(s.getItemAtPosition(i).toString());
        }
        return items;
    }

    /**
     * With onlyIfTrue null every row's name is returned; otherwise only rows whose flag is
     * present, a JSON primitive and true, so a missing or JSON-null flag is skipped.
     */
    private List<String> serverNames(String table, String onlyIfTrue) {
        List<String> names = new ArrayList<String>();
        for (JsonObject row : server.rows(table)) {
            JsonElement flag = onlyIfTrue == null ? null : row.get(onlyIfTrue);
            if (onlyIfTrue == null || (flag != null && flag.isJsonPrimitive() && flag.getAsBoolean())) {
                names.add(row.get("name").getAsString());
            }
        }
        return names;
    }

    /** Fills every field but the third preferred date; the dealer is the picker's first. */
    private static Dealer fillAllButLastDate(View form) {
        // Values pair with inputs by index: the name goes into inpNama, and so on down to "Kijang"
        // in inpModelMobil.
        String[] values = {"Budi", "Jl. Melati 5", "Bandung", "0812345", "budi@example.com", "Kijang"};
        int[] inputs = {R.id.inpNama, R.id.inpAlamat, R.id.inpKota, R.id.inpTelepon, R.id.inpEmail, R.id.inpModelMobil};
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) form.findViewById(inputs[i])).setText(values[i]);
        }
        form.findViewById(R.id.radioPria).performClick();
        form.findViewById(R.id.radioYa).performClick();
        pickDate(form, R.id.btnTglLahir, 1990, 4, 17);
        pickDate(form, R.id.btnTglPil1, 2030, 0, 5);
        pickDate(form, R.id.btnTglPil2, 2030, 0, 6);
        ListView dealers = openDealers(form);
        // The dealer is read before the click, because picking one closes the list.
        Dealer dealer = (Dealer) dealers.getItemAtPosition(0);
        shadowOf(dealers).performItemClick(0);
        waitFor(() -> true);
        return dealer;
    }

    @Test
    public void testDriveActOpensWithTheCatalogueChosenTheApiListsAndDatePickers() {
        View form = openWith("c3");

        Spinner types = form.findViewById(R.id.spinCarType);
        // The type spinner offers every catalogue and starts on the one passed in the Intent.
        assertEquals(server.rows("catalog").size(), types.getCount());
        assertEquals("c3", ((Catalog) types.getSelectedItem()).getId());
        assertEquals(serverNames("car_producer", null), items(form, R.id.spinKendaraan));
        assertEquals(serverNames("car_model", null), items(form, R.id.spinJenisMobil));

        pickDate(form, R.id.btnTglPil1, 2030, 0, 5);
        // The button shows the chosen date as day, short month and year, here "05 Jan 2030".
        assertEquals("05 Jan 2030", text(form, R.id.btnTglPil1));
    }

    @Test
    public void sideMenuFormPicksATestDriveDealerFoundBySearch() {
        // No location fix, so no stored dealers: the picker pages the server's dealer table in itself.
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        DaoSession session = ((KTBApp) home.getApplication()).getDaoSession();
        waitFor(() -> session.getCatalogDao().count() > 0);
        // No dealers are stored without a location fix, so the picker has to fetch them itself.
        assertEquals(0, session.getDealerDao().count());

        home.findViewById(R.id.menuTestDrive).performClick();
        waitFor(() -> true);
        View form = home.getFragmentManager().findFragmentById(R.id.contentFragmentContainer).getView();
        ListView dealers = openDealers(form);
        assertTrue(dealers.isShown());
        // Opening the picker stores every server dealer, but only the test-drive ones are offered.
        waitFor(() -> session.getDealerDao().count() == server.rows("dealer").size());
        List<String> offered = new ArrayList<String>();
        for (int i = 0; i < dealers.getCount(); i++) {
            offered.add(((Dealer) dealers.getItemAtPosition(i)).getName());
        }
        // Only dealers whose test_drive is true: not false, not unset.
        assertEquals(serverNames("dealer", "test_drive"), offered);

        ((EditText) ((View) dealers.getParent()).findViewById(R.id.inpSearch)).setText("SERP");
        waitFor(() -> dealers.getCount() == 1);
        shadowOf(dealers).performItemClick(0);
        waitFor(() -> true);
        assertEquals("Dealer Serpong", text(form, R.id.txtTitle));
        assertEquals("Jl. Raya Serpong No. 8", text(form, R.id.txtCaption));
        assertFalse(dealers.isShown());
    }

    @Test
    public void kirimRefusesAnEmptyFieldThenPostsTheFormAndClearsIt() {
        View form = openWith("c3");
        Dealer dealer = fillAllButLastDate(form);

        form.findViewById(R.id.btnKirim).performClick();
        waitFor(() -> true);
        // The third preferred date is still empty, so the form refuses and nothing reaches the
        // server.
        assertEquals("Data tidak boleh kosong!", message());
        assertTrue(server.rows("testdrive").isEmpty());

        pickDate(form, R.id.btnTglPil3, 2030, 0, 7);
        form.findViewById(R.id.btnKirim).performClick();
        waitFor(() -> message().equals("Data berhasil dikirim."));
        JsonObject row = server.rows("testdrive").get(0);
        assertEquals("Budi", row.get("name").getAsString());
        // radioPria is sent as "Male", radioYa as has_maker_car 1, and each spinner sends its
        // first item.
        assertEquals("Male", row.get("gender").getAsString());
        assertEquals("1990-05-17", row.get("birthday").getAsString());
        assertEquals("Jl. Melati 5", row.get("address").getAsString());
        assertEquals("0812345", row.get("handphone").getAsString());
        assertEquals("budi@example.com", row.get("email").getAsString());
        assertEquals(1, row.get("has_maker_car").getAsInt());
        assertEquals(serverNames("car_model", null).get(0), row.get("maker_car_model").getAsString());
        assertEquals(serverNames("car_producer", null).get(0), row.get("car_producer").getAsString());
        assertEquals("Kijang", row.get("car_model").getAsString());
        // car_type is the name of catalogue c3, the one chosen in the Intent.
        assertEquals("SUV Jelajah", row.get("car_type").getAsString());
        assertEquals(dealer.getId(), row.get("dealer_id").getAsString());
        assertEquals(dealer.getName(), row.get("dealer_name").getAsString());
        // Dates are sent as year-month-day although the buttons show them as day, short month and
        // year.
        assertEquals("2030-01-05", row.get("date1").getAsString());
        assertEquals("2030-01-06", row.get("date2").getAsString());
        assertEquals("2030-01-07", row.get("date3").getAsString());

        // A successful submission empties the inputs and the date buttons.
        assertEquals("", text(form, R.id.inpNama));
        assertEquals("", text(form, R.id.inpModelMobil));
        assertEquals("", text(form, R.id.btnTglPil3));
    }

    @Test
    public void refusedRequestShowsTheFailureAndKeepsTheForm() {
        View form = openWith("c1");
        fillAllButLastDate(form);
        pickDate(form, R.id.btnTglPil3, 2030, 0, 7);
        // With the server stopped the request fails, and the form keeps every value.
        server.stop();

        form.findViewById(R.id.btnKirim).performClick();
        waitFor(() -> message().startsWith("Data gagal dikirim."));
        assertEquals("Budi", text(form, R.id.inpNama));
        assertEquals("07 Jan 2030", text(form, R.id.btnTglPil3));
    }

    @Test
    public void preferredDatesStartTodayAndTheBirthDateEndsToday() {
        View form = openWith("c1");
        Calendar today = Calendar.getInstance();

        DatePicker preferred = openDate(form, R.id.btnTglPil1).getDatePicker();
        // A date a year back is pulled up to today, so preferred dates cannot start before today.
        preferred.updateDate(today.get(Calendar.YEAR) - 1, 0, 1);
        assertEquals(today.get(Calendar.YEAR), preferred.getYear());
        assertEquals(today.get(Calendar.DAY_OF_YEAR), dayOfYear(preferred));

        DatePicker birth = openDate(form, R.id.btnTglLahir).getDatePicker();
        // A 1950 birth date is accepted, and the latest date allowed is no later than now.
        birth.updateDate(1950, 0, 1);
        assertEquals(1950, birth.getYear());
        assertTrue(birth.getMaxDate() <= System.currentTimeMillis());
    }

    /**
     * Builds a Calendar from the picker's date so its day of year can be compared with today's.
     */
    private static int dayOfYear(DatePicker p) {
        Calendar c = Calendar.getInstance();
        c.set(p.getYear(), p.getMonth(), p.getDayOfMonth());
        return c.get(Calendar.DAY_OF_YEAR);
    }
}
