/*
 * Loads podcasts for one tournament game from a content provider and pushes them to a bound
 * PodcastView. onCreate reads the tournament id and game number and requests a podcast fetch.
 * bindView then starts a cursor loader whose URI is built from those two values. Each finished
 * load becomes either a Podcast list or an empty-state call on the view.
 */
package com.dalvaza.android2016.ui.viewmodel.podcast;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.bean.response.podcast.Podcast;
import com.dalvaza.android2016.data.io.PodcastQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class PodcastViewModel extends BaseViewModel<PodcastView> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id used with initLoader, which reconnects to an existing loader with this id instead
     * of creating a second one, so rebinding a view keeps the same query.
     */
    private static final int LOADER_PODCASTS = 1009;
    private CompositeSubscription mCompositeSubscription;

    private int mTournamentId;
    private int mGameNumber;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // When arguments are null both ids stay 0, and Bundle.getInt also yields 0 for a missing
        // key, so the loader URI then uses "0" for each.
        if (arguments != null) {
            mTournamentId = arguments.getInt("tournament_id");
            mGameNumber = arguments.getInt("game_number");
            App.getInstance().getServiceHelper().fetchPodcast();
        }
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void bindView(@NonNull PodcastView view) {
        super.bindView(view);
        // Registers this object as the callbacks, so onCreateLoader and onLoadFinished run against
        // the ids read in onCreate.
        view.getLoaderManager().initLoader(LOADER_PODCASTS, null, this);
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        mCompositeSubscription.clear();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri uri = IIHFContract.Podcast.buildPodcastUri(String.valueOf(mTournamentId), String.valueOf(mGameNumber));
        return App.getInstance().getCursorProvider().createCursorLoader(uri, PodcastQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // moveToFirst returns false for an empty cursor, so both zero rows and a null cursor end
        // in showEmptyData.
        if (data != null && data.moveToFirst()) {
            showPodcastData(data);
        } else {
            if (getView() != null) {
                getView().showEmptyData();
            }
        }
    }

    /**
     * Cursor loading tasks
     */
    private void showPodcastData(Cursor data) {
        if (data != null && data.getCount() != 0) {
            ArrayList<Podcast> podcastArrayList = new ArrayList<Podcast>();
            // Add all records
            data.moveToFirst();
            while (!data.isAfterLast()) {
                Podcast podcast = new Podcast(data);
                podcastArrayList.add(podcast);
                data.moveToNext();
            }
            if (getView() != null) {
                getView().showData(podcastArrayList);
            }
        } else {
            if (getView() != null) {
                getView().showEmptyData();
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // nop
    }

}
