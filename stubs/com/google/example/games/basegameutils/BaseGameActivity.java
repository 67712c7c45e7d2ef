// Stand-in for the BaseGameUtils BaseGameActivity: an Activity with a GameHelper that starts and
// stops with it.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * getGameHelper gives null before onCreate in this stub, whereas BaseGameUtils creates the helper
 * on the first call.
 */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {

	private GameHelper mHelper;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mHelper = new GameHelper(this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}

	protected GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}
}
