// Stand-in for Google Play games services: leaderboards and achievements kept in memory for the
// app's run. Like the real service, each call needs a connected client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

	public static final class Leaderboards {

		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		private static final Map<String, Long> BEST_SCORES = new HashMap<String, Long>();

		/** Keeps the board's best score. */
		public static synchronized void submitScore(GoogleApiClient pClient, String pLeaderboardId,
				long pScore) {
			checkConnected(pClient);
			Long best = BEST_SCORES.get(pLeaderboardId);
			if (best == null || pScore > best) {
				BEST_SCORES.put(pLeaderboardId, pScore);
			}
		}

		/** An intent for the board's screen, carrying its id and best score. */
		public static synchronized Intent getLeaderboardIntent(GoogleApiClient pClient,
				String pLeaderboardId) {
			checkConnected(pClient);
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard_id", pLeaderboardId)
					.putExtra("best_score", BEST_SCORES.get(pLeaderboardId));
		}
	}

	public static final class Achievements {

		public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
		private static final Set<String> UNLOCKED = new LinkedHashSet<String>();

		public static synchronized void unlock(GoogleApiClient pClient, String pAchievementId) {
			checkConnected(pClient);
			UNLOCKED.add(pAchievementId);
		}

		/** An intent for the achievements screen, carrying the unlocked ids. */
		public static synchronized Intent getAchievementsIntent(GoogleApiClient pClient) {
			checkConnected(pClient);
			return new Intent(ACTION_SHOW_ACHIEVEMENTS).putStringArrayListExtra("unlocked",
					new ArrayList<String>(UNLOCKED));
		}
	}

	private static void checkConnected(GoogleApiClient pClient) {
		if (!pClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}
}
