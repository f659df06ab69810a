/*
 * Drives the four event pages and the event fragment that HomeAct hosts through Robolectric, and
 * compares what they show and the Intents they start with the rows the server holds. Whole screens
 * are checked as single strings: texts walks the view tree and joins the text of every shown
 * TextView, one per line. Expected picture links come from a server row, with the fixture's fixed
 * host prefix swapped for the running server's base URL. The caching test pauses the background
 * executor, so it can see what a page shows before and after its fetch runs.
 */
package com.jalraro.ktb.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.fragment.EventFragment;
import com.jalraro.ktb.page.PreviewAct;
import com.jalraro.ktb.page.event.GalleryActivity;
import com.jalraro.ktb.page.event.LineUpActivity;
import com.jalraro.ktb.page.event.OurBoothActivity;
import com.jalraro.ktb.page.event.ScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The event pages, started as the manifest declares them, against the API replacement
 * server.
 */
public class EventTest extends AppTestBase {
    /**
     * Set by addEventFragment. The fragment tests read started Intents and the package manager
     * from this activity.
     */
    private HomeAct host;

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Every text the screen shows, one per line. */
    private static String texts(View v) {
        // isShown also checks the view's ancestors, so the text of a hidden TextView, or of one
        // inside a hidden group, is left out. A view that is neither a TextView nor a ViewGroup
        // adds nothing.
        if (v instanceof TextView && v.isShown()) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Depth-first in child order, so the string follows the order of the layout, for example
        // "title\ncount\n" for each gallery row.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static void assertLoaded(View image) {
        // The image counts as loaded only once the ImageView holds a BitmapDrawable; any other
        // drawable keeps the wait going.
        waitFor(() -> ((ImageView) image).getDrawable() instanceof BitmapDrawable);
    }

    private void assertOpensZoomed(Activity page, String table, String field) {
        // Takes the next Intent the page started. The click must come just before this call.
        Intent zoom = shadowOf(page).getNextStartedActivity();
        assertEquals(PreviewAct.class.getName(), zoom.getComponent().getClassName());
        // The expected extra is the first row's field from the given table, with its fixed host
        // prefix replaced by the server's base URL.
        assertEquals(server.rows(table).get(0).get(field).getAsString()
                .replace("https://service.example", server.getBaseUrl()), zoom.getStringExtra("image_url"));
    }

    @Test
    public void galleryGroupsPhotosByEventAndOpensTheBigPicture() {
        GalleryActivity page = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        LinearLayout rows = page.findViewById(R.id.lin_sub_three);
        waitFor(() -> rows.getChildCount() > 0);
        // Each gallery row adds its event title and its photo count. With the fixture's 3, 2 and 1
        // photos, the six gallery rows fold into three events.
        assertEquals("Pameran Otomotif Jakarta 2015\n3 photos\nJelajah Nusantara\n2 photos\nHari Pelanggan\n1 photos\n",
                texts(rows));
        View thumb = rows.getChildAt(0).findViewById(R.id.imgView);
        assertLoaded(thumb);
        ((View) thumb.getParent()).performClick();
        assertOpensZoomed(page, "gallery", "big_image_url");
    }

    @Test
    public void lineUpShowsPicturesAndATapTogglesTheDescription() {
        LineUpActivity page = Robolectric.buildActivity(LineUpActivity.class).setup().get();
        ListView list = page.findViewById(R.id.listLineUp);
        waitFor(() -> list.getChildCount() > 0);
        // The adapter holds all three line-up rows, even though fewer may be laid out as children.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Sedan Kota", text(row, R.id.txtTitle));
        assertLoaded(row.findViewById(R.id.img));
        View description = row.findViewById(R.id.tvDescription);
        // The description starts hidden. Each click on relView flips it, so two clicks bring it
        // back to hidden.
        assertFalse(description.isShown());
        row.findViewById(R.id.relView).performClick();
        assertTrue(description.isShown());
        assertEquals("Sedan generasi baru, pertama kali tampil.", text(row, R.id.tvDescription));
        row.findViewById(R.id.relView).performClick();
        assertFalse(description.isShown());
    }

