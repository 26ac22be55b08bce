/*
 * Runs on the IntentService worker thread: it reads the current tournament id, asks ServiceHelper
 * to fetch that tournament's games list, and then sends one ACTION_APPWIDGET_UPDATE broadcast to
 * each of the two widget providers. Each broadcast carries the ids of every placed widget of that
 * provider. The broadcasts go out only after fetchGamesList returns.
 */
package com.dalvaza.android2016.appwidget;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.utils.EventUtils;

public class FetchIntentService extends IntentService {

    public FetchIntentService(String name) {
        super(name);
    }

    /**
     * No-argument constructor that the system uses to create the service from an Intent; the
     * string names the worker thread.
     */
    public FetchIntentService(){
        super("FetchIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int tourId = EventUtils.getTournamentId(getApplicationContext());

        //Get updated data
        ServiceHelper.getInstance(getApplicationContext()).fetchGamesList(tourId);

        // Refresh the widgets
        ComponentName cn = new ComponentName(getApplicationContext(), AppWidgetCurrentGames.class);
        // With no widget of this type placed, ids is empty and the broadcast is still sent.
        int[] ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(cn);
        Intent intentCurrentGames = new Intent(getApplicationContext(), AppWidgetCurrentGames.class);
        intentCurrentGames.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intentCurrentGames.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentCurrentGames);

        cn = new ComponentName(getApplicationContext(), AppWidgetFavouriteTeam.class);
        ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(cn);
        Intent intentFavouriteTeam = new Intent(getApplicationContext(), AppWidgetFavouriteTeam.class);
        intentFavouriteTeam.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intentFavouriteTeam.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intentFavouriteTeam);
    }
}
