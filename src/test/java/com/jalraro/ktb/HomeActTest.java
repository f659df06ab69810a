/*
 * Drives HomeAct end to end under Robolectric against the API replacement server that AppTestBase
 * starts. launch opens the activity through the package's launcher intent and waits until the
 * catalogue holds four rows, so every test starts from a filled list. Each test then taps views,
 * sends touches or steps the lifecycle, and checks the header title, which fragments are visible
 * and which intents the activity starts. The helpers read the title, count catalogue rows without
 * list headers and footers, tap a view and then run 200 ms of main looper time, and ask whether a
 * fragment of a given type is visible.
 */
package com.jalraro.ktb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.fragment.BeritaFragment;
import com.jalraro.ktb.fragment.DealerFragment;
import com.jalraro.ktb.fragment.EventWebViewFragment;
import com.jalraro.ktb.fragment.IimsFragment;
import com.jalraro.ktb.fragment.KatalogFragment;
import com.jalraro.ktb.page.katalog.DetailKatalogAct;
import com.slidingmenu.lib.SlidingMenu;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * HomeAct, launched as its users launch it: side menu, header, the catalogue and the sections.
 */
public class HomeActTest extends AppTestBase {
    private HomeAct home;
    private ListView list;

    @Before
    public void launch() {
        // Resolving the launcher intent also checks the manifest: the assertion fails if any
        // activity other than HomeAct is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalraro.ktb");
        assertEquals(HomeAct.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views exist before
        // findViewById is called.
        home = Robolectric.buildActivity(HomeAct.class, launch).setup().get();
        // The catalogue ListView sits inside the pull-to-refresh wrapper, and getRefreshableView
        // gives the inner list whose adapter holds the rows.
        list = ((PullToRefreshListView) home.findViewById(R.id.listKatalog)).getRefreshableView();
        // The catalogue arrives over HTTP, so launch blocks until the server's four rows are
        // shown.
        waitFor(() -> catalogueRows() == 4);
    }

    private int catalogueRows() {
        // getCount includes header and footer views, so they are subtracted. For example, with 2
        // headers, 4 catalogue rows and 0 footers, getCount is 6 and this returns 4.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.txtTitle)).getText().toString();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        // 200 ms of looper time lets posted work, such as fragment transactions and menu
        // animations, finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private boolean shown(Class<? extends Fragment> type) {
        // Being added is not enough: only visible fragments count, so a section hidden behind the
        // current one gives false.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchShowsTheCatalogueWithTheMenusBanners() {
        assertEquals("KATALOG", title());
        // The first row after the headers is the first catalogue entry.
        assertEquals("Sedan Kota", ((Catalog) list.getAdapter().getItem(list.getHeaderViewsCount())).getName());
        // One banner per published menu row; only the rows with a link stay clickable.
        ViewGroup banners = (ViewGroup) list.getAdapter().getView(1, null, list);
        // Banner images load asynchronously, so the wait also needs the third banner's drawable,
        // not only three children.
        waitFor(() -> banners.getChildCount() == 3
                && ((ImageView) banners.getChildAt(2).findViewById(R.id.imgBanner)).getDrawable() != null);
        assertTrue(banners.getChildAt(0).findViewById(R.id.imgBanner).hasOnClickListeners());
        assertFalse(banners.getChildAt(2).findViewById(R.id.imgBanner).hasOnClickListeners());

        // Tapping a linked banner opens its page in the EventWebViewFragment.
        banners.getChildAt(0).findViewById(R.id.imgBanner).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shown(EventWebViewFragment.class));
    }

    @Test
    public void pullToRefreshFetchesAgainAndATapOpensTheCatalogue() {
        ((KTBApp) home.getApplication()).getDaoSession().getCatalogDao().deleteAll();
        PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.listKatalog);
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp. A down at y 20 and moves in 20-pixel steps to y 600 drag
        // 580 pixels down, and the test relies on that distance to start a refresh.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        waitFor(() -> catalogueRows() == 0);
        waitFor(() -> catalogueRows() == 4);

