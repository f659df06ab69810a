/* Stand-in for the Google Play services Api: names a service a GoogleApiClient is built for (LocationServices.API). */
package com.google.android.gms.common.api;

public final class Api {
}
