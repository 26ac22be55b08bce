package com.dalvaza.android2016.data.service;

import android.database.Cursor;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.exception.UnauthorizedAccessException;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The rule under J27 that the screens can't show: a guess without a valid sign-in is refused as
 * unauthorized (what makes the app drop an expired sign-in), and nothing is stored. The guess,
 * leaderboards and points themselves are checked from the screens in ui.GuessingJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessingTest {

    @Test
    public void guessWithoutSignInIsRefused() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        try {
            new DataManager().getGuessingService().sendGuess("guess", null, "test-device", "android",
                    "no-such-token", 20, 5, 3, 1).toBlocking().single();
            fail("a guess needs a signed-in user");
        } catch (UnauthorizedAccessException expected) {
            // 401 from the server
        }
        try (Cursor stored = RuntimeEnvironment.getApplication().getContentResolver().query(
                IIHFContract.Games.CONTENT_URI, null, "game_tournament_id=? AND game_number=?",
                new String[]{"20", "5"}, null)) {
            assertEquals(0, stored.getCount());
        }
    }
}
