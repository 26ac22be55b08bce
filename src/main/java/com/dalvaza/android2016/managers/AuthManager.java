/*
 * Persists the signed-in user's session data (tokens, login type, skip flag, user id and names)
 * plus a background timestamp. Each value is a typed preference wrapper over the one
 * SharedPreferences instance passed to the constructor. Every getter and setter reads or writes
 * its wrapper directly, so values outlive the process and are shared by any AuthManager built on
 * the same preferences. logout deletes every entry except the went-to-background timestamp.
 */
package com.dalvaza.android2016.managers;

import android.content.SharedPreferences;

import com.eglu.shared.prefs.BooleanPreference;
import com.eglu.shared.prefs.IntPreference;
import com.eglu.shared.prefs.StringPreference;

/**
 * Manager for user information
 */
public class AuthManager {
    /**
     * Values stored through setLoginType; the -1 fallback that getLoginType gives when nothing is
     * stored matches neither of them.
     */
    public static final int FB_LOGIN = 0;
    public static final int VK_LOGIN = 1;

    /**
     * Preference key names; renaming one leaves values already stored under the old key
     * unreachable.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_LOGIN_SKIPPED = "login_skipped";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_FIRS_NAME = "first_name";
    private static final String KEY_USER_LAST_NAME = "last_name";
    private static final String KEY_WENT_TO_BACKGROUND = "went_to_background";

    private StringPreference mRefreshToken;
    private StringPreference mAccessToken;
    private IntPreference mLoginType;
    private BooleanPreference mIsLoginSkipped;
    private IntPreference mUserId;
    private StringPreference mUserFirstName;
    private StringPreference mUserLastName;
    private StringPreference mDateTimeWentToBackground;

    public AuthManager(SharedPreferences prefs) {
        mRefreshToken = new StringPreference(prefs, KEY_REFRESH_TOKEN);
        mAccessToken = new StringPreference(prefs, KEY_ACCESS_TOKEN);
        // Only the login type gets an explicit fallback of -1, so when the key is absent,
        // including after logout deletes it, getLoginType returns -1 rather than FB_LOGIN (0) or
        // VK_LOGIN (1).
        mLoginType = new IntPreference(prefs, KEY_LOGIN_TYPE, -1);
        mIsLoginSkipped = new BooleanPreference(prefs, KEY_LOGIN_SKIPPED);
        // No explicit fallback is passed here, so the user id read when unset is whatever
        // IntPreference uses by default.
        mUserId = new IntPreference(prefs, KEY_USER_ID);
        mUserFirstName = new StringPreference(prefs, KEY_USER_FIRS_NAME);
        mUserLastName = new StringPreference(prefs, KEY_USER_LAST_NAME);
        mDateTimeWentToBackground = new StringPreference(prefs, KEY_WENT_TO_BACKGROUND);
    }

    public void setRefreshToken(String value) {
        mRefreshToken.set(value);
    }

    public String getRefreshToken() {
        return mRefreshToken.get();
    }

    public void setAccessToken(String value) {
        mAccessToken.set(value);
    }

    public String getAccessToken() {
        return mAccessToken.get();
    }

    public void setLoginType(int loginType) {
        mLoginType.set(loginType);
    }

    /**
     * @return login type or -1 if login wasn't performed
     */
    public int getLoginType() {
        return mLoginType.get();
    }

    public void setIsLoginSkipped(boolean isLoginSkipped) {
        mIsLoginSkipped.set(isLoginSkipped);
    }

    /**
     * @return did user select "Skip" in login screen
     */
    public boolean getIsLoginSkipped() {
        return mIsLoginSkipped.get();
    }

    public void setUserId(int userId) {
        mUserId.set(userId);
    }

    public int getUserId() {
        return mUserId.get();
    }

    public void setUserFirstName(String value) {
        mUserFirstName.set(value);
    }

    public String getUserFirstName() {
        return mUserFirstName.get();
    }

    public void setUserLastName(String value) {
        mUserLastName.set(value);
    }

    public String getUserLastName() {
        return mUserLastName.get();
    }

    public void setDateTimeWentToBackground(String value) {
        mDateTimeWentToBackground.set(value);
    }

    public String getDateTimeWentToBackground() {
        return mDateTimeWentToBackground.get();
    }

    /**
     * Deletes seven of the eight stored entries; mDateTimeWentToBackground is left in place, so a
     * timestamp written before logout is still returned afterwards.
     */
    public void logout() {
        mAccessToken.delete();
        mRefreshToken.delete();
        mLoginType.delete();
        mIsLoginSkipped.delete();
        mUserId.delete();
        mUserFirstName.delete();
        mUserLastName.delete();
    }
}
