/*
 * Checks the two home-screen widget providers the way a launcher would drive them. setUp syncs
 * tournament 20's games and teams from the replacement server into a freshly created provider and
 * keeps the shadow AppWidgetManager as the widget host. The first test builds the list widget's
 * rows itself from its RemoteViewsService factory. The other two update the favourite-team widget,
 * once through its configuration screen and once by a direct update broadcast. Every test reads
 * the widget views back as text, and the first two also check through assertOpensGame4 that a tap
 * opens game 4.
 */
package com.dalvaza.android2016.appwidget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J31, J32: the home-screen widgets placed and updated by the host over the games synced from the
 * replacement server (tournament 20, whose live game 4, CZE - CAN, is today); a tap opens the game.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    /**
     * Application of the running test. It is the context for the sync, the widget preferences and
     * the started-activity checks.
     */
    private Application mApp;
    /**
     * Shadow of the widget manager that plays the launcher. It hands out widget ids, inflates
     * their layouts and keeps the view of the latest update, which getViewFor returns.
     */
    private ShadowAppWidgetManager mHost;

    /**
     * Order matters here. The server has to be up and the provider registered under the contract's
     * authority before any sync service runs, because the services fetch from the one and write
     * into the other. The chosen tournament is set to the same id 20 that the sync fetches.
     */
    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mApp = RuntimeEnvironment.getApplication();
        EventUtils.setTournamentId(mApp, 20);
        // Each fetch call starts a sync service. Under Robolectric that only records the intent,
        // so nothing is stored until runServices creates and runs those services one by one.
        ServiceHelper sync = new ServiceHelper(mApp);
        sync.fetchGamesList(20);
        sync.fetchTeamsList(20);
        HostDriver.runServices();
        mHost = shadowOf(AppWidgetManager.getInstance(mApp));
        // A fresh host view per update, as a launcher applies the widget's RemoteViews.
        mHost.setAlwaysRecreateViewsDuringUpdate(true);
    }

    @Test
    public void currentGamesListsTodaysGameAndRowTapOpensIt() throws Exception {
        // createWidget gives the widget a new id and its layout. Nothing fills the ListView's
        // remote adapter here, so the test wires an adapter by hand below.
        int id = mHost.createWidget(AppWidgetCurrentGames.class, R.layout.appwidget_layout_current);
        ListView list = mHost.getViewFor(id).findViewById(R.id.listView);

        // The host binds the list to the widget's RemoteViewsService and shows the factory's rows
        // as collection items.
        Intent adapterIntent = new Intent(mApp, AppWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The service is created only to get the factory for this widget id. The intent carries
        // the id as the host's adapter intent would.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric
                .buildService(AppWidgetService.class, adapterIntent).create().get()
                .onGetViewFactory(adapterIntent);
        // onCreate and then onDataSetChanged is the order a host calls them in before it asks for
        // rows.
        factory.onCreate();
        factory.onDataSetChanged();
        // Stands in for the host's remote collection adapter. It forwards the count and item ids
        // to the factory and applies each row's RemoteViews into the list. getItem can stay null
        // because only the ids are passed on the click.
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return factory.getCount();
            }

            public Object getItem(int position) {
                return null;
            }

            public long getItemId(int position) {
                return factory.getItemId(position);
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = factory.getViewAt(position);
                // Marks the row as a collection item, as a host does, so that its click fill-in
                // intent is accepted as one.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(parent.getContext(), parent);
            }
        });
        // A ListView adds child views only during layout. A fixed 720 x 600 measure and layout are
        // therefore needed before getChildCount says anything.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 600);

        // Exactly one row is expected, for today's game 4. Its text reads home team, home score,
        // colon, guest score, guest team, one per line.
        assertEquals(1, list.getChildCount());
        assertTrue(HostDriver.screenText(list.getChildAt(0)).startsWith("CZE\n1\n:\n1\nCAN\n"));

        // The tap ends in an activity start from the app, so the sent intent is read from the
        // application's shadow.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertOpensGame4(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void favouriteTeamShowsConfiguredTeamsGameAndTapOpensIt() throws Exception {
        // Builds the favourite-team widget with no team chosen yet; the configuration screen below
        // supplies it.
        int id = mHost.createWidget(AppWidgetFavouriteTeam.class, R.layout.appwidget_layout_favourite);
        // Robolectric hands an explicit broadcast to every receiver whose filter takes its action;
        // a device delivers the configuration's update to the named provider only.
        for (ShadowApplication.Wrapper receiver : shadowOf(mApp).getRegisteredReceivers()) {
            // Only the list widget's receiver is removed. The favourite-team receiver has to stay,
            // because it handles the update that the configuration sends.
            if (receiver.getBroadcastReceiver() instanceof AppWidgetCurrentGames) {
                mApp.unregisterReceiver(receiver.getBroadcastReceiver());
            }
        }

        // The host opens the widget's configuration screen; the user picks CAN and confirms.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(mApp, ConfigurationActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // HostDriver.start sets the screen up and pumps 500 ms, so the team rows are laid out
        // before they are read.
        Activity config = HostDriver.start(configure);
        RecyclerView teams = config.findViewById(R.id.list);
        // A RecyclerView holds only the rows it has laid out. CAN must therefore be among the
        // visible rows, and it is matched by the row's whole visible text.
        for (int i = 0; i < teams.getChildCount(); i++) {
            if (HostDriver.screenText(teams.getChildAt(i)).trim().equals("CAN")) {
                teams.getChildAt(i).performClick();
            }
        }
        // RESULT_OK is the answer by which the host keeps a configured widget. pump(1000) then
        // lets the update that the confirmation starts reach the widget view.
        config.findViewById(R.id.ok_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        HostDriver.pump(1000);

        // Because setUp set the always-recreate flag, this is the view built by the latest update.
        View widget = mHost.getViewFor(id);
        assertTrue(HostDriver.screenText(widget).startsWith("CZE\n1\n:\n1\nCAN\n"));
        // R.id.layout is the widget's click target.
        widget.findViewById(R.id.layout).performClick();
        assertOpensGame4(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void twoFavouriteTeamWidgetsEachShowTheirOwnTeamsGame() throws Exception {
        // Two ids of the same provider, each storing its own team in preferences under its id. One
        // update for both then has to look up the team per id.
        int canada = mHost.createWidget(AppWidgetFavouriteTeam.class, R.layout.appwidget_layout_favourite);
        int sweden = mHost.createWidget(AppWidgetFavouriteTeam.class, R.layout.appwidget_layout_favourite);
        PrefUtils.setWidgetTeam(mApp, canada, "CAN");
        PrefUtils.setWidgetTeam(mApp, sweden, "SWE");
        // One update for both, as the host sends it.
        new AppWidgetFavouriteTeam().onReceive(mApp, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{canada, sweden}));
        HostDriver.pump(1000);

        // Canada's widget shows game 4, CZE 1 : 1 CAN. Sweden's widget is checked more loosely:
        // CAN first and SWE somewhere later, without pinning the score.
        assertTrue(HostDriver.screenText(mHost.getViewFor(canada)).startsWith("CZE\n1\n:\n1\nCAN\n"));
        String swedensGame = HostDriver.screenText(mHost.getViewFor(sweden));
        assertTrue(swedensGame, swedensGame.startsWith("CAN\n") && swedensGame.contains("SWE\n"));
    }

    /** The launcher resolves the sent intent to GameActivity for game 4 of tournament 20. */
    private void assertOpensGame4(Intent sent) {
        // Resolving through the package manager accepts an explicit intent as well as an implicit
        // one matched by action and data. The data must be the game-detail URI built from
        // tournament "20" and game "4".
        ResolveInfo target = mApp.getPackageManager().resolveActivity(sent, 0);
        assertEquals(GameActivity.class.getName(), target.activityInfo.name);
        assertEquals(IIHFContract.Games.buildGameDetailUri("20", "4"), sent.getData());
    }
}
