// Stand-in for AdMob's AdView: a banner's place in the layout. No network and no real ad: it shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize mAdSize;
	private String mAdUnitId;
	private boolean mPaused;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdSize(AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	/**
	 * Fetches nothing, unlike AdMob's loadAd.
	 */
	public void loadAd(AdRequest pAdRequest) {
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}
}
