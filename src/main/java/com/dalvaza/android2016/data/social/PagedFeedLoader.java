package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.dalvaza.android2016.utils.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a feed page by page: every load, the first one and each forceLoad, brings the next page,
 * which the screens append to what they show. It tells whether more pages remain, whether a load
 * runs and whether the last one failed; a failed page is asked for again on the next load.
 */
public abstract class PagedFeedLoader<T> extends AsyncTaskLoader<List<T>> {

    private static final String TAG = LogUtils.makeLogTag(PagedFeedLoader.class);

    protected static final int PAGE_SIZE = 10;

    private volatile int mPage = 1;
    private volatile boolean mHasMore = true;
    private volatile boolean mLoading;
    private volatile boolean mError;

    protected PagedFeedLoader(Context context) {
        super(context);
    }

    /** Fetches page number page (from 1) and reports through setHasMore whether more follow. */
    protected abstract List<T> fetch(int page) throws IOException;

    @Override
    protected void onStartLoading() {
        // Later pages come only on request, so a restarted screen does not get one twice.
        if (mPage == 1 && !mLoading) {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        mLoading = true;
        super.onForceLoad();
    }

    @Override
    public List<T> loadInBackground() {
        try {
            List<T> items = fetch(mPage);
            mPage++;
            mError = false;
            return items;
        } catch (IOException | RuntimeException e) {
            LogUtils.LOGE(TAG, "Feed page " + mPage + " failed: " + e);
            mError = true;
            return new ArrayList<>();
        }
    }

    @Override
    public void deliverResult(List<T> data) {
        mLoading = false;
        super.deliverResult(data);
    }

    @Override
    public void onCanceled(List<T> data) {
        mLoading = false;
    }

    public boolean hasMoreResults() {
        return mHasMore;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean hasError() {
        return mError;
    }

    protected void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * Asks the feeds server for path ("/social/..."): the host of the system property app.server
     * (e.g. http://127.0.0.1:8080) when set.
     */
    protected static JsonObject get(String path) throws IOException {
        URL url = new URL(System.getProperty("app.server", "https://feeds.example") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Unexpected server response " + connection.getResponseCode() + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }
}
