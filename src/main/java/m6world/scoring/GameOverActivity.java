/*
 * Shows the end-of-game screen. It reads the last score from MyStore and shows it. A negative
 * score hides the result texts, which leaves a plain score browser. It embeds a ScoreView list
 * and, in a wifi game, compares the score with the peer's score from the intent extras. Sign-in to
 * Google Play Games is handled through BaseGameActivity; a successful sign-in unlocks score-tier
 * achievements and submits the score to a leaderboard. The dialogIntent field, guarded by
 * lock_dialogIntent, marks a pending GameActivity launch until onActivityResult clears it, so
 * repeated taps start at most one game.
 */
package m6world.scoring;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import m6world.MyAdmob;
import m6world.MyStore;
import m6world.quick.words.GameActivity;
import m6world.quick.words.MainActivity;
import m6world.quick.words.R;

public class GameOverActivity extends BaseGameActivity {

	/**
	 * Request codes for the leaderboard and achievements screens; onActivityResult clears
	 * dialogIntent whatever code comes back.
	 */
	private static final int REQUEST_LEADERBOARD = 12;
	private static final int REQUEST_ACHIEVEMENT = 10;
	TextView tvYouScored;
	Button btimed, bmoves;
	LinearLayout llscores;
	ScoreView scoreView;
	long lastscore;
	MyStore store;
	/**
	 * While dialogIntent is non-null a game launch is pending; it is read and written only while
	 * holding this lock.
	 */
	Object lock_dialogIntent = new Object();
	Intent dialogIntent;
	public static Context context;
	boolean iswifigame;

