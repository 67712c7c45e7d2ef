// Stand-in for Google Play services' GoogleApiClient: the screen's connection to the games service.
// There is no account to check here: connecting always succeeds.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean mConnected;

	public boolean isConnected() {
		return mConnected;
	}

	public void connect() {
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}
}
