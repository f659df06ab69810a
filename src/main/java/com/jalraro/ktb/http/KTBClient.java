package com.jalraro.ktb.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;

/**
 * The one asynchronous HTTP client of the app. Handlers are called back on the thread that made
 * them (the main thread for the loaders).
 */
public class KTBClient {
	/**
	 * The host every URL of the code names. When the system property "ktb.api.base" is set (for
	 * example http://127.0.0.1:8080), requests go there instead.
	 */
	public static final String API_HOST = "https://service.example";

	private static AsyncHttpClient client;

	public static void Init() {
		client = new AsyncHttpClient();
	}

	public static void get(Context context, String url, AsyncHttpResponseHandler responseHandler) {
		client.get(context, url(url), responseHandler);
	}

	public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.get(context, url(url), params, responseHandler);
	}

	public static void post(Context context, String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
		client.post(context, url(url), entity, contentType, responseHandler);
	}

	/**
	 * The URL to send: the code's host replaced by the configured one, the rest unchanged.
	 */
	public static String url(String url) {
		String base = System.getProperty("ktb.api.base");
		if (base != null && !base.isEmpty() && url.startsWith(API_HOST)) {
			return base + url.substring(API_HOST.length());
		}
		return url;
	}
}
