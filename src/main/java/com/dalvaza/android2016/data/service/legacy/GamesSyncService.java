/*
 * Runs queued sync requests on the IntentService worker thread, one intent at a time. Each intent
 * carries a numeric service ID, a request name, optional form parameters and an optional
 * LastUpdate record, and the ID alone decides which JSON handler parses the reply and whether the
 * record is passed on. Before dispatch, fillLastUpdate loads the stored timestamp for the record's
 * id from the content provider. RemoteExecutor then sends that timestamp, parses the body and
 * saves any newer timestamp. An optional ResultReceiver gets RUNNING first, ERROR when the
 * executor throws a HandlerException, and FINISHED last, and each bundle is tagged with the ID.
 */
package com.dalvaza.android2016.data.service.legacy;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.dalvaza.android2016.data.bean.legacy.LastUpdate;
import com.dalvaza.android2016.data.io.BestPlayerGameHandler;
import com.dalvaza.android2016.data.io.GameDetailPlayerComparisonHandler;
import com.dalvaza.android2016.data.io.GameDetailTeamRankHistoryHandler;
import com.dalvaza.android2016.data.io.GameDetailTeamStatisticsHandler;
import com.dalvaza.android2016.data.io.GameHandler;
import com.dalvaza.android2016.data.io.GameOfficialsHandler;
import com.dalvaza.android2016.data.io.GameResultHandler;
import com.dalvaza.android2016.data.io.HandlerException;
import com.dalvaza.android2016.data.io.HistoricalGamesHandler;
import com.dalvaza.android2016.data.io.LineupHandler;
import com.dalvaza.android2016.data.io.MyTeamHandler;
import com.dalvaza.android2016.data.io.ScoreboardHandler;
import com.dalvaza.android2016.data.io.SituationExtendedHandler;
import com.dalvaza.android2016.data.io.SituationHandler;
import com.dalvaza.android2016.provider.IIHFContract;

import java.util.HashMap;

/**
 * Old service for executing server calls
 */
public class GamesSyncService extends IntentService {

    /**
     * Intent extra with the request name handed to RemoteExecutor as requestName. A missing value
     * makes execute throw IllegalArgumentException, which no branch here catches, so neither ERROR
     * nor FINISHED is sent.
     */
    public static final String REQUEST = "request";
    /**
     * {@link HashMap} of request parameters
     */
    public static final String PARAMS = "params";
    /**
     * Intent extra holding a Serializable LastUpdate. The caller needs to set only its id, since
     * fillLastUpdate overwrites the timestamp with the stored one when a provider row exists.
     */
    public static final String LAST_UPDATE = "last_update";
    public static final String STATUS_RECEIVER = "com.dalvaza.android2016.api.rest.legacy.service.STATUS_RECEIVER";
    /**
     * Used both as the intent extra key and as the key in every status bundle, so a receiver
     * shared by several requests can tell which ID a status belongs to.
     */
    public static final String SERVICE_ID = "serviceId";
    private static final String TAG = "IIHFSyncService";
    /**
     * Default when SERVICE_ID is missing; such an intent is dropped before any status is sent.
     */
    private static final int NO_SERVICE_ID = -1;
    /**
     * Result codes passed to ResultReceiver.send. A HandlerException yields STATUS_ERROR followed
     * by STATUS_FINISHED for the same ID.
     */
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_FINISHED = 3;
    /**
     * Created once per service instance in onCreate and reused for every intent, so it relies on
     * onCreate running before onHandleIntent, as the service lifecycle provides.
     */
    private RemoteExecutor mRemoteExecutor;

