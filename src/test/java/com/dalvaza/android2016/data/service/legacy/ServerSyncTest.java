/*
 * Runs the real sync path against the replacement server. ServiceHelper starts the sync services,
 * HostDriver.runServices runs them, and the tests query IIHFProvider directly. setUp starts the
 * server, at most once per JVM, and registers a fresh provider for each test. The expected counts
 * and values are those of tournament 20 in the stub data.
 */
package com.dalvaza.android2016.data.service.legacy;

import android.app.Application;
import android.database.Cursor;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * J34: a tournament's games and teams synced from the replacement server (stubs/server, tournament
 * 20 of its data) through ServiceHelper, the sync services and RemoteExecutor into IIHFProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void gamesAndTeamsOfATournamentAreSynced() throws Exception {
        // A new ServiceHelper per test, so no state of the getInstance singleton is involved.
        ServiceHelper helper = new ServiceHelper(mApp);
        helper.fetchGamesList(20);
        helper.fetchTeamsList(20);
        // GamesSyncService for the games, SyncService for the teams.
        HostDriver.runServices();

        Cursor games = mApp.getContentResolver().query(IIHFContract.Games.CONTENT_URI,
                new String[]{"game_number", "game_home_team", "game_guest_team", "game_home_score",
                        "game_guest_score", "game_progress"},
                "game_tournament_id=?", new String[]{"20"}, "game_number ASC");
        // Six games for tournament 20. The first by number is game 1: CAN 4, FIN 2, progress 100.
        assertEquals(6, games.getCount());
        games.moveToFirst();
        assertEquals(1, games.getInt(0));
        assertEquals("CAN", games.getString(1));
        assertEquals("FIN", games.getString(2));
        assertEquals(4, games.getInt(3));
        assertEquals(2, games.getInt(4));
        assertEquals(100, games.getInt(5));
        // The fourth row by game number has progress 50, unlike game 1's 100.
        games.moveToPosition(3);
        assertEquals(50, games.getInt(5));
        games.close();

        // Four teams for tournament 20 through the tournament-teams URI, with CAN first in code
        // order.
        Cursor teams = mApp.getContentResolver().query(IIHFContract.Teams.buildTournamentTeamsUri("20"),
                new String[]{"team_noc"}, null, null, "teams.team_noc ASC");
        assertEquals(4, teams.getCount());
        teams.moveToFirst();
        assertEquals("CAN", teams.getString(0));
        teams.close();
    }

    @Test
    public void aGamesScoreboardKeepsTheOtherGamesPenalties() throws Exception {
        ServiceHelper helper = new ServiceHelper(mApp);
        // Running the services after each fetch stores game 1's scoreboard before game 4's is
        // fetched, so the second sync meets existing penalties of another game.
        helper.fetchScoreboard(20, 1);
        HostDriver.runServices();
        helper.fetchScoreboard(20, 4);
        HostDriver.runServices();

        // Game 1 has two penalties, game 4 one; game 4's scoreboard replaces only its own.
        Cursor penalties = mApp.getContentResolver().query(
                IIHFContract.Penalties.buildPenaltiesGameUri("20", "1"), null, null, null, null);
        // Still two penalties after game 4's sync, so its replace was limited to its own game.
        assertEquals(2, penalties.getCount());
        penalties.close();
    }
}
