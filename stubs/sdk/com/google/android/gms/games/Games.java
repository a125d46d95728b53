// Stand-in for the Google Play Games leaderboards, which no registry here serves: the best score
// submitted to each leaderboard is kept in memory, and its intent names the leaderboard and
// carries that score. Each call is logged.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final class Leaderboards {
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
		private static final Map<String, Long> best = new HashMap<String, Long>();

		/**
		 * Ignores the client and sends nothing; only the highest score for each id is kept, in
		 * memory.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.i("Games", "submitScore " + leaderboardId + " " + score);
			Long kept = best.get(leaderboardId);
			if (kept == null || score > kept)
				best.put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Intent intent = new Intent(ACTION_SHOW).putExtra("leaderboard", leaderboardId);
			if (best.containsKey(leaderboardId))
				intent.putExtra("score", best.get(leaderboardId).longValue());
			return intent;
		}
	}
}
