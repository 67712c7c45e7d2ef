/*
 * Checks the game-over screen and the score boards against the scores that MyStore keeps, and
 * checks sign-in, achievements and the leaderboard through the games service. Scores are written
 * through MyStore before a screen is opened. Rows are read back from the list adapter as rank,
 * score and a star when the row has the highlight colour. The versus line, the interstitial
 * counter and the not-signed-in path each get their own test.
 */
package m6world.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import m6world.MyStore;
import m6world.quick.words.GameActivity;
import m6world.quick.words.MainActivity;
import m6world.quick.words.R;
import m6world.quick.words.Threads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game-over screen and score boards, and the store and games service behind them. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Shares the application's preferences with every screen built here.
	 */
	private final MyStore store = new MyStore(app);

	private GameOverActivity open(Intent intent) {
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
	}

	private GameOverActivity afterGame() {
		// ischord false opens the screen as the end of a normal game.
		return open(new Intent(app, GameOverActivity.class).putExtra("ischord", false));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The board's rows as "rank score", with a star on the highlighted row. */
	private static List<String> board(Activity screen) {
		ListView list = screen.findViewById(R.id.lvScoreBox);
		ListAdapter adapter = list.getAdapter();
		// The highlight colour is taken from the style_bgitems drawable, and a row counts as lit
		// when its background has that colour.
		int highlight = ((GradientDrawable) screen.getDrawable(R.drawable.style_bgitems)).getColor()
				.getDefaultColor();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			boolean lit = ((GradientDrawable) row.getBackground()).getColor().getDefaultColor() == highlight;
			// The rank text carries its colon and space, so the second row for score 8 reads "2:
			// 8", or "2: 8*" when highlighted.
			rows.add(text(row, R.id.tvRank) + text(row, R.id.tvScore) + (lit ? "*" : ""));
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void gameOverShowsTheScoreItsRowAndPlaysAgain() {
		store.setScores(5);
		store.setScores(12);
		store.setScores(8);
		GameOverActivity screen = afterGame();
		// Scores 5, 12 and 8 were stored in that order, so 8 is the last score, the board reads
		// 12, 8, 5, and the 8 row is lit.
		assertEquals("you scored 8", text(screen, R.id.tvYouScored));
		assertEquals(" ( Timed ) scores", text(screen, R.id.tvTitle));
		assertEquals(List.of("1: 12", "2: 8*", "3: 5"), board(screen));
		assertEquals(View.GONE, screen.findViewById(R.id.tvVsOver).getVisibility());

		screen.findViewById(R.id.bagain).performClick();
		Intent again = shadowOf(screen).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), again.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void versusLineShowsWinLoseOrDrawInColour() {
		store.setScores(8);
		// Against a peer score of 5, 9 or 8, the player's 8 wins in lime green, loses in red or
		// draws in white.
		int[] peers = { 5, 9, 8 };
		String[] lines = { "You win 8", "You lose 8", "You draw 8" };
		int[] colours = { R.color.limegreen, R.color.red, R.color.white };
		for (int i = 0; i < peers.length; i++) {
			GameOverActivity screen = open(new Intent(app, GameOverActivity.class)
					.putExtra("iswifigame", true).putExtra("score_peer", peers[i])
					.putExtra("username_peer", "Ann"));
			TextView you = screen.findViewById(R.id.tvYouScored);
			assertEquals(lines[i], you.getText().toString());
			assertEquals(app.getColor(colours[i]), you.getCurrentTextColor());
			assertEquals("Ann " + peers[i], text(screen, R.id.tvScore_peer));
			assertEquals(View.VISIBLE, screen.findViewById(R.id.tvVsOver).getVisibility());
		}
	}

	@Test
	public void boardsFromTheMenusKeepTheModesApartWithNoScoreLine() throws Exception {
		// Each mode keeps its own list: 7 goes to mode 0 and 3 to mode 1, and mode 1 is still set
		// when the menu opens.
		store.setMode(0);
		store.setScores(7);
		store.setMode(1);
		store.setScores(3);
		MainActivity main = Threads.startMainMenu();
		main.showScores(null);
		GameOverActivity moves = open(shadowOf(main).getNextStartedActivity());
		// A board opened from a menu has no score line of its own.
		assertEquals(View.GONE, moves.findViewById(R.id.tvYouScored).getVisibility());
		assertEquals(" ( Moves ) scores", text(moves, R.id.tvTitle));
		assertEquals(List.of("1: 3"), board(moves));

		ShowScoresActivity chooser = Robolectric.setupActivity(ShowScoresActivity.class);
		chooser.findViewById(R.id.btimed).performClick();
		// The chooser closes itself once it has opened the Timed board.
		assertTrue(chooser.isFinishing());
		GameOverActivity timed = open(shadowOf(chooser).getNextStartedActivity());
		assertEquals(View.GONE, timed.findViewById(R.id.tvYouScored).getVisibility());
		assertEquals(" ( Timed ) scores", text(timed, R.id.tvTitle));
		assertEquals(List.of("1: 7"), board(timed));
	}

	@Test
	public void theStoreKeepsTheTenBestScoresBestFirst() {
		// Twelve scores are stored; only the ten best, 12 down to 3, are kept, and 2 and 1 are
		// dropped.
		for (int score : new int[] { 4, 11, 2, 9, 7, 1, 12, 3, 6, 10, 5, 8 })
			store.setScores(score);
		assertEquals(12, store.getBestScore(app));
		List<Double> expected = new ArrayList<Double>();
		for (int score = 12; score > 2; score--)
			expected.add((double) score);
		assertEquals(expected, store.getScores(app));
	}

	@Test
	public void signedInGameOverUnlocksEarnedTiersAndSubmitsTheScore() {
		store.setScores(35);
		GameOverActivity screen = afterGame();
		// auto-login is on, so the screen signed in by itself: 35 earns the 10, 20 and 30 tiers
		assertTrue(store.getAchieveScore(10) && store.getAchieveScore(20) && store.getAchieveScore(30));
		assertFalse(store.getAchieveScore(40));
		screen.achieve(null);
		// The achievements intent lists exactly the three ids unlocked for 35.
		assertEquals(Set.of(app.getString(R.string.achievement_10), app.getString(R.string.achievement_20),
				app.getString(R.string.achievement_30)), new HashSet<String>(shadowOf(screen)
				.getNextStartedActivity().getStringArrayListExtra("unlocked")));
		screen.leader(null);
		// The leaderboard holds 35, the score submitted when this screen signed in.
		assertEquals(35, shadowOf(screen).getNextStartedActivity().getLongExtra("best_score", -1));

		// past the 60 tier and short of 100, every tier up to 60 is earned
		screen.updateAchieve(75);
		assertTrue(store.getAchieveScore(60));
		assertFalse(store.getAchieveScore(100));
		screen.updateAchieve(100);
		assertTrue(store.getAchieveScore(100));
		screen.achieve(null);
		// After 100, the achievements intent lists seven unlocked ids.
		assertEquals(7, shadowOf(screen).getNextStartedActivity()
				.getStringArrayListExtra("unlocked").size());
	}

	@Test
	public void gameOverReviewAndShareLinkToThisApp() {
		GameOverActivity screen = afterGame();
		screen.review(null);
		assertEquals("market://details?id=m6world.quick.words",
				shadowOf(screen).getNextStartedActivity().getDataString());
		screen.share(null);
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=m6world.quick.words",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void eachGameOverScreenCountsTowardsTheInterstitial() {
		for (int i = 0; i < 3; i++)
			afterGame();
		// Each of the three game-over screens adds one to the interstitial count kept in
		// STORE_ADS.
		assertEquals(3, app.getSharedPreferences("STORE_ADS", Context.MODE_PRIVATE)
				.getInt("INTERSTITIAL", 0));
	}

	@Test
	public void leaderboardSaysNotLoggedInWithoutSignIn() {
		// With auto-login off, the screen stays signed out and its sign-in button stays visible.
		store.setAutoLogin(false);
		GameOverActivity screen = afterGame();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_button).getVisibility());
		screen.achieve(null);
		assertEquals("You are not logged in Google+",
				ShadowToast.getTextOfLatestToast());
		// Achievements only show a toast and start no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