	final int REQUEST_CODE_GOTOVIEW = 0, REQUEST_CODE_ABOUT = 1;
	/**
	 * Counts ACTION_DOWN touches so that onTouchEvent can replay the button animations on every
	 * third one.
	 */
	int touches = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		store = new MyStore(getApplicationContext());
		setContentView(R.layout.activity_gameover);
		findViewById(R.id.llGameOver).startAnimation(
				AnimationUtils.loadAnimation(this, R.anim.gameover));
		// Any exception in this block is swallowed, so views assigned after the failing step stay
		// null.
		try {
			GameOverActivity.context = getApplicationContext();
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			btimed = findViewById(R.id.btimed);
			btimed.setTypeface(Typeface.createFromAsset(getAssets(),
					"font/AltamonteNF.ttf"));
			bmoves = findViewById(R.id.bmoves);
			bmoves.setTypeface(Typeface.createFromAsset(getAssets(),
					"font/AltamonteNF.ttf"));
			TextView tvGameOver = findViewById(R.id.tvGameOver);
			tvGameOver.setTypeface(Typeface.createFromAsset(getAssets(),
					"font/AltamonteNF.ttf"));
			tvYouScored = findViewById(R.id.tvYouScored);
			// The cast truncates a fractional score, e.g. 42.9 becomes 42; ShowScoresActivity
			// stores -1.0 here before opening this screen.
			lastscore = (int) store.getLastScore();
			// Zero still counts as a real result; only a negative value hides both "you scored"
			// and the game-over title.
			if (lastscore >= 0) {
				tvYouScored.setText("you scored " + lastscore);

			} else {
				tvYouScored.setVisibility(View.GONE);
				tvGameOver.setVisibility(View.GONE);
			}
			tvYouScored
					.startAnimation(AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.repeat));
			scoreView = new ScoreView(this);
			llscores = findViewById(R.id.llscores);
			llscores.addView(scoreView.getView());
		} catch (Exception e) {

		}
		// getExtras() returns null when the intent carries no extras, as with ShowScoresActivity's
		// launch; the NullPointerException is caught below and iswifigame stays false.
		try {
			iswifigame = getIntent().getExtras().getBoolean("iswifigame");
			if (iswifigame) {
				int score_peer = getIntent().getExtras()
						.getInt("score_peer");
				String username_peer = getIntent().getExtras().getString(
						"username_peer");
				TextView tvScore_peer = findViewById(R.id.tvScore_peer);
				tvScore_peer.setText(username_peer + " " + score_peer);
				tvScore_peer.setVisibility(View.VISIBLE);
				findViewById(R.id.tvVsOver)
						.setVisibility(View.VISIBLE);
				
				// Example: lastscore 30 against a peer's 25 shows "You win 30" in lime green; 25
				// against 25 shows "You draw 25" in white.
				if (lastscore > score_peer) {
					tvYouScored.setText("You win " + lastscore );
					tvYouScored.setTextColor(getResources().getColor(R.color.limegreen));
				} else if (lastscore < score_peer) {
					tvYouScored.setText("You lose " + lastscore);
					tvYouScored.setTextColor(getResources().getColor(R.color.red));
				} else {
					tvYouScored.setText("You draw " + lastscore);
					tvYouScored.setTextColor(getResources().getColor(R.color.white));
				} 
				
			}
		} catch (Exception e) {
		}
		setGooglePlus();
		new MyAdmob(this, null).interstitial(3, false);
	}

	/**
	 * Wires the sign-in button to a user-started sign-in. When auto-login is stored as off, it
	 * sets automatic attempts to zero and shows the button only if MainActivity.isGoogleplusReady.
	 */
	private void setGooglePlus() {
		try {

			findViewById(R.id.sign_in_button).setOnClickListener(
					new OnClickListener() {
						public void onClick(View view) {
							beginUserInitiatedSignIn();
						}
					});
			if (!store.getAutoLogin()) {
				getGameHelper().setMaxAutoSignInAttempts(0);
				if (MainActivity.isGoogleplusReady)
					findViewById(R.id.sign_in_button).setVisibility(
							View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	protected void onStart() {
		// Runs on every return to the foreground, so both buttons slide in again from opposite
		// sides.
		btimed.startAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.left));
		bmoves.startAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.right));
		super.onStart();
	}

	/**
	 * All three button ids reach the same launch below. The null check under the lock stops a
	 * second tap from starting another GameActivity, and iswifigame is passed on so the next game
	 * keeps the same mode.
	 */
	public void startGame(View v) {
		switch (v.getId()) {
		case R.id.btimed:
			break;
		case R.id.bmoves:
			break;
		case R.id.bagain:

			break;
		}
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(this, GameActivity.class);
				dialogIntent.putExtra("iswifigame", iswifigame);
				startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
				finish();
			}
		}
	}

	/**
	 * Opens a store search by publisher; if no activity can handle the market URI, startActivity
	 * throws and a toast is shown instead.
	 */
	public void apps(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String MyDevName = "Example Studio";
			intent.setData(Uri.parse("market://search?q=pub:" + MyDevName));
			startActivity(intent);
		} catch (Exception e) {
			error_market();
		}
	}

	private void error_market() {
		Toast.makeText(this, "Error: Couldn't launch the market",
				Toast.LENGTH_SHORT).show();
	}

	
	/**
	 * Shares the app's store page link as plain text through a chooser titled with the app name.
	 */
	public void share(View v) {
		String appName = getString(R.string.app_name);
		String pkName = getPackageName();
		String google = "http://play.google.com/store/apps/details?id=";
		String url = google + pkName;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, url);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, "Share " + appName));
	}

	/**
	 * Builds the store details URI from this package's name, so it always points at the running
	 * app.
	 */
	public void review(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String pkname = getPackageName();
			intent.setData(Uri.parse("market://details?id=" + pkname));
			startActivity(intent);
		} catch (Exception e) {
			error_market();
		}
	}

	public void exit(View v) {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The lock is held across the whole switch. The modes item launches GameActivity only when
		// none is pending, and unlike startGame it neither passes iswifigame nor finishes this
		// screen.
		synchronized (lock_dialogIntent) {

			switch (item.getItemId()) {
			case R.id.action_modes:
				if (dialogIntent == null) {
					dialogIntent = new Intent(this, GameActivity.class);
					startActivityForResult(dialogIntent,
							REQUEST_CODE_GOTOVIEW);
				}
				break;
			case R.id.action_apps:
				apps(null);
				break;
			case R.id.action_review:
				review(null);
				break;
			case R.id.action_share:
				share(null);
				break;
			case R.id.action_exit:
				finish();
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
				break;
			}
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returning result clears the pending marker, so startGame and the modes menu can
		// launch a game again.
		super.onActivityResult(requestCode, resultCode, data);
		synchronized (lock_dialogIntent) {
			dialogIntent = null;
		}

	}

	void toast(String s) {
		Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touches++;
			// Fires on touches 3, 6, 9 and so on.
			if (touches % 3 == 0) {
				btimed.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.left));
				bmoves.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.right));
			}
		}
		return super.onTouchEvent(event);
	}

	public void updateAchieve(int score) {
		int achievements[] = { R.string.achievement_10, R.string.achievement_20,
				R.string.achievement_30, R.string.achievement_40,
				R.string.achievement_50, R.string.achievement_60 };
		// Walks thresholds 10..60; tier i unlocks when score reaches (i+1)*10, so score 35 unlocks
		// the 10, 20 and 30 tiers.
		int increment = 10;
		for (int i = 0; i < achievements.length; i++)
			if (score >= (i + 1) * increment) {
				Games.Achievements.unlock(getApiClient(),
						getString(achievements[i]));
				// The calls run in ascending order, so the stored value ends at the highest tier
				// reached, e.g. 30 for a score of 35.
				store.setAchieveScore((i + 1) * increment);
			}
		// A score of 100 or more unlocks all six lower tiers plus this one and leaves 100 stored.
		if (score >= 100) {
			Games.Achievements.unlock(getApiClient(),
					getString(R.string.achievement_100));
			store.setAchieveScore(100);
		}
	}

	/**
	 * Opens the time-mode leaderboard; any exception, such as no connected client, falls back to
	 * notLoggedIn.
	 */
	public void leader(View v) {
		try {
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
					getApiClient(),
					getString(R.string.leaderboard_time_mode_high_scores)),
					REQUEST_LEADERBOARD);

		} catch (Exception e) {
			notLoggedIn();
		}
	}

	/**
	 * Re-shows the sign-in button only when Google+ is ready, and always tries to toast; any
	 * failure is ignored.
	 */
	public void notLoggedIn() {
		try {
			findViewById(R.id.sign_in_button).setVisibility(
					MainActivity.isGoogleplusReady ? View.VISIBLE : View.GONE);
			toast("You are not logged in Google+");
		} catch (Exception e) {
		}

	}

	public void updateScore(long lastscore) {
		// Negative scores, which mark the browse view, are never submitted; submission errors are
		// ignored.
		if (lastscore >= 0)
			try {

				Games.Leaderboards.submitScore(
						getApiClient(),
						getString(R.string.leaderboard_time_mode_high_scores),
						lastscore);
			} catch (Exception e) {
			}
	}

	public void achieve(View v) {
		try {
			startActivityForResult(
					Games.Achievements.getAchievementsIntent(getApiClient()),
					REQUEST_ACHIEVEMENT);
		} catch (Exception e) {
			notLoggedIn();
		}
	}

	/**
	 * Turning auto-login off here means the next setGooglePlus call disables automatic sign-in
	 * attempts.
	 */
	@Override
	public void onSignInFailed() {
		if (MainActivity.isGoogleplusReady) {
			findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			store.setAutoLogin(false);
		}

	}

	/**
	 * After sign-in, the current lastscore is pushed to achievements and the leaderboard. A
	 * negative browse-mode score unlocks no tier and is not submitted.
	 */
	@Override
	public void onSignInSucceeded() {
		try {
			if (MainActivity.isGoogleplusReady) {
				findViewById(R.id.sign_in_button).setVisibility(View.GONE);
				store.setAutoLogin(true);
				updateAchieve((int) lastscore);
				updateScore(lastscore);
			}
		} catch (Exception e) {
		}

	}
}
