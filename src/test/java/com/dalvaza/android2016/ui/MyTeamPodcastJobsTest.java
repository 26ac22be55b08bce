package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvaza.android2016.AppHost;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.managers.AudioService;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.PodcastActivity;
import com.dalvaza.android2016.ui.dialog.SelectTeamDialogFragment;
import com.dalvaza.android2016.ui.fragment.CheerForTeamFragment;
import com.dalvaza.android2016.ui.fragment.CheerRankListFragment;
import com.dalvaza.android2016.ui.fragment.MyTeamFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.dalvaza.android2016.ui.NewsSocialJobsTest.drawer;
import static com.dalvaza.android2016.ui.NewsSocialJobsTest.home;
import static com.dalvaza.android2016.ui.NewsSocialJobsTest.rows;
import static com.dalvaza.android2016.ui.NewsSocialJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20 my team and its cheering, J25 podcasts, each opened as the user opens it, with the data of
 * the replacement server (tournament 20) synced by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeamPodcastJobsTest {

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
    }

    @Test
    public void myTeamShowsTheChosenTeamAndKeepsIt() throws Exception {
        HomeActivity home = home();
        drawer(home, 1);
        // With no team yet, the picker offers the tournament's teams; Canada is picked.
        GridView teams = picker(home).getDialog().findViewById(R.id.country_list);
        assertEquals("Canada\n--\nCzech Republic\n--\nFinland\n--\nSweden\n--\n", rows(teams));
        teams.performItemClick(null, 0, 0);
        HostDriver.follow(home);
        HostDriver.pump(500);

        View page = myTeam(home).getView();
        String shown = HostDriver.screenText(page);
        // Canada's games against the three others, the one on now (CZE 1:1 CAN) in detail.
        assertTrue(shown, shown.startsWith("FIN\n") && shown.contains("\nCZE\n1\n1\nCAN\n"));
        RecyclerView news = page.findViewById(R.id.news_list);
        // The team's own stories, newest first.
        assertEquals(2, news.getAdapter().getItemCount());
        assertTrue(text(news, 0), text(news, 0).contains("Canada's power play stays perfect"));
        assertTrue(text(news, 1), text(news, 1).contains("Lambert's hat trick sinks Finland"));
        // A card's picture is the served one, in place of the placeholder (a plain bitmap).
        ImageView picture = news.getChildAt(1).findViewById(R.id.imageIV);
        AppHost.waitUntil(() -> "PicassoDrawable".equals(picture.getDrawable().getClass().getSimpleName()));
        assertEquals("PicassoDrawable", picture.getDrawable().getClass().getSimpleName());
        assertTrue(page.findViewById(R.id.jerseys_view).isShown());

        // The choice is kept: My team opened again shows Canada without asking. (What's new, in
        // between, opens over the team's news that the My team sync stored.)
        drawer(home, 2);
        drawer(home, 1);
        assertNull(picker(home));
        assertEquals("Canada", home.getSupportActionBar().getSubtitle());
        assertTrue(HostDriver.screenText(myTeam(home).getView()).contains("\nCZE\n1\n1\nCAN\n"));

        // All the team's news, from the section's header; a story picked there opens in full.
        myTeam(home).getView().findViewById(R.id.section_news_header).performClick();
        Activity all = HostDriver.follow(home);
        HostDriver.pump(500);
        ListView stories = all.findViewById(android.R.id.list);
        String[] rows = rows(stories).split("--\n");
        assertEquals(2, rows.length);
        assertTrue(rows[0], rows[0].contains("Canada's power play stays perfect"));
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].contains("Lambert's hat trick sinks Finland")) {
                stories.performItemClick(null, i, -1);
            }
        }
        Activity story = HostDriver.follow(all);
        HostDriver.pump(500);
        assertTrue(HostDriver.screenText(story.getWindow().getDecorView()).contains("Canada needed a third-period push"));

        // Home left within a second of opening, while its drawer is still to show the team's flag.
        HostDriver.start(new Intent(home, HomeActivity.class));
        HostDriver.closeActivities();
        HostDriver.pump(1000);
    }

    @Test
    public void cheeringCountsAndRanksTheTeam() throws Exception {
        HomeActivity home = home();
        // The cheer ranking fills the home screen's content, as the fan zone's next step puts it.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new CheerRankListFragment(), CheerRankListFragment.TAG).commit();
        HostDriver.follow(home);
        HostDriver.pump(500);
        String ranking = HostDriver.screenText(fragment(home, CheerRankListFragment.TAG).getView());
        assertTrue(ranking, ranking.contains("2nd\nGO CAN!\n120 cheers\n1st\nGO FIN!\n140 cheers\n3rd\nGO SWE!")
                && ranking.endsWith("4\nCZE\n88 cheers\n"));

        // Canada's page counts the cheer at once, the server too: the ranking then shows it.
        fragment(home, CheerRankListFragment.TAG).getView().findViewById(R.id.rank_second).performClick();
        HostDriver.pump(1000);
        View cheer = fragment(home, CheerForTeamFragment.TAG).getView();
        cheer.findViewById(R.id.cheer_action_cheer).performClick();
        assertEquals("121 cheers", ((TextView) cheer.findViewById(R.id.cheer_count)).getText().toString());
        HostDriver.follow(home);
        home.onBackPressed();
        HostDriver.follow(home);
        HostDriver.pump(500);
        ranking = HostDriver.screenText(fragment(home, CheerRankListFragment.TAG).getView());
        assertTrue(ranking, ranking.startsWith("2nd\nGO CAN!\n121 cheers\n"));
    }

    @Test
    public void podcastsPlayAndPauseThroughTheService() throws Exception {
        // The player plays what the server serves at the podcast's address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("app.server")
                + "/audio/pod2.mp3"), new ShadowMediaPlayer.MediaInfo(725000, 0));
        PodcastActivity podcasts = (PodcastActivity) drawer(home(), 8);
        RecyclerView list = podcasts.findViewById(R.id.list);
        assertTrue(text(list, 0).startsWith("Canada beats Finland 4:2"));
        assertTrue(text(list, 1).startsWith("Preview: four nations in Lakeside"));

        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        HostDriver.runServices();
        HostDriver.pump(500);
        assertEquals("Canada beats Finland 4:2", AudioService.getPlayingPodcast().getTitle());
        assertTrue(AudioService.getPlayingPodcast().getMediaPlayer().isPlaying());

        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        HostDriver.pump(500);
        assertFalse(AudioService.getPlayingPodcast().getMediaPlayer().isPlaying());
        assertEquals("Canada beats Finland 4:2", AudioService.getStopedPodcast().getTitle());

        // Played again, the stream fails: the row goes back to stopped.
        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        HostDriver.pump(500);
        shadowOf(AudioService.getPlayingPodcast().getMediaPlayer()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        HostDriver.pump(500);
        assertTrue(list.getChildAt(0).findViewById(R.id.stop_indicator).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.progress).isShown());
    }

    private static Fragment fragment(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static MyTeamFragment myTeam(HomeActivity home) {
        return (MyTeamFragment) home.getSupportFragmentManager().findFragmentByTag(MyTeamFragment.TAG);
    }

    private static DialogFragment picker(HomeActivity home) {
        return (DialogFragment) myTeam(home).getChildFragmentManager()
                .findFragmentByTag(SelectTeamDialogFragment.class.getName());
    }
}
