package m6world.quick.words;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;

/**
 * The app hands work to plain threads (the main menu's word loader, the game's word check); tests
 * wait for those threads to end instead of guessing how long they take.
 */
public final class Threads {

	private Threads() {
	}

	public static Set<Thread> running() {
		// A copy, so threads started later never enter the snapshot.
		return new HashSet<Thread>(Thread.getAllStackTraces().keySet());
	}

	/** Waits for every unnamed thread started since {@code before} to end. */
	public static void awaitStartedSince(Set<Thread> before) throws InterruptedException {
		for (Thread thread : running())
			if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
				thread.join();
	}

	/** Starts the main menu, the launcher, and waits until its word files are read. */
	public static MainActivity startMainMenu() throws InterruptedException {
		Set<Thread> before = running();
		// setupActivity runs create, start and resume; the word loader must start within these.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		awaitStartedSince(before);
		return main;
	}
}
