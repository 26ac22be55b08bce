/*
 * Signs the user in through Facebook or VKontakte by passing the provider's access token to the
 * login service. Both entry points share one busy flag, so a second call is dropped while a login
 * is pending. On success the response's token and user details are written to AuthManager together
 * with a login-type number, and the view is told through loginSuccess. On failure only the view's
 * error display is used. Subscriptions are kept in one composite, created in onCreate and
 * cancelled in onModelRemoved.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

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
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GameHeaderLoginViewModel extends BaseViewModel<GameHeaderLoginView>{

    private LoginService mLoginService;
    private AuthManager mAuthManager;
    /**
     * Blocks a second login while one is in flight, across both providers; every success and error
     * handler resets it.
     */
    private boolean mIsLoadingData;

    private CompositeSubscription mCompositeSubscription;


    @Override
    public void onCreate(@Nullable Bundle intent, @Nullable Bundle savedInstanceState) {
        super.onCreate(intent, savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onModelRemoved() {
        // Pending logins are cancelled before the base teardown; unsubscribe() also closes the
        // composite, so it is not reused after this point.
        mCompositeSubscription.unsubscribe();
        super.onModelRemoved();
    }

    @Override
    public void bindView(@NonNull GameHeaderLoginView view) {
        super.bindView(view);

        // Fetched on the first bind and kept across rebinds; both login methods use them, so they
        // need a prior bind.
        if (mLoginService == null) {
            mLoginService = DataManager.getInstance().getLoginService();
        }
        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }
    }

    public void facebookLogin(String accessToken) {
        if (mIsLoadingData) {
            // When already loading data (sending something), just skip the send. It may be user sending too many times the same thing.
            return;
        }
        mIsLoadingData = true;

        // The provider token goes out together with the device id; the token later stored in
        // AuthManager comes from the service's response, not from this argument.
        Subscription subscription = mLoginService.loginFacebook("loginFB", null, DeviceUtils.getDeviceId(App.getInstance()), "android", accessToken)
                .compose(this.<LoginResponse>applySchedulers())
                .subscribe(new Action1<LoginResponse>() {
                               @Override
                               public void call(LoginResponse response) {
                                   onFacebookLoginSuccess(response);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                onLoginError(e);
                            }
                        });

        mCompositeSubscription.add(subscription);
    }

    public void vKontakteLogin(String accessToken) {
        if (mIsLoadingData) {
            // When already loading data (sending something), just skip the send. It may be user sending too many times the same thing.
            return;
        }
        mIsLoadingData = true;

        // Same flow as facebookLogin, differing only in the service call and the success handler.
        Subscription subscription = mLoginService.loginVKontakte("loginVK", null, DeviceUtils.getDeviceId(App.getInstance()), "android", accessToken)
                .compose(this.<LoginResponse>applySchedulers())
                .subscribe(new Action1<LoginResponse>() {
                               @Override
                               public void call(LoginResponse response) {
                                   onVKontakteLoginSuccess(response);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                onLoginError(e);
                            }
                        });

        mCompositeSubscription.add(subscription);
    }

    private void onFacebookLoginSuccess(LoginResponse data) {
        mIsLoadingData = false;
        // Session fields are written before the view is notified, so code reacting to loginSuccess
        // already sees the new user in AuthManager.
        mAuthManager.setRefreshToken(data.getAccessToken());
        mAuthManager.setAccessToken(data.getAccessToken());
        mAuthManager.setUserId(data.getUser().getUserId());
        mAuthManager.setUserFirstName(data.getUser().getFirstName());
        mAuthManager.setUserLastName(data.getUser().getLastName());
        mAuthManager.setIsLoginSkipped(false);
        // Login type 0 marks a Facebook session; onVKontakteLoginSuccess writes 1.
        mAuthManager.setLoginType(0);
        if (getView() != null) {
            getView().loginSuccess();
        }
    }

    private void onVKontakteLoginSuccess(LoginResponse data) {
        mIsLoadingData = false;
        mAuthManager.setRefreshToken(data.getAccessToken());
        mAuthManager.setAccessToken(data.getAccessToken());
        mAuthManager.setUserId(data.getUser().getUserId());
        mAuthManager.setUserFirstName(data.getUser().getFirstName());
        mAuthManager.setUserLastName(data.getUser().getLastName());
        mAuthManager.setIsLoginSkipped(false);
        // Identical to the Facebook handler except that it writes login type 1.
        mAuthManager.setLoginType(1);
        if (getView() != null) {
            getView().loginSuccess();
        }
    }

    /**
     * Shared by both providers; AuthManager is left unchanged and only the busy flag and the
     * view's error display are touched.
     */
    private void onLoginError(Throwable e) {
        mIsLoadingData = false;
        if (getView() != null) {
            getView().setError(e);
        }
    }
}
