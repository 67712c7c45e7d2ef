/*
 * Puts a smart banner ad into a given LinearLayout when constructed, forwards pause and resume to
 * it on the UI thread, and on request loads an interstitial ad that shows itself once loaded. A
 * call counter kept in SharedPreferences decides how often interstitial actually makes a request.
 */
package m6world;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmob {

    Context ctx;

    Activity activity;

    LinearLayout layout;

    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    private AdView adView;

    public MyAdmob(Activity act, LinearLayout container){
	ctx = act.getApplicationContext();

	activity = act;

	layout = container;

	// With a null container no AdView is made, and pause and resume then do nothing.
	if(layout!=null){
	    adView = new AdView(ctx);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);

	    layout.addView(adView);

	    AdRequest adRequest = new AdRequest.Builder().build();

	    adView.loadAd(adRequest);
	}
    }

    public void pause(){
	activity.runOnUiThread(new Runnable(){

	    @Override
	    public void run() {
		if(adView!=null){
		    adView.pause();
		}
	    }
	});
    }

    public void resume(){
	activity.runOnUiThread(new Runnable() {

	    @Override
	    public void run() {
		if(adView!=null){
		    adView.resume();
		}		
	    }
	});
    }

    public void interstitial(int howoften, boolean forceit){
	// With howoften 3, an ad is requested when the stored count is 0, 3, 6 and so on. The counter
	// advances only when howoften is positive, even if forceit is true, because a non-positive
	// howoften short-circuits past getInterstitial.
	if( (howoften>0 && getInterstitial()%howoften==0) || forceit ){
	    activity.runOnUiThread(new Runnable() {

		@Override
		public void run() {
		    try {
			final InterstitialAd interstitial = new InterstitialAd(activity.getApplicationContext());

			interstitial.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);

			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener(){
			    @Override
			    public void onAdLoaded(){
				super.onAdLoaded();
				// The ad is shown from the load callback, so it appears only after loading has
				// finished.
				interstitial.show();
			    }
			});
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		}
	    });
	}

    }

    private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    protected SharedPreferences getStore(){
	return ctx.getSharedPreferences("STORE_ADS", Context.MODE_PRIVATE);
    }

    // returns the stored call count and increments it
    private int getInterstitial(){
	// Starts from 0 when no count is stored; commit writes synchronously before the old value is
	// returned.
	int count = getStore().getInt("INTERSTITIAL", 0);
	getStore().edit().putInt("INTERSTITIAL", count+1).commit();
	return count;
    }

}
