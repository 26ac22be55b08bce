package com.dalvaza.android2016.ui;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.FoursquareActivity;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.fragment.IceRinkFragment;
import com.dalvaza.android2016.ui.widget.IceRinkListView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J06–J09 and J12: the tabs of the game centre and its ice rink for game 1 (finished, CAN 4:2 FIN)
 * of tournament 20 on the replacement server, opened as the games list opens a game and filled by
 * what the game centre requests through the app's sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameCentreJobsTest {

    private static final int INFO = 0;
    private static final int LINEUPS = 1;
    private static final int ACTIONS = 2;
    private static final int CLIPS = 3;
    private static final int STATISTICS = 4;
    private static final int HISTORY = 5;

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mApp = RuntimeEnvironment.getApplication();
        HostDriver.tournamentChosen(20);
    }

    /** J06: phase, group, time, spectators, the venue on the map, officials and the best players of both teams. */
    @Test
    public void gameInfo() throws Exception {
        GameActivity game = open(INFO);
        String text = HostDriver.screenText(tab(game, INFO));
        for (String shown : new String[]{"Preliminary Round", "Group A", time(), "SPECTATORS 5820",
                "Referee (CZE)\nMilan\nHorak", "Linesman (GBR)\nSam\nReid",
                "Best players\nEric\nLambert\nF\n5 PTS\nAntti\nHeikkila", "Goalkeepers\nMarc\nTremblay"}) {
            assertTrue(shown + " in\n" + text, text.contains(shown));
        }
        click(tab(game, INFO).findViewById(R.id.consume_map_touch));
        Intent venue = shadowOf(game).getNextStartedActivity();
        assertEquals(FoursquareActivity.class.getName(), venue.getComponent().getClassName());
        assertEquals("Lakeside Arena", venue.getStringExtra("venue_name"));
    }

    /** J07: the goalkeepers and the first line of both teams. */
    @Test
    public void lineups() throws Exception {
        GameActivity game = open(LINEUPS);
        String text = HostDriver.screenText(tab(game, LINEUPS));
        for (String shown : new String[]{"30 Tremblay", "31 Salonen", "4 Bouchard", "17 Lambert", "6 Virtanen", "22 Heikkila"}) {
            assertTrue(shown + " in\n" + text, text.contains(shown));
        }
    }

    /** J08: goals and penalties by period, and the video clips. */
    @Test
    public void actionsAndClips() throws Exception {
        GameActivity game = open(ACTIONS);
        String actions = HostDriver.screenText(tab(game, ACTIONS));
        assertTrue(actions, actions.contains("1ST PERIOD\ng\nCAN\nGoal EQ Assist:4 Bouchard\n17 Lambert Eric\n08:12\nGoal Lambert\n2ND PERIOD"));
        assertTrue(actions, actions.contains("FIN\n2 min Tripping\n6 Virtanen Jari"));
        ((ViewPager) game.findViewById(R.id.pager)).setCurrentItem(CLIPS, false);
        sync();
        String clips = HostDriver.screenText(tab(game, CLIPS));
        assertTrue(clips, clips.contains("Goal Lambert\n08:12\nGoal Bouchard\n15:47"));
    }

    /** J09: the game's statistics, both teams' tournament statistics, earlier meetings and rank history. */
    @Test
    public void statisticsAndHistory() throws Exception {
        GameActivity game = open(STATISTICS);
        View statistics = tab(game, STATISTICS);
        String text = HostDriver.screenText(statistics);
        assertTrue(text, text.contains("CAN\n1\n2\n1\nFIN\n0\n1\n1\nGoals\n4\n2\nShots on goal\n28\n25"));
        // The teams' efficiencies below the game's figures (GameInfoStatsFragment).
        assertEquals("Scoring efficiency\n12%\n8%\n", HostDriver.screenText(statistics.findViewById(R.id.offense)));
        assertEquals("Goalkeeping\n92%\n88%\n", HostDriver.screenText(statistics.findViewById(R.id.goal)));
        click(statistics.findViewById(R.id.button_team_statistics));
        sync();
        text = HostDriver.screenText(statistics);
        assertTrue(text, text.contains("Goalkeeping\n92.3%\n88.5%\nPenalties\n2 min\n6 min"));
        assertTrue(text, text.contains("Scoring efficiency\n12.8%\n8.0%"));

        ((ViewPager) game.findViewById(R.id.pager)).setCurrentItem(HISTORY, false);
        sync();
        View history = tab(game, HISTORY);
        text = HostDriver.screenText(history);
        assertTrue(text, text.contains("FIN\n1\n3\nCAN\nSPRING CUP 2018 HILLFORD"));
        click(history.findViewById(R.id.button_team_history));
        sync();
        text = HostDriver.screenText(history);
        // The two teams' final ranks in the tournament of the year before: CAN 1st, FIN 3rd.
        assertTrue(text, text.contains("SC18") && text.contains("1st\n3rd"));
    }

    /** J12: the ice rink from the menu; scrolled to the end of the first period, its shots are on the rink. */
    @Test
    public void iceRink() throws Exception {
        GameActivity game = open(ACTIONS);
        shadowOf(game).clickMenuItem(Menu.FIRST + 1);
        sync();
        View rink = game.getSupportFragmentManager().findFragmentByTag(IceRinkFragment.class.getName()).getView();
        assertTrue(HostDriver.screenText(rink).contains("1ST PERIOD\n0:00\ns\nShot saved by goalie\n17 Lambert Eric"));
        // The end of the first period: its three shots, the goal at (0.88, 0.52) among them.
        ((IceRinkListView) rink.findViewById(R.id.list_view_ice_rink)).setSelection(4);
        HostDriver.pump(500);
        // 1:0 after the first period, the second and third still to come.
        assertTrue(HostDriver.screenText(rink).startsWith("CAN\n1\n:\n0\nFIN\n1:0\n-:-\n-:-\nEND OF 1ST PERIOD"));
        View canvasView = rink.findViewById(R.id.img_ice_rink);
        Bitmap drawn = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(drawn));
        assertEquals(color(R.color.bg_ice_rink_goal), pixel(drawn, 0.88f, 0.52f));
        assertEquals(color(R.color.bg_ice_rink_shot_gray), pixel(drawn, 0.15f, 0.30f));
        // Drawn again, as on any redraw, the markers stay.
        drawn.eraseColor(0);
        canvasView.draw(new Canvas(drawn));
        assertEquals(color(R.color.bg_ice_rink_goal), pixel(drawn, 0.88f, 0.52f));
    }

    private int color(int id) {
        return ContextCompat.getColor(mApp, id);
    }

    private static int pixel(Bitmap bitmap, float x, float y) {
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }

    /** Opens game 1 as the games list does, on the given tab, with what the game centre requests synced. */
    private GameActivity open(int tab) throws Exception {
        GameActivity game = (GameActivity) HostDriver.start(GameActivity.createIntent(mApp,
                IIHFContract.Games.buildGameDetailUri("20", "1"), "CAN", "FIN", 100));
        ((ViewPager) game.findViewById(R.id.pager)).setCurrentItem(tab, false);
        sync();
        return game;
    }

    /** Runs the started services and lets the loaders reload what they wrote. */
    private static void sync() throws Exception {
        HostDriver.pump(500);
        HostDriver.runServices();
        HostDriver.pump(1000);
    }

    /**
     * Taps a view bound by ButterKnife, whose clicks stay off until a task it posts has run; a test
     * that ended before it ran leaves them off, so they are turned on first.
     */
    private static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private static View tab(GameActivity game, int position) {
        ViewPager pager = game.findViewById(R.id.pager);
        return ((GamePagerAdapter) pager.getAdapter()).getExistingFragment(position).getView();
    }

    /** The start time of game 1 as stored by the sync, in the device's time format. */
    private String time() {
        Cursor c = mApp.getContentResolver().query(IIHFContract.Games.buildGameDetailUri("20", "1"),
                new String[]{"game_date"}, null, null, null);
        c.moveToFirst();
        String time = android.text.format.DateFormat.getTimeFormat(mApp).format(new java.util.Date(c.getLong(0) * 1000));
        c.close();
        return time;
    }
}