    @Test
    public void boothShowsItsDescriptionPictureAndList() {
        OurBoothActivity page = Robolectric.buildActivity(OurBoothActivity.class).setup().get();
        // linDetail gains children only after the booth data arrives. Only then is the text of the
        // whole linContent compared.
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.linDetail)).getChildCount() > 0);
        assertEquals("Kunjungi booth kami di Hall A dan nikmati uji kendara gratis.\nArea Pamer Utama\n"
                + "Seluruh model terbaru dipajang di sini.\nZona Uji Kendara\n"
                + "Coba langsung kendaraan pilihan Anda di lintasan.\nKonter Layanan\n"
                + "Konsultasi servis dan suku cadang.\n", texts(page.findViewById(R.id.linContent)));
        assertLoaded(page.findViewById(R.id.imgBooth));
        page.findViewById(R.id.imgBooth).performClick();
        assertOpensZoomed(page, "menu_sub", "big_image_url");
    }

    @Test
    public void scheduleShowsDatesTimesAndDescriptions() {
        ScheduleActivity page = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ListView list = page.findViewById(R.id.listSchedule);
        // More than one child is needed, because the first two schedule rows are both checked.
        waitFor(() -> list.getChildCount() > 1);
        // A single-day row shows one date. A range shows both days of the same month, as in "21 -
        // 30 August".
        assertEquals("20 August\nPeluncuran Sedan Kota\n10:00 - 11:00 - Panggung utama\n", texts(list.getChildAt(0)));
        assertEquals("21 - 30 August\nUji Kendara\n10:00 - 21:00 - Zona Uji Kendara\n", texts(list.getChildAt(1)));
        assertEquals(4, list.getAdapter().getCount());
    }

    /** HomeAct, once it has stored the menu, hosts the fragment. */
    private View addEventFragment() {
        host = Robolectric.buildActivity(HomeAct.class).setup().get();
        // The fragment is added only after HomeAct has written rows into the menu table.
        waitFor(() -> ((KTBApp) host.getApplication()).getDaoSession().getMenuDao().count() > 0);
        EventFragment fragment = EventFragment.newInstance();
        // commitNow runs the transaction at once, so getView below already returns the created
        // view.
        host.getFragmentManager().beginTransaction().add(R.id.contentFragmentContainer, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void eventFragmentShowsTheMenusPicturesAndStartsTheirIntents() {
        View view = addEventFragment();
        assertLoaded(view.findViewById(R.id.imgHeader));
        assertLoaded(view.findViewById(R.id.imgFooter));

        // taps and opens are paired by index: tapping taps[i] must start ACTION_VIEW with opens[i]
        // as its data.
        int[] taps = {R.id.imgHeader, R.id.imgFooter, R.id.lin_sub_one, R.id.lin_sub_two, R.id.lin_sub_three};
        String[] opens = {"vnd.youtube:contohvideo1", "vnd.youtube:contohvideo2", "http://www.campaign-site.example",
                "vnd.youtube:HTRdxkiu1kg", "vnd.youtube:io_jWH6IeNg"};
        // Drops the Intents queued while HomeAct was set up, so the loop reads only those its own
        // taps start.
        shadowOf(host).clearNextStartedActivities();
        for (int i = 0; i < taps.length; i++) {
            view.findViewById(taps[i]).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(opens[i], started.getDataString());
        }
    }

    @Test
    public void videoOpensInTheBrowserWithoutTheVideoApp() {
        View view = addEventFragment();
        // Only a browser is installed: it takes web links, nothing takes vnd.youtube.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        String video = "https://www.youtube.com/watch?v=io_jWH6IeNg";
        // Only the https form of the video link resolves, to the fake browser activity.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(video)), browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an Intent that
        // no activity resolves. The vnd.youtube Intent then fails, and the tap must fall back to
        // the https link.
        shadowOf(host.getApplication()).checkActivities(true);
        shadowOf(host).clearNextStartedActivities();

        view.findViewById(R.id.lin_sub_three).performClick();
        assertEquals(video, shadowOf(host).getNextStartedActivity().getDataString());
    }

    /**
     * The order here matches the tables, fields and gone arrays in the caching test, index by
     * index.
     */
    private static final Class<?>[] PAGES = {GalleryActivity.class, LineUpActivity.class, ScheduleActivity.class,
            OurBoothActivity.class};

    @SuppressWarnings("unchecked")
    private static Activity start(int page) {
        // The unchecked cast lets one builder call start any entry of PAGES.
        return Robolectric.buildActivity((Class<Activity>) PAGES[page]).setup().get();
    }

    @Test
    public void pagesShowStoredRowsAtOnceThenTheServersOnes() {
        // Robolectric's AsyncTask work is sent to this paused executor. It runs only when runAll
        // is called, so the test decides when a fetch completes.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        String[] tables = {"gallery", "ourlineup", "schedule", "ourbooth"};
        // The gallery entry is null because its change is made through publish, not by renaming a
        // field.
        String[] fields = {null, "name", "description1", "name"};
        String[] gone = {"Hari Pelanggan", "Sedan Kota", "Peluncuran Sedan Kota", "Area Pamer Utama"};
        for (int i = 0; i < PAGES.length; i++) {
            String old = gone[i];
            View first = start(i).getWindow().getDecorView();
            // runAll returns how many tasks it ran, which is never negative. The first half of the
            // condition therefore only drains queued work on each check before the text is tested.
            waitFor(() -> background.runAll() >= 0 && texts(first).contains(old));

            // The server drops the last gallery event's only photo and renames the others' first row.
            JsonObject row = server.rows(tables[i]).get(i == 0 ? 5 : 0);
            if (i == 0) {
                row.addProperty("publish", false);
            } else {
                row.addProperty(fields[i], "Baru");
            }
            // A second start of the same page. Before any background work runs, it must already
            // show the old text from what the first start stored.
            View again = start(i).getWindow().getDecorView();
            assertTrue(texts(again).contains(old));
            // Once the queued fetch has run, the old text must be gone.
            waitFor(() -> background.runAll() >= 0 && !texts(again).contains(old));
            // With its only photo unpublished, the gallery event must disappear entirely rather
            // than show a count of 0.
            assertFalse(texts(again).contains("0 photos"));
        }
    }

    @Test
    public void pagesShowTheirErrorWithTheServerDown() {
        // With the server stopped, every page's fetch fails.
        server.stop();
        for (int i = 0; i < PAGES.length; i++) {
            // The toast count adds up across the loop, one per page: the first page makes it 1,
            // the fourth makes it 4.
            int shown = i + 1;
            Activity page = start(i);
            waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("Couldn't load or refresh data", ShadowToast.getTextOfLatestToast());
            // The booth page uses pBar for its progress view. The other three use progress. After
            // the error, either one must be hidden.
            assertFalse(page.findViewById(page instanceof OurBoothActivity ? R.id.pBar : R.id.progress).isShown());
        }
    }
}
