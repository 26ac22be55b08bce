package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.dalvaza.android2016.AppHost;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.PlayerActivity;
import com.dalvaza.android2016.ui.activity.PlayersSearchActivity;
import com.dalvaza.android2016.ui.activity.TeamActivity;
import com.dalvaza.android2016.ui.adapter.TeamDetailPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13–J16 as the user reaches them: the launcher, a tap on tournament SC19 of the replacement
 * server (its data synced by the app), the home drawer, then teams, a team, a player, the player
 * search and the statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamsJobsTest {

    /** J13: Teams lists the teams; a tapped team shows summary, leaders, statistics, roster, jerseys. */
    @Test
    public void teamsAndTeamDetail() throws Exception {
        Activity home = home();
        // Statistics seen first: their goalkeeping table is what the team summary shows.
        drawer(home, "Statistics");
        FragmentActivity team = team(home);

        assertEquals("Canada\nCzech Republic\nFinland\nSweden\n",
                HostDriver.screenText(home.findViewById(R.id.fragment_teams_grid)));
        assertTrue(team instanceof TeamActivity);
        assertEquals("Canada", team.getTitle().toString());
        String summary = HostDriver.screenText(page(team, TeamDetailPagerAdapter.TEAM).getView());
        assertTrue(summary, summary.contains("Leaders\nEric\nLambert\n5 PTS\nLuc\nBouchard\n4 PTS\n"));
        assertTrue(summary, summary.endsWith("Goalkeeping\n92.31%\n2\n"));
        String roster = HostDriver.screenText(page(team, TeamDetailPagerAdapter.ROSTER).getView());
        assertTrue(roster, roster.startsWith("Goalies\n#30\nMarc\nTremblay\n2\n92.3\n1.50\n0\nDefense\n#4\nLuc\nBouchard\n"));
        assertTrue(roster, roster.endsWith("Forwards\n#17\nEric\nLambert\n2\n4\n1\n5\n3\n"));
        page(team, TeamDetailPagerAdapter.JERSEY);
        assertTrue(team.findViewById(R.id.jersey_frame).isShown());
    }

    /** J14: a player tapped in a team's roster opens the profile: bio, season stats, career chart. */
    @Test
    public void playerProfile() throws Exception {
        FragmentActivity team = team(home());
        ListView roster = ((ListFragment) page(team, TeamDetailPagerAdapter.ROSTER)).getListView();
        roster.performItemClick(null, 2, 0);
        Activity player = followResolved(team);

        assertTrue(player instanceof PlayerActivity);
        String profile = HostDriver.screenText(player.findViewById(R.id.frame));
        assertTrue(profile, profile.startsWith("#17\n/\nF\nEric\nLambert\nTeam\nLakers Montreal (CAN)\nBorn\n20.11.1993\n"));
        assertTrue(profile, profile.contains("Season best\n4\nG\n2\nA\n6\nPTS\n18.2\nSG%\n"));
        RecyclerView career = player.findViewById(R.id.graphs_list);
        assertTrue(career.isShown());
        assertEquals(2, career.getAdapter().getItemCount());
    }

    /** J15: a search lists the players whose names hold the text; an empty text lists them all. */
    @Test
    public void playerSearch() throws Exception {
        Activity home = home();
        Activity search = search(home, "ber");
        String found = HostDriver.screenText(search.getWindow().getDecorView());
        assertTrue(found, found.contains("Search results for “ber”\nForwards\n#17\nEric\nLambert\n"));
        assertEquals(2, ((AbsListView) HostDriver.find(search.findViewById(R.id.frame), ListView.class)).getCount());

        search = search(home, "");
        assertEquals(12, ((AbsListView) HostDriver.find(search.findViewById(R.id.frame), ListView.class)).getCount());
    }

    /** J16: Statistics shows the chosen team table, then the players' table, ranked. */
    @Test
    public void statistics() throws Exception {
        Activity home = home();
        drawer(home, "Statistics");
        String teams = HostDriver.screenText(home.findViewById(R.id.content_frame));
        assertTrue(teams, teams.startsWith("GP\nGA\nS\nSOG\nSVS%\n1\nCZE\n2\nCAN\n3\nSWE\n4\nFIN\n2\n2\n39\n41\n95.12\n"));

        HostDriver.find(home.getWindow().getDecorView(), Spinner.class).setSelection(7);
        HostDriver.follow(home);
        HostDriver.pump(1000);
        String players = HostDriver.screenText(home.findViewById(R.id.content_frame));
        assertTrue(players, players.startsWith("Team\nPOS\nGP\nG\nA\nPTS\nPIM\n+/-\n1\nEric\nLambert\n2\nLuc\nBouchard\n"));
    }

    /**
     * Each statistic chosen in Statistics shows its table ranked by that statistic, every column's
     * values under its title: power play (advantages before goals), goal scoring (shots and power
     * play goals), assists.
     */
    @Test
    public void statisticsTablesRankedByTheChosenColumn() throws Exception {
        Activity home = home();
        drawer(home, "Statistics");
        assertTrue(table(home, 4), table(home, 4).startsWith("GP|A|PPGF|PP%|1|CAN|2|FIN|3|SWE|4|CZE|"
                + "2|2|2|100.0|2|1|1|100.0|2|2|0|0.0|2|3|0|0.0|"));
        assertTrue(table(home, 8), table(home, 8).startsWith("Team|POS|GP|G|S|SG%|PPG|SHG|+/-|1|Eric|Lambert|"));
        assertTrue(table(home, 8), table(home, 8).contains("|Novotny|CAN|F|2|4|14|28.6|1|0|3|SWE|F|"));
        assertTrue(table(home, 9), table(home, 9).startsWith("Team|POS|GP|A|+/-|1|Luc|Bouchard|2|Erik|Holm|"));
    }

    /** The statistics table at the given spinner position, its cells joined by "|". */
    private static String table(Activity home, int position) throws Exception {
        Spinner spinner = HostDriver.find(home.getWindow().getDecorView(), Spinner.class);
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
            HostDriver.follow(home);
            HostDriver.pump(1000);
        }
        return HostDriver.screenText(home.findViewById(R.id.content_frame)).replace('\n', '|');
    }

    private static Activity home() throws Exception {
        Activity events = HostDriver.launch();
        AppHost.tapTournament((FragmentActivity) events, "SC19");
        return HostDriver.follow(events);
    }

    private static void drawer(Activity home, String item) throws Exception {
        AppHost.openDrawerItem(home, item);
        HostDriver.follow(home);
        HostDriver.pump(1000);
    }

    /** Teams in the drawer, then a tap on the first team, Canada. */
    private static FragmentActivity team(Activity home) throws Exception {
        drawer(home, "Teams");
        AbsListView grid = home.findViewById(R.id.fragment_teams_grid);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        return (FragmentActivity) followResolved(home);
    }

    /** The search the system hands the app for the typed text. */
    private static Activity search(Activity from, String text) throws Exception {
        Activity search = HostDriver.follow(HostDriver.start(new Intent(Intent.ACTION_SEARCH)
                .setClass(from, PlayersSearchActivity.class).putExtra(SearchManager.QUERY, text)));
        HostDriver.pump(1000);
        return search;
    }

    /**
     * Starts the activity that the last started VIEW intent resolves to, by the type the provider
     * gives its Uri and the manifest's filters, and follows it with the changes delivered.
     */
    private static Activity followResolved(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        next.setDataAndType(next.getData(), from.getContentResolver().getType(next.getData()));
        ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
        next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity opened = HostDriver.follow(HostDriver.start(next));
        HostDriver.pump(1000);
        return opened;
    }

    /** Shows a page of the activity's pager and returns its fragment. */
    private static Fragment page(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        HostDriver.pump(500);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
    }
}
