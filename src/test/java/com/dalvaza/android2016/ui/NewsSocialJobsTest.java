package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.EventsActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.NewsActivity;
import com.dalvaza.android2016.ui.activity.SocialStreamActivity;
import com.dalvaza.android2016.ui.activity.TeamActivity;
import com.dalvaza.android2016.ui.fragment.NewsListFragment;
import com.dalvaza.android2016.ui.fragment.NewsPagerFragment;
import com.dalvaza.android2016.ui.fragment.NewsRssFragment;
import com.dalvaza.android2016.utils.EventUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J17 news, J18 social tab and J19 social streams, each opened as the user opens it, with the data
 * of the replacement server (tournament 20) synced by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSocialJobsTest {

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
    }

    @Test
    public void whatsNewShowsEveryKindOfNews() throws Exception {
        HomeActivity home = home();
        drawer(home, 2);
        Fragment holder = ((NewsPagerFragment) home.getSupportFragmentManager()
                .findFragmentByTag(NewsPagerFragment.TAG)).getFragment(0);
        NewsListFragment news = (NewsListFragment) holder.getChildFragmentManager()
                .findFragmentByTag(NewsListFragment.TAG);
        String rows = rows(news.getListView());
        for (String shown : new String[]{"Lakeside ready for the Spring Cup", // rss
                "4\n2\nFIN\nLambert\nEric\nHeikkila", // game result
                "Fans of all four teams filled the square", // photos
                "CZE\n3 PTS", // ranking
                "Sweden wins in overtime", // highlights
                "Fans guess by 18", // guesses
                "CAN\nSWE\nFIN\n"}) { // medals
            assertTrue(shown + " in\n" + rows, rows.contains(shown));
        }

        // An rss item opens in the detail pane with its whole text.
        news.getListView().performItemClick(null, rows.split("--\n").length - 1, -1);
        HostDriver.pump(1000);
        View rss = holder.getChildFragmentManager().findFragmentByTag(NewsRssFragment.TAG).getView();
        String detail = HostDriver.screenText(rss);
        assertTrue(detail, detail.contains("The arena has been renovated"));
    }

    @Test
    public void aStoryOpenedWhileTheTeamsNewsRefreshesShowsIt() throws Exception {
        HostDriver.tournamentChosen(20);
        App.getInstance().setActualMyTeamNoc("CAN");
        // The team's news starts its refresh; a story is opened before the refresh has ended.
        HostDriver.start(NewsActivity.createIntent(RuntimeEnvironment.getApplication()));
        Activity story = HostDriver.start(NewsActivity.createIntent(RuntimeEnvironment.getApplication(), "n9"));
        HostDriver.runServices();
        HostDriver.pump(500);
        String shown = HostDriver.screenText(story.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Canada needed a third-period push"));
    }

    @Test
    public void socialTabPagesThroughTheTournamentsTweets() throws Exception {
        HomeActivity home = home();
        drawer(home, 2);
        NewsPagerFragment pager = (NewsPagerFragment) home.getSupportFragmentManager()
                .findFragmentByTag(NewsPagerFragment.TAG);
        ((TabLayout) pager.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        HostDriver.pump(1000);
        RecyclerView posts = pager.getFragment(1).getView().findViewById(R.id.recycler_view);
        // A page holds ten posts; scrolling to its end brings the two older ones.
        assertEquals(10, posts.getAdapter().getItemCount());
        posts.scrollToPosition(9);
        HostDriver.pump(1500);
        assertEquals(12, posts.getAdapter().getItemCount());
        assertTrue(text(posts, 0).contains("CANADA vs CZECH REPUBLIC, 1:1 after two."));
        assertTrue(text(posts, 11).contains("Ticket office opens tomorrow at nine."));
        // Past the last page nothing more is asked for, so the list is not reported empty.
        posts.scrollToPosition(11);
        HostDriver.pump(1500);
        assertEquals(12, posts.getAdapter().getItemCount());
        assertFalse(pager.getFragment(1).getView().findViewById(R.id.tv_empty_view).isShown());
    }

    @Test
    public void teamsStreamFromItsSummary() throws Exception {
        home();
        Activity team = HostDriver.start(TeamActivity.createIntent(RuntimeEnvironment.getApplication(),
                IIHFContract.TeamMembers.buildTeamMemberForTeamUri("20", "CAN"), false));
        team.findViewById(R.id.team_summary_social).performClick();
        SocialStreamActivity stream = (SocialStreamActivity) HostDriver.follow(team);
        // Per network: the team's post and another team's, which must not be there.
        String[][] posts = {{"CANADA vs CZECH REPUBLIC", "Overtime winner"},
                {"Hat trick against Finland.", "Tough loss"}, {"Game day.", "Two goals"}};
        for (int tab = 0; tab < posts.length; tab++) {
            ((TabLayout) stream.findViewById(R.id.tab_layout)).getTabAt(tab).select();
            HostDriver.pump(1500);
            ListFragment list = (ListFragment) stream.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
            String rows = rows(list.getListView());
            assertTrue(rows, rows.contains(posts[tab][0]) && !rows.contains(posts[tab][1]));
        }
    }

    /** The text of the recycler's row at position, as its adapter binds it. */
    static String text(View recycler, int position) {
        RecyclerView list = (RecyclerView) recycler;
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return HostDriver.screenText(holder.itemView);
    }

    /** The text of every row of the list, as its adapter makes them. */
    static String rows(AbsListView list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            sb.append(HostDriver.screenText(adapter.getView(i, null, list))).append("--\n");
        }
        return sb.toString();
    }

    /** The launcher's way in: tournament 20 picked from the tournament list, then home. */
    static HomeActivity home() throws Exception {
        Activity events = HostDriver.follow(HostDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), EventsActivity.class)));
        EventUtils.activateTournament(events, 20);
        return (HomeActivity) HostDriver.follow(events);
    }

    /** Taps the drawer's row (0 the header, 1 my team, 2 what's new ...); the screen it leads to. */
    static Activity drawer(HomeActivity home, int position) throws Exception {
        ListView list = home.findViewById(R.id.navigation_list);
        list.performItemClick(list.getChildAt(position), position, -1);
        Activity shown = HostDriver.follow(home);
        HostDriver.pump(500);
        return shown;
    }
}
