package com.dalvaza.android2016.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dalvaza.android2016.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import twitter4j.auth.AccessToken;

/**
 * Everything the app keeps lives in the default SharedPreferences, the same file the settings
 * screen writes its preferences to.
 */
public class PrefUtils {

    /**
     * TeamsHolderFragment listens for changes to this key by its literal name.
     */
    private static final String KEY_MY_TEAM = "my_team";
    private static final String KEY_FIRST_RUN = "first_run";
    private static final String KEY_APP_VERSION_NAME = "app_version_name";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_CARDS_REGISTRATION_ID = "cards_registration_id";
    private static final String KEY_TWITTER_TOKEN = "twitter_token";
    private static final String KEY_TWITTER_TOKEN_SECRET = "twitter_token_secret";
    private static final String KEY_WIDGET_TEAM_PREFIX = "widget_team_";

    private PrefUtils() {
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences.Editor editSharedPrefs(Context context) {
        return getSharedPrefs(context).edit();
    }

    /**
     * Notifications are on when the settings checkbox under settings_pref_notif is checked, so
     * these write that checkbox's value.
     */
    public static void enableNotifications(Context context) {
        setNotifications(context, true);
    }

    public static void disableNotifications(Context context) {
        setNotifications(context, false);
    }

    private static void setNotifications(Context context, boolean enabled) {
        editSharedPrefs(context).putBoolean(context.getString(R.string.settings_pref_notif), enabled).apply();
    }

    public static void storeRegistrationId(Context context, String regId) {
        editSharedPrefs(context).putString(KEY_REGISTRATION_ID, regId).apply();
    }

    public static void storeCardsRegistrationId(Context context, String regId) {
        editSharedPrefs(context).putString(KEY_CARDS_REGISTRATION_ID, regId).apply();
    }

    /**
     * True until firstRunEnded is called once.
     */
    public static boolean isFirstRun(Context context) {
        return getSharedPrefs(context).getBoolean(KEY_FIRST_RUN, true);
    }

    public static void firstRunEnded(Context context) {
        editSharedPrefs(context).putBoolean(KEY_FIRST_RUN, false).apply();
    }

    /**
     * Returns null when no version has been stored yet.
     */
    public static String getAppVersionNameLastStored(Context context) {
        return getSharedPrefs(context).getString(KEY_APP_VERSION_NAME, null);
    }

    public static void setAppVersionName(Context context, String appVersionName) {
        editSharedPrefs(context).putString(KEY_APP_VERSION_NAME, appVersionName).apply();
    }

    /**
     * The favourite teams as one comma-separated string of codes, for example "CAN,SWE"; "" when
     * none is set, never null.
     */
    public static String getMyTeams(Context context) {
        return getSharedPrefs(context).getString(KEY_MY_TEAM, "");
    }

    /**
     * Adds the code to the list; a code already in it is not added twice.
     */
    public static void setMyTeam(Context context, String noc) {
        List<String> teams = getMyTeamList(context);
        if (!TextUtils.isEmpty(noc) && !teams.contains(noc)) {
            teams.add(noc);
            storeMyTeams(context, teams);
        }
    }

    public static void unsetMyTeam(Context context, String noc) {
        List<String> teams = getMyTeamList(context);
        if (teams.remove(noc)) {
            storeMyTeams(context, teams);
        }
    }

    private static List<String> getMyTeamList(Context context) {
        String teams = getMyTeams(context);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(teams)) {
            list.addAll(Arrays.asList(teams.split(",")));
        }
        return list;
    }

    private static void storeMyTeams(Context context, List<String> teams) {
        editSharedPrefs(context).putString(KEY_MY_TEAM, TextUtils.join(",", teams)).apply();
    }

    public static boolean isTwitterLogin(Context context) {
        return !TextUtils.isEmpty(getSharedPrefs(context).getString(KEY_TWITTER_TOKEN, null));
    }

    /**
     * Returns null when no Twitter login has been stored.
     */
    public static AccessToken getTwitterToken(Context context) {
        SharedPreferences prefs = getSharedPrefs(context);
        String token = prefs.getString(KEY_TWITTER_TOKEN, null);
        String secret = prefs.getString(KEY_TWITTER_TOKEN_SECRET, null);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
            return null;
        }
        return new AccessToken(token, secret);
    }

    /**
     * Returns null when no team is stored for the widget.
     */
    public static String getWidgetTeam(Context context, int appWidgetId) {
        return getSharedPrefs(context).getString(KEY_WIDGET_TEAM_PREFIX + appWidgetId, null);
    }

    public static void setWidgetTeam(Context context, int appWidgetId, String team) {
        editSharedPrefs(context).putString(KEY_WIDGET_TEAM_PREFIX + appWidgetId, team).apply();
    }

    public static void removeWidgetTeam(Context context, int appWidgetId) {
        editSharedPrefs(context).remove(KEY_WIDGET_TEAM_PREFIX + appWidgetId).apply();
    }
}
