/*
 * Plays a user tapping game 4 on home's games grid of tournament 20, served by the replacement
 * server, and checks the game centre that opens. The server and provider are set up and the
 * tournament synced before home starts. The game activity is then started from the intent home
 * recorded, and its header, tabs and pager are checked.
 */
package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.adapter.GamesCursorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J05: game 4 of tournament 20 (live, CZE 1:1 CAN) tapped in the games list of home opens the game
 * centre: teams, score and state in the header, the detail tabs below, on the actions tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void tappedGameShowsHeaderAndTabs() throws Exception {
        HostDriver.startServer();
        // Registers the provider under the contract's authority, so the sync and the screens'
        // queries reach it.
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        // As when the tournament was chosen: its data synced before home opens.
        HostDriver.tournamentChosen(20);

        Activity home = HostDriver.follow(HostDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)));
        GridView games = home.findViewById(R.id.fragment_games_grid);
        // Every row whose game number is 4 is clicked, with a null view and its position also
        // passed as the id.
        for (int i = 0; i < games.getCount(); i++) {
            if (((GamesCursorAdapter) games.getAdapter()).getItem(i).getGameNumber() == 4) {
                games.performItemClick(null, i, i);
            }
        }
        // Robolectric records the intent the click asked for rather than launching it, so it is
        // started here by hand.
        GameActivity game = (GameActivity) HostDriver.follow(HostDriver.start(shadowOf(home).getNextStartedActivity()));

        Fragment header = game.getSupportFragmentManager().findFragmentById(R.id.game_header);
        String shown = HostDriver.screenText(header.getView());
        // One text per line: number, home team, both scores, guest team, period; startsWith leaves
        // any later header text unchecked.
        assertTrue(shown, shown.startsWith("Game 4\nCZE\n1\n1\nCAN\n2nd period\n"));
        TabLayout tabs = game.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Game info", tabs.getTabAt(0).getText());
        assertEquals("History", tabs.getTabAt(5).getText());
        // The pager opens on the actions tab, not on the first tab.
        assertEquals(GamePagerAdapter.ACTIONS, ((ViewPager) game.findViewById(R.id.pager)).getCurrentItem());
    }
}
