/*
 * Feeds a fixed two-tournament JSON array straight to TournamentHandler and reads the rows back
 * through the resolver, with no server or service involved. setUp registers a fresh provider for
 * each test, so the tournaments table starts empty. One test checks that the answer is stored,
 * ordered and mapped field by field; the other checks that a truncated array fails with a
 * HandlerException.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J34: a tournament-list answer, as the server sends it, parsed by TournamentHandler and applied
 * as one batch into the provider (what RemoteExecutor does with the response body), then read
 * back; a broken answer is reported as a HandlerException.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncParsingTest {

    /**
     * Two tournaments listed in reverse of their sort order: 101 has sort 2 and 102 has sort 1.
     * The first one also carries an unknownKey that the parse has to get past.
     */
    private static final String TOURNAMENTS_JSON = "["
            + "{\"tournamentID\":101,\"name\":\"Worlds\",\"shortName\":\"WM\",\"longName\":\"World Championship\","
            + "\"tournamentDescription\":\"Top division\",\"category\":1,\"categoryName\":\"Men\","
            + "\"startDate\":1525392000000,\"endDate\":1526860800000,\"gamePhases\":\"PRE,QF,SF,F\","
            + "\"venues\":\"Copenhagen,Herning\",\"icerink\":1,\"type\":1,\"sort\":2,\"versionRequired\":3,"
            + "\"featured\":1,\"featuredPosition\":0,\"unknownKey\":\"ignored\"},"
            + "{\"tournamentID\":102,\"name\":\"Juniors\",\"shortName\":\"WJC\",\"longName\":\"World Junior Championship\","
            + "\"tournamentDescription\":\"U20\",\"category\":2,\"categoryName\":\"U20\","
            + "\"startDate\":1514764800000,\"endDate\":1515628800000,\"gamePhases\":\"PRE\","
            + "\"venues\":\"Buffalo\",\"icerink\":0,\"type\":1,\"sort\":1,\"versionRequired\":1,"
            + "\"featured\":0,\"featuredPosition\":0}"
            + "]";

    private Context mContext;
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        // A new provider instance for each test keeps rows from leaking between the two tests.
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mContext = RuntimeEnvironment.getApplication();
        mResolver = mContext.getContentResolver();
    }

    @Test
    public void tournamentListIsStored() throws Exception {
        // Applied twice: the handler replaces the table, so the second answer leaves no duplicates.
        new TournamentHandler().parseAndApply(TOURNAMENTS_JSON, mContext);
        // If the second apply appended instead of replacing, the count below would be 4 rather
        // than 2.
        new TournamentHandler().parseAndApply(TOURNAMENTS_JSON, mContext);

        // With DEFAULT_SORT the rows come back 102 first, then 101. Both 102's sort value, 1
        // against 2, and its earlier start date put it ahead.
        Cursor c = mResolver.query(IIHFContract.Tournaments.CONTENT_URI, null, null, null,
                IIHFContract.Tournaments.DEFAULT_SORT);
        // Two rows after two applies, so the second batch replaced the first.
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("102", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_ID)));
        c.moveToNext();
        assertEquals("101", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_ID)));
        assertEquals("Worlds", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_NAME)));
        assertEquals("WM", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_SHORT_NAME)));
        // The stored category id comes from the numeric "category", not from categoryName.
        assertEquals(1, c.getInt(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_CATEGORY_ID)));
        // Dates arrive in milliseconds and are stored in seconds.
        assertEquals(1525392000L, c.getLong(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_START_DATE)));
        // Venues are kept as the raw comma-joined string and are not split into rows.
        assertEquals("Copenhagen,Herning", c.getString(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_VENUES)));
        assertEquals(3, c.getInt(c.getColumnIndexOrThrow(IIHFContract.Tournaments.TOURNAMENT_VERSION_REQUIRED)));
        c.close();
    }

    @Test
    public void brokenAnswerIsReported() {
        try {
            // The JSON is cut off right after a key, so parsing fails before anything is applied.
            new TournamentHandler().parseAndApply("[{\"tournamentID\":", mContext);
            fail("expected HandlerException");
        } catch (HandlerException e) {
            // Only the message prefix is pinned, so the wording after "Problem" can change freely.
            assertTrue(e.getMessage().startsWith("Problem"));
        }
    }
}
