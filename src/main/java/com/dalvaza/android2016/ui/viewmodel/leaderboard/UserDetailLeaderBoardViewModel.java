/*
 * Fetches one user's tournament detail and shows the profile, followed by that user's games or the
 * empty state. The user id and share flag come from the saved view state in onCreate. Each
 * bindView sends one request, guarded by mIsLoadingData so overlapping binds do not stack
 * requests, and onModelRemoved cancels it. shareStats sends a stats bitmap to the view's share
 * method that matches the login type.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardUserDetailResponse;
import com.dalvaza.android2016.data.exception.ServerException;
import com.dalvaza.android2016.data.service.LeaderBoardService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.EventUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserDetailLeaderBoardViewModel extends BaseViewModel<UserDetailLeaderBoardView> implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_USER = 100;

    private CompositeSubscription mCompositeSubscription;
    private LeaderBoardService mLeaderBoardService;
    private AuthManager mAuthManager;
    private boolean mIsLoadingData;

    private int mUserId;
    private boolean mShowShare;

    @Override
    public void onCreate(@Nullable Bundle savedViewState, @Nullable Bundle savedViewModelState) {
        super.onCreate(savedViewState, savedViewModelState);

        // Both values are read under "user_id" and "show_share". When this bundle is null they
        // stay 0 and false, and the request is made for user id 0.
        if (savedViewState != null) {
            mUserId = savedViewState.getInt("user_id");
            mShowShare = savedViewState.getBoolean("show_share");
        }

        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void bindView(@NonNull UserDetailLeaderBoardView view) {
        super.bindView(view);

        if (mLeaderBoardService == null) {
            mLeaderBoardService = DataManager.getInstance().getLeaderBoardService();
        }

        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }

        view.getLoaderManager();

        loadData();
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();

        // Cancels a pending detail request so its callbacks do not run after removal.
        mCompositeSubscription.clear();
    }


    // No loader is started, so no cursor loader is created here.
    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        App.getInstance().getCursorProvider();
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }


    /**
     * Requests detail for mUserId in the current tournament, sending the access token and device
     * id; the result arrives through one of the two callbacks below.
     */
    private void loadData() {

        // Prevent concurrent loading data.
        if (mIsLoadingData) {
            return;
        }

        mIsLoadingData = true;

        Subscription subscription = mLeaderBoardService
                .getLeaderBoardUserDetail("leaderboardUserDetail",
                        null,
                        DeviceUtils.getDeviceId(App.getInstance()),
                        "android",
                        mAuthManager.getAccessToken(),
                        EventUtils.getTournamentId(App.getInstance()),
                        mUserId
                )
                .compose(applySchedulers())
                .subscribe(response -> onGetUserDetailSuccess(response),
                        e -> onGetUserDetailError(e));

        mCompositeSubscription.add(subscription);
    }

    private void onGetUserDetailSuccess(LeaderBoardUserDetailResponse response) {

        // Reset before the view check so a later bind can load again even when this result is
        // discarded.
        mIsLoadingData = false;

        if (getView() == null) {
            return;
        }

        // The profile is shown before the games are checked, so an empty game list still leaves
        // the profile on screen next to the empty state.
        getView().showProfileData(response.getUser(), mShowShare);

        if(response.getGames().size() == 0){
            getView().showEmptyData();
            return;
        }else{
            getView().showGames(response.getGames());
        }



    }

    /**
     * Unlike the total leaderboard, any failure here shows the empty state; only errors that are
     * not ServerException also reach setError.
     */
    private void onGetUserDetailError(Throwable error) {

        mIsLoadingData = false;
        if (getView() != null) {
            getView().showEmptyData();
        }

        if (!(error instanceof ServerException) && getView() != null) {
            getView().setError(error);
        }
    }

    /**
     * Login types other than 0 and 1 fall back to the generic share with the title "my_stats".
     */
    public void shareStats(Bitmap imageBitmap){

        // Share through the network the user logged in with (0 = Facebook, 1 = VKontakte).
        if(mAuthManager.getLoginType() == 0 ){
            shareImageOnFacebook(imageBitmap);
        }else if(mAuthManager.getLoginType() == 1 ){
            shareImageOnVKontakte(imageBitmap);
        }else{
            shareImageOnOther(imageBitmap);
        }
    }

    /**
     * Each share helper drops the request when no view is bound.
     */
    private void shareImageOnFacebook(Bitmap imageBitmap) {
        if (getView() != null) {
            getView().shareImageOnFacebook(imageBitmap);
        }
    }

    private void shareImageOnVKontakte(Bitmap imageBitmap) {
        if (getView() != null) {
            getView().shareImageOnVKontakte(imageBitmap);
        }
    }

    public void shareImageOnOther(Bitmap imageBitmap) {

        if (getView() != null) {
            getView().shareImageOnOther("my_stats", imageBitmap);
        }

    }

}
