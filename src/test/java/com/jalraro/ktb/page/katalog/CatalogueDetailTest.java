/*
 * Robolectric tests that follow a catalogue from the loaded list into DetailKatalogAct and on
 * through each screen its rows open, checking what those screens show and how they react to taps,
 * drags and pulls. catalog() builds a BaseAct and loads the catalogues with CatalogLoader,
 * detail() starts DetailKatalogAct with one of them, rows() reads its row labels and open() chains
 * all three before starting whatever screen a tapped row asked for. touch() plays a drag as a
 * timed run of motion events, and the loader tests drive VariantLoader directly against the stub
 * rows in server. The host field is set by catalog(), so anything that uses it has to call
 * catalog() first.
 */
package com.jalraro.ktb.page.katalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Variant;
import com.jalraro.ktb.loader.CatalogLoader;
import com.jalraro.ktb.loader.VariantLoader;
import com.jalraro.ktb.model.Section;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The catalogue detail screens against the API replacement server, each opened as the app opens it.
 */
public class CatalogueDetailTest extends AppTestBase {
    /**
     * Set anew by every catalog() call and stays null until the first one, so the variant loader
     * test calls catalog("c1") before building its loader on it.
     */
    private BaseAct host;

    /** Loads the catalogue as the start screen does (it brings the Updates rows) and answers one. */
    private Catalog catalog(String id) {
        // A fresh BaseAct on every call replaces the previous host, so only the most recent load's
        // activity is kept.
        host = Robolectric.buildActivity(BaseAct.class).create().get();
        final List<Catalog> got = new ArrayList<Catalog>();
        new CatalogLoader(host) {
            @Override
            protected void onLoadSucces(List<Catalog> listData) {
                // Clearing first keeps got to the latest delivery if the loader calls back more
                // than once, and waitFor below returns as soon as any delivery is non-empty.
                got.clear();
                got.addAll(listData);
            }
        }.loadCatalog();
        waitFor(() -> !got.isEmpty());
        // Throws NoSuchElementException when no loaded catalogue has that id, which fails the test
        // at once rather than passing a null on.
        return got.stream().filter(c -> c.getId().equals(id)).findFirst().get();
    }

    /**
     * setup() runs the activity through create, start and resume; waiting for pbProduct to be GONE
     * means the product load has finished before the caller reads the rows.
     */
    private DetailKatalogAct detail(Catalog c) {
        DetailKatalogAct a = Robolectric.buildActivity(DetailKatalogAct.class,
                new Intent().putExtra("catalog", c)).setup().get();
        waitFor(() -> a.pbProduct.getVisibility() == View.GONE);
        return a;
    }

    private static List<String> rows(DetailKatalogAct a) {
        List<String> rows = new ArrayList<String>();
        // Position 0 is never read, so entry k of the result sits at list position k + 1, the
        // offset that open() and the row-clicking loop both add back.
        for (int i = 1; i < a.list.getCount(); i++) {
            rows.add((String) a.list.getItemAtPosition(i));
        }
        return rows;
    }

