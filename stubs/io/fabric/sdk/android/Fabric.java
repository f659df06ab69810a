/* Stand-in for Fabric: starting its kits does nothing here (no crash reporting). */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
	private Fabric() {
	}

	public static void with(Context context, Kit... kits) {
	}
}
