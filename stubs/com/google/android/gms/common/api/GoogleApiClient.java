/*
 * Stand-in for the Google Play services GoogleApiClient: built with its callbacks, it "connects" at
 * once by calling onConnected from the main thread's queue; the services then work on its Context.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks.add(listener);
			return this;
		}

		/** Kept by no one: this stand-in never fails to connect. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(context, callbacks);
		}
	}

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;

	private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
		this.context = context;
		this.callbacks = new ArrayList<ConnectionCallbacks>(callbacks);
	}

	public Context getContext() {
		return context;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (ConnectionCallbacks callback : callbacks) {
					callback.onConnected(null);
				}
			}
		});
	}

	/** Nothing to close: this stand-in holds no connection. */
	public void disconnect() {
	}
}
