/*
 * Declares three Retrofit form-encoded POST calls for the guessing features, each returning an
 * RxJava Observable of the parsed reply. Every method posts to the same root path "/", so the
 * requests differ on the wire only by their form fields. Each call sends the same five leading
 * fields (requestName, lastUpdate, deviceId, os, accessToken), which the caller supplies, followed
 * by call-specific numbers.
 */
package com.dalvaza.android2016.data.api;

import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.guessing.AddExtraPointsResponse;
import com.dalvaza.android2016.data.bean.response.guessing.GuessPointsChangesResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface GuessingRestApi {

    /**
     * Int parameters are form-encoded as decimal text, so gameNumber 7 is sent as gameNumber=7;
     * the reply is mapped to AddExtraPointsResponse.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<AddExtraPointsResponse> addExtraPoints(@Field("requestName") String requestName,
                                                      @Field("lastUpdate") String lastUpdate,
                                                      @Field("deviceId") String deviceId,
                                                      @Field("os") String os,
                                                      @Field("accessToken") String accessToken,
                                                      @Field("tournamentId") int tournamentId,
                                                      @Field("gameNumber") int gameNumber
    );

    /**
     * The two long values are sent as plain decimal numbers with no conversion here, so the caller
     * must pass them in whatever unit the server expects.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<GuessPointsChangesResponse> getGuessPointsChanges(@Field("requestName") String requestName,
                                                                 @Field("lastUpdate") String lastUpdate,
                                                                 @Field("deviceId") String deviceId,
                                                                 @Field("os") String os,
                                                                 @Field("accessToken") String accessToken,
                                                                 @Field("tournamentId") int tournamentId,
                                                                 @Field("dateTimeStart") long dateTimeStart,
                                                                 @Field("dateTimeEnd") long dateTimeEnd
    );

    /**
     * Both scores go as separate int fields, and the reply is parsed straight into the legacy Game
     * bean rather than a dedicated response type.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<Game> sendGuess(@Field("requestName") String requestName,
                               @Field("lastUpdate") String lastUpdate,
                               @Field("deviceId") String deviceId,
                               @Field("os") String os,
                               @Field("accessToken") String accessToken,
                               @Field("tournamentId") int tournamentId,
                               @Field("gameNumber") int gameNumber,
                               @Field("homeTeamGuess") int homeTeamGuess,
                               @Field("guestTeamGuess") int guestTeamGuess
    );
}