        // Position header count + 1 is the second catalogue row, and the detail activity receives
        // that Catalog as the catalog extra.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailKatalogAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("MPV Keluarga", ((Catalog) detail.getExtras().get("catalog")).getName());
    }

    @Test
    public void menuButtonTogglesTheMenuAndEachEntryShowsItsSection() {
        // The SlidingMenu wraps the menu layout two levels above linMenu, so it is reached through
        // linMenu's parents.
        SlidingMenu menu = (SlidingMenu) home.getWindow().getDecorView().findViewById(R.id.linMenu).getParent().getParent();
        // btnHome opens the side menu; picking an entry closes it and switches the section.
        tap(R.id.btnHome);
        assertTrue(menu.isMenuShowing());
        tap(R.id.menuBerita);
        assertFalse(menu.isMenuShowing());
        assertEquals("BERITA", title());
        assertTrue(shown(BeritaFragment.class));

        int[] entries = { R.id.menuProgramSpesial, R.id.menuServices, R.id.menuDealer, R.id.menuTestDrive,
                R.id.menuIims, R.id.menuSettings, R.id.menuKatalog };
        String[] titles = { "PROGRAM SPESIAL", "SERVICES", "DEALERS", "TEST DRIVE", "IIMS", "SETTINGS", "KATALOG" };
        // Each entry is tapped in turn and must set its own title. The list ends on the catalogue,
        // so afterwards only KatalogFragment stays visible.
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(titles[i], title());
        }
        assertTrue(shown(KatalogFragment.class));
        assertFalse(shown(DealerFragment.class));
        assertFalse(shown(IimsFragment.class));

        // The social and web entries leave the app: they start a view intent for their address and
        // do not change the section.
        tap(R.id.menuFacebook);
        assertEquals("http://www.facebook.com/ExampleBrandPage", shadowOf(home).getNextStartedActivity().getDataString());
        tap(R.id.menuTwitter);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        tap(R.id.menuWebKTB);
        assertEquals("http://www.brand.example/en/site", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void eventEntriesFromTheMenuApiOpenTheirPage() {
        ViewGroup linMenu = (ViewGroup) home.findViewById(R.id.linMenu);
        // The first two children of linMenu are event buttons built from the menu API answer, in
        // its order.
        Button event = (Button) linMenu.getChildAt(0);
        assertEquals("Pameran Otomotif", event.getText().toString());
        assertEquals("Jelajah Nusantara", ((Button) linMenu.getChildAt(1)).getText().toString());

        event.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shown(EventWebViewFragment.class));
        WebView web = (WebView) home.findViewById(R.id.webEvent);
        // The web view loads the event page from the replacement server, and the header takes the
        // event colour with its title hidden.
        assertEquals(server.getBaseUrl() + "/pages/event.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(home.getResources().getColor(R.color.header_giias),
                ((ColorDrawable) home.findViewById(R.id.lyBackground).getBackground()).getColor());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.txtTitle).getVisibility());
    }

    @Test
    public void backReturnsToTheCatalogueThenLeaves() {
        tap(R.id.menuServices);
        // The first back press from a section returns to the catalogue without finishing; the
        // second, from the catalogue, finishes the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("KATALOG", title());
        assertTrue(shown(KatalogFragment.class));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void typeExtraOpensItsSectionOnce() {
        // The type extra picks the starting section, which must open directly without another
        // activity being started.
        ActivityController<HomeAct> controller = Robolectric.buildActivity(HomeAct.class,
                new Intent(home, HomeAct.class).putExtra("type", "dealer")).setup();
        HomeAct dealers = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("DEALERS", ((TextView) dealers.findViewById(R.id.txtTitle)).getText().toString());
        assertNull(shadowOf(dealers).getNextStartedActivity());
        assertNotNull(dealers.getFragmentManager().findFragmentById(R.id.contentFragmentContainer));

        // Coming back to the app keeps the section the user chose since.
        dealers.findViewById(R.id.menuKatalog).performClick();
        // Pause, stop, restart, start and resume play out a return to the app; the title must not
        // fall back to DEALERS from the extra.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("KATALOG", ((TextView) dealers.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void newsTypeShowsNewsAlone() {
        HomeAct news = Robolectric.buildActivity(HomeAct.class,
                new Intent(home, HomeAct.class).putExtra("type", "news")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Counting the visible fragments checks that the news section is not stacked over the
        // catalogue.
        Object[] shown = news.getFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).toArray();
        assertEquals(1, shown.length);
        assertTrue(shown[0] instanceof BeritaFragment);
    }

    @Test
    public void menuApiFailureIsShown() {
        // With the server stopped, the menu request fails; waitFor keeps the looper running until
        // the Gagal toast appears.
        server.stop();
        Robolectric.buildActivity(HomeAct.class).setup();
        waitFor(() -> "Gagal".equals(ShadowToast.getTextOfLatestToast()));
    }
}
