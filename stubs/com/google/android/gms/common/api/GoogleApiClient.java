// Stand-in for Google Play services' GoogleApiClient: the screen's connection to the games service.
// There is no account to check here: connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

	private final Context mContext;
	private boolean mConnected;

	public GoogleApiClient(Context pContext) {
		mContext = pContext.getApplicationContext();
	}

	public Context getContext() {
		return mContext;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public void connect() {
		// Immediate here; Play services connects asynchronously.
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}
}
