/*
 * Exposes three leaderboard queries as Rx observables over the Retrofit proxy: overall totals, one
 * game, and one user's detail. Each forwards its arguments unchanged, routes HTTP failures through
 * throwException, and emits the server's response object without storing anything locally.
 */
package com.dalvaza.android2016.data.service;

import com.dalvaza.android2016.data.api.LeaderBoardRestApi;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardGameResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardTotalResponse;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardUserDetailResponse;

import retrofit.RestAdapter;

import rx.Observable;

public class LeaderBoardService extends BaseService<LeaderBoardRestApi> {

    public LeaderBoardService(RestAdapter restAdapter) {
        super(restAdapter, LeaderBoardRestApi.class);
    }

    /**
     * page and itemsPerPage are forwarded with no bounds check here.
     */
    public Observable<LeaderBoardTotalResponse> getLeaderBoardTotal(String authToken, String language,
            String deviceId, String appVersion, String deviceType, int userId,
            int tournamentId, int page, int itemsPerPage) {
        // The map is identity, and the error hook before it means a subscriber sees either the
        // response or, for HTTP errors, a ServerException or UnauthorizedAccessException.
        return getApi()
                .getLeaderBoardTotal(authToken, language, deviceId, appVersion, deviceType,
                        userId, tournamentId, page, itemsPerPage)
                .onErrorResumeNext(this::<LeaderBoardTotalResponse>throwException)
                .map((response) -> response);
    }

    /**
     * Works like the totals query but is narrowed to a single game by gameId as well as
     * tournamentId.
     */
    public Observable<LeaderBoardGameResponse> getLeaderBoardGame(String authToken,
            String language, String deviceId, String appVersion, String deviceType, int userId,
            int tournamentId, int gameId, int page, int itemsPerPage) {
        return getApi()
                .getLeaderBoardGame(authToken, language, deviceId, appVersion, deviceType,
                        userId, tournamentId, gameId, page, itemsPerPage)
                .onErrorResumeNext(this::<LeaderBoardGameResponse>throwException)
                .map((response) -> response);
    }

    /**
     * Takes no paging arguments and returns one response for the user within the tournament.
     */
    public Observable<LeaderBoardUserDetailResponse> getLeaderBoardUserDetail(String authToken,
            String language, String deviceId, String appVersion, String deviceType, int userId,
            int tournamentId) {
        return getApi()
                .getLeaderBoardUserDetail(authToken, language, deviceId, appVersion, deviceType,
                        userId, tournamentId)
                .onErrorResumeNext(this::<LeaderBoardUserDetailResponse>throwException)
                .map((response) -> response);
    }
}
