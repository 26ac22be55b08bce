/*
 * Reports connectivity: isOnline is true only when an active network exists and is both available
 * and connected. The private constructor blocks instantiation.
 */
package com.dalvaza.android2016.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetUtils {

    private NetUtils() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

}
