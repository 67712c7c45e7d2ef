// Stand-in for the BaseGameUtils GameHelper: signs the screen's client in when the user asks, or by
// itself when the screen starts while automatic sign-in attempts are left, and reports it.
package com.google.example.games.basegameutils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mGoogleApiClient;
	private final GameHelperListener mListener;
	private int mMaxAutoSignInAttempts = 3;

	public GameHelper(Context pContext, GameHelperListener pListener) {
		mGoogleApiClient = new GoogleApiClient(pContext);
		mListener = pListener;
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void setMaxAutoSignInAttempts(int pMax) {
		mMaxAutoSignInAttempts = pMax;
	}

	public void onStart() {
		if (mMaxAutoSignInAttempts > 0) {
			signIn();
		}
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		signIn();
	}

	private void signIn() {
		mGoogleApiClient.connect();
		// Always reports success right after connecting; BaseGameUtils waits for the connection
		// result.
		mListener.onSignInSucceeded();
	}
}
