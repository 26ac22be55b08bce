/*
 * Builds the rows of the current games list. getViewAt moves the cursor to the requested row,
 * fills the favourite-team layout through AppWidgetHelper.setupView, clears the row background and
 * attaches a fill-in intent that the provider's GameActivity template completes on click. The
 * no-argument constructor gives an empty factory with no cursor and no context, so the count is 0
 * and the loading view is null.
 */
package com.dalvaza.android2016.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.Date;

/**
 * Row factory for the current games list; it keeps the cursor it was given, never requeries it, and
 * closes it when the factory is destroyed.
 */
@SuppressWarnings({"ALL", "deprecation"})
public class CursorViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private static final String TAG = LogUtils.makeLogTag(CursorViewsFactory.class);
    private Context mContext;
    private Cursor mCursor;

    // Used by AppWidgetService when today has no games.
    public CursorViewsFactory() {
    }

    public CursorViewsFactory(Context context, Intent intent, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        Date date = new Date();
    }

    @Override
    public void onDestroy() {
        // The null check covers the empty factory and a second call after the cursor is released.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
    }

    @Override
    public int getCount() {
        if (mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // The host asks for positions 0 to getCount() - 1, so the move succeeds while the cursor
        // is open.
        mCursor.moveToPosition(position);

        RemoteViews views = AppWidgetHelper.setupView(mCursor, mContext);

        // Transparent background for the list rows
        views.setInt(R.id.layout, "setBackgroundResource", android.R.color.transparent);

        int tournamentId = EventUtils.getTournamentId(mContext);
        String home = mCursor.getString(1);
        String guest = mCursor.getString(2);
        int state = mCursor.getInt(8);

        Uri dataUri = IIHFContract.Games.buildGameDetailUri(String.valueOf(tournamentId), mCursor.getString(12));
        Intent detailIntent = GameActivity.createIntent(mContext, dataUri, home, guest, state);
        // NO_HISTORY keeps the game screen opened from the widget off the back stack.
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Only a fill-in is set per row; the click works because the provider set a mutable
        // PendingIntent template on the list.
        views.setOnClickFillInIntent(R.id.layout, detailIntent);

        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        if (mCursor != null) {
            // The loading layout is offered only when there are rows to load.
            return new RemoteViews(mContext.getPackageName(), R.layout.loading);
        } else {
            return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so one view type.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The cursor is never requeried, so a position keeps naming the same game for the
        // factory's lifetime, which makes these ids stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
