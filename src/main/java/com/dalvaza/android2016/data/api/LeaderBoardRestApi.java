/*
 * Declares the leaderboard Retrofit calls: a per-game ranking, an overall ranking and one user's
 * detail. All three post form-encoded fields to the root path "/" and share the five leading
 * fields requestName, lastUpdate, deviceId, os and accessToken, so only the set of fields tells
 * the calls apart. The two ranking calls take page and size for paging and an int onlyMyFriends
 * filter, and every result arrives through an RxJava Observable.
 */
package com.dalvaza.android2016.data.api;

import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardGameResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardTotalResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardUserDetailResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface LeaderBoardRestApi {

    /**
     * The server sees only the field names, not their order in this signature. onlyMyFriends is an
     * int, so its value is sent exactly as passed; for example, 1 becomes onlyMyFriends=1. page
     * and size are also sent unchanged.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<LeaderBoardGameResponse> getLeaderBoardGame(@Field("requestName") String requestName,
                                                           @Field("lastUpdate") String lastUpdate,
                                                           @Field("deviceId") String deviceId,
                                                           @Field("os") String os,
                                                           @Field("accessToken") String accessToken,
                                                           @Field("onlyMyFriends") int onlyMyFriends,
                                                           @Field("tournamentId") int tournamentId,
                                                           @Field("gameNumber") int gameNumber,
                                                           @Field("page") int page,
                                                           @Field("size") int size
    );

    /**
     * Sends the same fields as getLeaderBoardGame except gameNumber.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<LeaderBoardTotalResponse> getLeaderBoardTotal(@Field("requestName") String requestName,
                                                             @Field("lastUpdate") String lastUpdate,
                                                             @Field("deviceId") String deviceId,
                                                             @Field("os") String os,
                                                             @Field("accessToken") String accessToken,
                                                             @Field("onlyMyFriends") int onlyMyFriends,
                                                             @Field("tournamentId") int tournamentId,
                                                             @Field("page") int page,
                                                             @Field("size") int size
    );

    /**
     * Takes no paging or friend filter; the user is chosen by userId within the given tournament.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<LeaderBoardUserDetailResponse> getLeaderBoardUserDetail(@Field("requestName") String requestName,
                                                                       @Field("lastUpdate") String lastUpdate,
                                                                       @Field("deviceId") String deviceId,
                                                                       @Field("os") String os,
                                                                       @Field("accessToken") String accessToken,
                                                                       @Field("tournamentId") int tournamentId,
                                                                       @Field("userId") int userId
    );
}
