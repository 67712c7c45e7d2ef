/*
 * Starts the main menu the way the launcher does and checks what each of its buttons and menu
 * items does. Every test waits for the word-loading thread to end before clicking anything.
 * Results are read from the intents the menu starts, from view visibility, from toasts and from
 * the preferences that MyStore shares with the app.
 */
package m6world.quick.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import m6world.English;
import m6world.MyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main menu, the app's start: README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Uses the application context, so it reads and writes the same preferences as the screens
	 * under test.
	 */
	private final MyStore store = new MyStore(RuntimeEnvironment.getApplication());

	@Test
	public void mainMenuOpensWithWordsLoadedChordHiddenAndBanner() throws Exception {
		English.init();
		int builtIn = English.getListSize();
		// the word files are read on a background thread
		MainActivity main = Threads.startMainMenu();
		// The list has grown past its built-in size only once the word files have been read.
		assertTrue(English.getListSize() > builtIn);
		assertEquals(View.GONE, main.findViewById(R.id.bchord).getVisibility());
		assertTrue(((ViewGroup) main.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void timedAndMovesStoreTheirModeAndStartTheGame() throws Exception {
		MainActivity main = Threads.startMainMenu();
		main.findViewById(R.id.bmoves).performClick();
		// Moves stores mode 1; Timed, below, stores mode 0.
		assertEquals(1, store.getMode());
		assertEquals(GameActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// a second tap starts nothing until the game returns
		main.findViewById(R.id.btimed).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		// Handing the menu a result from the game, here code 0 with no data, is enough to let the
		// next tap start a game.
		shadowOf(main).receiveResult(new Intent(main, GameActivity.class), 0, null);
		main.findViewById(R.id.btimed).performClick();
		assertEquals(0, store.getMode());
		assertEquals(GameActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appsReviewShareAndTheOptionsMenu() throws Exception {
		MainActivity main = Threads.startMainMenu();
		// apps takes no view; it opens a publisher search in the market.
		main.apps(null);
		assertEquals("market://search?q=pub:Example Studio",
				shadowOf(main).getNextStartedActivity().getDataString());
		// The review item opens this app's market page, and share wraps a store link in a chooser.
		shadowOf(main).clickMenuItem(R.id.action_review);
		assertEquals("market://details?id=m6world.quick.words",
				shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(main).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=m6world.quick.words",
				share.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(main).clickMenuItem(R.id.action_modes);
		assertEquals(GameActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.action_exit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void signInHidesTheButtonStoresAutoLoginAndSubmitsTheBestScore() throws Exception {
		// With auto-login off, the menu stays signed out, and scores 40 and 90 go into the current
		// mode's list.
		store.setAutoLogin(false);
		store.setScores(40);
		store.setScores(90);
		MainActivity main = Threads.startMainMenu();
		View signIn = main.findViewById(R.id.sign_in_button);
		assertEquals(View.VISIBLE, signIn.getVisibility());
		main.leader(null);
		// Without sign-in, leader only shows a toast and starts nothing.
		assertEquals("You are not logged in Google+", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// Signing in hides the button and turns auto-login back on.
		signIn.performClick();
		assertEquals(View.GONE, signIn.getVisibility());
		assertTrue(store.getAutoLogin());
		main.leader(null);
		Intent board = shadowOf(main).getNextStartedActivity();
		assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD, board.getAction());
		// The leaderboard intent carries 90, the best stored score, which was submitted at
		// sign-in.
		assertEquals(90, board.getLongExtra("best_score", -1));
		main.achieve(null);
		assertEquals(Games.Achievements.ACTION_SHOW_ACHIEVEMENTS,
				shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void withAutoLoginOnTheNextStartSignsInByItself() throws Exception {
		// With auto-login on, the menu signs in while starting, so the button is already hidden
		// and the leaderboard opens at once.
		store.setAutoLogin(true);
		MainActivity main = Threads.startMainMenu();
		assertEquals(View.GONE, main.findViewById(R.id.sign_in_button).getVisibility());
		main.leader(null);
		assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD,
				shadowOf(main).getNextStartedActivity().getAction());
	}
}
