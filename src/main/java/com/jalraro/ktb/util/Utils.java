package com.jalraro.ktb.util;

import android.content.Context;

import com.jalraro.ktb.http.KTBClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

	/**
	 * A synchronous GET for background threads: returns the response body. A failed connection or
	 * a status other than 2xx throws an IOException whose message says why.
	 */
	public static String getJsonResult(String url, Context ctx) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(KTBClient.url(url)).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