    public GamesSyncService() {
        // The name is given to the IntentService worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The executor uses this context for the package version lookup, the content resolver and
        // the handler's parseAndApply call.
        mRemoteExecutor = new RemoteExecutor(this.getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int servID = intent.getIntExtra(SERVICE_ID, NO_SERVICE_ID);
        if (servID == NO_SERVICE_ID) {
            return;
        }

        // The receiver is optional and every send below is guarded, so a caller that wants no
        // status can leave it out.
        ResultReceiver rec = intent.getParcelableExtra(STATUS_RECEIVER);
        if (rec != null) {
            Bundle b = new Bundle();
            b.putInt(SERVICE_ID, servID);
            rec.send(STATUS_RUNNING, b);
        }
        // Runs a provider query for every ID, including IDs whose branch then passes null instead
        // of lu. The same object comes back with its timestamp filled in, or null when no record
        // was sent.
        LastUpdate lu = fillLastUpdate((LastUpdate) intent.getSerializableExtra(LAST_UPDATE));
        String reqType = intent.getStringExtra(REQUEST);
        // IDs 7, 9, 13, 15 and 27 fetch with GameHandler and no LastUpdate, so prepareConnection
        // sends lastUpdate=0 and the executor stores no new timestamp.
        if (servID == 7
                || servID == 9
                || servID == 13
                || servID == 15
                || servID == 27) {
            try {
                // Unchecked cast of the PARAMS extra. When the extra is absent the value is null
                // and the executor builds its own map; otherwise the executor adds os, requestName
                // and lastUpdate entries into this same map.
                HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra(PARAMS);
                mRemoteExecutor.execute(reqType, params, null, new GameHandler());
            } catch (HandlerException e) {
                if (rec != null) {
                    Bundle b = new Bundle();
                    b.putString(Intent.EXTRA_TEXT, e.toString());
                    b.putInt(SERVICE_ID, servID);
                    rec.send(STATUS_ERROR, b);
                }
            }
        } else if (servID == 11) {
        try {
            HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra(PARAMS);
            mRemoteExecutor.execute(reqType, params, null, new GameHandler());
        } catch (HandlerException e) {
            if (rec != null) {
            Bundle b = new Bundle();
            b.putString(Intent.EXTRA_TEXT, e.toString());
            b.putInt(SERVICE_ID, servID);
            rec.send(STATUS_ERROR, b);
        }
    }
    } else if (servID == 36) {
            try {
                mRemoteExecutor.execute(reqType,
                        (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lu, new ScoreboardHandler());
            } catch (HandlerException e) {
                if (rec != null) {
                    Bundle b = new Bundle();
                    b.putString(Intent.EXTRA_TEXT, e.toString());
                    b.putInt(SERVICE_ID, servID);
                    rec.send(STATUS_ERROR, b);
                }
            }
        } else {
            // Any ID without a case, for example 12, reaches default, makes no request, and still
            // gets RUNNING and FINISHED.
            switch (servID) {
                // Cases 17, 10, 40, 43, 42 and 45 to 48 pass the filled record for incremental
                // fetches. Cases 16 and 41 pass null and so always ask from timestamp 0.
                case 17:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lu, new GameResultHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 10:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lu, new LineupHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 16:
                    try {
                        // Unlike its extended variant in case 40, this request passes null, so no
                        // stored timestamp is sent and no new one is saved.
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS), null, new SituationHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 40:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new SituationExtendedHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 43:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new MyTeamHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 41: // no lastUpdate
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                null, new HistoricalGamesHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 42:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new GameOfficialsHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 45:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new GameDetailPlayerComparisonHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 46:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new GameDetailTeamStatisticsHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 47:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS),
                                lu, new GameDetailTeamRankHistoryHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                case 48:
                    try {
                        mRemoteExecutor.execute(reqType,
                                (HashMap<String, String>) intent.getSerializableExtra(PARAMS), lu, new BestPlayerGameHandler());
                    } catch (HandlerException e) {
                        if (rec != null) {
                            Bundle b = new Bundle();
                            b.putString(Intent.EXTRA_TEXT, e.toString());
                            b.putInt(SERVICE_ID, servID);
                            rec.send(STATUS_ERROR, b);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached after success, after a HandlerException, and for unknown IDs. A RuntimeException
        // from the executor's provider batch, or an IllegalArgumentException, skips it.
        if (rec != null) {
            Bundle b = new Bundle();
            b.putInt(SERVICE_ID, servID);
            rec.send(STATUS_FINISHED, b);
        }
    }

    /**
     * Mutates and returns the given record. A null input, a null id or a null URI return it
     * untouched; otherwise the first row's last_update replaces its timestamp, and an empty result
     * leaves whatever the caller set.
     */
    private LastUpdate fillLastUpdate(LastUpdate source) {
        if (source == null) {
            return source;
        }
        String id = source.getId();
        if (id == null) {
            return source;
        }
        Uri uri = IIHFContract.LastUpdate.buildLastUpdateUri(id);
        if (uri == null) {
            return source;
        }
        // The provider query is synchronous, which is acceptable here because onHandleIntent runs
        // on the worker thread rather than the main thread.
        Cursor c = this.getContentResolver().query(uri, LastUpdateQuery.PROJECTION, null,
                null, null);
        if (c != null && c.moveToFirst()) {
            source.setLastUpdate(c.getString(LastUpdateQuery.LAST_UPDATE));
        }
        if (c != null) {
            c.close();
        }
        return source;
    }

    private interface LastUpdateQuery {
        /**
         * LAST_UPDATE is the column index into PROJECTION, so the two must change together; with
         * one column the index is 0.
         */
        String[] PROJECTION = {
                "last_update",
        };

        int LAST_UPDATE = 0;
    }
}
