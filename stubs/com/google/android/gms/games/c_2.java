/* Stand-in for the games service (Google Play Games leaderboards): no games server here; best scores are kept on this device. */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.e.h;

/** The leaderboards of the signed-in player. */
public class c_2 {
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";

    private final SharedPreferences bestScores;

    private c_2(SharedPreferences bestScores) {
        this.bestScores = bestScores;
    }

    public static c_2 a(Context context, GoogleSignInAccount account) {
        return new c_2(context.getSharedPreferences("leaderboards", Context.MODE_PRIVATE));
    }

    /** Keeps the leaderboard's best score. */
    public void a(String leaderboardId, long score) {
        if (score > bestScores.getLong(leaderboardId, Long.MIN_VALUE)) {
            bestScores.edit().putLong(leaderboardId, score).apply();
        }
    }

    /** The leaderboard's screen: an intent naming it, with its best score. */
    public h<Intent> a(String leaderboardId) {
        return new h<>(new Intent(ACTION_LEADERBOARD)
                .putExtra("leaderboard", leaderboardId)
                .putExtra("score", bestScores.getLong(leaderboardId, 0)));
    }
}
