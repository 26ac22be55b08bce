package com.dalvaza.android2016.data.service;

import android.database.Cursor;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardGameResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardTotalResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LoginResponse;
import com.dalvaza.android2016.data.exception.UnauthorizedAccessException;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J27/J28: sign in, a score guess sent through DataManager's GuessingService to the replacement
 * server and kept locally, then the game's and the tournament's leaderboards read back.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessingTest {

    private static final String DEVICE = "test-device";

    private DataManager mDataManager;

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        // A fresh manager, built after app.server points at the replacement server.
        mDataManager = new DataManager();
    }

    @Test
    public void guessIsSentAndShownOnTheLeaderboards() {
        try {
            mDataManager.getGuessingService().sendGuess("guess", null, DEVICE, "android", "no-such-token",
                    20, 5, 3, 1).toBlocking().single();
            fail("a guess needs a signed-in user");
        } catch (UnauthorizedAccessException expected) {
            // 401 from the server
        }

        LoginResponse login = mDataManager.getLoginService()
                .loginFacebook("loginFB", null, DEVICE, "android", "facebook-token-1").toBlocking().single();
        String token = login.getAccessToken();
        assertNotNull(token);

        // Game 5 has not started yet, so it takes guesses.
        Game game = mDataManager.getGuessingService()
                .sendGuess("guess", null, DEVICE, "android", token, 20, 5, 3, 1).toBlocking().single();
        assertEquals(Integer.valueOf(3), game.getHomeTeamGuessScore());
        assertEquals(Integer.valueOf(1), game.getGuestTeamGuessScore());
        Cursor stored = RuntimeEnvironment.getApplication().getContentResolver().query(
                IIHFContract.Games.CONTENT_URI, new String[]{"game_home_guess_score", "game_guest_guess_score"},
                "game_tournament_id=? AND game_number=?", new String[]{"20", "5"}, null);
        assertTrue(stored.moveToFirst());
        assertEquals(3, stored.getInt(0));
        assertEquals(1, stored.getInt(1));
        stored.close();

        LeaderBoardGameResponse gameBoard = mDataManager.getLeaderBoardService()
                .getLeaderBoardGame("leaderboardGame", null, DEVICE, "android", token, 0, 20, 5, 1, 20)
                .toBlocking().single();
        LeaderBoardGameUser mine = null;
        for (LeaderBoardGameUser entry : gameBoard.getUsers()) {
            mine = entry.getUser().getUserId() == login.getUser().getUserId() ? entry : mine;
        }
        assertNotNull(mine);
        assertEquals(3, mine.getHomeTeamGuess());
        assertEquals(1, mine.getGuestTeamGuess());

        // The finished games' guesses are scored: the best first.
        LeaderBoardTotalResponse total = mDataManager.getLeaderBoardService()
                .getLeaderBoardTotal("leaderboardTotal", null, DEVICE, "android", token, 0, 20, 1, 20)
                .toBlocking().single();
        assertEquals(total.getTotal(), total.getUsers().size());
        assertTrue(total.getUsers().get(0).getUser().getPoints() > 0);
        for (int i = 1; i < total.getUsers().size(); i++) {
            assertTrue(total.getUsers().get(i - 1).getUser().getPoints() >= total.getUsers().get(i).getUser().getPoints());
        }
        assertEquals(login.getUser().getUserId(), total.getMe().getUserId());
    }
}
