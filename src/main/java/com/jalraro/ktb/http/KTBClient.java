package com.jalraro.ktb.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

	private static final Map<RequestHandle, AsyncHttpResponseHandler> inFlight = new HashMap<RequestHandle, AsyncHttpResponseHandler>();

	public static void Init() {
		client = new AsyncHttpClient();
	}

	public static void get(Context context, String url, AsyncHttpResponseHandler responseHandler) {
		hold(client.get(context, url(url), responseHandler), responseHandler);
	}

	public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		hold(client.get(context, url(url), params, responseHandler), responseHandler);
	}

	public static void post(Context context, String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
		hold(client.post(context, url(url), entity, contentType, responseHandler), responseHandler);
	}

	/**
	 * loopj reaches a handler's callbacks through a weak reference only, so a handler that nothing
	 * else holds can be collected before its answer is handled, and the answer is lost. Each one is
	 * held here until its request has finished; then a no-op posted behind its answer holds it
	 * until the answer has been handled.
	 */
	private static synchronized void hold(RequestHandle request, AsyncHttpResponseHandler handler) {
		Iterator<Map.Entry<RequestHandle, AsyncHttpResponseHandler>> it = inFlight.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<RequestHandle, AsyncHttpResponseHandler> done = it.next();
			if (done.getKey().isFinished()) {
				it.remove();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						done.getValue();
					}
				});
			}
		}
		inFlight.put(request, handler);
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
