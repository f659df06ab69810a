/* Stand-in for the Google Analytics v3 MapBuilder: builds the parameters of a hit. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> params = new HashMap<String, String>();

	private MapBuilder() {
	}

	/** A screen view ("&t" = "appview"). */
	public static MapBuilder createAppView() {
		MapBuilder builder = new MapBuilder();
		builder.params.put("&t", "appview");
		return builder;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(params);
	}
}
