/*
 * Exercises the loaders and API wrappers on their own, against the server, with a created BaseAct
 * as their context and the app's DaoSession for checking what was stored. Loaders are anonymous
 * subclasses whose onLoadSucces collects each delivery into a list that the test waits on. Each
 * Updates row pairs last_modified with last_updated. The tests treat equal values as "this table
 * or item is current" and an empty last_updated as "not fetched yet". Loading the catalogue comes
 * first in most tests, because it also stores these markers.
 */
package com.jalraro.ktb.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.api.GalleryApi;
import com.jalraro.ktb.api.MenuApi;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.dao.Gallery;
import com.jalraro.ktb.dao.Menu;
import com.jalraro.ktb.dao.News;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.dao.Updates;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The loaders and api classes against the API replacement server.
 */
public class DataLayerTest extends AppTestBase {
    private BaseAct activity;
    private DaoSession session;

    @Before
    public void setUp() {
        // Only create() is run. The loaders need an Activity as context, not a resumed screen.
        activity = Robolectric.buildActivity(BaseAct.class).create().get();
        session = ((KTBApp) activity.getApplication()).getDaoSession();
    }

    /** Loads the catalogue as the start screen does, which also brings in the sync markers. */
    private List<Catalog> loadCatalog() {
        final List<Catalog> got = new ArrayList<Catalog>();
        new CatalogLoader(activity) {
            @Override
            protected void onLoadSucces(List<Catalog> listData) {
                // Clearing before addAll keeps only the latest delivery, so a second delivery
                // replaces the first instead of adding to it.
                got.clear();
                got.addAll(listData);
            }
        }.loadCatalog();
        waitFor(() -> !got.isEmpty());
        return got;
    }

    @Test
    public void catalogueFetchFillsCatalogAndUpdates() {
        List<Catalog> catalogs = loadCatalog();

        assertEquals(server.rows("catalog").size(), catalogs.size());
        assertEquals(server.rows("catalog").size(), session.getCatalogDao().count());
        Updates news = session.getUpdatesDao().load("news");
        // After a catalogue load, the news marker holds a last_modified, while its last_updated is
        // still empty because news has not been fetched.
        assertEquals("", news.getLast_updated());
        assertNotNull(news.getLast_modified());
        Updates catalog = session.getUpdatesDao().load("catalog");
        // The catalogue itself was fetched, so both of its markers are equal.
        assertEquals(catalog.getLast_modified(), catalog.getLast_updated());
    }

    @Test
    public void clearUpdateWithoutRowsDoesNotThrow() {
        // Runs with an empty Updates table. The test passes as long as nothing throws and the
        // table stays empty.
        new CatalogLoader(activity).clearUpdate();
        assertEquals(0, session.getUpdatesDao().count());
    }

    @Test
    public void productLoaderDeliversTheCataloguesProductAndMarksItsRow() {
        Catalog c2 = loadCatalog().get(1);
        final List<Product> got = new ArrayList<Product>();
        ProductLoader loader = new ProductLoader(activity) {
            @Override
            protected void onLoadSucces(Product data) {
                got.add(data);
            }
        };
        loader.loadProductWithCatalog(c2);
        waitFor(() -> got.size() == 1);
        assertEquals(c2.getId(), got.get(0).getCatalog_id());

        // Product markers are keyed by catalogue id. Only the loaded catalogue's row becomes
        // current, while the first catalogue's row keeps an empty last_updated.
        Updates row = session.getUpdatesDao().load(c2.getId());
        assertEquals(row.getLast_modified(), row.getLast_updated());
        Updates other = session.getUpdatesDao().load(loadCatalog().get(0).getId());
        assertEquals("", other.getLast_updated());

        // Current now: the stored product comes at once and nothing is fetched again.
        server.stop();
        got.clear();
        loader.loadProductWithCatalog(c2);
        // There is no wait here: with the server stopped and the markers equal, the stored product
        // must be delivered during the call itself.
        assertEquals(1, got.size());
    }

