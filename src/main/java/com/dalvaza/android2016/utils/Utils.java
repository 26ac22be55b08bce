/*
 * Collects unrelated helpers for the app. Reminder sounds live in default shared preferences as
 * stringified SOUND_* codes under five settings keys: the bulk setters write them through one
 * editor, getSoundId reads a key back and maps its code to a raw resource id, and getSoundUri maps
 * a code given directly to a resource URI. Other helpers check installed packages and screen size,
 * store a version code in app preferences, look up string resources by a normalized name, register
 * or unregister push notifications on AsyncTasks, and build arrays, comma-separated "?" lists and
 * per-period scores.
 */
package com.dalvaza.android2016.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServerUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Utils {
    /**
     * Preference key under which setActualVersion and getActualVersion keep an int.
     */
    private static final String KEY_ACTUAL_VERSION = "KEY_ACTUAL_VERSION";
    private static final String ACTUAL_VERSION = "actual_version";
    private static final int DEFAULT_ACTUAL_VERSION = 0;
    /**
     * Returned by getVersionCode when the app's own package info can't be read.
     */
    public static final int VERSION_UNAVAILABLE = -1;

    /**
     * Sound codes as kept in preferences; setSound writes them with String.valueOf, so SOUND_VOICE
     * is saved as "1" and getSoundId parses it back before matching.
     */
    public static final int SOUND_DEFAULT = 0;
    public static final int SOUND_VOICE = 1;
    public static final int SOUND_BOO = 2;
    public static final int SOUND_FANS_AND_HORN = 3;
    public static final int SOUND_FANS = 4;
    public static final int SOUND_HORN = 5;
    public static final int SOUND_ORGAN_AND_BUZZER = 6;
    public static final int SOUND_ORGAN_AND_DRUMS = 7;
    public static final int SOUND_ORGAN = 8;
    public static final int SOUND_WHISTLE = 9;

    /**
     * NameNotFoundException from the package manager is taken to mean the package is not
     * installed; any successful lookup returns true.
     */
    public static boolean isPackageInSystem(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException exc) {
            return false;
        }
    }

    /**
     * Estimates the diagonal in inches from pixel counts over physical dpi on each axis: 1200 x
     * 1920 px at 240 dpi gives 5 x 8 inches, a diagonal of about 9.4, so it counts as a tablet,
     * while anything under 7 inches does not.
     */
    public static boolean isTablet(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float dpiX, dpiY;
        dpiX = displayMetrics.widthPixels / displayMetrics.xdpi;
        dpiY = displayMetrics.heightPixels / displayMetrics.ydpi;

        double screenInches = Math.sqrt(Math.pow(dpiX, 2) + Math.pow(dpiY, 2));
        if (screenInches >= 7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds an android.resource URI from this app's package name and the numeric id, so the id
     * must belong to this package; 0 is not rejected.
     */
    public static Uri getSoundUriById(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    /**
     * Each reminder getter passes its settings key and the clip name used for the voice option;
     * the goal getter takes that name from the caller.
     */
    public static int getGameReminderSound(Context context) {
        return getSoundId(context, R.string.settings_pref_game, "game_in_15_minutes");
    }

    public static int getGoalReminderSound(Context context, String locGoalResId) {
        return getSoundId(context, R.string.settings_pref_goal, locGoalResId);
    }

    public static int getPeriodReminderSound(Context context) {
        return getSoundId(context, R.string.settings_pref_period, "period_ended");
    }

    public static int getGameSummarySound(Context context) {
        return getSoundId(context, R.string.settings_pref_summary, "game_completed");
    }

    public static int getPenaltySound(Context context) {
        return getSoundId(context, R.string.settings_pref_penalty, "penalty");
    }

    /**
     * Both bulk setters queue all five keys on one editor and apply once, so the writes land
     * together and asynchronously.
     */
    public static void setAllRemindersToDefaultSound(Context context) {
        SharedPreferences.Editor sharedPrefsEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        setSound(sharedPrefsEditor, context, R.string.settings_pref_game, SOUND_DEFAULT);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_goal, SOUND_DEFAULT);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_period, SOUND_DEFAULT);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_summary, SOUND_DEFAULT);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_penalty, SOUND_DEFAULT);
        sharedPrefsEditor.apply();
    }

    public static void setAllRemindersToVoiceSound(Context context) {
        SharedPreferences.Editor sharedPrefsEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        setSound(sharedPrefsEditor, context, R.string.settings_pref_game, SOUND_VOICE);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_goal, SOUND_VOICE);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_period, SOUND_VOICE);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_summary, SOUND_VOICE);
        setSound(sharedPrefsEditor, context, R.string.settings_pref_penalty, SOUND_VOICE);
        sharedPrefsEditor.apply();
    }

    /**
     * Stores the code as a string, matching the string parsing in getSoundId.
     */
    private static void setSound(SharedPreferences.Editor sharedPrefsEditor, Context context,
                                 int keyId, int value) {

        sharedPrefsEditor.putString(context.getString(keyId), String.valueOf(value));
    }

    private static int getSoundId(Context context, int keyId, String locSoundResId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String soundKey = context.getString(keyId);
        // A missing key reads as "0", that is SOUND_DEFAULT; a stored value that isn't an integer
        // makes parseInt throw NumberFormatException.
        int soundType = Integer.parseInt(sharedPref.getString(soundKey, "0"));
        switch (soundType) {
            case SOUND_DEFAULT:
                return 0;
            case SOUND_HORN:
                return R.raw.horn;
            case SOUND_BOO:
                return R.raw.boo;
            case SOUND_ORGAN_AND_BUZZER:
                return R.raw.organ_and_buzzer;
            case SOUND_FANS_AND_HORN:
                return R.raw.fans_and_horn;
            case SOUND_FANS:
                return R.raw.fans;
            case SOUND_ORGAN:
                return R.raw.organ;
            case SOUND_WHISTLE:
                return R.raw.whistle;
            case SOUND_ORGAN_AND_DRUMS:
                return R.raw.organ_and_drums;
            case SOUND_VOICE:
                // Voice clips are found by name at runtime: "period_ended" looks up
                // raw/voice_period_ended, and getIdentifier gives 0 when no such resource exists,
                // as does a null or empty name here.
                if (locSoundResId != null && !locSoundResId.isEmpty()) {
                    return context.getResources().getIdentifier("voice_" + locSoundResId, "raw",
                            context.getPackageName());
                } else {
                    return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Unlike getSoundId this takes the code directly and returns null for SOUND_DEFAULT and
     * unknown codes; for SOUND_VOICE the name must not be null, since concat throws on null, and a
     * missing voice resource still yields a URI ending in /0.
     */
    public static Uri getSoundUri(Context context, int soundType, String locSoundResId) {

        int soundId = 0;
        switch (soundType) {
            case SOUND_DEFAULT:
                return null;
            case SOUND_HORN:
                soundId = R.raw.horn;
                break;
            case SOUND_BOO:
                soundId = R.raw.boo;
                break;
            case SOUND_ORGAN_AND_BUZZER:
                soundId = R.raw.organ_and_buzzer;
                break;
            case SOUND_FANS_AND_HORN:
                soundId = R.raw.fans_and_horn;
                break;
            case SOUND_FANS:
                soundId = R.raw.fans;
                break;
            case SOUND_ORGAN:
                soundId = R.raw.organ;
                break;
            case SOUND_WHISTLE:
                soundId = R.raw.whistle;
                break;
            case SOUND_ORGAN_AND_DRUMS:
                soundId = R.raw.organ_and_drums;
                break;
            case SOUND_VOICE:
                soundId = context.getResources().getIdentifier(
                        "voice_".concat(locSoundResId), "raw", context.getPackageName());
                break;
            default:
                return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
    }

    /**
     * Reads versionCode of this app's own package; if the lookup fails the trace is printed and
     * VERSION_UNAVAILABLE is returned.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exc) {
            exc.printStackTrace();
        }
        if (pi != null) {
            return pi.versionCode;
        }
        return VERSION_UNAVAILABLE;
    }

    /**
     * commit writes synchronously, so the value is saved when this returns, unlike the apply used
     * for sounds.
     */
    public static void setActualVersion(final Context context, final int versionCode) {
        PrefUtils.editSharedPrefs(context)
                .putInt(KEY_ACTUAL_VERSION, versionCode)
                .commit();
    }

    public static int getActualVersion(final Context context) {
        return PrefUtils.getSharedPrefs(context).getInt(KEY_ACTUAL_VERSION,
                DEFAULT_ACTUAL_VERSION);
    }

    /**
     * Converts dp to pixels by screen density and truncates toward zero: 10 dp at density 1.5
     * gives 15, 3 dp at 1.75 gives 5.
     */
    public static int getDp(Context context, int dp) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int) (dp * d);
    }

    public static boolean isLeakCanaryEnabled() {
        return false;
    }

    /**
     * Turns display text into a resource name by changing spaces, parentheses, &, - and / to
     * underscores, then optionally lowercasing, so "Team A (B)" becomes "team_a__b_". If no string
     * resource has that name the input is returned unchanged; null input returns an empty string.
     */
    public static String getStringByName(Context context, String sValue, boolean lowerCase) {
        if (sValue != null) {
            String resName = sValue.replace(" ", "_")
                    .replace(")", "_")
                    .replace("(", "_")
                    .replace("&", "_")
                    .replace("-", "_")
                    .replace("/", "_");
            if (lowerCase) {
                resName = resName.toLowerCase();
            }
            int nameId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
            if (nameId == 0) {
                return sValue;
            }
            return context.getString(nameId);
        }
        return "";
    }

    /**
     * Same normalization as the other overload, but idPrefix is prepended after lowercasing, so
     * the prefix keeps its own case.
     */
    public static String getStringByName(Context context, String idPrefix, String sValue, boolean lowerCase) {
        if (sValue != null) {
            String resName = sValue.replace(" ", "_")
                    .replace(")", "_")
                    .replace("(", "_")
                    .replace("&", "_")
                    .replace("-", "_")
                    .replace("/", "_");
            if (lowerCase) {
                resName = resName.toLowerCase();
            }
            int nameId = context.getResources().getIdentifier(idPrefix.concat(resName), "string",
                    context.getPackageName());
            if (nameId == 0) {
                return sValue;
            }
            return context.getString(nameId);
        }
        return "";
    }

    private static void onRegisterNotificationsSuccess(final Context context, final String regId) {
        PrefUtils.storeCardsRegistrationId(context, regId);
    }

    private static void onRegisterNotificationsError(Throwable e) {
        //nothing so far
    }

    @SuppressLint("StaticFieldLeak")
    public static void registerInBackground(final Context context, final String token) {
        // Runs topic subscription and the server registration off the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {

                FirebaseMessaging fm = FirebaseMessaging.getInstance();
                fm.subscribeToTopic("global");

                String msg = "";
                final String regId = token;

                // The server result only toggles the notifications flag; the token is stored as
                // both registration ids either way.
                if (!ServerUtilities.register(context, regId)) {
                    PrefUtils.disableNotifications(context);
                } else {
                    PrefUtils.enableNotifications(context);
                }

                PrefUtils.storeRegistrationId(context, regId);
                PrefUtils.storeCardsRegistrationId(context, regId);

                msg += "Device registered, registration ID=" + regId;
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {

            }
        }.execute(null, null, null);
    }

    /**
     * Returns a transformer that subscribes on the IO scheduler and delivers on the Android main
     * thread, for use with compose.
     */
    private static <R> Observable.Transformer<R, R> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("StaticFieldLeak")
    public static void unregisterInBackground(final Context ctx) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // deleteInstanceId blocks and may throw IOException; on that exception the
                    // notification flag and stored id stay unchanged because both updates come
                    // after it.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    PrefUtils.disableNotifications(ctx);
                    PrefUtils.storeRegistrationId(ctx, "");
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
                return null;
            }
        }.execute(null, null, null);
    }

    /**
     * Copies first with Arrays.copyOf at the combined length, which keeps first's runtime array
     * type, then appends each rest array at a running offset: [a, b] with [c] and [d, e] gives
     * length 5, with copies at offsets 2 and 3.
     */
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Builds len comma-separated question marks, e.g. 3 gives "?,?,?", whose length 2*len-1 sizes
     * the builder exactly; len below 1 throws RuntimeException.
     */
    public static String makePlaceholders(int len) {
        if (len < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }

    /**
     * A null score gives five "-" entries; otherwise periods are split on "|", each as
     * "home:away", and one side is picked: "1:0|2:2|0:1" gives 1, 2, 0 for home and 0, 2, 1 for
     * away. The list then has one entry per period, not five, and a period without ":" throws when
     * home is false.
     */
    public static ArrayList<String> getTeamScoreByPeriods(String teamScore, boolean home) {
        ArrayList<String> periodsScore = new ArrayList<>();
        periodsScore.add("-");
        periodsScore.add("-");
        periodsScore.add("-");
        periodsScore.add("-");
        periodsScore.add("-");
        if (teamScore != null) {
            periodsScore = new ArrayList<>();
            String[] periods = teamScore.split("\\|");
            for (String period : periods) {
                String[] splittedScore = period.split(":");
                if (home) {
                    periodsScore.add(splittedScore[0]);
                } else {
                    periodsScore.add(splittedScore[1]);
                }
            }
        }
        return periodsScore;
    }
}
