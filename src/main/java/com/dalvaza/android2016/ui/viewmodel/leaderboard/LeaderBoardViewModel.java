/*
 * Drives the leaderboard host screen. On each bind it tells the view to build either the round
 * pager or the pager for one game, and whether an access token exists. It runs Facebook and
 * VKontakte logins through the login service, stores the result in AuthManager and uses the stored
 * login type to choose the share target. Both logins share one loading flag, so a second login is
 * ignored while one is pending.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.response.guessing.LoginResponse;
import com.dalvaza.android2016.data.service.LoginService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DeviceUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LeaderBoardViewModel extends BaseViewModel<LeaderBoardView> {

    private int mTournamentId;
    private int mGameNumber;
    private boolean mIsLoadingData;
    private CompositeSubscription mCompositeSubscription;

    private LoginService mLoginService;
    private AuthManager mAuthManager;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        if (arguments != null) {
            mTournamentId = arguments.getInt("tournament_id");
            // -1 marks the round leaderboard; when arguments are null the field stays 0, so
            // showData takes the game branch.
            mGameNumber = arguments.getInt("game_number", -1);
        }

        mCompositeSubscription = new CompositeSubscription();

        if (mLoginService == null) {
            mLoginService = DataManager.getInstance().getLoginService();
        }

        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }
    }

    // *********************************************************************************************
    //                                      Lifecycle
    // *********************************************************************************************

    @Override
    public void bindView(@NonNull LeaderBoardView view) {
        super.bindView(view);
        // Runs on every bind, so the view is told again to set up its pager with the current login
        // state.
        showData();
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        // Cancels a pending login so its handler is not called after removal.
        mCompositeSubscription.clear();
    }

    /**
     * Method will organize opening leaderboard as leaderboard for round or for game.
     * Also passes whether the user is logged in.
     */
    public void showData() {
        if (getView() != null) {
            // means that user comes from the round
            if (mGameNumber == -1) {
                // A non-null access token counts as logged in.
                getView().initializePager(mTournamentId, (mAuthManager.getAccessToken() != null));
            } else { // else leaderboard will be opened for concrete game
                getView().initializePagerWithGame(mTournamentId, mGameNumber, (mAuthManager.getAccessToken() != null));
            }
        }
    }

    // *********************************************************************************************
    //                                   Button Actions
    // *********************************************************************************************

    public void shareInvitation(Bitmap shareBitmap) {
        // 0 and 1 are the login types stored by the Facebook and VKontakte success handlers; any
        // other value uses the generic share under the name "invitation".
        if (mAuthManager.getLoginType() == 0) {
            shareImageOnFacebook(shareBitmap);
        } else if (mAuthManager.getLoginType() == 1) {
            shareImageOnVKontakte(shareBitmap);
        } else {
            shareImageOnOther(shareBitmap);
        }
    }


    private void shareImageOnFacebook(Bitmap bitmap) {
        if (getView() == null) return;
        getView().shareImageOnFacebook(bitmap);
    }


    private void shareImageOnVKontakte(Bitmap bitmap) {
        if (getView() == null) return;
        getView().shareImageOnVKontakte(bitmap);
    }

    public void shareImageOnOther(Bitmap bitmap) {
        if (getView() == null) return;
        getView().shareImageOnOther("invitation", bitmap);
    }


    // *********************************************************************************************
    //                                   Login
    // *********************************************************************************************
    public void facebookLogin(String fbAccessToken) {
        // Shared with vKontakteLogin, so a call while either login is pending does nothing.
        if (mIsLoadingData) return;
        mIsLoadingData = true;

        Subscription subscription = mLoginService
                .loginFacebook("loginFB", null, DeviceUtils.getDeviceId(App.getInstance()), "android", fbAccessToken)
                .compose(applySchedulers())
                .subscribe(this::onFacebookLoginSuccess, this::onLoginError);
        mCompositeSubscription.add(subscription);
    }


    public void vKontakteLogin(String vkonakteAccessToken) {
        if (mIsLoadingData) return;
        mIsLoadingData = true;

        Subscription subscription = mLoginService
                .loginVKontakte("loginVK", null, DeviceUtils.getDeviceId(App.getInstance()), "android", vkonakteAccessToken)
                .compose(applySchedulers())
                .subscribe(this::onVKontakteLoginSuccess, this::onLoginError);
        mCompositeSubscription.add(subscription);
    }

    private void onFacebookLoginSuccess(LoginResponse response) {
        mIsLoadingData = false;

        // The session is stored before the view check, so the login is kept even when no view is
        // bound. Both token setters receive the response's access token, and login type 0 routes
        // later sharing to Facebook.
        mAuthManager.setRefreshToken(response.getAccessToken());
        mAuthManager.setAccessToken(response.getAccessToken());
        mAuthManager.setUserId(response.getUser().getUserId());
        mAuthManager.setUserFirstName(response.getUser().getFirstName());
        mAuthManager.setUserLastName(response.getUser().getLastName());
        mAuthManager.setIsLoginSkipped(false);
        mAuthManager.setLoginType(0);

        if (getView() == null) return;
        getView().loginSuccess();
    }

    private void onVKontakteLoginSuccess(LoginResponse response) {
        mIsLoadingData = false;

        // Same as the Facebook handler except that login type 1 routes sharing to VKontakte.
        mAuthManager.setRefreshToken(response.getAccessToken());
        mAuthManager.setAccessToken(response.getAccessToken());
        mAuthManager.setUserId(response.getUser().getUserId());
        mAuthManager.setUserFirstName(response.getUser().getFirstName());
        mAuthManager.setUserLastName(response.getUser().getLastName());
        mAuthManager.setIsLoginSkipped(false);
        mAuthManager.setLoginType(1);

        if (getView() == null) return;
        getView().loginSuccess();
    }

    private void onLoginError(Throwable e) {
        // Clearing the flag allows a retry, and the progress indicator is hidden before the error
        // is shown.
        mIsLoadingData = false;

        if (getView() != null) {
            getView().showProgress(false);
            getView().setError(e);
        }
    }

}
