/*
 * Started service that keeps a screen-on receiver registered for as long as it lives. Each time
 * the screen turns on, the receiver starts FetchIntentService, which fetches the games again and
 * refreshes the widgets. START_STICKY asks the system to recreate the service after it is killed.
 */
package com.dalvaza.android2016.appwidget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class UpdateService extends Service {


    private BroadcastReceiver mReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The receiver is built and registered on the first start only; later starts reuse it,
        // and onDestroy unregisters it.
        if (mReceiver != null) {
            return START_STICKY;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent getNewData = new Intent(getApplicationContext(), FetchIntentService.class);
                startService(getNewData);
            }
        };

        IntentFilter i = new IntentFilter();
        // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, so it cannot be
        // moved to the manifest.
        i.addAction(Intent.ACTION_SCREEN_ON);

        registerReceiver(mReceiver, i);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
    }
}
