/*
 * Loads the situations of one game. onCreate reads the tournament and game number from the
 * arguments and asks the service helper to fetch them, while bindView starts a cursor loader over
 * the local situations URI for that game. Each finished load becomes either a Situation list or an
 * empty state on the bound view.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.data.io.SituationsQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class GameClipsViewModel extends BaseViewModel<GameClipsView> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id for the view's LoaderManager; initLoader with an id that already has a loader
     * reuses that loader and its last result instead of creating a new one.
     */
    private static final int LOADER_GAME_CLIPS = 1007;
    private CompositeSubscription mCompositeSubscription;
    private int mTournamentId;
    private int mGameNumber;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // With no arguments both ids stay 0 and no fetch starts, yet the loader still queries with
        // "0" for both.
        if (arguments != null) {
            mTournamentId = arguments.getInt("tournament_id");
            mGameNumber = arguments.getInt("game_number");
            loadData();
        }
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void bindView(@NonNull GameClipsView gameClipsView) {
        super.bindView(gameClipsView);
        // Runs on each bind; onCreateLoader is called only when no loader with this id exists yet,
        // otherwise a cached result is delivered to onLoadFinished again.
        gameClipsView.getLoaderManager().initLoader(LOADER_GAME_CLIPS, null, this);
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        // mCompositeSubscription is created in onCreate, so this relies on onCreate having run
        // first.
        mCompositeSubscription.clear();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The ids are passed as strings: tournament 5 and game 12 give "5" and "12". The columns
        // follow SituationsQuery.PROJECTION.
        return App.getInstance().getCursorProvider().createCursorLoader(IIHFContract.Situations.buildGameSituationsUri(String.valueOf(mTournamentId), String.valueOf(mGameNumber), "V"), SituationsQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // moveToFirst returns false on an empty cursor, so zero rows and a null cursor both lead
        // to the empty state.
        if (data != null && data.moveToFirst()) {
            showGameClipsData(data);
        } else {
            if (getView() != null) {
                getView().showEmptyData();
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    public void loadData() {
        // Only starts the fetch; the list shown comes from the loader through onLoadFinished, not
        // from this call.
        App.getInstance().getServiceHelper().fetchSituations(mTournamentId, mGameNumber);
    }

    private void showGameClipsData(Cursor data) {

        // Repeats the emptiness check, so the method stays correct for a cursor that has not been
        // checked before.
        if (data != null && data.getCount() != 0) {

            ArrayList<Situation> arrayList = new ArrayList<>();

            // Rewinds so every row from the first is read, whatever the cursor's position on
            // entry.
            data.moveToFirst();

            while(!data.isAfterLast()) {
                // One Situation is built per row, from the cursor's current position.
                arrayList.add(new Situation(data));
                data.moveToNext();
            }

            if (getView() != null) {
                getView().showData(arrayList);
            }
        } else {
            if (getView() != null) {
                getView().showEmptyData();
            }
        }
    }
}
