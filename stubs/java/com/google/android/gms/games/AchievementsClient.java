// Stand-in for Google Play Games' achievements client (not on Maven Central): logs each call under the tag "PlayGames".
package com.google.android.gms.games;

import android.util.Log;

public class AchievementsClient {
    /**
     * Only logs; nothing is sent to Play Games.
     */
    public void unlock(String id) {
        Log.i("PlayGames", "unlock " + id);
    }

    public void reveal(String id) {
        Log.i("PlayGames", "reveal " + id);
    }
}
