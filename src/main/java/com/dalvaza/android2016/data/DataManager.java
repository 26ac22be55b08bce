/*
 * Process-wide holder of one Retrofit RestAdapter and the three services built on it. getInstance
 * creates the DataManager on its first call. The constructor builds the adapter with an OkHttp
 * client that has one-minute timeouts, a Gson converter that reads booleans through GsonUtils' int
 * adapter, and BASIC logging. Each service getter creates its service on the first call and
 * returns that same object afterwards.
 */
package com.dalvaza.android2016.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvaza.android2016.data.service.GuessingService;
import com.dalvaza.android2016.data.service.LeaderBoardService;
import com.dalvaza.android2016.data.service.LoginService;
import com.dalvaza.android2016.utils.GsonUtils;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Data Manager
 * Holds the shared REST adapter and lazily created services.
 */
public class DataManager {
    private static DataManager instance;
    private RestAdapter mRestAdapter;

    private LoginService mLoginService;
    private GuessingService mGuessingService;
    private LeaderBoardService mLeaderBoardService;

    public DataManager() {
        // mRestAdapter is still null at this point, so getRestAdapter always builds a new adapter
        // here.
        // The system property app.server (e.g. http://127.0.0.1:8080) points the app at another host.
        mRestAdapter = getRestAdapter(System.getProperty("app.server", "https://service.example")
                + "/tournaments1819/query.php");
    }

    public static DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }


    /**
     * Returns mRestAdapter if it is already built, and then ignores url. Otherwise it builds a new
     * adapter without storing it; the constructor's assignment does the storing.
     */
    private RestAdapter getRestAdapter(String url) {
        if (mRestAdapter == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(1, TimeUnit.MINUTES);
            okHttpClient.setReadTimeout(1, TimeUnit.MINUTES);
            okHttpClient.setWriteTimeout(1, TimeUnit.MINUTES);

            // The adapter is registered for both Boolean.class and Boolean.TYPE, so boxed and
            // primitive boolean fields both go through it.
            Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class,
                    GsonUtils.getBooleanAsIntAdapter()).registerTypeAdapter(Boolean.TYPE,
                    GsonUtils.getBooleanAsIntAdapter()).create();

            return new RestAdapter.Builder().setClient(new
                    OkClient(okHttpClient)).setLogLevel(RestAdapter.LogLevel.BASIC).setLog(new
                    AndroidLog("IIHF SERVICE")).setConverter(new GsonConverter(gson)).setEndpoint
                    (url).build();
        } else {
            return mRestAdapter;
        }
    }

    /**
     * Every service gets the same mRestAdapter, so all of them share one endpoint, client and
     * converter.
     */
    public LoginService getLoginService() {
        if (mLoginService == null)
            mLoginService = new LoginService(mRestAdapter);
        return mLoginService;
    }

    public GuessingService getGuessingService() {
        if (mGuessingService == null)
            mGuessingService = new GuessingService(mRestAdapter);
        return mGuessingService;
    }

    public LeaderBoardService getLeaderBoardService() {
        if (mLeaderBoardService == null)
            mLeaderBoardService = new LeaderBoardService(mRestAdapter);
        return mLeaderBoardService;
    }
}
