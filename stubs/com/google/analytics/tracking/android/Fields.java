/* Stand-in for the Google Analytics v3 Fields: the names of hit parameters. */
package com.google.analytics.tracking.android;

public final class Fields {
	public static final String SCREEN_NAME = "&cd";

	private Fields() {
	}
}
