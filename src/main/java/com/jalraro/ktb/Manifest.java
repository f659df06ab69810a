/*
 * String constants naming the app's custom cloud-to-device message and maps-receive permissions.
 */
package com.jalraro.ktb;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalraro.ktb.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.jalraro.ktb.permission.MAPS_RECEIVE";
    }
}