    @Test
    public void newsLoaderDeliversNewestFirstAndFetchesAgainAfterABadItem() {
        loadCatalog();
        // An item lacking a field ends the parse, so the "news" row stays stale.
        JsonObject second = server.rows("news").get(1);
        // The removed value is kept so it can be put back for the second load.
        JsonElement excerpt = second.remove("excerpt");
        final List<News> got = new ArrayList<News>();
        NewsLoader loader = new NewsLoader(activity) {
            @Override
            protected void onLoadSucces(List<News> listData) {
                got.clear();
                got.addAll(listData);
            }
        };
        loader.loadNews();
        // Only the first item is delivered, since parsing stops at the second one, which lacks
        // excerpt.
        waitFor(() -> got.size() == 1);

        second.add("excerpt", excerpt);
        loader.loadNews();
        waitFor(() -> got.size() == server.rows("news").size());
        // Each created_at must be strictly later than the next, which requires distinct times in
        // the fixture.
        for (int i = 1; i < got.size(); i++) {
            assertTrue(got.get(i - 1).getCreated_at().after(got.get(i).getCreated_at()));
        }
        // The server's UTC times, noon hours included, are stored as they are.
        for (int i = 0; i < got.size(); i++) {
            // The stored Date's instant must equal the server's string parsed as an ISO-8601
            // instant, with no shift for the local zone.
            assertEquals(Instant.parse(server.rows("news").get(i).get("created_at").getAsString()),
                    got.get(i).getCreated_at().toInstant());
        }
        assertEquals(server.rows("news").get(0).get("id").getAsString(), got.get(0).getId());
    }

    @Test
    public void dealerLoaderPagesTheTableIn() {
        loadCatalog();
        // Three rows per page, so a table with more than three dealers takes several requests.
        server.setPageSize(3);
        final List<Integer> sizes = new ArrayList<Integer>();
        new MapMarkerDealerLoader(activity) {
            @Override
            protected void onLoadSucces(List<Dealer> listData) {
                sizes.add(listData.size());
            }
        }.loadDealersAll();
        int all = server.rows("dealer").size();
        // The table is complete once the dealer markers match. Each page delivers the rows stored
        // so far, so the first delivery has 3 and the last has all of them.
        waitFor(() -> session.getUpdatesDao().load("dealer").getLast_modified()
                .equals(session.getUpdatesDao().load("dealer").getLast_updated()));

        assertEquals(all, session.getDealerDao().count());
        assertEquals(Integer.valueOf(all), sizes.get(sizes.size() - 1));
        assertTrue(sizes.contains(3));
    }

    @Test
    public void menuApiHandsThePublishedMenu() {
        final List<List<Menu>> got = new ArrayList<List<Menu>>();
        new MenuApi(activity, new MenuApi.ApiResultListener() {
            @Override
            public void onApiResultOk(List<Menu> result) {
                got.add(result);
            }

            @Override
            public void onApiResultError(String message) {
            }

            @Override
            public void onApiPreCall() {
            }
        }).callApi();
        waitFor(() -> !got.isEmpty());

        // The expected count includes only rows whose publish flag is true, so unpublished menu
        // rows must be filtered out.
        long published = server.rows("menu").stream().filter(r -> r.get("publish").getAsBoolean()).count();
        assertEquals(published, got.get(0).size());
    }

    @Test
    public void serverErrorReachesGalleryApi() {
        // With the server down, the wrapper must call onApiResultError with a message that is not
        // null.
        server.stop();
        final List<String> errors = new ArrayList<String>();
        new GalleryApi(activity, new GalleryApi.ApiResultListener() {
            @Override
            public void onApiResultOk(List<Gallery> result) {
            }

            @Override
            public void onApiResultError(String message) {
                errors.add(message);
            }

            @Override
            public void onApiPreCall() {
            }
        }).callApi();
        waitFor(() -> !errors.isEmpty());
        assertNotNull(errors.get(0));
    }
}
