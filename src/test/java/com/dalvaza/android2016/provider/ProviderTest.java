/*
 * Exercises IIHFProvider through the application's ContentResolver, registering a fresh provider
 * in setUp so each test starts from empty tables. The table tests run insert, filtered query,
 * update and delete in that order, each time checking the step's effect with a new query. The
 * helpers build full rows with fixed values apart from the fields under test. One further test
 * drives AutoRefreshProvider's connectivity receiver with broadcasts and does not touch the
 * tables.
 */
package com.dalvaza.android2016.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: insert, query with a selection, update and delete through a ContentResolver on the
 * contract's Uris, for the tournaments and penalties tables; and the provider package's auto
 * refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    /**
     * Resolves the contract's URIs to the provider registered in setUp.
     */
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** The auto refresh, its receiver registered: it stops offline and fetches once back online. */
    @Test
    public void autoRefreshFollowsTheConnection() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        // Built directly and not as a content provider. Its connectivity receiver is registered by
        // the test, so the broadcasts below reach it.
        AutoRefreshProvider provider = new AutoRefreshProvider();
        provider.setAutoRefreshListener(new AutoRefreshProvider.AutoRefreshListener() {
            @Override
            public void onIsOffline() {
                calls.add("offline");
            }

            @Override
            public void onFetchNewData() {
                calls.add("fetch");
            }
        });
        app.registerReceiver(provider.getConnectivityReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        // Refresh is started before the first broadcast, so the offline notice has a running
        // refresh to stop.
        provider.startAutoRefresh();
        // EXTRA_NO_CONNECTIVITY set to true reads as offline and should give exactly one "offline"
        // call.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // Two minutes of main-looper time pass while offline, letting any refresh timer fire. The
        // exact expected list therefore shows no fetch while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // A connectivity broadcast without the extra reads as back online and should give one
        // "fetch".
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("offline", "fetch"), calls);
    }

    @Test
    public void tournaments() {
        // The returned URI is the item URI built from the tournament id "101".
        Uri uri = mResolver.insert(IIHFContract.Tournaments.CONTENT_URI, tournament("101", 1, "Worlds"));
        assertEquals(IIHFContract.Tournaments.buildTournamentUri("101"), uri);
        mResolver.insert(IIHFContract.Tournaments.CONTENT_URI, tournament("102", 2, "Juniors"));

        // Only tournament 102 has category 2, so the filtered query matches one row.
        Cursor c = mResolver.query(IIHFContract.Tournaments.CONTENT_URI, null,
                IIHFContract.Tournaments.TOURNAMENT_CATEGORY_ID + "=?", new String[]{"2"}, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Juniors", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_NAME)));
        c.close();

        ContentValues values = new ContentValues();
        values.put(IIHFContract.Tournaments.TOURNAMENT_NAME, "Renamed");
        // Update on the directory URI with a selection reports one changed row. It is read back
        // through the item URI, so that path is covered as well.
        assertEquals(1, mResolver.update(IIHFContract.Tournaments.CONTENT_URI, values,
                IIHFContract.Tournaments.TOURNAMENT_ID + "=?", new String[]{"101"}));
        c = mResolver.query(IIHFContract.Tournaments.buildTournamentUri("101"), null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Renamed", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_NAME)));
        c.close();

        // Deleting 102 leaves only 101, checked by the count of 1 below.
        assertEquals(1, mResolver.delete(IIHFContract.Tournaments.CONTENT_URI,
                IIHFContract.Tournaments.TOURNAMENT_ID + "=?", new String[]{"102"}));
        c = mResolver.query(IIHFContract.Tournaments.CONTENT_URI, null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void penalties() {
        // Both penalties come from the helper, which fixes tournament 101 and game 5.
        assertNotNull(mResolver.insert(IIHFContract.Penalties.CONTENT_URI, penalty("CAN", 7, "Smith", 60000)));
        mResolver.insert(IIHFContract.Penalties.CONTENT_URI, penalty("SWE", 13, "Larsson", 120000));
        // This game URI covers both inserted rows, so the NOC selection is what narrows the query
        // to the SWE row.
        Uri game = IIHFContract.Penalties.buildPenaltiesGameUri("101", "5");

        Cursor c = mResolver.query(game, null, IIHFContract.Penalties.NOC + "=?", new String[]{"SWE"}, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Larsson", c.getString(c.getColumnIndexOrThrow(IIHFContract.Penalties.PLAYER)));
        c.close();

        ContentValues values = new ContentValues();
        values.put(IIHFContract.Penalties.PLAYER, "Nilsson");
        // Update through the directory URI by NOC changes only the SWE row.
        assertEquals(1, mResolver.update(IIHFContract.Penalties.CONTENT_URI, values,
                IIHFContract.Penalties.NOC + "=?", new String[]{"SWE"}));
        c = mResolver.query(game, null, IIHFContract.Penalties.NOC + "=?", new String[]{"SWE"}, null);
        c.moveToFirst();
        assertEquals("Nilsson", c.getString(c.getColumnIndexOrThrow(IIHFContract.Penalties.PLAYER)));
        c.close();

        // Deleting by game number 5 removes both rows, and the game URI is empty afterwards.
        assertEquals(2, mResolver.delete(IIHFContract.Penalties.CONTENT_URI,
                IIHFContract.Penalties.GAME_NUM + "=?", new String[]{"5"}));
        c = mResolver.query(game, null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    /**
     * Builds a complete tournament row. Sort follows the category, and the dates are fixed values
     * in seconds, the unit in which the sync stores dates.
     */
    private static ContentValues tournament(String id, int category, String name) {
        ContentValues v = new ContentValues();
        v.put(IIHFContract.Tournaments.TOURNAMENT_ID, id);
        v.put(IIHFContract.Tournaments.TOURNAMENT_NAME, name);
        v.put(IIHFContract.Tournaments.TOURNAMENT_CATEGORY_ID, category);
        v.put(IIHFContract.Tournaments.TOURNAMENT_START_DATE, 1525392000L);
        v.put(IIHFContract.Tournaments.TOURNAMENT_END_DATE, 1526860800L);
        v.put(IIHFContract.Tournaments.TOURNAMENT_DESC, "desc");
        v.put(IIHFContract.Tournaments.TOURNAMENT_TYPE, 1);
        v.put(IIHFContract.Tournaments.TOURNAMENT_VENUES, "Arena");
        v.put(IIHFContract.Tournaments.TOURNAMENT_GAME_PHASES, "PRE");
        v.put(IIHFContract.Tournaments.TOURNAMENT_LONG_NAME, name + " long");
        v.put(IIHFContract.Tournaments.TOURNAMENT_SHORT_NAME, name);
        v.put(IIHFContract.Tournaments.TOURNAMENT_ICERINK, 1);
        v.put(IIHFContract.Tournaments.TOURNAMENT_SORT, category);
        v.put(IIHFContract.Tournaments.TOURNAMENT_VERSION_REQUIRED, 1);
        return v;
    }

    /**
     * Builds a complete penalty row for tournament 101, game 5. The caller's sort value goes into
     * TIME_SORT.
     */
    private static ContentValues penalty(String noc, int jersey, String player, long sort) {
        ContentValues v = new ContentValues();
        v.put(IIHFContract.Penalties.TOURNAMENT_ID, "101");
        v.put(IIHFContract.Penalties.GAME_NUM, 5);
        v.put(IIHFContract.Penalties.ACTION_1, "2");
        v.put(IIHFContract.Penalties.ACTION_2, "HOOK");
        v.put(IIHFContract.Penalties.ACTION_3, "");
        v.put(IIHFContract.Penalties.JERSEY, jersey);
        v.put(IIHFContract.Penalties.NOC, noc);
        v.put(IIHFContract.Penalties.PERIOD, 0);
        v.put(IIHFContract.Penalties.PLAYER, player);
        v.put(IIHFContract.Penalties.TIME, "01:00");
        v.put(IIHFContract.Penalties.TIME_SORT, sort);
        return v;
    }
}
