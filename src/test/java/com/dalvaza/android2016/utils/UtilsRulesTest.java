/*
 * Pins down the helpers behind the game, statistics, leaderboard and provider screens: date, clock
 * and day-count formatting, result text, the pagination scroll listener and SelectionBuilder.
 * Every test runs with the default locale set to US, and the previous default is restored
 * afterwards. The pagination test drives a PaginationScrollListener through a fake layout manager
 * whose counts it sets directly. The SelectionBuilder tests each build a small in-memory games and
 * teams database with createGames and query, update or delete it through chained where calls.
 */
package com.dalvaza.android2016.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Rules the game, statistics, leaderboard and provider screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * Default locale found before the test, restored in tearDown.
     */
    private Locale mLocale;
    /**
     * Set only by createGames; stays null in tests without a database.
     */
    private SQLiteDatabase mDb;

    @Before
    public void setUp() {
        mLocale = Locale.getDefault();
        // Fixes number and word formatting, such as the decimal point in "82.5%", whatever the
        // machine's locale.
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        // Restores the locale first; the database is closed only when a test created one.
        Locale.setDefault(mLocale);
        if (mDb != null) {
            mDb.close();
        }
    }

    // ---- dates and times shown for games

    @Test
    public void gameStartShowsDateThenTime() {
        SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        // Both formatters use UTC so the expected text does not shift with the machine's time
        // zone.
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 2016-05-06 16:15:00 UTC, stored by the server as 1462551300 seconds
        assertEquals("06.05.2016 16:15", DateTimeUtils.formatDate(date, time, 1462551300000L));
        // 946684800000 ms is midnight on 1 January 2000 in UTC.
        assertEquals("01.01.2000", DateTimeUtils.formatDateWithDots(946684800000L));
    }

    @Test
    public void gameDayHeaderUsesRelativeWordOnlyForTodayAndYesterday() {
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        // Today's date is expected to be replaced by a relative word, so it must differ from the
        // plain date.
        assertNotEquals(format.format(cal.getTime()), UiUtils.formatToTodayOrYesterday(cal.getTime(), format));
        // Three days back is neither today nor yesterday, so the plain formatted date is expected.
        cal.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(format.format(cal.getTime()), UiUtils.formatToTodayOrYesterday(cal.getTime(), format));
    }

    @Test
    public void daysToGameCountCalendarDays() {
        Calendar now = Calendar.getInstance();
        // 22:00 on 6 May is the reference time for all three cases.
        now.set(2016, Calendar.MAY, 6, 22, 0, 0);
        Calendar game = (Calendar) now.clone();
        game.set(Calendar.HOUR_OF_DAY, 23);
        assertEquals(0, DateTimeUtils.daysBetween(now.getTime(), game.getTime()));
        game.set(2016, Calendar.MAY, 7, 1, 0, 0);
        // 01:00 on 7 May is only three hours later but falls on the next day, so days are counted
        // by calendar date, not by full 24-hour spans.
        assertEquals(1, DateTimeUtils.daysBetween(now.getTime(), game.getTime()));
        game.set(2016, Calendar.MAY, 12, 20, 0, 0);
        // 12 May 20:00 is 5 days and 22 hours after the start, yet six calendar days on, so 6.
        assertEquals(6, DateTimeUtils.daysBetween(now.getTime(), game.getTime()));
    }

    @Test
    public void clockShowsHoursOnlyWhenNeeded() {
        assertEquals("0:00", DateTimeUtils.millisecondsToClock(0));
        // 125000 ms is 2 min 5 s; seconds are padded to two digits.
        assertEquals("2:05", DateTimeUtils.millisecondsToClock(125000));
        // 3725000 ms is 1 h 2 min 5 s, so the hour part appears.
        assertEquals("1:02:05", DateTimeUtils.millisecondsToClock(3725000));
    }

    // ---- formatting of results

    @Test
    public void resultsAreFormatted() {
        assertEquals("82.5%", StringUtils.getStringPercent(82.5f));
        // One decimal is kept even for zero.
        assertEquals("0.0%", StringUtils.getStringPercent(0f));
        assertEquals("1st", UiUtils.ordinal(1));
        assertEquals("2nd", UiUtils.ordinal(2));
        assertEquals("3rd", UiUtils.ordinal(3));
        assertEquals("4th", UiUtils.ordinal(4));
        // 11, 12 and 13 take "th" although they end in 1, 2 and 3; 21 and 102 go back to "st" and
        // "nd".
        assertEquals("11th", UiUtils.ordinal(11));
        assertEquals("12th", UiUtils.ordinal(12));
        assertEquals("13th", UiUtils.ordinal(13));
        assertEquals("21st", UiUtils.ordinal(21));
        assertEquals("102nd", UiUtils.ordinal(102));
        // A cut name keeps four letters plus a dot, five characters in all; a name within the
        // limit stays as it is.
        assertEquals("Ovec.", StringUtils.reduceCountOfChars("Ovechkin", 5));
        assertEquals("Kane", StringUtils.reduceCountOfChars("Kane", 10));
        assertEquals("", StringUtils.getString((String) null));
        Context context = RuntimeEnvironment.getApplication();
        // With the flag set, the first name is cut to its initial and a dot on a second line.
        assertEquals("17 Ovechkin\nA.", StringUtils.getPlayerNameWithNumberSpannable(context,
                "17", "Ovechkin", "Alexander", Color.WHITE, true).toString());
        assertEquals("30 Lundqvist\nHenrik", StringUtils.getGoalkeeperNameWithNumberSpannable(context,
                "30", "Lundqvist", "Henrik", Color.WHITE, false).toString());
        // Without names nothing is shown, not even the number.
        assertEquals(0, StringUtils.getPlayerNameWithNumberSpannable(context, "5", null, null,
                Color.WHITE, true).length());
    }

    // ---- pagination

    private static class FakeLayoutManager extends LinearLayoutManager {
        /**
         * Values handed back by the overridden getters, so a test can set the scroll state without
         * a RecyclerView.
         */
        int childCount;
        int itemCount;
        int firstVisible;

        FakeLayoutManager(Context context) {
            super(context);
        }

        @Override
        public int getChildCount() {
            return childCount;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return firstVisible;
        }
    }

    /**
     * Counts loadMoreItems calls; loading and lastPage let a test switch on the two states that
     * must hold back a load.
     */
    private static class CountingListener extends PaginationScrollListener {
        int loads;
        boolean loading;
        boolean lastPage;

        CountingListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void loadMoreItems() {
            loads++;
        }

        @Override
        public boolean isLastPage() {
            return lastPage;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }
    }

    @Test
    public void nextPageIsRequestedWhenTheLastItemShows() {
        FakeLayoutManager manager = new FakeLayoutManager(RuntimeEnvironment.getApplication());
        CountingListener listener = new CountingListener(manager);
        manager.itemCount = 20;
        manager.childCount = 10;

        // 5 first visible plus 10 shown is 15, short of the 20 items, so no load.
        manager.firstVisible = 5;
        listener.onScrolled(null, 0, 10);
        assertEquals(0, listener.loads);

        // 10 plus 10 reaches the 20th item, so one load.
        manager.firstVisible = 10;
        listener.onScrolled(null, 0, 10);
        assertEquals(1, listener.loads);

        // The end is still in view, but an upward scroll, a load in progress and the last page
        // each keep the count at 1.
        listener.onScrolled(null, 0, -10);
        listener.loading = true;
        listener.onScrolled(null, 0, 10);
        listener.loading = false;
        listener.lastPage = true;
        listener.onScrolled(null, 0, 10);
        assertEquals(1, listener.loads);

        // An empty list with no visible item and no scroll must not ask for more.
        manager.itemCount = 0;
        manager.childCount = 0;
        manager.firstVisible = -1;
        listener.lastPage = false;
        listener.onScrolled(null, 0, 0);
        assertEquals(1, listener.loads);
    }

    // ---- SelectionBuilder

    private SQLiteDatabase createGames() {
        // In-memory database; kept in mDb so tearDown closes it.
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE games (_id INTEGER PRIMARY KEY, game_tournament_id TEXT,"
                + " game_number TEXT, game_tournament_phase TEXT, game_home_team TEXT)");
        mDb.execSQL("CREATE TABLE teams (_id INTEGER PRIMARY KEY, team_noc TEXT)");
        // Tournament 1 has game 1 (phase 9, number 1) and game 2 (phase 99, number 5); tournament
        // 2 repeats this with games 3 and 4.
        insertGame(1, "1", "1", "9", "CAN");
        insertGame(2, "1", "5", "99", "SWE");
        insertGame(3, "2", "2", "9", "CAN");
        insertGame(4, "2", "5", "99", "SWE");
        // Team id 100 differs from every game id, so the join test shows which table _id comes
        // from.
        mDb.execSQL("INSERT INTO teams (_id, team_noc) VALUES (100, 'CAN')");
        return mDb;
    }

    private void insertGame(int id, String tournament, String number, String phase, String home) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("game_tournament_id", tournament);
        values.put("game_number", number);
        values.put("game_tournament_phase", phase);
        values.put("game_home_team", home);
        mDb.insert("games", null, values);
    }

    /**
     * Closes the cursor once counted.
     */
    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void whereClausesAreAndedInParenthesesWithBoundArgs() {
        SQLiteDatabase db = createGames();
        // Without the parentheses game 4 of tournament 2 would match through the OR.
        Cursor cursor = new SelectionBuilder().table("games")
                .where("game_tournament_id=?", "1")
                .where("game_tournament_phase!=? OR game_number=?", "99", "5")
                .where(null)
                .query(db, new String[]{"_id"}, "_id ASC");
        // Tournament 1 and (phase not 99 or number 5) matches game 1 by phase and game 2 by
        // number; a null where adds no condition.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(1, cursor.getInt(0));
        cursor.moveToNext();
        assertEquals(2, cursor.getInt(0));
        cursor.close();

        // A value is bound, never read as SQL.
        assertEquals(0, count(new SelectionBuilder().table("games")
                .where("game_tournament_id=?", "1 OR 1=1").query(db, null, null)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void argumentsWithoutSelectionAreRejected() {
        // An argument given with an empty selection has no placeholder to bind to.
        new SelectionBuilder().where("", "1");
    }

    @Test
    public void mappedColumnIsTakenFromItsTableInAJoin() {
        SQLiteDatabase db = createGames();
        String[] projection = {"_id", "team_noc"};
        // _id exists in both tables; mapping it to games should return game 3's id, not the team's
        // 100. Only game 3 has number 2, and its home team CAN joins the one team row.
        Cursor cursor = new SelectionBuilder()
                .table("games LEFT OUTER JOIN teams ON games.game_home_team=teams.team_noc")
                .mapToTable("_id", "games")
                .where("game_number=?", "2")
                .query(db, projection, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(3, cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        assertEquals("CAN", cursor.getString(cursor.getColumnIndexOrThrow("team_noc")));
        cursor.close();
        // the caller's projection is not rewritten
        assertEquals("_id", projection[0]);
    }

    @Test
    public void updateAndDeleteUseTheSameSelection() {
        SQLiteDatabase db = createGames();
        ContentValues values = new ContentValues();
        values.put("game_tournament_phase", "1");
        // Both games of tournament 2, 3 and 4, are updated.
        assertEquals(2, new SelectionBuilder().table("games")
                .where("game_tournament_id=?", "2").update(db, values));
        // The two clauses together match only game 4, so one row is deleted and three of the four
        // remain.
        assertEquals(1, new SelectionBuilder().table("games")
                .where("game_tournament_id=?", "2").where("game_number=?", "5").delete(db));
        assertEquals(3, count(new SelectionBuilder().table("games").query(db, null, null)));
    }
}
