package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Spinner;

import com.dalvaza.android2016.AppHost;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.EventsActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.fragment.EventsDialogFragment;
import com.dalvaza.android2016.ui.fragment.GamesHolderFragment;
import com.dalvaza.android2016.ui.fragment.NoConnectionDialogFragment;
import com.dalvaza.android2016.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J02-J04 as the user reaches them from the launcher, against the replacement server: the
 * tournament list, a tap on a tournament, then the home screen's games and the drawer's standings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    /** J02: the server's tournaments are listed; the tapped one is kept and its data synced. */
    @Test
    public void pickTournament() throws Exception {
        FragmentActivity events = launch();
        assertTrue(events instanceof EventsActivity);
        assertTrue(textWhen(eventsList(events), "SC19").contains("Men's World Championship\nSC19"));

        AppHost.tapTournament(events, "SC19");
        Activity home = HostDriver.follow(events);

        assertTrue(home instanceof HomeActivity);
        assertEquals(20, EventUtils.getTournamentId(home));
        try (Cursor games = home.getContentResolver().query(IIHFContract.Games.CONTENT_URI, null, null, null, null)) {
            assertEquals(6, games.getCount());
        }
    }

    /** J03: home opens with the drawer on the games, each with its number, time, state, teams and score. */
    @Test
    public void games() throws Exception {
        FragmentActivity home = home();
        assertNotNull(home.findViewById(R.id.drawer_layout));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(GamesHolderFragment.TAG));
        String games = textWhen(home.findViewById(R.id.content_frame), "GAME 5");
        assertTrue(games, games.matches("(?s).*GAME 3\n\\d+:\\d\\d.*\nFINAL \\(OT\\)\nFIN\n2\n:\n3\nSWE\n.*"
                + "GAME 4\n\\d+:\\d\\d.*\n2ND PERIOD\nCZE\n1\n:\n1\nCAN\n.*"
                + "GAME 5\n\\d+:\\d\\d.*\nSCHEDULED\nCAN\n0\n:\n0\nSWE\n.*"));
    }

    /** J04: the drawer's standings show the group table with header and legend, then the final ranking. */
    @Test
    public void standings() throws Exception {
        FragmentActivity home = home();
        AppHost.openDrawerItem(home, "Standings");
        HostDriver.follow(home);
        String table = textWhen(home.findViewById(R.id.content_frame), "FIN");
        assertTrue(table, table.startsWith("#\nGP\nPTS\n1\nCAN\n1\n3\n2\nCZE\n1\n3\n3\nSWE\n2\n2\n4\nFIN\n2\n1\n"));
        assertTrue(table, table.contains(home.getString(R.string.standings_legend)));

        HostDriver.find(home.getWindow().getDecorView(), Spinner.class).setSelection(1);
        HostDriver.follow(home);
        String ranking = textWhen(home.findViewById(R.id.content_frame), "Finland");
        assertEquals("1\nCanada\n2\nCzech Republic\n3\nSweden\n4\nFinland\n", ranking);
    }

    /** J04: in a playoff tournament the standings' playoff entry shows each round's pairs, the final first. */
    @Test
    public void playoffPairs() throws Exception {
        FragmentActivity events = launch();
        AppHost.tapTournament(events, "Easter Cup 2019");
        FragmentActivity home = (FragmentActivity) HostDriver.follow(events);
        AppHost.openDrawerItem(home, "Standings");
        HostDriver.follow(home);
        HostDriver.find(home.getWindow().getDecorView(), Spinner.class).setSelection(1);
        HostDriver.follow(home);
        String pairs = textWhen(home.findViewById(R.id.content_frame), "GAME 4");
        assertEquals("Quarterfinals\nSemifinals\nFinals\nGAME 1\nCAN\n3\nFIN\n1\nGAME 2\nCZE\n2\nSWE\n4\n"
                + "GAME 4\nCAN\n2\nSWE\n1\nGAME 3\nFIN\n5\nCZE\n2\n", pairs);
    }

    /**
     * Offline, the tournament list says so in the no-connection dialog; back online it fetches the
     * tournaments, which must then show on the list already open (its first page included).
     */
    @Test
    public void tournamentsAfterOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity events = launch();
        assertNotNull(events.getSupportFragmentManager().findFragmentByTag(NoConnectionDialogFragment.TAG));

        shadowOf(cm).setActiveNetworkInfo(online);
        events.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HostDriver.follow(events);
        assertTrue(textWhen(eventsList(events), "SC19").contains("Men's World Championship\nSC19"));
    }

    private static FragmentActivity launch() throws Exception {
        return (FragmentActivity) HostDriver.launch();
    }

    private static FragmentActivity home() throws Exception {
        FragmentActivity events = launch();
        AppHost.tapTournament(events, null);
        return (FragmentActivity) HostDriver.follow(events);
    }

    private static View eventsList(FragmentActivity events) {
        return events.getSupportFragmentManager().findFragmentByTag(EventsDialogFragment.TAG).getView();
    }

    private static String textWhen(View view, String expected) {
        AppHost.waitUntil(() -> HostDriver.screenText(view).contains(expected));
        return HostDriver.screenText(view);
    }
}
