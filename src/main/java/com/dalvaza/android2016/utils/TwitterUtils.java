/*
 * Posts a status update on a background thread with the access token kept in preferences, then
 * tells an optional listener on the main thread once the attempt ends. It also fetches a list of
 * banned strings by form-posting a query through a Retrofit interface built anew for each call,
 * with the result handed to the caller's Retrofit callback asynchronously.
 */
package com.dalvaza.android2016.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TwitterUtils {

    private static final String TAG = LogUtils.makeLogTag(TwitterUtils.class);
    private static final String BASE_URL = "http://services.example/tournaments1314";

    /**
     * The token is set on the shared twitter4j singleton, so it stays on that instance for later
     * users; a failed post is only printed, and the listener fires whether or not the post went
     * through.
     */
    public static void sendTweet(final String tweet, final Context ctx, final OnTaskCompleted callback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Load token stored in preferences
                AccessToken accessToken = PrefUtils.getTwitterToken(ctx);

                // Get the shared twitter instance
                Twitter twitter = TwitterFactory.getSingleton();

                // Tell twitter we are logged in
                twitter.setOAuthAccessToken(accessToken);

                try {
                    twitter.updateStatus(tweet);
                } catch (TwitterException e) {
                    e.printStackTrace();
                    return null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (callback != null) {
                    callback.onTaskCompleted();
                }
            }
        }.execute();
    }

    public static void getBanned(Callback<ArrayList<String>> callback) {
        // The host comes from the app.server system property when set, else from the built-in
        // default, with the path appended; requests are logged at BASIC level.
        EgluService egluService =
            new RestAdapter.Builder()
                // The system property app.server (e.g. http://127.0.0.1:8080) points at another host.
                .setEndpoint(System.getProperty("app.server", "https://services.example")
                        + "/tournaments1819")
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build()
                .create(EgluService.class);

        // The form fields are fixed: requestName "bannedTweets", os "android" and lastUpdate "0";
        // Retrofit runs the call asynchronously and delivers success or failure to callback.
        egluService.getBanned("bannedTweets", "android", "0", callback);
    }

    private interface EgluService {
        @FormUrlEncoded
        @POST("/query.php")
        void getBanned(@Field("requestName") String requestName,
                @Field("os") String os,
                @Field("lastUpdate") String lastUpdate,
                Callback<ArrayList<String>> callback);
    }

    public interface OnTaskCompleted {
        void onTaskCompleted();
    }
}
