/*
 * Shows one news article in a WebView by filling an HTML template from the assets with the
 * article's title, author and content. The user can step through every stored article, open the
 * article's own URL, change the text size, go back in the web history and share the article.
 * onCreate reads the News from the Intent, loads all News ordered by created_at descending, binds
 * the views, wires the listeners and then calls loadNews. loadNews replaces the shared contentHtml
 * for the current news; the browser toggle and the back button load it again later.
 */
package com.jalraro.ktb.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.News;
import com.jalraro.ktb.dao.NewsDao;
import com.jalraro.ktb.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class DetailBeritaAct extends BaseAct implements
		android.view.View.OnClickListener {
	@InjectView(R.id.webBerita)
	WebView webBerita;
	@InjectView(R.id.btnHome)
	ImageButton btnHome;
	@InjectView(R.id.btnBack)
	ImageButton btnBack;
	@InjectView(R.id.txtTitle)
	TextView txtTitle;
	@InjectView(R.id.btnBackBrowser)
	ImageButton btnBackBrowser;
	@InjectView(R.id.btnShare)
	ImageButton btnShare;
	@InjectView(R.id.btnFontSize)
	ImageButton btnFontSize;
	@InjectView(R.id.btnBrowser)
	ImageButton btnBrowser;
	@InjectView(R.id.btnNextNews)
	ImageButton btnNextNews;
	@InjectView(R.id.btnPrevNews)
	ImageButton btnPrevNews;
	@InjectView(R.id.progressBar)
	ProgressBar progress;

	/**
	 * The filled template of the current article, kept so the page can be shown again without
	 * reading the asset a second time.
	 */
	private String contentHtml;
	/**
	 * False while the template is shown; true after btnBrowser has loaded the article's own URL.
	 */
	private boolean toggleWebContent;
	private WebSettings.TextSize fontSize;
	private News news;
	/**
	 * URLs of finished pages other than about:blank; btnBackBrowser only acts while this is
	 * non-empty and the WebView has an entry to go back to.
	 */
	private ArrayList<String> historyUrl = new ArrayList<String>();

	/**
	 * Newest first, so a lower index means a newer article.
	 */
	private List<News> newsArray = new ArrayList<News>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_berita);

		Views.inject(this);

		Bundle b = getIntent().getExtras();
		news = (News) b.get("news");

		try {
			newsArray = ((KTBApp) getApplication()).getDaoSession()
					.getNewsDao().queryBuilder()
					.orderDesc(NewsDao.Properties.Created_at).list();

			Logger.log(Log.INFO, "Banyak data : " + newsArray.size());

			// The Intent's News is a copy: take the list's own item with the same id, so that
			// indexOf finds the current article.
			for (News n : newsArray)
				if (n.getId().equals(news.getId()))
					news = n;

		} catch (Exception e) {
			// A failed query leaves the list holding the current article alone, so next and
			// previous stay on it.
			newsArray.add(news);
		}

		webBerita.loadUrl("about:blank");
		webBerita.getSettings().setJavaScriptEnabled(true);
		webBerita.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				boolean isImage = false;

				// Only a match after position 0 counts. A true return stops the WebView from
				// loading these image links; the extracted URL is only logged.
				if (url.indexOf("dummyurl.com/imageClicked?") > 0) {
					isImage = true;
					Logger.log(Log.INFO, "url : " + url);

					String imgURL = null;
					try {
						int start = url.indexOf("imageUrl=");
						int end = url.indexOf("&frame");

						String param = "imageUrl=";
						int parLength = param.length();

						// The URL is the text between "imageUrl=" and "&frame". If "&frame" is
						// missing, end is -1 and substring throws; the catch runs, but the link is
						// still reported as handled.
						imgURL = url.substring(start + parLength, end);
						Logger.log(Log.INFO, "imageUrl : " + imgURL);
					} catch (Exception e) {
						super.onLoadResource(view, url);
					}
				}

				return isImage;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progress.setVisibility(View.GONE);
				progress.setProgress(100);

				// A blank page hides the in-page back button and empties the history; any other
				// finished page shows the button and is recorded.
				if (url.equals("about:blank")) {
					btnBackBrowser.setVisibility(View.GONE);
					historyUrl.clear();
				} else {
					btnBackBrowser.setVisibility(View.VISIBLE);
					historyUrl.add(url);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progress.setVisibility(View.VISIBLE);
				progress.setProgress(0);
			}
		});

		webBerita.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// newProgress runs from 0 to 100, which matches the setMax(100) set in onCreate.
				progress.setProgress(newProgress);
			}
		});

		btnBack.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		txtTitle.setText("BERITA");

		btnBackBrowser.setOnClickListener(this);
		btnBrowser.setOnClickListener(this);
		btnFontSize.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnNextNews.setOnClickListener(this);
		btnPrevNews.setOnClickListener(this);

		progress.setMax(100);

		loadNews();
	}

	private void loadNews() {

		// Every article opens at SMALLER, whatever size the previous one had.
		fontSize = WebSettings.TextSize.SMALLER;
		webBerita.getSettings().setTextSize(fontSize);

		try {
			InputStream is = getAssets().open("NewsTemplate.html");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// The asset bytes are decoded with the platform's default charset.
			contentHtml = new String(buffer);

			// A null title, author or content makes replace throw NullPointerException; the catch
			// then only prints the trace, and the page is not reloaded.
			contentHtml = contentHtml.replace("{{{CONTENT}}}",
					news.getContent());
			contentHtml = contentHtml.replace("{{{TITLE}}}", news.getTitle());
			contentHtml = contentHtml.replace("{{{AUTHOR}}}", news.getAuthor());

			// Emptied before loading the template, so the back button waits until a real web page
			// finishes.
			historyUrl.clear();
			webBerita.loadDataWithBaseURL("", contentHtml, "text/html", "UTF-8",
					null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btnFontSize) {
			changeFontSize();
			webBerita.getSettings().setTextSize(fontSize);
		}
		if (v == btnBrowser) {
			toggleWebContent();
		}
		if (v == btnBackBrowser) {
			if (historyUrl.size() > 0 && webBerita.canGoBack()) {
				webBerita.goBack();

				// Reads the entry just before the current one from a fresh copy of the history. If
				// its URL has no "http", the template is loaded again.
				String url = webBerita.copyBackForwardList()
						.getItemAtIndex(
								webBerita.copyBackForwardList()
										.getCurrentIndex() - 1).getUrl();
				Logger.log(Log.INFO, "URL : " + url);

				if (!url.contains("http")) {
					webBerita.loadDataWithBaseURL("", contentHtml, "text/html",
							"UTF-8", webBerita.getUrl());
				}
			}
		}

		// Moves to a newer article and wraps around. With 5 items, index 2 gives 1, and index 0
		// gives 4. A news that is not in the list (indexOf -1) also goes to the last item.
		if (v == btnNextNews) {
			int indexOf = newsArray.indexOf(news);
			if (indexOf - 1 < 0) {
				indexOf = newsArray.size() - 1;
			} else {
				indexOf = indexOf - 1;
			}
			news = newsArray.get(indexOf);
			loadNews();
		}
		// Moves to an older article and wraps around. With 5 items, index 4 gives 0. A news that
		// is not in the list (indexOf -1) goes to index 0.
		if (v == btnPrevNews) {
			int indexOf = newsArray.indexOf(news);
			if (indexOf + 1 == newsArray.size()) {
				indexOf = 0;
			} else {
				indexOf = indexOf + 1;
			}
			news = newsArray.get(indexOf);
			loadNews();
		}
		if (v == btnShare) {
			// Shares plain text: the title as the subject and the article URL as the body.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, news.getTitle());
			sharingIntent.putExtra(Intent.EXTRA_TEXT, news.getUrl());
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
	}

	private void toggleWebContent() {
		// The first press loads the article's URL and turns the icon blue; the next press shows
		// the stored template again and turns it gray.
		if (!toggleWebContent) {
			btnBrowser.setImageResource(R.drawable.ic_browser_blue);
			webBerita.loadUrl(news.getUrl());
		} else {
			webBerita.loadDataWithBaseURL("", contentHtml, "text/html", "UTF-8",
					"");
			btnBrowser.setImageResource(R.drawable.ic_browser_gray);
		}
		toggleWebContent = !toggleWebContent;
	}

	private void changeFontSize() {
		// Cycles SMALLEST, SMALLER, NORMAL, LARGER and back to SMALLEST. LARGEST is never set, and
		// a fontSize already at LARGEST would stay unchanged.
		if (fontSize == WebSettings.TextSize.SMALLEST) {
			fontSize = WebSettings.TextSize.SMALLER;
		} else if (fontSize == WebSettings.TextSize.SMALLER) {
			fontSize = WebSettings.TextSize.NORMAL;
		} else if (fontSize == WebSettings.TextSize.NORMAL) {
			fontSize = WebSettings.TextSize.LARGER;
		} else if (fontSize == WebSettings.TextSize.LARGER) {
			fontSize = WebSettings.TextSize.SMALLEST;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// WebView.onPause is called by reflection to pause plugins and media
		try {
			// Passing null as the parameter types looks up the no-argument onPause. Any failure,
			// such as the method not being found, is ignored.
			Class.forName("android.webkit.WebView")
					.getMethod("onPause", (Class[]) null)
					.invoke(webBerita, (Object[]) null);
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes what onPause paused
		webBerita.onResume();
	}

}
