package com.dalvaza.android2016.ui;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * J05: the game centre for a stored game shows both teams and the score in its header, with the
 * detail tabs below.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static final String TOURNAMENT = "1";
    private static final int GAME = 7;

    @Test
    public void showsTeamsAndScore() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        EventUtils.setTournamentId(app, Integer.parseInt(TOURNAMENT));
        app.getContentResolver().insert(IIHFContract.Games.CONTENT_URI, finishedGame());

        Uri gameUri = IIHFContract.Games.buildGameDetailUri(TOURNAMENT, String.valueOf(GAME));
        GameActivity activity = Robolectric
                .buildActivity(GameActivity.class, GameActivity.createIntent(app, gameUri))
                .setup().get();

        // The header and the tabs wait for the game row, read by loaders off the main thread.
        for (int i = 0; i < 50 && !"3".equals(headerText(activity, R.id.score_right)); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Lets the score and fade-in animations finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("CAN", headerText(activity, R.id.team_left));
        assertEquals("SWE", headerText(activity, R.id.team_right));
        assertEquals("4", headerText(activity, R.id.score_left));
        assertEquals("3", headerText(activity, R.id.score_right));
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
    }

    private static String headerText(GameActivity activity, int id) {
        Fragment header = activity.getSupportFragmentManager().findFragmentById(R.id.game_header);
        if (header == null || header.getView() == null) {
            return null;
        }
        return ((TextView) header.getView().findViewById(id)).getText().toString().trim();
    }

    /**
     * A game that ended two hours ago, so the header starts no auto refresh.
     */
    private static ContentValues finishedGame() {
        ContentValues v = new ContentValues();
        v.put("game_tournament_id", TOURNAMENT);
        v.put("game_number", GAME);
        v.put("game_home_team", "CAN");
        v.put("game_guest_team", "SWE");
        v.put("game_home_score", "4");
        v.put("game_guest_score", "3");
        v.put("game_progress", 100);
        v.put("game_progress_code", "0");
        v.put("game_date", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - 7200);
        v.put("game_checkin", "0");
        v.put("game_group", "A");
        v.put("game_phase", "Preliminary");
        v.put("game_venue", "Arena");
        v.put("game_notif_count", "0");
        v.put("game_guess_available", 0);
        v.put("game_home_guess", 0);
        v.put("game_guest_guess", 0);
        v.put("game_hot", 0);
        v.put("game_live_commentary", 0);
        v.put("game_notification", 0);
        v.put("game_tournament_phase", 9);
        v.put("game_user_checkin", 0);
        v.put("game_user_guess", 0);
        return v;
    }
}
