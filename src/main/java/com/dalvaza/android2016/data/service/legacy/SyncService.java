/*
 * Runs one data-sync job per incoming intent on the IntentService worker thread, where intents are
 * queued and handled one at a time. onHandleIntent reads a numeric service id and reports
 * STATUS_RUNNING to an optional ResultReceiver. It then fills the caller's LastUpdate with the
 * timestamp stored in the content provider and picks a response handler by id. The handler is
 * passed to the shared RemoteExecutor together with the request name and parameters. A
 * HandlerException produces STATUS_ERROR, and STATUS_FINISHED is sent afterwards either way. For
 * ids 0 and 28, the team names bundled as a raw resource are imported first, at most once per
 * local data version.
 */
package com.dalvaza.android2016.data.service.legacy;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.LastUpdate;
import com.dalvaza.android2016.data.io.ActualVersionHandler;
import com.dalvaza.android2016.data.io.CalendarHandler;
import com.dalvaza.android2016.data.io.FinalRankingHandler;
import com.dalvaza.android2016.data.io.HandlerException;
import com.dalvaza.android2016.data.io.HistoricalDataHandler;
import com.dalvaza.android2016.data.io.JSONSQLHandler;
import com.dalvaza.android2016.data.io.MyTeamNewsHandler;
import com.dalvaza.android2016.data.io.NewsHandler;
import com.dalvaza.android2016.data.io.PodcastHandler;
import com.dalvaza.android2016.data.io.StatisticsAssistsHandler;
import com.dalvaza.android2016.data.io.StatisticsDefenseHandler;
import com.dalvaza.android2016.data.io.StatisticsFaceOffHandler;
import com.dalvaza.android2016.data.io.StatisticsGKHandler;
import com.dalvaza.android2016.data.io.StatisticsGoalsHandler;
import com.dalvaza.android2016.data.io.StatisticsPENHandler;
import com.dalvaza.android2016.data.io.StatisticsPKHandler;
import com.dalvaza.android2016.data.io.StatisticsPPHandler;
import com.dalvaza.android2016.data.io.StatisticsPenaltiesHandler;
import com.dalvaza.android2016.data.io.StatisticsPlusMinusHandler;
import com.dalvaza.android2016.data.io.StatisticsPointsHandler;
import com.dalvaza.android2016.data.io.StatisticsSavesHandler;
import com.dalvaza.android2016.data.io.StatisticsSeHandler;
import com.dalvaza.android2016.data.io.TeamHandler;
import com.dalvaza.android2016.data.io.TeamMemberHandler;
import com.dalvaza.android2016.data.io.TeamNameHandler;
import com.dalvaza.android2016.data.io.TeamStandingHandler;
import com.dalvaza.android2016.data.io.TournamentHandler;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.HashMap;

public class SyncService extends IntentService {

    private static final String TAG = "IIHFSyncService";

    /**
     * Keys for the intent extras read in onHandleIntent; SERVICE_ID is also the key that carries
     * the id back in every status bundle.
     */
    public static final String SERVICE_ID = "serviceId";
    public static final String REQUEST = "request";
    public static final String PARAMS = "params";
    public static final String LAST_UPDATE = "last_update";

    /**
     * Key of the ResultReceiver extra; the receiver is optional and every send is guarded by a
     * null check.
     */
    public static final String STATUS_RECEIVER = "com.dalvaza.android2016.api.rest.legacy.service.STATUS_RECEIVER";

    /**
     * Result codes passed to ResultReceiver.send; a run sends RUNNING, then ERROR if the handler
     * threw, then FINISHED.
     */
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_FINISHED = 3;

    /**
     * Built once in onCreate and reused for every intent this service instance handles.
     */
    private RemoteExecutor mRemoteExecutor;


    /**
     * SharedPreferences key and target version for the bundled team-name import; raising
     * LOCAL_VERSION_CURRENT forces a re-import on the next request with id 0 or 28.
     */
    private static final String LOCAL_DATA_VERSION = "local_data_version";
    private static final int LOCAL_VERSION_CURRENT = 44;

