/*
 * Builds the game screen from the intent the main menu's Timed button fires, then drives it the
 * way a player would. Frames are run by advancing the main looper's clock, touches go to the
 * surface view, and tests read the results from game.logic, the progress bar, the score text and
 * the stored scores. Each test gets a fresh controller and game from the setup method, which also
 * registers an accelerometer before the game is built. Taps wait for the thread each release
 * starts before running further frames, so each word check has finished before a test looks at the
 * result.
 */
package m6world.quick.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import m6world.English;
import m6world.MyStore;
import m6world.scoring.GameOverActivity;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/** The game screen, started as the main menu's Timed button starts it, driven by frames and touches. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Kept so tests can move the game through pause and resume themselves.
	 */
	private ActivityController<GameActivity> controller;
	private GameActivity game;
	/**
	 * The same sensor object is used later to send tilt events to the game's listeners.
	 */
	private Sensor accelerometer;

	@Before
	public void startFromMainMenu() throws InterruptedException {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Activity.SENSOR_SERVICE);
		// The sensor is added to the shadow SensorManager before the game activity is built, so it
		// is already listed when the game is set up.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// Returns only after the menu's word-loading thread has ended, so the word store is full
		// before Timed is pressed.
		MainActivity main = Threads.startMainMenu();
		main.findViewById(R.id.btimed).performClick();
		// Building from the intent the click actually started gives the game the same extras as a
		// real launch; setup runs create, start and resume.
		controller = Robolectric.buildActivity(GameActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		game = controller.get();
		// the letters grow to full size before they can be chosen
		frames(500);
	}

	private static void frames(long millis) {
		// Advances the main looper's clock by the given time and runs every task that falls due in
		// that span, which is what moves the game forward here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(Sprite item, int action) {
		View view = game.findViewById(R.id.SurfaceViewId);
		// Maps the sprite's centre from the 480 by 800 scene onto the view's pixels; for example,
		// a sprite at x 100 with width 60 in a 960-pixel-wide view gives (100 + 30) * 960 / 480 =
		// 260.
		float x = (item.getX() + item.getWidth() / 2) * view.getWidth() / 480f;
		float y = (item.getY() + item.getHeight() / 2) * view.getHeight() / 800f;
		// Down time, event time and meta state are all 0; only the action and the position matter
		// to the game.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Press and release; the release's thread hands the word check to the next frame. */
	private void tap(Item item) throws InterruptedException {
		// The snapshot is taken before the touches, so only threads started by this tap are
		// joined.
		Set<Thread> before = Threads.running();
		touch(item, MotionEvent.ACTION_DOWN);
		touch(item, MotionEvent.ACTION_UP);
		Threads.awaitStartedSince(before);
		// The joined thread hands its result to the next frame, so 50 ms of frames are run to
		// apply it.
		frames(50);
	}

	/**
	 * Returns the first visible, unselected cell holding the letter, with A stored as 0; 'C' looks
	 * for value 2. A letter already taken or not on the board fails the test.
	 */
	private Item cell(char letter) {
		for (Item item : game.logic.items)
			if (item.isVisible() && !item.selected && item.getValue() == letter - 'A')
				return item;
		throw new AssertionError("no cell holds " + letter);
	}

	private void spell(String letters) throws InterruptedException {
		for (char c : letters.toCharArray())
			tap(cell(c));
	}

	private String score() {
		return ((TextView) game.findViewById(R.id.tvScore)).getText().toString();
	}

	@Test
	public void playingTheWordScoresAndBringsTheNextWord() throws Exception {
		assertTrue(((ViewGroup) game.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, game.findViewById(R.id.llgame_placeholder).getVisibility());
		// Lets 4000 ms of the clock run down first, so the refill below is measured from a bar
		// that is not full.
		frames(4000);
		int before = game.pbar.getProgress();
		String word = game.logic.word_ans;
		spell(word.substring(0, word.length() - 1));
		// The slots are read before the final tap, so the check below looks at the slots that held
		// this word.
		List<Item> slots = game.logic.itemstop;
		tap(cell(word.charAt(word.length() - 1)));
		assertEquals("1", score());
		for (Item slot : slots)
			assertFalse(slot.isVisible());
		// a four-letter word hides cell 2 and leaves its flag as the last word left it
		for (Item item : game.logic.items)
			if (item.isVisible())
				assertFalse(item.selected);
		// Solving refills the bar by more than 15 points; at score 0 the rules test expects a
		// refill of 23.
		assertTrue(game.pbar.getProgress() > before + 15);
	}

	@Test
	public void aWrongLetterMarksItsSlotAndTheWordDoesNotPass() throws Exception {
		String word = game.logic.word_ans;
		List<String> anagrams = English.getWordslike(word);
		String wrong = null;
		// Rotates the word left by k letters until the rotation is not one of the word's anagrams
		// in the store; for "CATS", k = 1 gives "ATSC".
		for (int k = 1; wrong == null; k++)
			if (!anagrams.contains(word.substring(k) + word.substring(0, k)))
				wrong = word.substring(k) + word.substring(0, k);
		spell(wrong);
		int bad = 0;
		for (Item slot : game.logic.itemstop)
			bad += slot.getCurrentTileIndex() == 0 ? 1 : 0;
		assertTrue(bad > 0);
		// The answer is unchanged, so a wrong spelling does not move on to a new word.
		assertEquals(word, game.logic.word_ans);
		assertEquals("0", score());
	}

	@Test
	public void onlyTheLastLetterCanBeTakenBackAndItGrowsBackInTheGrid() throws Exception {
		String word = game.logic.word_ans;
		Item first = cell(word.charAt(0));
		tap(first);
		Item second = cell(word.charAt(1));
		tap(second);
		List<Item> slots = game.logic.itemstop;
		// Tile 1 marks a slot whose letter still fits the word.
		assertEquals(1, slots.get(0).getCurrentTileIndex());
		frames(300);
		// Tapping the first slot while a later one is filled does nothing: the slot stays and its
		// cell stays taken.
		tap(slots.get(0));
		assertTrue(slots.get(0).isVisible());
		assertTrue(first.selected);
		tap(slots.get(1));
		assertFalse(slots.get(1).isVisible());
		assertFalse(second.selected);
		assertTrue(first.selected);
		// After 600 ms the returned cell has grown back to full size, while the cell still in use
		// stays at scale 0.
		frames(600);
		assertTrue(second.scale >= 1);
		assertEquals(0, first.scale, 0);
	}

	@Test
	public void whenTimeRunsOutTheScoreIsStoredOnceAndGameOverOpens() throws Exception {
		spell(game.logic.word_ans);
		assertEquals("1", score());
		// 25 seconds of frames empties the bar from wherever it stood, which ends the game.
		frames(25000);
		assertEquals(0, game.pbar.getProgress());
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
		MyStore store = new MyStore(game);
		// The stored last score is a float, so it is compared with no tolerance.
		assertEquals(1, store.getLastScore(), 0);
		// the start of the game stored 0; game over stored 1, once
		assertEquals(List.of(1.0, 0.0), store.getScores(game));
	}

	@Test
	public void pauseStopsTheClockUntilResumeAndExitClosesTheGame() throws Exception {
		// Back opens the pause screen for a result rather than leaving the game.
		game.onBackPressed();
		ShadowActivity.IntentForResult pause = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PauseActivity.class.getName(), pause.intent.getComponent().getClassName());
		// Pausing the activity is what must stop the clock; three seconds of frames then leave the
		// bar unchanged.
		controller.pause();
		int progress = game.pbar.getProgress();
		frames(3000);
		assertEquals(progress, game.pbar.getProgress());

		PauseActivity screen = Robolectric.buildActivity(PauseActivity.class, pause.intent).setup().get();
		screen.findViewById(R.id.bresume).performClick();
		// Delivers the pause screen's result code and intent to the game as its activity result.
		shadowOf(game).receiveResult(pause.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		controller.resume();
		frames(3000);
		assertTrue(game.pbar.getProgress() < progress);
		assertFalse(game.isFinishing());

		// The menu key opens the same pause screen as back.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		pause = shadowOf(game).getNextStartedActivityForResult();
		assertNotNull(pause);
		screen = Robolectric.buildActivity(PauseActivity.class, pause.intent).setup().get();
		screen.findViewById(R.id.bexit).performClick();
		shadowOf(game).receiveResult(pause.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void theWoodIsInTheSceneAndTakesTouches() {
		touch(game.swood, MotionEvent.ACTION_DOWN);
		// A down touch on the wood sets its scale to 1.25.
		assertEquals(1.25f, game.swood_scale, 0);
		// detachChild returns true only if the wood was a child of the scene.
		assertTrue(game.scene.detachChild(game.swood));
	}

	@Test
	public void tiltPullsADroppedBallSideways() {
		// Drops a ball at (200, 300) and lets it fall for 300 ms before the tilt.
		game.addCollect(1, 200, 300);
		Collect ball = game.collects.get(0);
		frames(300);
		float x = ball.getX();
		SensorManager sensors = (SensorManager) game.getSystemService(Activity.SENSOR_SERVICE);
		// An x value of 3 with 9.8 on y tilts the device sideways; 300 ms later the ball must have
		// moved more than 10 units to the right.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 3, 9.8f, 0 }).build());
		frames(300);
		assertTrue(ball.getX() > x + 10);
	}

	@Test
	public void pastTenBallsTheOldestLeavesTheSceneAndTheWorld() {
		int children = game.scene.getChildCount();
		int bodies = game.mPhysicsWorld.getBodyCount();
		float wood = game.swood.getX();
		for (int i = 0; i < 11; i++)
			game.addCollect(i % 5, 20 + 40 * i, 300);
		// Read straight after the adds; the oldest ball is only removed once frames run.
		Collect oldest = game.collects.get(0);
		frames(100);
		assertEquals(10, game.collects.size());
		assertFalse(game.collects.contains(oldest));
		// Eleven balls were added, but the scene and the physics world each gained only ten.
		assertEquals(children + 10, game.scene.getChildCount());
		assertEquals(bodies + 10, game.mPhysicsWorld.getBodyCount());
		float y = oldest.getY();
		// a new ball takes the freed body's place in Box2D; the removed sprite must not follow it
		game.addCollect(0, 440, 100);
		frames(500);
		// The removed sprite keeps its last position while the new ball falls for 500 ms.
		assertEquals(y, oldest.getY(), 0);
		assertTrue(game.swood.getX() > wood + 20);
	}
}
