// Stand-in for the shared preferences helper library (not served here): an int kept in
// SharedPreferences under one key, with a default (0 unless given) for when nothing is stored.
package com.eglu.shared.prefs;

import android.content.SharedPreferences;

public class IntPreference {
    private final SharedPreferences mPrefs;
    private final String mKey;
    private final int mDefault;

    public IntPreference(SharedPreferences prefs, String key) {
        this(prefs, key, 0);
    }

    public IntPreference(SharedPreferences prefs, String key, int defaultValue) {
        mPrefs = prefs;
        mKey = key;
        mDefault = defaultValue;
    }

    public int get() {
        return mPrefs.getInt(mKey, mDefault);
    }

    public void set(int value) {
        mPrefs.edit().putInt(mKey, value).apply();
    }

    public void delete() {
        mPrefs.edit().remove(mKey).apply();
    }
}
