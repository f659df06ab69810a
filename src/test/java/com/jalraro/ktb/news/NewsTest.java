/*
 * Covers news and special offers as HomeAct opens them from its side menu: the pull-to-refresh
 * news list, the article page with its toolbar, and the special-offer gallery with its zoomable
 * preview. section starts a new HomeAct, taps a menu button and returns the view it fills.
 * newsList adds a wait until every server row is in the adapter. Rows are matched to the server's
 * news table by position, with adapter position 0 taken by the pull header. Tests change rows
 * before opening a screen, or before a refresh, to check how each change is shown.
 */
package com.jalraro.ktb.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalraro.ktb.AppTestBase;
import com.jalraro.ktb.HomeAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.page.DetailBeritaAct;
import com.jalraro.ktb.page.PreviewAct;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * News and special offers, reached through HomeAct's side menu.
 */
public class NewsTest extends AppTestBase {
    /**
     * Replaced on every call to section. Tests use it to read started Intents and to find views.
     */
    private HomeAct home;

    private <T extends View> T section(int menuButton, int view) {
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(menuButton).performClick();
        waitFor(() -> true);
        return home.findViewById(view);
    }

    private ListView newsList() {
        // The explicit type argument picks PullToRefreshListView for the generic section.
        // getRefreshableView returns the inner ListView that holds the rows.
        ListView list = this.<PullToRefreshListView>section(R.id.menuBerita, R.id.listNews).getRefreshableView();
        // The adapter count includes the pull header, so it exceeds the number of rows by one once
        // every news row has arrived.
        waitFor(() -> list.getAdapter().getCount() > server.rows("news").size());
        return list;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String served(JsonObject row, String field) {
        // Swaps the fixture's fixed host prefix for the running server's base URL, as the app's
        // URLs are compared against.
        return row.get(field).getAsString().replace("https://service.example", server.getBaseUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsListShowsNewestFirstAndPullRefetches() throws Exception {
        ListView list = newsList();
        PullToRefreshListView ptr = home.findViewById(R.id.listNews);
        List<JsonObject> news = server.rows("news");
        // Child 0 is the pull header; the rows follow in the server's (newest first) order.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(news.get(i - 1).get("title").getAsString(), text(row, R.id.txtTitle));
            assertEquals(news.get(i - 1).get("excerpt").getAsString(), text(row, R.id.txtDesc));
            assertTrue(text(row, R.id.txtCaption).endsWith(" yang lalu"));
        }
        ImageView img = list.getChildAt(1).findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        assertFalse(ptr.isRefreshing());

        news.get(0).addProperty("title", "Berita terbaru");
        // The refresh listener is private to PullToRefreshBase. Reading it by reflection lets the
        // test call onRefresh directly, with no pull gesture.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener<ListView>) listener.get(ptr)).onRefresh(ptr);
        // Adapter position 1 is the first news row. Subtracting the first visible position turns
        // it into a child index, in case the list has scrolled.
        waitFor(() -> text(list.getChildAt(1 - list.getFirstVisiblePosition()), R.id.txtTitle).equals("Berita terbaru"));
        assertFalse(ptr.isRefreshing());
    }

    private void assertShows(ShadowWebView web, JsonObject news) {
        String page = web.getLastLoadDataWithBaseURL().data;
        for (String field : new String[] {"title", "author", "content"}) {
            assertTrue(field, page.contains(news.get(field).getAsString()));
        }
    }

    @Test
    public void detailShowsTheArticleAndItsToolbarWorks() {
        ListView list = newsList();
        // Position 2 is the second news item, index 1 on the server, since position 0 is the
        // header.
        list.performItemClick(list.getChildAt(2), 2, 2);
        // The system hands the activity a copy of the Intent's News, as a parcel would.
        Parcel parcel = Parcel.obtain();
        // Writing the Intent into a parcel and reading it back gives the detail screen a News
        // object separate from the list's own one.
        shadowOf(home).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DetailBeritaAct detail = Robolectric.buildActivity(DetailBeritaAct.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        WebView webView = detail.findViewById(R.id.webBerita);
        ShadowWebView web = shadowOf(webView);
        List<JsonObject> news = server.rows("news");
        assertShows(web, news.get(1));

        // Next goes to the newer article and wraps to the oldest; Prev goes back.
        for (int k : new int[] {0, 4}) {
            detail.findViewById(R.id.btnNextNews).performClick();
            assertShows(web, news.get(k));
        }
        for (int k : new int[] {0, 1, 2}) {
            detail.findViewById(R.id.btnPrevNews).performClick();
            assertShows(web, news.get(k));
        }

        // The article starts at SMALLER, and one tap on the font button moves it to NORMAL.
        assertEquals(WebSettings.TextSize.SMALLER, webView.getSettings().getTextSize());
        detail.findViewById(R.id.btnFontSize).performClick();
        assertEquals(WebSettings.TextSize.NORMAL, webView.getSettings().getTextSize());

        View browser = detail.findViewById(R.id.btnBrowser);
        // The first tap loads the article's uri in the WebView and turns the icon blue. The second
        // tap shows the rendered article again and turns the icon gray.
        browser.performClick();
        assertEquals(served(news.get(2), "uri"), web.getLastLoadedUrl());
        assertEquals(R.drawable.ic_browser_blue, shadowOf(((ImageView) browser).getDrawable()).getCreatedFromResId());
        browser.performClick();
        assertShows(web, news.get(2));
        assertEquals(R.drawable.ic_browser_gray, shadowOf(((ImageView) browser).getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.btnShare).performClick();
        // The share Intent is wrapped in another one, and EXTRA_INTENT holds it. Its subject and
        // text must be the current article's title and uri.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(news.get(2).get("title").getAsString(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(served(news.get(2), "uri"), share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btnBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRowWhosePictureFailsStopsItsSpinner() {
        // Points the first row's picture at another path under the fixture host. The test expects
        // that image to fail, and its row to hide both the picture and the spinner.
        server.rows("news").get(0).addProperty("image_url", "https://service.example/images/hilang.png");
        View row = newsList().getChildAt(1);
        waitFor(() -> row.findViewById(R.id.img).getVisibility() == View.GONE);
        assertEquals(View.GONE, row.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void detailsInPageBackAtTheFirstEntryStaysAndTheViewResumesWithTheScreen() {
        ListView list = newsList();
        list.performItemClick(list.getChildAt(1), 1, 1);
        ActivityController<DetailBeritaAct> screen = Robolectric.buildActivity(DetailBeritaAct.class,
                shadowOf(home).getNextStartedActivity()).setup();
        WebView webView = screen.get().findViewById(R.id.webBerita);
        ShadowWebView web = shadowOf(webView);
        // The article's own page is the first entry: in-page back has nowhere to go.
        String page = served(server.rows("news").get(0), "uri");
        // Pushing the entry and calling onPageFinished makes the article's uri the only history
        // entry. Tapping the in-page back button must then leave the WebView's original URL
        // unchanged.
        web.pushEntryToHistory(page);
        web.getWebViewClient().onPageFinished(webView, page);
        screen.get().findViewById(R.id.btnBackBrowser).performClick();
        assertEquals(page, webView.getOriginalUrl());

        // Pausing and resuming the screen must also pause and resume its WebView.
        screen.pause().resume();
        assertTrue(web.wasOnPauseCalled() && web.wasOnResumeCalled());
    }

    @Test
    public void specialOffersShowTheirPicturesAndOpenAZoomablePreview() {
        Gallery gallery = section(R.id.menuProgramSpesial, R.id.gallery);
        waitFor(() -> gallery.getChildCount() > 0
                && ((ImageView) gallery.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);
        // The adapter holds one item per server special row. The progress view must be gone once
        // pictures show.
        assertEquals(server.rows("special").size(), gallery.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());

        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(served(server.rows("special").get(0), "image_url"), preview.getStringExtra("image_url"));
        ImageView image = Robolectric.buildActivity(PreviewAct.class, preview).setup().get()
                .findViewById(R.id.normal_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // A pinch reaches the PhotoView attacher on the picture, which zooms it.
        PhotoViewAttacher zoom = (PhotoViewAttacher) shadowOf(image).getOnTouchListener();
        zoom.onScale(2f, 0, 0);
        assertEquals(2f, zoom.getScale(), 0.01f);
    }

    @Test
    public void ageIsWordedFromTheServersUtcTimeAndBlankWithoutADate() {
        TimeZone zone = TimeZone.getDefault();
        // Switching to a non-UTC zone shows that the age is counted from the UTC instant, not from
        // the local time. The finally block restores the old zone for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
            Instant now = Instant.now();
            List<JsonObject> news = server.rows("news");
            // 330 seconds is 5.5 minutes and shows as 5 minutes. 185 minutes is 3 hours 5 minutes
            // and shows as 3 hours. 49 hours shows as 2 days. Each is rounded down to whole units.
            news.get(0).addProperty("created_at", utc.format(now.minus(Duration.ofSeconds(330))));
            news.get(1).addProperty("created_at", utc.format(now.minus(Duration.ofMinutes(185))));
            news.get(2).addProperty("created_at", utc.format(now.minus(Duration.ofHours(49))));
            news.get(3).addProperty("created_at", "kemarin");

            ListView list = newsList();
            String[] ages = {"5 menit yang lalu", "3 jam yang lalu", "2 hari yang lalu"};
            for (int i = 0; i < ages.length; i++) {
                // getView is called with no recycled view, so rows are built even if they are off
                // screen. Position i + 1 skips the header.
                assertEquals(ages[i], text(list.getAdapter().getView(i + 1, null, list), R.id.txtCaption));
            }
            // The unreadable date is stored without one, sorts last and shows no age.
            View last = list.getAdapter().getView(news.size(), null, list);
            assertEquals(news.get(3).get("title").getAsString(), text(last, R.id.txtTitle));
            assertEquals("", text(last, R.id.txtCaption));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
