/*
 * Helpers for the selected tournament and its event lists. They turn provider cursor rows into
 * EventItem objects with display dates, keep the selected tournament ID and a serialized
 * TournamentData in shared preferences, and wire the five colored category tabs. Selecting a
 * tournament stores its ID first. The TournamentData is then rebuilt from the content provider
 * using that stored ID, ServiceHelper is asked to fetch standings, members, teams and games, and
 * the activity stack is restarted. Readers such as getTournamentData, isTournamentSet and
 * getCategoryTitle depend on that stored state, with -1 meaning nothing is selected.
 */
package com.dalvaza.android2016.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.exception.NoDataForTournamentException;
import com.dalvaza.android2016.data.io.TournamentInfoQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.StartupActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class EventUtils {

    /**
     * Sentinel meaning no tournament is selected; unsetTournamentId stores it and getTournamentId
     * returns it when the key is absent.
     */
    public static final int INVALID_TOURNAMENT_ID = -1;
    public static final int TOURNAMENT_TYPE_ROUND_ROBIN = 1;
    public static final int TOURNAMENT_TYPE_WM_TOP_DIVISION = 2;
    public static final int TOURNAMENT_TYPE_RELEGATION_EXTRA = 3;

    private static final String KEY_TOURNAMENT_ID = "tournamentID";
    private static final String KEY_TOURNAMENT_DATA = "KEY_TOURNAMENT_DATA";
    private static final int DEFAULT_TOURNAMENT = -1;

    public static final int FINALS_PHASE = 1;
    public static final int SEMIFINALS_PHASE = 2;
    public static final int QUARTERFINALS_PHASE = 3;
    public static final int RELEGATION_PHASE = 5;
    public static final int PLACEMENT_ROUND_PHASE = 8;
    public static final int PRELIMINARY_PHASE = 9;


    /**
     * Reads one event row by fixed column indexes, so the cursor must already be positioned on a
     * row. Start and end are widened to whole days, so the event counts as current from midnight
     * of its first day until 23:59:59 of its last.
     */
    public static EventItem createEventItem(Context ctx, Cursor cursor) {

        java.text.DateFormat localizeddDateFormatter = android.text.format.DateFormat.getMediumDateFormat(ctx);

        int type = cursor.getInt(6);

        String id = cursor.getString(5);
        String title = cursor.getString(1);

        int customContentType = cursor.getInt(14);
        // A custom content type of 2 sets the item's last constructor flag; any other value leaves
        // it false.
        boolean useSkoda = customContentType == 2;

        EventItem eventItem = new EventItem(Integer.valueOf(id), type, title, useSkoda);

        eventItem.setVenuesString(cursor.getString(2));
        eventItem.versionRequired = cursor.getInt(8);

        // expects seconds here
        eventItem.dateValue = cursor.getInt(3);
        long millis = TimeUnit.SECONDS.toMillis(cursor.getInt(3));
        Date dateStart = new Date(millis);
        Calendar calStart = new GregorianCalendar();
        calStart.setTime(dateStart);
        calStart.set(Calendar.HOUR_OF_DAY, 0);
        calStart.set(Calendar.MINUTE, 0);
        calStart.set(Calendar.SECOND, 0);

        millis = TimeUnit.SECONDS.toMillis(cursor.getInt(4));
        Date dateEnd = new Date(millis);
        Calendar calEnd = new GregorianCalendar();
        calEnd.setTime(dateEnd);
        calEnd.set(Calendar.HOUR_OF_DAY, 23);
        calEnd.set(Calendar.MINUTE, 59);
        calEnd.set(Calendar.SECOND, 59);

        Date now = new Date();

        // Both checks are strict, so now must fall strictly inside the widened range; once the end
        // has passed, both flags are false.
        boolean isCurrent = now.after(calStart.getTime()) && now.before(calEnd.getTime());
        eventItem.isCurrent = isCurrent;
        eventItem.isUpcoming = now.before(calStart.getTime());

        String dateStringFinal, dateStringStart, dateStringEnd;

        // Example: a start of 3 June and an end of 19 June give "3. - " followed by the
        // medium-format end date. Only the month fields are compared, so a span across months
        // prints both dates in full.
        if (calEnd.get(Calendar.MONTH) == calStart.get(Calendar.MONTH)) {
            dateStringEnd = localizeddDateFormatter.format(dateEnd);
            dateStringStart = String.valueOf(calStart.get(Calendar.DAY_OF_MONTH));
            dateStringFinal = dateStringStart + ". - " + dateStringEnd;
        } else {
            dateStringEnd = localizeddDateFormatter.format(dateEnd);
            dateStringStart = localizeddDateFormatter.format(dateStart);
            dateStringFinal = dateStringStart + " - " + dateStringEnd;
        }

        eventItem.datesString = dateStringFinal;

        eventItem.logo = cursor.getString(13);
        eventItem.featLogo = cursor.getString(11);
        eventItem.shortName = cursor.getString(9);

        return eventItem;
    }

    /**
     * The ID must be stored before initTournamentData, which reads it back from preferences to
     * find the tournament row. The four fetches are requested for the new ID, then StartupActivity
     * replaces the whole task and this activity finishes.
     */
    public static void activateTournament(Activity activity, int tournamentID) {
        setTournamentId(activity, tournamentID);
        initTournamentData(activity);

        ServiceHelper.getInstance(activity).fetchTeamStandingList(tournamentID);
        ServiceHelper.getInstance(activity).fetchTeamMemberList(tournamentID);
        ServiceHelper.getInstance(activity).fetchTeamsList(tournamentID);
        ServiceHelper.getInstance(activity).fetchGamesList(tournamentID);

        Intent startIntent = new Intent(activity, StartupActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(startIntent);
        activity.finish();
    }

    /**
     * Selects the fixed ID 10001 without reading the content provider. The TournamentData is built
     * from literal values and stored directly, and the app goes straight to HomeActivity.
     */
    public static void activateSingleTournament(Activity activity) {
        setTournamentId(activity, 10001);

        TournamentData tournamentData = new TournamentData(
                "CHL", 0, "", "9;4;3;2;1", 1, 1, "chl", "", 0);

        PrefUtils.editSharedPrefs(activity).putString(KEY_TOURNAMENT_DATA, tournamentData.toString()).commit();

        ServiceHelper.getInstance(activity).fetchTeamStandingList(10001);
        ServiceHelper.getInstance(activity).fetchTeamMemberList(10001);
        ServiceHelper.getInstance(activity).fetchTeamsList(10001);
        ServiceHelper.getInstance(activity).fetchGamesList(10001);

        Intent startIntent = new Intent(activity, HomeActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(startIntent);
        activity.finish();
    }

    /**
     * Looks up tab_1 to tab_5 by resource name under the app package. Every one must exist in
     * root, or setSelected throws NullPointerException on the missing view.
     */
    private static void unselectAllTabs(View root) {
        for (int i = 1; i <= 5; i++) {
            View view = root.findViewById(root.getResources().getIdentifier("tab_" + i, "id", "com.dalvaza.android2016"));
            view.setSelected(false);
        }
    }

    /**
     * Sets the tab title from the numeric category and installs a click handler. The handler
     * notifies the listener, then clears all five tabs before selecting the clicked one, so only
     * that tab ends up selected.
     */
    private static void setupTab(Context ctx, final View root, View tab, final int categoryId, final CategoryClickedListener listener) {
        ((TextView) tab.findViewById(R.id.title)).setText(getCategoryShortTitle(ctx, categoryId));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClicked(categoryId);
                unselectAllTabs(root);
                v.setSelected(true);
            }
        });
    }

    /**
     * Tabs 1 to 5 map to categories 1 to 5, each with its own title background color;
     * setupPagerStripByCategory uses the same colors.
     */
    public static void styleCategoryTabs(Context ctx, View root, CategoryClickedListener listener) {


        View tab1 = root.findViewById(R.id.tab_1);
        tab1.findViewById(R.id.title).setBackgroundResource(R.color.cat_blue);
        setupTab(ctx, root, tab1, 1, listener);

        View tab2 = root.findViewById(R.id.tab_2);
        tab2.findViewById(R.id.title).setBackgroundResource(R.color.cat_orange);
        setupTab(ctx, root, tab2, 2, listener);

        View tab3 = root.findViewById(R.id.tab_3);
        tab3.findViewById(R.id.title).setBackgroundResource(R.color.cat_green);
        setupTab(ctx, root, tab3, 3, listener);

        View tab4 = root.findViewById(R.id.tab_4);
        tab4.findViewById(R.id.title).setBackgroundResource(R.color.cat_red);
        setupTab(ctx, root, tab4, 4, listener);

        View tab5 = root.findViewById(R.id.tab_5);
        tab5.findViewById(R.id.title).setBackgroundResource(R.color.cat_purple);
        setupTab(ctx, root, tab5, 5, listener);
    }

    /**
     * String form of the category lookup; any value other than "1" to "5" gives an empty title,
     * and a null category makes the switch throw NullPointerException.
     */
    public static CharSequence getCategoryShortTitle(Context ctx, String category) {

        switch (category) {
            case "1":
                return ctx.getString(R.string.WM);
            case "2":
                return ctx.getString(R.string.WM20);
            case "3":
                return ctx.getString(R.string.WM18);
            case "4":
                return ctx.getString(R.string.WW);
            case "5":
                return ctx.getString(R.string.WW18);
        }

        return "";
    }

    /**
     * Unknown category numbers return an empty string rather than throwing.
     */
    public static CharSequence getCategoryShortTitle(Context ctx, int category) {

        switch (category) {
            case 1:
                return ctx.getString(R.string.WM);
            case 2:
                return ctx.getString(R.string.WM20);
            case 3:
                return ctx.getString(R.string.WM18);
            case 4:
                return ctx.getString(R.string.WW);
            case 5:
                return ctx.getString(R.string.WW18);
        }
        return "";
    }

    /**
     * Category numbers outside 1 to 5 leave the strip's background unchanged.
     */
    public static void setupPagerStripByCategory(View strip, int category, Context ctx) {

        Resources resources = ctx.getResources();
        switch (category) {
            case 1:
                strip.setBackgroundColor(resources.getColor(R.color.cat_blue));
                break;
            case 2:
                strip.setBackgroundColor(resources.getColor(R.color.cat_orange));
                break;
            case 3:
                strip.setBackgroundColor(resources.getColor(R.color.cat_green));
                break;
            case 4:
                strip.setBackgroundColor(resources.getColor(R.color.cat_red));
                break;
            case 5:
                strip.setBackgroundColor(resources.getColor(R.color.cat_purple));
                break;
        }
    }

    /**
     * Returns INVALID_TOURNAMENT_ID when no ID has ever been stored.
     */
    public static int getTournamentId(Context ctx) {
        return PrefUtils.getSharedPrefs(ctx).getInt(KEY_TOURNAMENT_ID, INVALID_TOURNAMENT_ID);
    }

    /**
     * commit saves before returning, so a following read, as in activateTournament, sees the new
     * ID.
     */
    public static void setTournamentId(Context ctx, int tournamentId) {
        PrefUtils.editSharedPrefs(ctx).putInt(KEY_TOURNAMENT_ID, tournamentId).commit();
    }

    /**
     * Parses the string written by initTournamentData or activateSingleTournament; when nothing is
     * stored, the parser receives null.
     */
    public static TournamentData getTournamentData(Context ctx) {
        String rawData = PrefUtils.getSharedPrefs(ctx).getString(KEY_TOURNAMENT_DATA, null);
        return TournamentData.parseToTournamentData(rawData);
    }

    /**
     * Stores the sentinel instead of removing the key, so isTournamentSet reports false
     * afterwards.
     */
    public static void unsetTournamentId(Context ctx) {
        setTournamentId(ctx, INVALID_TOURNAMENT_ID);
    }

    public static boolean isTournamentSet(Context ctx) {
        return getTournamentId(ctx) != INVALID_TOURNAMENT_ID;
    }

    /**
     * Copies the stored tournament's provider row into preferences. With no ID set, nothing
     * happens, and if the query returns no row, the previously stored data is kept. The event name
     * comes from the string resource named "event." plus the event number, for example "event.7".
     */
    public static void initTournamentData(Context ctx) {
        int id = getTournamentId(ctx);
        if (id != EventUtils.INVALID_TOURNAMENT_ID) {
            final Uri tournamentUri = IIHFContract.Tournaments.buildTournamentUri(String.valueOf(id));
            final Cursor tournamentCursor = ctx.getContentResolver().query(tournamentUri, TournamentInfoQuery.PROJECTION, null, null, null);

            if (tournamentCursor != null && tournamentCursor.moveToFirst()) {
                String shortname = tournamentCursor.getString(0);

                int eventNumber = tournamentCursor.getInt(7);
                String eventName = Utils.getStringByName(ctx, "event." + eventNumber, false);

                String venuesTjson = tournamentCursor.getString(2);
                int enddate = tournamentCursor.getInt(4);
                int startdate = tournamentCursor.getInt(3);
                String customContent = tournamentCursor.getString(5);
                String logoId = tournamentCursor.getString(6);

                // An empty or null logo ID is replaced by "default" before saving.
                if (TextUtils.isEmpty(logoId)) {
                    logoId = "default";
                }

                int versionRequired = tournamentCursor.getInt(8);

                TournamentData tournamentData = new TournamentData(shortname, eventNumber, eventName, venuesTjson, startdate, enddate, customContent, logoId, versionRequired);
                PrefUtils.editSharedPrefs(ctx).putString(EventUtils.KEY_TOURNAMENT_DATA, tournamentData.toString()).commit();
            }
            // Closed whether or not a row was found; a null cursor needs no close.
            if (tournamentCursor != null)
                tournamentCursor.close();

        }
    }

    /**
     * Resolves the event name for the stored tournament from its provider row. Throws
     * RuntimeException when no tournament is set, and NoDataForTournamentException when the row is
     * missing.
     */
    public static String getCategoryTitle(Context ctx)  throws NoDataForTournamentException {
        int id = getTournamentId(ctx);
        if (id == EventUtils.INVALID_TOURNAMENT_ID) {
            throw new RuntimeException("Tournament not set, should not happen / show");
        }
        final Uri tournamentUri = IIHFContract.Tournaments.buildTournamentUri(String.valueOf(id));
        final Cursor tournamentCursor = ctx.getContentResolver().query(tournamentUri, TournamentInfoQuery.PROJECTION, null, null, null);

        // This cursor is closed on both paths.
        try {
        if (tournamentCursor != null && tournamentCursor.moveToFirst()) {
            int eventNumber = tournamentCursor.getInt(7);
            String category = Utils.getStringByName(ctx, "event." + eventNumber, false);
            return category;

        } else {
            String message = String.format(
                    "No data in database for tournamentID %s. Probably erased database after database version change ?",
                    id);
            throw new NoDataForTournamentException(message);
        }
        } finally {
            if (tournamentCursor != null)
                tournamentCursor.close();
        }
    }

    /**
     * Returns false when no tournament data can be parsed; otherwise the stored data decides.
     */
    public static boolean isSkodaTournament(Context ctx) {
        TournamentData tournamentData = EventUtils.getTournamentData(ctx);
        if (tournamentData != null) {
            return tournamentData.isSkodaGraphic();
        } else {
            return false;
        }

    }

    /**
     * True only when the stored tournament ID equals 508.
     */
    public static boolean isKamloopsTournament(Context ctx) {
        return getTournamentId(ctx) == 508;
    }

    /**
     * Receives category numbers 1 to 5 from the tabs set up by styleCategoryTabs.
     */
    public interface CategoryClickedListener {
        void onCategoryClicked(int categoryId);
    }
}
