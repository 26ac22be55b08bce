package com.dalvaza.android2016.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.HashSet;
import java.util.Set;

public class ObserverService extends Service {

    public static final String TAG = LogUtils.makeLogTag(ObserverService.class);
    public static final String CONTENT_CHANGED = "content_changed";
    private final Set<String> mActions = new HashSet<>();

    /**
     * Maps each stored widget TAG to its provider. For a null or unknown action no broadcast is
     * sent.
     */
    public ContentObserver mObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            for(String action : mActions){
                ComponentName cn = null;
                Intent intent = new Intent();
                if(action != null && action.equals(AppWidgetCurrentGames.TAG)){
                    intent = new Intent(getApplicationContext(), AppWidgetCurrentGames.class);
                    cn = new ComponentName(getApplicationContext(), AppWidgetCurrentGames.class);
                } else if(action != null && action.equals(AppWidgetFavouriteTeam.TAG)){
                    intent = new Intent(getApplicationContext(), AppWidgetFavouriteTeam.class);
                    cn = new ComponentName(getApplicationContext(), AppWidgetFavouriteTeam.class);
                }

                if(cn != null){
                    final int[] ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(cn);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    sendBroadcast(intent);
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each TAG extra adds its widget; an intent without one, including the null intent of a
        // sticky restart, keeps the widgets added before.
        if(intent != null && intent.hasExtra(TAG)){
            mActions.add(intent.getStringExtra(TAG));
        }
        Uri uri = IIHFContract.Games.buildGamesUri();
        // Every start registers mObserver once on the games URI, with descendants included, so
        // a second widget type does not double its updates. onChange therefore also fires for
        // changes below the games URI.
        getContentResolver().unregisterContentObserver(mObserver);
        getContentResolver().registerContentObserver(uri, true, mObserver);

        // START_STICKY restarts the service with a null intent after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(mObserver);
    }
}
