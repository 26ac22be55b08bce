// Stand-in for the shared preferences helper library (not served here): a boolean kept in
// SharedPreferences under one key (false when nothing is stored).
package com.eglu.shared.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences mPrefs;
    private final String mKey;

    public BooleanPreference(SharedPreferences prefs, String key) {
        mPrefs = prefs;
        mKey = key;
    }

    public boolean get() {
        return mPrefs.getBoolean(mKey, false);
    }

    public void set(boolean value) {
        mPrefs.edit().putBoolean(mKey, value).apply();
    }

    public void delete() {
        mPrefs.edit().remove(mKey).apply();
    }
}