    /** Taps the detail screen's row and starts the screen it asks for, with its Intent. */
    private <T extends Activity> T open(Class<T> screen, String catalogId, String row) {
        DetailKatalogAct a = detail(catalog(catalogId));
        // indexOf gives -1 for a label that is absent, which becomes a click on position 0, so an
        // unknown row name fails further on rather than here.
        shadowOf(a.list).performItemClick(rows(a).indexOf(row) + 1);
        // getNextStartedActivity removes the Intent it returns and gives null when nothing was
        // started, so each open() sees only the Intent its own click produced.
        return Robolectric.buildActivity(screen, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /**
     * Plays a drag from (x0, y0) to (x1, y1): DOWN at time t, ten MOVEs 20 ms apart each covering
     * a tenth of the way, then UP at t + 220 ms.
     */
    private static void touch(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // For the 440 to 40 drag, move i = 5 lands at y = 440 + (40 - 440) * 5 / 10 = 240, and
            // each step moves 40 pixels.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        // Running the main looper a simulated second lets flings, scroll settling and posted
        // callbacks finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int centre(ImageView v) {
        // The cast throws ClassCastException unless the view holds a BitmapDrawable, so this only
        // reads pictures that are already loaded.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Reads the top-left pixel of the stub image file; comparing it with centre() holds only when
     * that pixel and the displayed centre share a colour, as with a single-colour picture.
     */
    private static int served(String image) {
        return BitmapFactory.decodeFile("stubs/server/images/" + image).getPixel(0, 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheCatalogueAndEachRowOpensItsScreen() {
        DetailKatalogAct a = detail(catalog("c1"));
        // The caption is filled after the product load, so the test waits for its text before
        // asserting on it.
        waitFor(() -> a.txtCaption.length() > 0);

        assertEquals("Sedan Kota", a.txtCaption.getText().toString());
        assertEquals("Lincah di setiap sudut kota", a.txtTagLine.getText().toString());
        assertNotNull(((BitmapDrawable) a.mNormalImage.getDrawable()).getBitmap());
        List<String> rows = Arrays.asList("OVERVIEW", "EXTERIOR", "COLOR", "INTERIOR", "MODEL & SPECIFICATION",
                "PRICE", "ACCESSORIES");
        assertEquals(rows, rows(a));
        List<Class<?>> screens = Arrays.asList(OverviewAct.class, ExteriorAct.class, ColorAct.class, ExteriorAct.class,
                InformasiProductAct.class, PriceAct.class, ExteriorAct.class);
        // A null entry means the Intent must carry no "name" extra, because getStringExtra returns
        // null for a missing key.
        List<String> names = Arrays.asList(null, "exterior", null, "interior", null, null, "accesories");
        for (int i = 0; i < rows.size(); i++) {
            // Position i + 1 is the row at index i, matching the offset rows() skips.
            shadowOf(a.list).performItemClick(i + 1);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            assertEquals(names.get(i), next.getStringExtra("name"));
            assertEquals("c1", ((Catalog) next.getSerializableExtra("catalog")).getId());
        }
    }

    @Test
    public void statusFlagsDecideTheRowsAndAStoredProductShowsThemAtOnce() {
        Catalog c4 = catalog("c4");
        // Catalogue c4 yields only these four of the seven rows, so its status flags hide
        // OVERVIEW, INTERIOR and ACCESSORIES.
        assertEquals(Arrays.asList("EXTERIOR", "COLOR", "MODEL & SPECIFICATION", "PRICE"), rows(detail(c4)));

        // Current now: the second visit takes the stored product, and its spinner must not stay up.
        server.stop();
        DetailKatalogAct again = Robolectric.buildActivity(DetailKatalogAct.class,
                new Intent().putExtra("catalog", c4)).setup().get();
        // There is no waitFor here, so the four rows and the hidden spinner have to be in place
        // straight after setup(), with the server already stopped.
        assertEquals(4, rows(again).size());
        assertEquals(View.GONE, again.pbProduct.getVisibility());
    }

    @Test
    public void overviewShowsItsPagesAndSettlesOnWholePages() {
        final OverviewAct a = open(OverviewAct.class, "c1", "OVERVIEW");
        // The first page's short description arrives last, so the test waits on it before counting
        // pages.
        waitFor(() -> text(a.lyOverview.getChildAt(0), R.id.txtShortDesc).length() > 0);

        assertEquals(4, a.lyOverview.getChildCount());
        View first = a.lyOverview.getChildAt(0);
        assertEquals("Sedan Kota", text(first, R.id.txtTitle));
        assertEquals("Lincah di setiap sudut kota", text(first, R.id.txtCaption));
        assertEquals("Sedan Kota hadir untuk menemani perjalanan Anda setiap hari.", text(first, R.id.txtShortDesc));
        assertEquals("Mesin 1.497 cc yang irit dan tangguh.", text(a.lyOverview.getChildAt(1), R.id.txtShortDesc));
        assertEquals("Kabin senyap dengan pendingin udara yang sejuk.", text(a.lyOverview.getChildAt(2), R.id.txtDesc));
        assertEquals("Dilengkapi rem ABS dan airbag ganda.", text(a.lyOverview.getChildAt(3), R.id.txtShortDesc));

        // The page's own scroll moves first; past its end the outer scroll takes the drag and,
        // when it ends, settles on the nearest page (drawn on the next frame).
        int page = a.lyOverview.getChildAt(1).getTop();
        // Both drags go 400 pixels upward from y = 440; the test expects the page's own scroll to
        // take the first and the outer scroll to take the second.
        touch(a.parentScroll, 100, 440, 100, 40);
        touch(a.parentScroll, 100, 440, 100, 40);
        View root = a.getWindow().getDecorView();
        // Drawing the decor view into a bitmap of its own size forces the frame in which the
        // settled scroll position is applied.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // The expected position is the top of the second page, read before any drag.
        assertEquals(page, a.parentScroll.getScrollY());
    }

    @Test
    public void exteriorFollowsThumbnailsAndSwipesAndATapTogglesTheInformation() {
        ExteriorAct a = open(ExteriorAct.class, "c1", "EXTERIOR");
        waitFor(() -> a.txtTitleDesc.length() > 0);
        assertEquals(2, a.gallery.getCount());
        assertEquals(2, a.pagerExterior.getAdapter().getCount());
        assertEquals("Tampak depan", a.txtTitleDesc.getText().toString());

        // A tap on the handle opens the drawer of thumbnails.
        touch(a.wrap, a.handle.getWidth() / 2, a.handle.getTop() + 5, a.handle.getWidth() / 2, a.handle.getTop() + 5);
        assertTrue(a.gallery.isShown());
        // Picking thumbnail 1 moves the pager to page 1, and the title text follows the page.
        shadowOf(a.gallery).performItemClick(1);
        assertEquals(1, a.pagerExterior.getCurrentItem());
        assertEquals("Tampak samping", a.txtTitleDesc.getText().toString());
        // A 280-pixel drag to the right goes back from page 1 to page 0, which also changes the
        // description.
        touch(a.pagerExterior, 20, 200, 300, 200);
        assertEquals(0, a.pagerExterior.getCurrentItem());
        assertEquals("Gril depan baru dengan lampu LED.", a.txtDesc.getText().toString());

        View picture = a.pagerExterior.getChildAt(0).findViewById(R.id.normal_image);
        // A tap on the picture slides lyBackground up and lyDesc down by their own heights, moving
        // both off screen; a second tap puts them back at zero.
        touch(picture, 100, 100, 100, 100);
        assertEquals(-a.lyBackground.getHeight(), a.lyBackground.getTranslationY(), 0);
        assertEquals(a.lyDesc.getHeight(), a.lyDesc.getTranslationY(), 0);
        touch(picture, 100, 100, 100, 100);
        assertEquals(0, a.lyBackground.getTranslationY(), 0);
        assertEquals(0, a.wrap.getTranslationY(), 0);
    }

    @Test
    public void overviewsFirstPageShowsItsTextsWhenItsPictureFails() {
        // The stub row is changed before the screen opens, so the first overview page gets an
        // image URL the server does not serve.
        server.rows("product").get(0).getAsJsonObject("overview").getAsJsonObject("short_desc")
                .addProperty("image_url", "https://service.example/images/hilang.png");
        OverviewAct a = open(OverviewAct.class, "c1", "OVERVIEW");
        waitFor(() -> a.lyOverview.getChildCount() > 0 && text(a.lyOverview.getChildAt(0), R.id.txtTitle).length() > 0);
        View first = a.lyOverview.getChildAt(0);
        assertEquals("Sedan Kota hadir untuk menemani perjalanan Anda setiap hari.", text(first, R.id.txtShortDesc));
        // Even with its picture failing, the page hides its progress indicator and shows the
        // arrow.
        assertEquals(View.GONE, first.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgArrow).getVisibility());
    }

    @Test
    public void eachPagerPageZoomsOverItsOwnLoadedPicture() {
        for (String row : new String[] {"EXTERIOR", "INTERIOR", "ACCESSORIES"}) {
            ExteriorAct a = open(ExteriorAct.class, "c1", row);
            // The wait ends only once both pager pages exist and neither progress indicator is
            // still shown, that is, when both pictures have finished loading.
            waitFor(() -> a.pagerExterior.getChildCount() == 2
                    && !a.pagerExterior.getChildAt(0).findViewById(R.id.progress).isShown()
                    && !a.pagerExterior.getChildAt(1).findViewById(R.id.progress).isShown());
            for (int i = 0; i < 2; i++) {
                PhotoView picture = a.pagerExterior.getChildAt(i).findViewById(R.id.normal_image);
                // The PhotoView's touch listener is its PhotoViewAttacher; the view and the
                // attacher have to report the same display rectangle, and the message reads like
                // "EXTERIOR0".
                PhotoViewAttacher zoom = (PhotoViewAttacher) shadowOf(picture).getOnTouchListener();
                assertEquals(row + i, picture.getDisplayRect(), zoom.getDisplayRect());
            }
        }
    }

    @Test
    public void interiorAndAccessoriesShowTheirOwnItems() {
        ExteriorAct interior = open(ExteriorAct.class, "c1", "INTERIOR");
        // Each open() makes its own BaseAct and detail screen, so two ExteriorAct instances for
        // different rows exist side by side.
        ExteriorAct accessories = open(ExteriorAct.class, "c1", "ACCESSORIES");
        waitFor(() -> interior.txtTitleDesc.length() > 0 && accessories.txtTitleDesc.length() > 0);
        assertEquals("INTERIOR", interior.txtTitle.getText().toString());
        assertEquals("Dasbor", interior.txtTitleDesc.getText().toString());
        assertEquals(2, interior.pagerExterior.getAdapter().getCount());
        assertEquals("ACCESSORIES", accessories.txtTitle.getText().toString());
        assertEquals("Talang air", accessories.txtTitleDesc.getText().toString());
        assertEquals(2, accessories.gallery.getCount());
    }

    @Test
    public void colourPickShowsItsPicture() {
        ColorAct a = open(ColorAct.class, "c1", "COLOR");
        // The grid must have items and the progress indicator must be GONE, because the picture is
        // only loaded once both hold.
        waitFor(() -> a.gridColor.getCount() > 0 && a.progress.getVisibility() == View.GONE);
        assertEquals(served("warna_putih.png"), centre(a.mNormalImage));

        // Picking colour 1 reloads the picture and moves the lyBroder highlight from the first
        // cell to the second.
        shadowOf(a.gridColor).performItemClick(1);
        waitFor(() -> a.progress.getVisibility() == View.GONE);
        assertEquals(served("warna_hitam.png"), centre(a.mNormalImage));
        assertEquals(View.GONE, a.gridColor.getChildAt(0).findViewById(R.id.lyBroder).getVisibility());
        assertEquals(View.VISIBLE, a.gridColor.getChildAt(1).findViewById(R.id.lyBroder).getVisibility());
    }

    @Test
    public void variantListsRefreshOnAPullAndOpenTheSpecification() {
        InformasiProductAct models = open(InformasiProductAct.class, "c3", "MODEL & SPECIFICATION");
        // listProduct wraps the ListView; the rows are read from the inner view it returns.
        ListView list = models.listProduct.getRefreshableView();
        waitFor(() -> list.getCount() > 3);
        // Child 1 holds the first variant row.
        assertEquals("SUV Jelajah 2.4 4x2", text(list.getChildAt(1), R.id.txtTitle));
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.img)).getDrawable());
        // Position 2 is the second variant, so the specification screen it opens is the 4x4 one.
        shadowOf(list).performItemClick(2);
        SpesifikasiAct spec = Robolectric.buildActivity(SpesifikasiAct.class,
                shadowOf(models).getNextStartedActivity()).setup().get();
        ViewGroup table = spec.tabelSpesifikasi;
        // Child 0 of the table holds the variant's title and child 1 the "Mesin" section heading;
        // its rows start at child 2, and the next heading, "Transmisi", is at child 5.
        assertEquals("SUV Jelajah 2.4 4x4", text(table.getChildAt(0), R.id.txtTitle));
        assertEquals("Mesin", ((TextView) table.getChildAt(1)).getText().toString());
        assertEquals("Tipe Mesin", text(table.getChildAt(2), R.id.txtTitle));
        assertEquals("4 silinder segaris, 16 katup", text(table.getChildAt(2), R.id.txtCaption));
        assertEquals("Transmisi", ((TextView) table.getChildAt(5)).getText().toString());

        PriceAct prices = open(PriceAct.class, "c3", "PRICE");
        ListView priceList = prices.listProduct.getRefreshableView();
        waitFor(() -> priceList.getCount() > 3);
        assertEquals("Harga OTR Jakarta", text(priceList.getChildAt(1), R.id.txtPriceType));
        assertEquals("Rp 455.000.000", text(priceList.getChildAt(1), R.id.txtCaption));
        // The stub price of variant v6 changes only after the list is shown, so the new price can
        // appear only through a refresh.
        server.rows("variant").stream().filter(r -> r.get("id").getAsString().equals("v6")).findFirst().get()
                .addProperty("price", "Rp 460.000.000");
        // Dragging down 400 pixels from near the top pulls listProduct to refresh; the test waits
        // for the new price and then requires the refreshing state to be off.
        touch(prices.listProduct, 100, 10, 100, 410);
        waitFor(() -> text(priceList.getChildAt(1), R.id.txtCaption).equals("Rp 460.000.000"));
        assertFalse(prices.listProduct.isRefreshing());
    }

    @Test
    public void variantLoaderFetchesACatalogueWithNothingStoredAndClearUpdateForcesAFetch() {
        // Loading the catalogue stores the Updates rows the variant loader checks, and also sets
        // host.
        catalog("c1");
        final List<List<Variant>> got = new ArrayList<List<Variant>>();
        VariantLoader loader = new VariantLoader(host) {
            @Override
            protected void onLoadSucces(List<Variant> listData) {
                got.add(listData);
            }
        };
        loader.loadAllVariantWithCatalog("c1");
        waitFor(() -> got.size() == 1);
        // The one "variant" row is current now, yet c2 has nothing stored, so it is fetched.
        loader.loadAllVariantWithCatalog("c2");
        waitFor(() -> got.size() == 2);
        // Catalogue c2 has three variants, all fetched although the variant Updates row is already
        // current.
        assertEquals(3, got.get(1).size());

        server.rows("variant").get(0).addProperty("price", "Rp 1");
        // c1 is stored and current, so the loader delivers the stored list within this call (size
        // 3 straight away) and does not fetch, which is why the changed price is not seen.
        loader.loadAllVariantWithCatalog("c1");
        assertEquals(3, got.size());
        // waitFor is used here as a 500 ms pause, to show that no late delivery from the server
        // follows.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(3, got.size());

        // After clearUpdate the same call delivers twice more, bringing got to 5, and the fifth
        // delivery carries the price changed on the server.
        loader.clearUpdate();
        loader.loadAllVariantWithCatalog("c1");
        waitFor(() -> got.size() == 5);
        assertEquals("Rp 1", got.get(4).stream().filter(v -> v.getId().equals("v1")).findFirst().get().getPrice());
    }

    @Test
    public void variantLoaderWithoutUpdatesRowsStillFetches() {
        // A bare BaseAct with no catalogue load, so no Updates rows are stored before clearUpdate.
        BaseAct a = Robolectric.buildActivity(BaseAct.class).create().get();
        final List<Variant> got = new ArrayList<Variant>();
        VariantLoader loader = new VariantLoader(a) {
            @Override
            protected void onLoadSucces(List<Variant> listData) {
                got.addAll(listData);
            }
        };
        loader.clearUpdate();
        loader.loadAllVariantWithCatalog("c4");
        waitFor(() -> !got.isEmpty());
        assertEquals(2, got.size());
    }

    @Test
    public void sectionsFollowTheSpecOrderAndSkipPlainValues() {
        Variant v = new Variant();
        // Mesin and Dimensi are objects and become sections in their JSON order; Catalatan's plain
        // string value produces no section.
        v.setSpec("{\"Mesin\":{\"Tipe\":\"a\",\"Isi\":\"b\"},\"Catatan\":\"-\",\"Dimensi\":{\"Panjang\":\"c\"}}");
        List<Section> sections = v.getSections();
        assertEquals(2, sections.size());
        assertEquals("Mesin", sections.get(0).getKey());
        assertEquals(Arrays.asList("Tipe", "Isi"), Arrays.asList(sections.get(0).getSubkeysArray()));
        assertEquals("Dimensi", sections.get(1).getKey());

        // Text that is not JSON gives an empty list rather than an exception.
        v.setSpec("not json");
        assertTrue(v.getSections().isEmpty());
    }
}
