package com.dalvaza.android2016;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.provider.LoaderProvider;
import com.dalvaza.android2016.ui.viewmodel.game.GameProvider;
import com.dalvaza.android2016.ui.viewmodel.gamesituations.GameStatisticsProvider;
import com.dalvaza.android2016.utils.PrefUtils;
import com.vk.sdk.VKSdk;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: owns the app-wide helpers (auth, loaders, sync, game providers) and the few
 * values the screens share only in memory (actual my-team NOC, leaderboard filter flags).
 */
public class App extends Application {

    /**
     * Key under which SyncService stores the version of the bundled team names it has imported.
     */
    private static final String LOCAL_DATA_VERSION = "local_data_version";

    private static App sInstance;

    private AuthManager mAuthManager;
    private LoaderProvider mCursorProvider;
    private GameProvider mGameProvider;
    private GameStatisticsProvider mGameStatisticsProvider;
    private RefWatcher mRefWatcher;

    private String mActualMyTeamNoc;
    private boolean mGameLeaderboardFilterActive;
    private boolean mTotalLeaderboardFilterActive;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());

        // LeakCanary is not part of this build, so the watcher stays the disabled one.
        mRefWatcher = RefWatcher.DISABLED;

        mAuthManager = new AuthManager(PrefUtils.getSharedPrefs(this));
        mCursorProvider = new LoaderProvider(this);
        mGameProvider = new GameProvider(this);
        mGameStatisticsProvider = new GameStatisticsProvider(this);
        // Built here, on the main thread, so its result handler runs on the main looper.
        ServiceHelper.getInstance(this);
        // The VK sign-in and share read the app id (com_vk_sdk_AppId) and the stored token through
        // the SDK, which must be initialised here.
        VKSdk.initialize(this);
    }

    /**
     * Only meant for callers that checked Utils.isLeakCanaryEnabled().
     */
    public static RefWatcher getRefWatcher(Context context) {
        return ((App) context.getApplicationContext()).mRefWatcher;
    }

    public AuthManager getAuthManager() {
        return mAuthManager;
    }

    public LoaderProvider getCursorProvider() {
        return mCursorProvider;
    }

    public ServiceHelper getServiceHelper() {
        return ServiceHelper.getInstance(this);
    }

    public GameProvider getGameProvider() {
        return mGameProvider;
    }

    public GameStatisticsProvider getGameStatisticsProvider() {
        return mGameStatisticsProvider;
    }

    public String getActualMyTeamNoc() {
        return mActualMyTeamNoc;
    }

    public void setActualMyTeamNoc(String noc) {
        mActualMyTeamNoc = noc;
    }

    public boolean isGameLeaderboardFilterActive() {
        return mGameLeaderboardFilterActive;
    }

    public void setGameLeaderboardFilterActive(boolean active) {
        mGameLeaderboardFilterActive = active;
    }

    public boolean isTotalLeaderboardFilterActive() {
        return mTotalLeaderboardFilterActive;
    }

    public void setTotalLeaderboardFilterActive(boolean active) {
        mTotalLeaderboardFilterActive = active;
    }

    /**
     * Called by IIHFDatabase.onUpgrade before it drops every table: forgets that the bundled team
     * names were imported, so SyncService imports them again into the new tables.
     */
    public void updateDb() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove(LOCAL_DATA_VERSION).commit();
    }

    /**
     * What the holder fragments hand themselves to in onDestroy when Utils.isLeakCanaryEnabled().
     */
    public interface RefWatcher {
        RefWatcher DISABLED = watchedReference -> {
        };

        void watch(Object watchedReference);
    }
}
