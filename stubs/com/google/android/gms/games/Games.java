// Stand-in for Google Play games services: the player's leaderboard scores and achievements, kept
// in the app's private preferences in place of the service's servers. Like the real service, each
// call needs a connected client.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class Games {

	public static final class Leaderboards {

		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

		/** Keeps the board's best score. */
		public static void submitScore(GoogleApiClient pClient, String pLeaderboardId, long pScore) {
			SharedPreferences service = getService(pClient);
			String key = "LEADERBOARD_" + pLeaderboardId;
			// Higher always wins here; the real service follows each board's own score order.
			if (!service.contains(key) || pScore > service.getLong(key, 0)) {
				service.edit().putLong(key, pScore).commit();
			}
		}

		/** An intent for the board's screen, carrying its id and best score. */
		public static Intent getLeaderboardIntent(GoogleApiClient pClient, String pLeaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard_id", pLeaderboardId)
					.putExtra("best_score", getService(pClient).getLong("LEADERBOARD_" + pLeaderboardId, 0));
		}
	}

	public static final class Achievements {

		public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

		public static void unlock(GoogleApiClient pClient, String pAchievementId) {
			SharedPreferences service = getService(pClient);
			Set<String> unlocked = new HashSet<String>(service.getStringSet("ACHIEVEMENTS",
					new HashSet<String>()));
			unlocked.add(pAchievementId);
			service.edit().putStringSet("ACHIEVEMENTS", unlocked).commit();
		}

		/** An intent for the achievements screen, carrying the unlocked ids. */
		public static Intent getAchievementsIntent(GoogleApiClient pClient) {
			return new Intent(ACTION_SHOW_ACHIEVEMENTS).putStringArrayListExtra("unlocked",
					new ArrayList<String>(getService(pClient).getStringSet("ACHIEVEMENTS",
							new HashSet<String>())));
		}
	}

	private static SharedPreferences getService(GoogleApiClient pClient) {
		if (!pClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
		return pClient.getContext().getSharedPreferences("GAMES_SERVICE", Context.MODE_PRIVATE);
	}
}
