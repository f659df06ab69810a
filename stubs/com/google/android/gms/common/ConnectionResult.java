/* Stand-in for the Google Play services ConnectionResult: why a GoogleApiClient could not connect (this stand-in always connects). */
package com.google.android.gms.common;

public final class ConnectionResult {
	private ConnectionResult() {
	}
}