    public SyncService() {
        // IntentService uses this string as the name of its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context, so the executor does not hold the service itself.
        mRemoteExecutor = new RemoteExecutor(this.getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // -1 is the default when the extra is missing; such intents are dropped without any status
        // being sent.
        final int serviceId = intent.getIntExtra(SERVICE_ID, -1);
        if (serviceId == -1) {
            return;
        }

        final ResultReceiver receiver = intent.getParcelableExtra(STATUS_RECEIVER);
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(SERVICE_ID, serviceId);
            receiver.send(STATUS_RUNNING, bundle);
        }

        // fillLastUpdate returns the same object, or null when no LastUpdate extra was sent; ids
        // that take it pass it to the executor as given.
        LastUpdate lastUpdate = (LastUpdate) intent.getSerializableExtra(LAST_UPDATE);
        lastUpdate = fillLastUpdate(lastUpdate);
        String request = intent.getStringExtra(REQUEST);
        try {
            // Cases differ only in the handler and in whether lastUpdate is passed or null. For
            // example, id 38 runs TeamHandler with lastUpdate, while id 28 first imports team
            // names and then runs TeamHandler with null. An id with no case (for example 6) does
            // no work but still reports RUNNING and FINISHED.
            switch (serviceId) {
                case 0:
                    // If this import throws, control jumps to the catch block and the tournament
                    // request is not executed.
                    parseLocalTeamNames();
                    // PARAMS is cast unchecked to HashMap; getSerializableExtra yields null when
                    // the extra is absent.
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new TournamentHandler());
                    break;
                case 12:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new CalendarHandler());
                    break;
                case 14:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new NewsHandler());
                    break;
                // Ids 1, 2 and 3 share one handler and differ only in the request and params the
                // caller supplies.
                case 1:
                case 2:
                case 3:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new TeamMemberHandler());
                    break;
                case 20:
                    // Ignores the request extra and always asks for the fixed resource name
                    // "actualAppVersion".
                    mRemoteExecutor.execute("actualAppVersion",
                            (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                            null, new ActualVersionHandler());
                    break;
                case 28:
                    parseLocalTeamNames();
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new TeamHandler());
                    break;
                case 5:
                case 25:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new TeamHandler());
                    break;
                case 4:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new TeamStandingHandler());
                    break;
                case 44:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new MyTeamNewsHandler());
                    break;
                case 26:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new FinalRankingHandler());
                    break;
                case 29:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsSeHandler());
                    break;
                case 30:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPPHandler());
                    break;
                case 31:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPKHandler());
                    break;
                case 32:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsGKHandler());
                    break;
                case 33:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPENHandler());
                    break;
                case 34:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPointsHandler());
                    break;
                case 35:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsGoalsHandler());
                    break;
                case 37:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new HistoricalDataHandler());
                    break;
                case 38:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lastUpdate, new TeamHandler());
                    break;
                case 49:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsSavesHandler());
                    break;
                case 50:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsAssistsHandler());
                    break;
                case 51:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsFaceOffHandler());
                    break;
                case 52:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPlusMinusHandler());
                    break;
                case 53:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsPenaltiesHandler());
                    break;
                case 54:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new StatisticsDefenseHandler());
                    break;
                case 55:
                    mRemoteExecutor.execute(request, (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new PodcastHandler());
                    break;
            }
        } catch (HandlerException e) {
            Bundle bundle;
            if (receiver != null) {
                bundle = new Bundle();
                // The exception's toString goes to the receiver as EXTRA_TEXT, so the caller can
                // show or log the error.
                bundle.putString(Intent.EXTRA_TEXT, e.toString());
                bundle.putInt(SERVICE_ID, serviceId);
                receiver.send(STATUS_ERROR, bundle);
            }
        }

        // Sent after an error too, so a receiver sees ERROR followed by FINISHED for the same id.
        if (receiver != null) {
            final Bundle bundle = new Bundle();
            bundle.putInt(SERVICE_ID, serviceId);
            receiver.send(STATUS_FINISHED, bundle);
        }
    }

    /**
     * Looks up the stored timestamp for lastUpdate's id through the content provider and writes it
     * into the same object. If the object or its id is null, or no row matches, the value is
     * returned unchanged.
     */
    private LastUpdate fillLastUpdate(LastUpdate lastUpdate) {
        if (lastUpdate != null) {
            String id = lastUpdate.getId();
            if (id != null) {
                Uri uri = IIHFContract.LastUpdate.buildLastUpdateUri(id);
                if (uri != null) {
                    Cursor cursor = getContentResolver().query(uri, LastUpdateQuery.PROJECTION, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Index 0 refers to the single column in LastUpdateQuery.PROJECTION.
                        lastUpdate.setLastUpdate(cursor.getString(LastUpdateQuery.LAST_UPDATE));
                    }
                    // The cursor is closed whether or not a row was found.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return lastUpdate;
    }

    // Imports the bundled team names once per local data version.
    private void parseLocalTeamNames() throws HandlerException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // A missing preference reads as 0, so a fresh install always imports. A stored value of 43
        // triggers the import, while 44 skips it.
        int version = prefs.getInt(LOCAL_DATA_VERSION, 0);
        if (version < LOCAL_VERSION_CURRENT) {
            try {
                String json = JSONSQLHandler.loadResourceJson(getApplicationContext(), R.raw.team_names);
                new TeamNameHandler().parseAndApply(json, getApplicationContext());
            } catch (HandlerException e) {
                // A HandlerException is rethrown as is, and an IOException from reading the
                // resource is wrapped in a HandlerException so callers handle only one type.
                throw (e);
            } catch (IOException e) {
                throw new HandlerException("Problem reading local response", e);
            }
            // The version is written only after a successful parse, so a failed import is retried
            // on the next call; commit writes synchronously on this worker thread.
            prefs.edit().putInt(LOCAL_DATA_VERSION, LOCAL_VERSION_CURRENT).commit();
        }
    }

    /**
     * Projection for the last-update query; LAST_UPDATE must stay equal to the position of
     * "last_update" in PROJECTION.
     */
    private interface LastUpdateQuery {
        String[] PROJECTION = {"last_update",};
        int LAST_UPDATE = 0;
    }
}
