/* Stand-in for the Fabric Kit: a component handed to Fabric.with (here Crashlytics). */
package io.fabric.sdk.android;

public abstract class Kit {
}
