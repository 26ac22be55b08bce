/*
 * Static helpers shared by both widget providers and the list factory. The start and kill methods
 * start or stop the observer and update services, passing the caller's tag as an extra when
 * starting. getTime gives today's local bounds, hackListview gives an Intent distinct data, and
 * setupView turns the current cursor row of a game query into the favourite-team layout.
 * AppWidgetFavouriteTeam uses setupView for one game, CursorViewsFactory for each list row.
 */
package com.dalvaza.android2016.appwidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class AppWidgetHelper {

    public static void startObserverService(Context context, String tag) {
        Intent service = new Intent(context, ObserverService.class);
        service.putExtra(ObserverService.TAG, tag);
        context.startService(service);
    }

    public static void startUpdateService(Context context, String tag) {
        Intent service = new Intent(context, UpdateService.class);
        // The update service receives the tag under the ObserverService.TAG key as well.
        service.putExtra(ObserverService.TAG, tag);
        context.startService(service);
    }

    public static void killObserverService(Context context) {
        Intent service = new Intent(context, ObserverService.class);
        context.stopService(service);
    }

    public static void killUpdateService(Context context) {
        Intent service = new Intent(context, UpdateService.class);
        context.stopService(service);
    }

    public static final String TODAY_START = "today_start";
    public static final String TODAY_END = "today_end";

    /**
     * Puts a random int into a content Uri as the data, so Intent equality, which compares data,
     * sees each call's intent as new.
     */
    public static void hackListview(Intent intent) {
        Random rand = new Random();
        String distance = String.valueOf(rand.nextInt());
        Uri uri = Uri.fromParts("content", distance, null);
        intent.setData(uri);
    }

    /**
     * Only hour, minute and second are set, so milliseconds keep the current value; at
     * 14:30:12.345, TODAY_START gives today 00:00:00.345, and callers dividing by 1000 drop the
     * extra 345. Any other string returns the current time.
     */
    public static long getTime(String time) {
        Calendar cal = Calendar.getInstance();

        switch (time) {
            case TODAY_START:
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                break;
            case TODAY_END:
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                break;
        }
        return cal.getTimeInMillis();
    }

    public static RemoteViews setupView(Cursor cursor, Context ctx) {

        // Team codes from columns 1 and 2 are lower-cased to look up the flag drawables.
        int drawableResIdA = UiUtils.getFlag(ctx, cursor.getString(1).toLowerCase());
        int drawableResIdB = UiUtils.getFlag(ctx, cursor.getString(2).toLowerCase());

        Bitmap toDraw = BitmapFactory.decodeResource(ctx.getResources(), drawableResIdA);
        Bitmap toDraw2 = BitmapFactory.decodeResource(ctx.getResources(), drawableResIdB);

        // Both flags are drawn with a corner radius of 6.
        Bitmap flagA = UiUtils.getRoundedCornerBitmap(toDraw, 6);
        Bitmap flagB = UiUtils.getRoundedCornerBitmap(toDraw2, 6);
        // State is read as text and parsed; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int state = Integer.valueOf(cursor.getString(8));

        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.appwidget_layout_favourite);
        views.setTextViewText(R.id.left_team, cursor.getString(1));
        views.setTextViewText(R.id.left_score, cursor.getString(3));
        views.setTextViewText(R.id.right_team, cursor.getString(2));
        views.setTextViewText(R.id.right_score, cursor.getString(4));
        views.setImageViewBitmap(R.id.left_image, flagA);
        views.setImageViewBitmap(R.id.right_image, flagB);

        // Future games show date and start time
        if (state == 0) {
            // Column 14 holds the start time in seconds and is converted to milliseconds for Date.
            long timeInMillis = TimeUnit.SECONDS.toMillis(cursor.getInt(14));
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
            Date date = new Date(timeInMillis);
            String dateString = UiUtils.formatToTodayOrYesterday(date, dateFormat);
            String dateStr = dateString + " " + timeFormat.format(date);
            views.setTextViewText(R.id.period, dateStr);
        } else {
            // Games already started show column 9 as the period text.
            views.setTextViewText(R.id.period, cursor.getString(9));
        }

        // The state is the progress on a scale of 100, so state 40 fills 40%; 100 or more hides
        // the bar and keeps its space.
        if (state < 100) {
            views.setProgressBar(R.id.progressbar, 100, state, false);
        } else {
            views.setInt(R.id.progressbar, "setVisibility", View.INVISIBLE);
        }

        return views;
    }
}
