/*
 * Checks score submission and leaderboard display around sign-in. Sign-in begins with
 * showLeaderboard and completes only when idle() runs the main looper. Once signed in, submitScore
 * reaches the games service at once and showLeaderboard starts a leaderboard activity for result.
 * Signed out, scores are held back and sent on sign-in, and the board asked for while signing in
 * opens then. Log lines under the Games tag carry the board ID and the score, and the tests count
 * them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;

import org.junit.Test;

/** Scores and leaderboards with sign-in (jobs 8 and 9). */
public class LeaderboardTest extends ActivityTestBase {

    /** The board that the next started activity shows, or the action that shows all boards. */
    private String shownBoard() {
        // Takes the next activity started for result; with none started this gives null and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        return intent.hasExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID)
                ? intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID) : intent.getAction();
    }

    @Test
    public void signedInScoreGoesToItsBoardAtOnce() {
        AppActivity.showLeaderboard(-1); // signs in
        idle();
        AppActivity.submitScore(3, 42);
        // Board index 3 maps to the ID with 3 in it, sent with the score as given.
        assertEquals(1, logged("Games", "submitScore YOUR_LEADERBOARD_3_ID 42"));
    }

    @Test
    public void signedInShowLeaderboardOpensOneBoardOrAll() {
        AppActivity.showLeaderboard(-1);
        idle();
        // -1 opens the all-boards screen, whose intent has no board ID extra.
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, shownBoard());
        AppActivity.showLeaderboard(2);
        assertEquals("YOUR_LEADERBOARD_2_ID", shownBoard());
        AppActivity.showLeaderboard(-1);
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, shownBoard());
    }

    @Test
    public void signedOutTheBestScoresAreKeptAndSentWithTheRequestedBoardOnSignIn() {
        AppActivity.submitScore(0, 10);
        AppActivity.submitScore(0, 30);
        AppActivity.submitScore(0, 20);
        AppActivity.submitScore(5, 7);
        // Nothing reaches the service while signed out.
        assertEquals(0, logged("Games", "submitScore"));
        AppActivity.showLeaderboard(5);
        assertNull(shadowOf(activity).getNextStartedActivityForResult()); // signing in
        idle();
        // Of 10, 30 and 20 for board 0, only the best, 30, is sent.
        assertEquals(1, logged("Games", "submitScore YOUR_LEADERBOARD_0_ID 30"));
        assertEquals(1, logged("Games", "submitScore YOUR_LEADERBOARD_5_ID 7"));
        // Two submissions in all: one best score per board.
        assertEquals(2, logged("Games", "submitScore"));
        // The board asked for while signed out opens after sign-in.
        assertEquals("YOUR_LEADERBOARD_5_ID", shownBoard());
        activity.onSignInSucceeded(); // the request was cleared: no board opens again
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
