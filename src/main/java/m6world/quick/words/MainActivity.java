/*
 * The start menu. It launches the game and score screens and the store pages, shares a store link,
 * and manages games-service sign-in, leaderboards and achievements through the base game activity.
 * onCreate loads preferences, starts reading the word list from assets on a background thread, and
 * sets up the sign-in button. dialogIntent, guarded by lock_dialogIntent, lets only one game or
 * score screen open at a time, and onActivityResult clears it. Sign-in results update the stored
 * auto-login flag that setGooglePlus reads on the next launch.
 */
package m6world.quick.words;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import m6world.English;
import m6world.MyAdmob;
import m6world.MyStore;
import m6world.scoring.GameOverActivity;

public class MainActivity extends BaseGameActivity {

	Button bexit;
	/**
	 * Set from onCreate and reachable statically by other classes.
	 */
	public static Context context;
	Intent dialogIntent;
	/**
	 * Guards dialogIntent, because launching and clearing it happen in several callbacks.
	 */
	Object lock_dialogIntent = new Object();
	MyStore store;
	MyAdmob admob;
	int aa = 0;

	/**
	 * Feature switches: the sign-in checks test isGoogleplusReady, and isSamsungGroupPlay controls
	 * the bchord button.
	 */
	public static boolean isGooglePlayStore = true;
	public static boolean isGoogleplusReady = true;
	public static boolean isSamsungGroupPlay = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Log.d("x-x", "onCreate");

		// Exceptions in these setup steps are ignored, and onCreate goes on to the ad view and
		// word loading.
		try {
			context = getApplicationContext();

			store = new MyStore(getApplicationContext());


			// Allow the user to use the phone's volume button.
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

			//Remove notification bar
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} catch (Exception e) {
		}

		admob = new MyAdmob(this, findViewById(R.id.admob));

		loadWords();

		// The chord-mode button shows only when the group-play flag is set.
		if (!isSamsungGroupPlay) findViewById(R.id.bchord).setVisibility(View.GONE);

