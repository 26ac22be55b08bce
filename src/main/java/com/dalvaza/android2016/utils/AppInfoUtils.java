/*
 * Looks up the running app's own package through the package manager to return its version name,
 * turning both a missing name and a failed lookup into an empty string.
 */
package com.dalvaza.android2016.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    private static final String TAG = LogUtils.makeLogTag(AppInfoUtils.class);

    private AppInfoUtils() {
    }

    /**
     * The installed versionName, for example "2.1.3"; "" when the package has none.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged, not thrown, so callers always get a string back.
            LogUtils.LOGE(TAG, "Own package not found: " + e.getMessage());
            return "";
        }
    }
}
