/*
 * Stand-in for the Google Analytics v3 Tracker: keeps the fields set on it and, instead of sending,
 * keeps each hit (the fields merged with the hit's own parameters); tests read them with getHits().
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker() {
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(fields);
		hit.putAll(params);
		hits.add(hit);
	}

	public List<Map<String, String>> getHits() {
		return new ArrayList<Map<String, String>>(hits);
	}
}
