/*
 * Decides how the installed app version differs from the version name last saved in preferences
 * and returns one of the APP_VERSION_* codes. checkHasAppVersionChanged reads the first-run flag
 * and the stored name from PrefUtils and the current name from AppInfoUtils. When the two names
 * differ, they are split on dots and compared numerically by major, minor and patch. The check
 * saves nothing, so callers must call updateLastStoredAppVersion and setFirstRunEnded afterwards,
 * or the next check returns the same result.
 */
package com.dalvaza.android2016.managers;

import android.content.Context;
import android.text.TextUtils;

import com.dalvaza.android2016.data.exception.ApplicationUnexpectedException;
import com.dalvaza.android2016.utils.AppInfoUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;

@SuppressWarnings("unused")
public class AppVersionManager {
    private static final String TAG = LogUtils.makeLogTag(AppVersionManager.class);

    /**
     * Returned when the names are equal, or when the current version is not higher at the level
     * compared.
     */
    public static final int APP_VERSION_NO_CHANGE = -1;
    public static final int APP_VERSION_CHANGE_NEW_INSTALLATION = 1;
    public static final int APP_VERSION_CHANGE_MAJOR = 2;
    public static final int APP_VERSION_CHANGE_MINOR = 3;
    public static final int APP_VERSION_CHANGE_PATCH = 4;

    private static final int VERSION_INDEX_MAJOR = 0;
    private static final int VERSION_INDEX_MINOR = 1;
    private static final int VERSION_INDEX_PATCH = 2;

    public int checkHasAppVersionChanged(Context context) {
        // A first run reports MAJOR before the stored version is read at all.
        if(PrefUtils.isFirstRun(context)) {
            return APP_VERSION_CHANGE_MAJOR;
        } else {
            // A null or empty stored name counts as a PATCH change, so the dotted comparison below
            // never receives an empty stored name.
            if(!isSetLastAppVersion(context))
                return APP_VERSION_CHANGE_PATCH;

            String currentAppVersion = AppInfoUtils.getAppVersionName(context);
            String lastStoredAppVersion = PrefUtils.getAppVersionNameLastStored(context);
            if(currentAppVersion.equals(lastStoredAppVersion)) {
                return APP_VERSION_NO_CHANGE;
            } else {
                // For example, current "1.5" against stored "1.4" reaches compareVersions, finds
                // equal majors and a higher minor, and returns MINOR.
                return checkAppVersionChanged(currentAppVersion, lastStoredAppVersion);
            }
        }
    }

    public void updateLastStoredAppVersion(final Context context) {
        // After this, checks return NO_CHANGE until the installed version name changes again.
        setLastAppVersion(context, AppInfoUtils.getAppVersionName(context));
    }

    public void setFirstRunEnded(final Context context) {
        PrefUtils.firstRunEnded(context);
    }

    private boolean isSetLastAppVersion(Context context) {
        return !TextUtils.isEmpty(PrefUtils.getAppVersionNameLastStored(context));
    }

    private void setLastAppVersion(Context context, String appVersionName) {
        PrefUtils.setAppVersionName(context, appVersionName);
    }

    private int checkAppVersionChanged(String currentAppVersion, String lastStoredAppVersion) {
        // Empty input throws IllegalArgumentException rather than returning a code; an empty
        // stored name is already filtered out by the caller.
        if(TextUtils.isEmpty(currentAppVersion)) {
            throw new IllegalArgumentException("Missing current app version");
        }
        if(TextUtils.isEmpty(lastStoredAppVersion)) {
            throw new IllegalArgumentException("Missing last stored app version");
        }

        // split takes a regex, so the dot is escaped; "1.2.3" gives three parts, and "1.2." gives
        // two because trailing empty strings are dropped.
        String[] currentAppVersionParts = currentAppVersion.split("\\.");
        String[] lastStoredAppVersionParts = lastStoredAppVersion.split("\\.");

        // A single-part name such as "3" is rejected here rather than compared.
        if(currentAppVersionParts.length < 2 || lastStoredAppVersionParts.length < 2){
            throw new IllegalArgumentException("Current and last store app has to have MAJOR and MINOR version specified");
        }

        return compareVersions(currentAppVersionParts, lastStoredAppVersionParts);
    }

    private int compareVersions(String[] currentAppVersionParts, String[] lastStoredAppVersionParts) {
        try {
            // Each part must be a plain integer; "1.2-beta" makes the minor part "2-beta" and
            // throws NumberFormatException, which is rethrown below.
            int currentMajor = Integer.parseInt(currentAppVersionParts[0]);
            int lastStoredMajor = Integer.parseInt(lastStoredAppVersionParts[0]);
            int currentMinor = Integer.parseInt(currentAppVersionParts[1]);
            int lastStoredMinor = Integer.parseInt(lastStoredAppVersionParts[1]);

            if(currentMajor > lastStoredMajor) {
                return APP_VERSION_CHANGE_MAJOR;
            }
            if(currentMajor < lastStoredMajor) {
                // A lower major, such as current 1.5 after stored 2.0, is reported as no change.
                return APP_VERSION_NO_CHANGE;
            }
            // Minor is compared only when the majors are equal, so 2.0 against a
            // stored 1.9 returns MAJOR from the line above.
            if(currentMinor > lastStoredMinor) {
                return APP_VERSION_CHANGE_MINOR;
            }

            // Reached with equal majors and a current minor that is equal or lower. Patch is
            // compared without checking minor order, so 1.2.5 against stored 1.3.1 returns PATCH.
            if(currentAppVersionParts.length == 3 && lastStoredAppVersionParts.length == 3) {
                int currentPatch = Integer.parseInt(currentAppVersionParts[2]);
                int lastStoredPatch = Integer.parseInt(lastStoredAppVersionParts[2]);

                if(currentPatch > lastStoredPatch) {
                    return APP_VERSION_CHANGE_PATCH;
                }
            } else if(currentAppVersionParts.length == 3 && lastStoredAppVersionParts.length == 2) {
                // Three parts against a stored two-part name, for example 1.4.1 after 1.4, count
                // as PATCH. Two parts against three, or any name with four or more parts, fall
                // through to NO_CHANGE.
                return APP_VERSION_CHANGE_PATCH;
            }

            return APP_VERSION_NO_CHANGE;
        } catch (NumberFormatException e){
            // ApplicationUnexpectedException is thrown without a throws clause, so it is
            // unchecked; the parse failure is kept as its cause and logged at debug level before
            // rethrowing.
            ApplicationUnexpectedException ex = new ApplicationUnexpectedException("Exception when parsing app version string to integer", e);
            LogUtils.LOGD(TAG, "Exception when parsing app version string to integer");
            throw ex;
        }
    }
}
