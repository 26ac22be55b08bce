// Stand-in for the shared preferences helper library (not served here): a String kept in
// SharedPreferences under one key (null when nothing is stored).
package com.eglu.shared.prefs;

import android.content.SharedPreferences;

public class StringPreference {
    private final SharedPreferences mPrefs;
    private final String mKey;

    public StringPreference(SharedPreferences prefs, String key) {
        mPrefs = prefs;
        mKey = key;
    }

    public String get() {
        return mPrefs.getString(mKey, null);
    }

    public void set(String value) {
        mPrefs.edit().putString(mKey, value).apply();
    }

    public void delete() {
        mPrefs.edit().remove(mKey).apply();
    }
}
