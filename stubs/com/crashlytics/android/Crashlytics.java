/* Stand-in for the Crashlytics kit: does nothing (no crash reporting). */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
