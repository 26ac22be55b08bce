/*
 * Shows, per widget, the next game of the team chosen for that widget id. onUpdate runs
 * updateAppWidget for each id, which builds a query and starts a CursorLoader registered under
 * that widget id. onLoadComplete then renders the first row through AppWidgetHelper.setupView, or
 * a "no games yet" layout, into the widget whose id equals the loader id. Enabling starts the
 * observer and update services, disabling stops both, and deleting drops the stored team of each
 * removed id. mCtx is shared between the update and the load callback, so onLoadComplete does
 * nothing until an update has run.
 */
package com.dalvaza.android2016.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.widget.RemoteViews;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.StartupActivity;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;

@SuppressWarnings({"ALL", "deprecation"})
public class AppWidgetFavouriteTeam extends AppWidgetProvider implements Loader.OnLoadCompleteListener<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(AppWidgetFavouriteTeam.class);
    // Listener id constant; each update registers its loader under the widget id instead.
    public static final int LOADER_CALLBACK_1 = 1;
    // Context and widget id of the latest update call; onLoadComplete takes the widget id from
    // the loader id, so each result is rendered into its own widget.
    private Context mCtx;
    private int mAppWidgetId;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            LogUtils.LOGD(TAG, String.valueOf(appWidgetId));
            updateAppWidget(context, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        AppWidgetHelper.startObserverService(context, TAG);
        AppWidgetHelper.startUpdateService(context, TAG);
    }

    @Override
    public void onDisabled(Context context) {
        AppWidgetHelper.killUpdateService(context);
        AppWidgetHelper.killObserverService(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Each deleted id loses its stored team, so a later widget that reuses the id starts
            // without one.
            PrefUtils.removeWidgetTeam(context, id);
        }
    }

    void updateAppWidget(Context ctx, int appWidgetId) {

        // Four placeholders in order: the team twice (home or guest side), the start of today in
        // seconds (strictly later games only), and the tournament id.
        String sel = "((game_home_team =? OR game_guest_team =?) AND game_date >? AND game_tournament_id =?)";
        String[] args = null;

        int tournamentId = EventUtils.getTournamentId(ctx);
        String team = PrefUtils.getWidgetTeam(ctx, appWidgetId);
        Uri teamUri = IIHFContract.Games.buildGamesUri();
        // Divided by 1000 because game_date is compared in seconds; a local midnight of
        // 1,700,000,000,000 ms becomes 1,700,000,000.
        long start = AppWidgetHelper.getTime(AppWidgetHelper.TODAY_START) / 1000;
        long end = AppWidgetHelper.getTime(AppWidgetHelper.TODAY_END) / 1000;

        if (team != null) {
            // The configuration list offers team names lower-cased, so they are upper-cased here
            // before being bound to both team placeholders.
            args = new String[] {team.toUpperCase(), team.toUpperCase(), String.valueOf(start), String.valueOf(tournamentId)};
        }

        mCtx = ctx;
        mAppWidgetId = appWidgetId;

        // Sorting by game_number makes the first row, the only one rendered, the lowest-numbered
        // matching game.
        CursorLoader loader = new CursorLoader(ctx, teamUri, GameListQuery.PROJECTION, sel, args, "game_number ASC");
        // The widget id doubles as the loader id; onLoadComplete reads it back with loader.getId()
        // to know which widget to update.
        loader.registerListener(appWidgetId, this);
        loader.startLoading();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onLoadComplete(Loader loader, Cursor cursor) {

        if (mCtx == null) {
            return;
        }

        // An empty result falls through to the "no games yet" layout, which opens StartupActivity
        // on click.
        if (cursor.moveToFirst()) {

            RemoteViews views = AppWidgetHelper.setupView(cursor, mCtx);

            int tournamentId = EventUtils.getTournamentId(mCtx);
            // Columns of GameListQuery.PROJECTION used here: 1 home team, 2 guest team, 8 state,
            // 12 the game key for the detail Uri.
            String homeTeam = cursor.getString(1);
            String guestTeam = cursor.getString(2);
            int state = cursor.getInt(8);

            Uri dataUri = IIHFContract.Games.buildGameDetailUri(String.valueOf(tournamentId), cursor.getString(12));
            Intent detailIntent = GameActivity.createIntent(mCtx, dataUri, homeTeam, guestTeam, state);
            views.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(mCtx, 0, detailIntent, 0));

            // Only the widget that started this load is updated, even though mCtx may belong to a
            // later update.
            AppWidgetManager.getInstance(mCtx).updateAppWidget(new int[] {loader.getId()}, views);

        } else {
            RemoteViews noGames = new RemoteViews(mCtx.getPackageName(), R.layout.appwidget_layout_nogames);
            noGames.setTextViewText(R.id.text, mCtx.getString(R.string.no_games_yet));

            // Create an Intent to launch StartupActivity
            Intent intent = new Intent(mCtx.getApplicationContext(), StartupActivity.class);
            noGames.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(mCtx, 0, intent, 0));

            AppWidgetManager.getInstance(mCtx).updateAppWidget(loader.getId(), noGames);
        }
        // The cursor is closed, the listener removed and the loader reset, so each load is used
        // once and a new loader is built on the next update.
        cursor.close();
        loader.unregisterListener(this);
        loader.reset();
    }
}
