/*
 * Backs a single game's leaderboard. A cursor loader reads the game row for the header and for two
 * values that are set as the logged user's team guesses, while ranked users are fetched from the
 * leaderboard service in pages of 20. loadData, filterChanged and the response callbacks share the
 * page number, the loaded-user count and a loading flag. bindView resets paging and requests the
 * first page for the stored filter. The paging state goes back to page 1 once the loaded count
 * equals the total the server reports.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardGameResponse;
import com.dalvaza.android2016.data.exception.ServerException;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.data.service.LeaderBoardService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.EventUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GameLeaderBoardViewModel extends BaseViewModel<GameLeaderBoardView> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id passed to initLoader for the game row.
     */
    private static final int LOADER_GAME = 100;
    private static final int PAGE_SIZE = 20;

    private int mTournamentId;
    private int mGameNumber;

    /**
     * Filled from the game row and copied onto the logged user's entry; they stay 0 if a page
     * arrives before the loader delivers.
     */
    private int mHomeGuessScore = 0;
    private int mGuestGuessScore = 0;

    private boolean mIsLoadingData;
    /**
     * 1-based page to request next; reset to 1 by bindView, filterChanged and after the last page.
     */
    private int mNextPage = 1;
    /**
     * Users delivered so far, compared with the response total to detect the last page.
     */
    private int mLoadedUsersCount = 0;

    private CompositeSubscription mCompositeSubscription;

    private LeaderBoardService mLeaderBoardService;

    private AuthManager mAuthManager;

    // Filtering options
    public static final int FILTER_ALL_USERS = 0;   //default
    public static final int FILTER_MY_FRIENDS = 1;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        if (arguments != null) {
            mTournamentId = arguments.getInt("tournament_id");
            mGameNumber = arguments.getInt("game_number");
        }

        mCompositeSubscription = new CompositeSubscription();
    }

    // *********************************************************************************************
    //                                      Lifecycle
    // *********************************************************************************************

    @Override
    public void bindView(@NonNull GameLeaderBoardView view) {
        super.bindView(view);
        if (mLeaderBoardService == null) {
            mLeaderBoardService = DataManager.getInstance().getLeaderBoardService();
        }

        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }

        // Paging starts over from page 1 on every bind.
        mNextPage = 1;
        mLoadedUsersCount = 0;

        // initLoader reuses an existing loader with this id and delivers its last cursor again, so
        // the header comes back on a rebind.
        view.getLoaderManager().initLoader(LOADER_GAME, null, this);

        if (App.getInstance().isGameLeaderboardFilterActive()) {
            // filter = my friends
            loadData(FILTER_MY_FRIENDS);
        } else {
            // filter = all users (default)
            loadData(FILTER_ALL_USERS);
        }
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        // Unsubscribes pending requests so that no response callback runs after removal.
        mCompositeSubscription.clear();
    }

    // *********************************************************************************************
    //                                   Loading Data
    // *********************************************************************************************

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Queries the single game row for the tournament and game number read in onCreate.
        Uri uri = IIHFContract.Games.buildGameDetailUri(String.valueOf(mTournamentId), String.valueOf(mGameNumber));
        return App.getInstance().getCursorProvider().createCursorLoader(uri, GameListQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            showGameData(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    private void showGameData(Cursor cursor) {
        // Columns are read by position, so they must follow the order of GameListQuery.PROJECTION:
        // 1 to 4 are team names and codes, and 27 and 28 are the guess values.
        String homeName = cursor.getString(1);
        String homeCode = cursor.getString(2);
        String guestName = cursor.getString(3);
        String guestCode = cursor.getString(4);
        mHomeGuessScore = cursor.getInt(27);
        mGuestGuessScore = cursor.getInt(28);

        // Names are passed before codes, matching the parameter order of
        // GameLeaderBoardView.showGameData.
        if (getView() != null)
            getView().showGameData(homeName, guestName, homeCode, guestCode);
    }

    /**
     * Clearing first drops the pending response, so it can neither append a page for the old
     * filter nor reset the flag after the new request starts.
     */
    public void filterChanged(int filter) {
        mCompositeSubscription.clear();
        mIsLoadingData = false;
        mNextPage = 1;
        mLoadedUsersCount = 0;
        loadData(filter);
    }

    public void loadData(int filter) {
        // Drops requests made while one is in flight; filterChanged cancels the pending request
        // and clears the flag first, so a new filter is not lost.
        if (mIsLoadingData) return;
        mIsLoadingData = true;

        // The tournament id sent comes from EventUtils, not from mTournamentId.
        Subscription subscription = mLeaderBoardService
                .getLeaderBoardGame("leaderboardGame", null, DeviceUtils.getDeviceId(App.getInstance()), "android", mAuthManager.getAccessToken(), filter, EventUtils.getTournamentId(App.getInstance()), mGameNumber, mNextPage, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(this::onGetLeaderBoardGameSuccess, this::onGetLeaderBoardGameError);
        mCompositeSubscription.add(subscription);
    }

    private void onGetLeaderBoardGameSuccess(LeaderBoardGameResponse leaderBoard) {
        // Reset before the view check, so a later request is accepted even when no view is bound.
        mIsLoadingData = false;
        if (getView() == null) return;

        // No entries on the first page
        if (mNextPage == 1 && leaderBoard.getUsers() == null) {
            getView().showEmptyData();
            return;
        }

        // No entries on the first page
        if (mNextPage == 1 && leaderBoard.getUsers() != null && leaderBoard.getUsers().size() == 0) {
            getView().showEmptyData();
            return;
        }

        // No more entries on a next page
        if (mNextPage != 1 && leaderBoard.getUsers() == null) {
            getView().isLeaderBoardLastPage();
            return;
        }

        if (mNextPage == 1) {
            if (leaderBoard.getMe() != null) {
                LeaderBoardGameUser leaderBoardGameUser = new LeaderBoardGameUser(leaderBoard.getMe());
                leaderBoardGameUser.setHomeTeamGuess(mHomeGuessScore);
                leaderBoardGameUser.setGuestTeamGuess(mGuestGuessScore);

                // get position of logged user in list
                int loggedUserPosition = -1;
                // If the logged user occurs more than once, the last index wins and only that
                // entry is removed.
                for (int i = 0; i < leaderBoard.getUsers().size(); i++) {
                    if (leaderBoard.getUsers().get(i).getUser().getUserId() == leaderBoard.getMe().getUserId()) {
                        loggedUserPosition = i;
                    }
                }

                // if user is in list, then remove it from list
                if (loggedUserPosition != -1) leaderBoard.getUsers().remove(loggedUserPosition);

                // put logged user at first position
                leaderBoard.getUsers().add(0, leaderBoardGameUser);

            }
            // Counted after the reorder, so it includes the entry built for the logged user.
            mLoadedUsersCount = mLoadedUsersCount + leaderBoard.getUsers().size();
            getView().showLeaderBoardFirstPage(leaderBoard.getUsers(), leaderBoard.getMe());


        } else if (mNextPage > 1) {
            // On later pages the logged user is only removed, never inserted, and updateMe gets
            // the rebuilt entry.
            if (leaderBoard.getMe() != null) {
                LeaderBoardGameUser leaderBoardGameUser = new LeaderBoardGameUser(leaderBoard.getMe());
                leaderBoardGameUser.setHomeTeamGuess(mHomeGuessScore);
                leaderBoardGameUser.setGuestTeamGuess(mGuestGuessScore);

                // get position of logged user in list
                int loggedUserPosition = -1;
                for (int i = 0; i < leaderBoard.getUsers().size(); i++) {
                    if (leaderBoard.getUsers().get(i).getUser().getUserId() == leaderBoard.getMe().getUserId()) {
                        loggedUserPosition = i;
                    }
                }

                // if user is in list, then remove it from list
                if (loggedUserPosition != -1) {
                    leaderBoard.getUsers().remove(loggedUserPosition);
                    getView().updateMe(leaderBoardGameUser);
                }
            }
            mLoadedUsersCount = mLoadedUsersCount + leaderBoard.getUsers().size();
            getView().showLeaderBoardNextPage(leaderBoard.getUsers());
        }
        // Advanced before the total check, which can set it back to 1.
        mNextPage++;

        // If this response was the last page, then reset page number and loaded users count for next response
        if (mLoadedUsersCount == leaderBoard.getTotal()) {
            getView().isLeaderBoardLastPage();
            mNextPage = 1;
            mLoadedUsersCount = 0;
        }


    }

    private void onGetLeaderBoardGameError(Throwable throwable) {
        mIsLoadingData = false;
        // A failed first page shows the empty state, and a failed later page leaves the list as it
        // is; a ServerException never reaches setError.
        if (mNextPage == 1 && getView() != null) getView().showEmptyData();
        if ((throwable instanceof ServerException) || getView() == null) return;
        getView().setError(throwable);
    }

}
