/*
 * Signs a user in with a Facebook or VKontakte token and returns the server's login response as an
 * observable. Both login calls share one chain: forward the arguments, translate HTTP errors via
 * throwException, then pass the response through saveProfileData.
 */
package com.dalvaza.android2016.data.service;

import com.dalvaza.android2016.data.api.LoginRestApi;
import com.dalvaza.android2016.data.bean.response.guessing.LoginResponse;

import retrofit.RestAdapter;

import rx.Observable;

public class LoginService extends BaseService<LoginRestApi> {

    public LoginService(RestAdapter restAdapter) {
        super(restAdapter, LoginRestApi.class);
    }

    public Observable<LoginResponse> loginFacebook(String authToken, String language, String deviceId,
            String appVersion, String deviceType) {
        return getApi()
                .loginFacebook(authToken, language, deviceId, appVersion, deviceType)
                .onErrorResumeNext(this::<LoginResponse>throwException)
                .map((response) -> saveProfileData(response));
    }

    public Observable<LoginResponse> loginVKontakte(String authToken, String language, String deviceId,
            String appVersion, String deviceType) {
        return getApi()
                .loginVKontakte(authToken, language, deviceId, appVersion, deviceType)
                .onErrorResumeNext(this::<LoginResponse>throwException)
                .map((response) -> saveProfileData(response));
    }

    /**
     * Returns its argument unchanged and writes nothing, so login results are not persisted here.
     */
    private LoginResponse saveProfileData(LoginResponse response){
        return response;
    }
}
