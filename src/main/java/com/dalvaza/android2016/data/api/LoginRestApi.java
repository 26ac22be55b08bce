/*
 * Declares two Retrofit login calls, each posting the same five form fields to the root path "/"
 * and parsing the reply into LoginResponse through an RxJava Observable. Because the two
 * signatures are identical, only the values passed, such as requestName, distinguish them on the
 * wire.
 */
package com.dalvaza.android2016.data.api;

import com.dalvaza.android2016.data.bean.response.guessing.LoginResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface LoginRestApi {

    @FormUrlEncoded
    @POST("/")
    Observable<LoginResponse> loginFacebook(@Field("requestName") String requestName,
                                            @Field("lastUpdate") String lastUpdate,
                                            @Field("deviceId") String deviceId,
                                            @Field("os") String os,
                                            @Field("accessToken") String accessToken
    );

    /**
     * With the same arguments, this call builds exactly the same request as loginFacebook.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<LoginResponse> loginVKontakte(@Field("requestName") String requestName,
                                             @Field("lastUpdate") String lastUpdate,
                                             @Field("deviceId") String deviceId,
                                             @Field("os") String os,
                                             @Field("accessToken") String accessToken
    );
}
