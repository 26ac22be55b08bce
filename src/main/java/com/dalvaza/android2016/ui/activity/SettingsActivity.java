/*
 * Shows the settings screen built from a preference XML, with fonts wrapped by Calligraphy and a
 * theme chosen per tournament. Turning notifications on registers the Firebase token in the
 * background, and turning them off unregisters it. The voice switch rewrites every reminder sound
 * and restarts the screen. A shared-preference listener keeps the voice switch in line with the
 * five sound lists, checking it only when all five hold the value 1. Link items open web pages,
 * logout asks for confirmation, and Flurry sessions bracket onStart and onStop.
 */
package com.dalvaza.android2016.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.flurry.android.FlurryAgent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.SoundListPreference;
import com.dalvaza.android2016.utils.PrefUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The activity itself is the change listener, registered in onCreate and unregistered in
     * onDestroy.
     */
    private SharedPreferences mSharedPreferences;

    private CheckBoxPreference mPrefNotifEnabled;
    private CheckBoxPreference mPrefNotifVoiceEnabled;
    private SoundListPreference mPrefNotifGame;
    private SoundListPreference mPrefNotifGoal;
    private SoundListPreference mPrefNotifPenalty;
    private SoundListPreference mPrefNotifPeriod;
    private SoundListPreference mPrefNotifGameSummary;
    private Preference mPrivacyPolicy;
    private Preference mRules;
    private Preference mScoringRules;
    private Preference mLogout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @TargetApi(14)
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window.
        UiUtils.setSettingsThemeByTournament(this);

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings_main);

        //noinspection ConstantConditions
        mSharedPreferences = PrefUtils.getSharedPrefs(this);
        //noinspection ConstantConditions
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        mPrefNotifEnabled = (CheckBoxPreference) findPreference(getString(R.string.settings_pref_notif));
        mPrefNotifVoiceEnabled = (CheckBoxPreference) findPreference(getString(R.string.settings_pref_notif_voice));
        mPrefNotifGame = (SoundListPreference) findPreference(getString(R.string.settings_pref_game));
        mPrefNotifGoal = (SoundListPreference) findPreference(getString(R.string.settings_pref_goal));
        mPrefNotifPenalty = (SoundListPreference) findPreference(getString(R.string.settings_pref_penalty));
        mPrefNotifPeriod = (SoundListPreference) findPreference(getString(R.string.settings_pref_period));
        mPrefNotifGameSummary = (SoundListPreference) findPreference(getString(R.string.settings_pref_summary));
        mPrivacyPolicy = findPreference(getString(R.string.settings_pref_privacy_policy));
        mRules = findPreference(getString(R.string.settings_pref_rules));
        mScoringRules = findPreference(getString(R.string.settings_pref_scoring_rules));
        mLogout = findPreference(getString(R.string.settings_pref_logout));

        // Only this preference is null-checked; the ones below are used directly, so their keys
        // are expected in settings_main.
        if (mPrefNotifEnabled != null) {
            mPrefNotifEnabled.setOnPreferenceChangeListener((preference, newValue) -> {
                // Returning true lets the checkbox store the new value; a non-Boolean value
                // returns false and the change is rejected.
                if (newValue instanceof Boolean) {
                    if ((boolean) newValue) {
                        // Checking registers the current Firebase token in the background;
                        // unchecking unregisters.
                        String regid = FirebaseInstanceId.getInstance().getToken();
                        Utils.registerInBackground(getApplicationContext(), regid);
                    } else {
                        Utils.unregisterInBackground(getApplicationContext());
                    }
                    return true;
                }
                return false;
            });
        }

        mPrefNotifVoiceEnabled.setOnPreferenceChangeListener((preference, newValue) -> {
            // A non-Boolean newValue counts as unchecked for isChecked, but it triggers neither
            // sound reset; restartView still runs.
            if (preference.getKey().equalsIgnoreCase(getString(R.string.settings_pref_notif_voice))) {
                boolean isChecked = (newValue instanceof Boolean) && (boolean) newValue;

                if (isChecked) {
                    Utils.setAllRemindersToVoiceSound(this);
                } else if (newValue instanceof Boolean) {
                    Utils.setAllRemindersToDefaultSound(this);
                }

                // Restarting rebuilds the screen from stored preferences after the bulk sound
                // change.
                restartView();
                return true;
            }

            return false;
        });

        mPrivacyPolicy.setOnPreferenceClickListener(preference -> {
            startActivity(WebViewActivity.createIntent(this, getString(R.string.settings_notification_item_PrivacyPolicy), getString(R.string.privacy_policy)));
            // Returning false from a click listener leaves the preference's default click handling
            // to run as well.
            return false;
        });

        mRules.setOnPreferenceClickListener(preference -> {
            startActivity(WebViewActivity.createIntent(this, getString(R.string.settings_notification_item_Rules), getString(R.string.rules_url)));
            return false;
        });

        mScoringRules.setOnPreferenceClickListener(preference -> {
            startActivity(WebViewActivity.createIntent(this, getString(R.string.settings_notification_item_Scoring_rules), getString(R.string.scoring_rules_url)));
            return false;
        });

        mLogout.setOnPreferenceClickListener(preference -> {
            logout();
            return false;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no change callbacks reach a destroyed
        // activity.
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    private void restartView() {
        finish();
        // finish comes first, then the same intent is relaunched with no animation, so the rebuilt
        // screen appears in place.
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to the voice key are ignored, so the setChecked calls below, which persist that
        // key, do not re-enter this check.
        if (key.equals(getString(R.string.settings_pref_notif_voice))) {
            return;
        }

        // Example: with voice checked, changing the goal list to any value other than 1 unchecks
        // voice; with voice unchecked, all five lists at 1 checks it again. Any other mix leaves
        // voice as it is.
        if (mPrefNotifVoiceEnabled.isChecked()
                && (!mPrefNotifGame.getValue().equals(String.valueOf(1))
                || !mPrefNotifGoal.getValue().equals(String.valueOf(1))
                || !mPrefNotifPenalty.getValue().equals(String.valueOf(1))
                || !mPrefNotifPeriod.getValue().equals(String.valueOf(1))
                || !mPrefNotifGameSummary.getValue().equals(String.valueOf(1)))) {
            mPrefNotifVoiceEnabled.setChecked(false);
        } else if (!mPrefNotifVoiceEnabled.isChecked()
                && mPrefNotifGame.getValue().equals(String.valueOf(1))
                && mPrefNotifGoal.getValue().equals(String.valueOf(1))
                && mPrefNotifPenalty.getValue().equals(String.valueOf(1))
                && mPrefNotifPeriod.getValue().equals(String.valueOf(1))
                && mPrefNotifGameSummary.getValue().equals(String.valueOf(1))) {
            mPrefNotifVoiceEnabled.setChecked(true);
        }
    }

    private void logout() {
        // Logout runs only on the positive button; the negative button just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.settings_popup_logout_title_Logout))
                .setMessage(getString(R.string.settings_popup_logout_message_Do_you_realy_want_to_logout))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> App.getInstance().getAuthManager().logout())
                .setNegativeButton(android.R.string.no, null).show();
    }
}
