/*
 * Keeps a launch count and the first launch time in shared preferences, and appLaunched shows a
 * three-button dialog once both limits are reached. The dialog's buttons write back to the same
 * keys, which decide whether later launches prompt again.
 */
package com.dalvaza.android2016.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;

import com.dalvaza.android2016.R;

/**
 * Asks for a store rating once the app has been opened on enough launches over enough days.
 * "Later" starts the launch count again; "Rate now" and "No, thanks" end the asking for good.
 */
public class AppRater {

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    private static final String KEY_DONT_SHOW_AGAIN = "apprater_dont_show_again";
    private static final String KEY_LAUNCH_COUNT = "apprater_launch_count";
    private static final String KEY_FIRST_LAUNCH = "apprater_first_launch";

    private AppRater() {
    }

    public static void appLaunched(Activity activity) {
        SharedPreferences prefs = PrefUtils.getSharedPrefs(activity);
        // Once the flag is set, launches are no longer counted or stored.
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }
        // The count includes this launch, so the very first call stores 1.
        long launches = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // Zero means no time is stored yet. The first launch time is written once and is not reset
        // by "Later", so after "Later" only the launch count holds back the next prompt.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong(KEY_LAUNCH_COUNT, launches).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        // Both limits must hold: a 7th launch two days after the first does not prompt, but a
        // later launch once three days (259,200,000 ms) have passed does, because the count keeps
        // growing.
        if (launches >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
            showRateDialog(activity, prefs);
        }
    }

    private static void showRateDialog(final Activity activity, final SharedPreferences prefs) {
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    // The flag is stored before the store is opened, so the prompt does not come
                    // back after the user leaves for the store.
                    prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    openStore(activity);
                })
                .setNeutralButton("Later", (dialog, which) -> prefs.edit().putLong(KEY_LAUNCH_COUNT, 0).apply())
                .setNegativeButton("No, thanks", (dialog, which) ->
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply())
                .show();
    }

    /**
     * The store app when installed, otherwise the store's web page.
     */
    private static void openStore(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            // The market scheme needs an installed store app to handle it; without one,
            // ActivityNotFoundException sends the user to the web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
