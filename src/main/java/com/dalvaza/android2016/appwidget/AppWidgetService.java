/*
 * Supplies the rows of the current games list widget. Each factory request queries games of the
 * current tournament whose game_date lies within today, both bounds inclusive, in seconds. A
 * non-empty cursor goes to a CursorViewsFactory, which then owns it. An empty result closes the
 * cursor, broadcasts CALLBACK to AppWidgetCurrentGames so it shows the "no games today" layout,
 * and returns an empty factory whose count is 0.
 */
package com.dalvaza.android2016.appwidget;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViewsService;

import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

@SuppressWarnings({"ALL", "deprecation"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AppWidgetService extends RemoteViewsService {

    // Action matched by AppWidgetCurrentGames.onReceive to switch to the no-games layout.
    public static final String CALLBACK = "callback";
    private static final String TAG = LogUtils.makeLogTag(AppWidgetService.class);

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        Uri uri = IIHFContract.Games.buildGamesUri();
        int tournamentId = EventUtils.getTournamentId(this);

        long start = AppWidgetHelper.getTime(AppWidgetHelper.TODAY_START) / 1000;
        long end = AppWidgetHelper.getTime(AppWidgetHelper.TODAY_END) / 1000;
        String sel = "(game_date >=? AND game_date <=? AND game_tournament_id =?)";
        String[] args = {String.valueOf(start), String.valueOf(end), String.valueOf(tournamentId)};

        Cursor cursor = getContentResolver().query(uri, GameListQuery.PROJECTION, sel, args, "game_number ASC");

        // Cursor is needed in several methods so pass it as an argument here
        if (cursor.moveToFirst()) {

            return new CursorViewsFactory(getApplicationContext(), intent, cursor);

        } else {
            // No games today: callback to widget provider to replace the list view with a "no games" message

            cursor.close();

            LogUtils.LOGD(TAG, CALLBACK);

            Intent updateWidgets = new Intent(getApplicationContext(), AppWidgetCurrentGames.class);
            updateWidgets.setAction(CALLBACK);
            ComponentName componentName = new ComponentName(getApplicationContext(), AppWidgetCurrentGames.class);
            // Ids of every placed current games widget, not only the one that asked for this
            // factory.
            int[] ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(componentName);
            updateWidgets.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(updateWidgets);

            // The empty factory has no cursor: getCount returns 0 and getLoadingView returns null.
            return new CursorViewsFactory();
        }
    }
}
