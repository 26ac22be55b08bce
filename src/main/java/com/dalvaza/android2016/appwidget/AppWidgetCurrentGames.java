package com.dalvaza.android2016.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.StartupActivity;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Implementation of App Widget functionality.
 */
@SuppressWarnings({"ALL", "deprecation"})
public class AppWidgetCurrentGames extends AppWidgetProvider {

    public static final String TAG = LogUtils.makeLogTag(AppWidgetCurrentGames.class);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] allWidgetIds) {
        for (int widgetId : allWidgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId);
        }
        super.onUpdate(context, appWidgetManager, allWidgetIds);
    }

    /**
     * Called when the first widget is added.
     * Starts the observer service and the update service.
     * @param context Context
     */
    @Override
    public void onEnabled(Context context) {
        AppWidgetHelper.startObserverService(context, TAG);
        AppWidgetHelper.startUpdateService(context, TAG);
    }

    // Binds the list to AppWidgetService for one widget id; rows fill in the GameActivity template
    // intent on click.
    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int id) {

        // The random data set by hackListview keeps intents for different updates from comparing
        // equal, so the list adapter is rebuilt.
        Intent intent = new Intent(context, AppWidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Unique data so the intent is not treated as equal to a previous one
        AppWidgetHelper.hackListview(intent);

        // Template naming GameActivity (a fill-in never sets the component); each row fills in its
        // game Uri and extras, which the system applies only to a mutable PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, GameActivity.class), PendingIntent.FLAG_MUTABLE);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_current);
        views.setPendingIntentTemplate(R.id.listView, pendingIntent);
        views.setRemoteAdapter(id, R.id.listView, intent);

        appWidgetManager.updateAppWidget(id, views);
    }

    /**
     * Shows the "no games today" layout when the service reports that no games are loaded.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Throws a NullPointerException for a broadcast without an action; only the service
        // callback is handled here, everything else goes to the normal provider dispatch.
        if (intent.getAction().equals(AppWidgetService.CALLBACK)) {

            // Create an Intent to launch StartupActivity
            Intent contentIntent = new Intent(context, StartupActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, contentIntent, 0);

            // Get the layout for the App Widget and attach an on-click listener
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_nogames);
            views.setTextViewText(R.id.text, context.getString(R.string.no_games_today));
            views.setOnClickPendingIntent(R.id.layout, pendingIntent);

            // Ids come from AppWidgetService; a missing extra gives null and the loop throws.
            int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            for (int id : ids) {
                AppWidgetManager.getInstance(context).updateAppWidget(id, views);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    // Stops only the update service; the observer service started in onEnabled keeps running.
    @Override
    public void onDisabled(Context context) {
        AppWidgetHelper.killUpdateService(context);
    }
}