		setGooglePlus();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("x-x", "onStart");
	}

	/**
	 * Wires the sign-in button and, when the player has no stored auto-login, turns off automatic
	 * sign-in attempts.
	 */
	private void setGooglePlus() {

		try {
			findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					beginUserInitiatedSignIn();
				}
			});

			// With zero allowed attempts, sign-in happens only when the player presses the now
			// visible button.
			if (!store.getAutoLogin()) {
				this.getGameHelper().setMaxAutoSignInAttempts(0);
				if (isGoogleplusReady) findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void loadWords() {

		// Runs on the calling thread before the loader starts, so English is ready to receive
		// words.
		English.init();

		new Thread(new Runnable() {
			public void run() {

				try {

					String temp;
					String path = "words";

					String files[];
					AssetManager am = getAssets();
					files = am.list(path);
					// Adds every line of every file under assets/words as one word, file by file.
					for (String s : files) {
						BufferedReader br = new BufferedReader(new InputStreamReader(am.open(path + "/" + s)));
						while (true)
							if ((temp = br.readLine()) != null)
								English.add(temp);
							else break;
						br.close();
					}

					// Shuffles only after all files are read. Any exception stops the remaining
					// files and skips the shuffle, leaving the words read so far in order.
					English.shuffle();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * The timed and chord buttons store mode 0 and the moves button stores mode 1; chord mode also
	 * passes ischord = true to the game.
	 */
	public void startGame(View v) {
		boolean ischord = false;
		switch (v.getId()) {
		case R.id.btimed:
			store.setMode(0);
			break;
		case R.id.bmoves:
			store.setMode(1);
			break;
		case R.id.bchord:
			store.setMode(0);
			ischord = true;
			break;
		}

		synchronized (lock_dialogIntent) {
			// A non-null intent means a screen is already open, so repeat taps do nothing until
			// onActivityResult clears it.
			if (dialogIntent == null) {
				dialogIntent = new Intent(this, GameActivity.class);
				dialogIntent.putExtra("ischord", ischord);
				startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
			}
		}
	}

	/**
	 * Shows the sign-in button with a short toast; does nothing when isGoogleplusReady is false.
	 */
	public void notLoggedIn() {
		if (isGoogleplusReady) {
			try {
				findViewById(R.id.sign_in_button).setVisibility(isGoogleplusReady ? View.VISIBLE : View.GONE);
				toast("You are not logged in Google+");
			} catch (Exception e) { }
		}
	}

	final int REQUEST_CODE_GOTOVIEW = 0;

	public void leader(View v) {
		try {
			// Any exception while building or starting the leaderboard screen is handled as the
			// player not being signed in.
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getString(R.string.leaderboard_time_mode_high_scores)),12);
		} catch (Exception e) {
			notLoggedIn();
		}
	}

	public void achieve(View v) {
		try {
			// Same handling as leader, using request code 10 for the achievements screen.
			startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 10);
		} catch (Exception e) {
			notLoggedIn();
		}
	}

	public void showScores(View v) {
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(this, GameOverActivity.class);
				// Stores -1 as the last score before opening the score screen from the menu.
				store.setLastScore(-1);
				startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
			}
		}
	}

	final int REQUEST_CODE_ABOUT = 1;

	public void apps(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String publisher_name = "Example Studio";
			// Opens a store search by publisher; if no app can handle the link, the player gets an
			// error toast.
			intent.setData(Uri.parse("market://search?q=pub:" + publisher_name));
			startActivity(intent);
		} catch (Exception e) {
			error_market();
		}
	}

	private void error_market() {
		Toast.makeText(this, "Error: Couldn't launch the market", Toast.LENGTH_SHORT).show();
	}

	public void share(View v) {
		String appName = getString(R.string.app_name);

		// Package name
		String pkName = this.getClass().getPackage().getName();

		// google play address
		String google = "http://play.google.com/store/apps/details?id=";
		// The shared text is a store link built from this activity's package name, so it follows
		// the app's package.
		String appLinkForGoogle = google + pkName;

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, appLinkForGoogle);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, "Share " + appName));


	}

	public void review(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String pkname = this.getClass().getPackage().getName();
			// Opens this app's own store page, using the same package name as share.
			intent.setData(Uri.parse("market://details?id=" + pkname));
			startActivity(intent);
		} catch (Exception e) {
			error_market();
		}

	}

	/**
	 * The modes item opens the game without the ischord extra, and exit finishes with a push-down
	 * animation. The method returns false for every item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		synchronized (lock_dialogIntent) {
			switch (item.getItemId()) {
			case R.id.action_modes:
				if (dialogIntent == null) {
					dialogIntent = new Intent(this, GameActivity.class);
					startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
				}
				break;
			// These handlers never read their View argument, so passing null is fine.
			case R.id.action_apps:apps(null);break;
			case R.id.action_review:review(null);break;
			case R.id.action_share:share(null);break;
			case R.id.action_exit:
				this.finish();
				overridePendingTransition (R.anim.push_down_in, R.anim.push_down_out);
				break;
			}

		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any returning activity clears dialogIntent, whatever its request code, so the menu can
		// open a screen again.
		super.onActivityResult(requestCode, resultCode, intent);
		synchronized (lock_dialogIntent) {
			dialogIntent = null;
		}
	}

	void toast(String str) {
		Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		// Pauses the ad before the activity pauses; onResume resumes it after super.onResume.
		if (admob!=null) admob.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (admob!=null) admob.resume();
		Log.d("x-x", "onResume");
	}

	public void exit(View v) {
		finish();
	}

	@Override
	public void onSignInFailed() {
		if (isGoogleplusReady) {
			findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			store.setAutoLogin(false);
		}
	}

	@Override
	public void onSignInSucceeded() {
		// Stores auto-login on, hides the button and submits the stored best score to the
		// leaderboard; exceptions here are ignored.
		try {
			if (isGoogleplusReady) {
				findViewById(R.id.sign_in_button).setVisibility(View.GONE);
				store.setAutoLogin(true);
				if (store.getScores(this).size() >= 0)
					Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_time_mode_high_scores), store.getBestScore(this));
			}
		} catch (Exception e) { }

	}

}
