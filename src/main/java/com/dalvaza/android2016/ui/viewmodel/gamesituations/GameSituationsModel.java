/*
 * Shows the situations timeline and statistics for one game, chosen by the tournament id and game
 * number that the bound view reports. The first bind starts a game-detail loader and asks the
 * service helper for fresh situations. When the game row arrives it is cached as game data, the
 * situations loader is started, and auto refresh runs while progress is not 100. Each situations
 * cursor is turned by GameStatisticsProvider into shots, rink scores, per-period stats, total
 * stats and period groups, which are cached and pushed to the view. Every auto-refresh tick
 * repeats the fetch, and removing the model stops it.
 */
package com.dalvaza.android2016.ui.viewmodel.gamesituations;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelGameData;
import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelSituationsData;
import com.dalvaza.android2016.data.bean.legacy.IceRinkScore;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.data.io.SituationsExtendedQuery;
import com.dalvaza.android2016.provider.AutoRefreshProvider;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.LoaderProvider;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class GameSituationsModel extends AbstractViewModel<GameSituationsView> implements LoaderManager.LoaderCallbacks<Cursor>, AutoRefreshProvider.AutoRefreshListener {

  /**
   * The two ids must differ because onCreateLoader and handleCursor both choose their branch by
   * id.
   */
  private static final int LOADER_ID_GAME_SITUATIONS = 10;
  private static final int LOADER_ID_GAME_DATA = 11;
  private int mTournamentId, mGameNum;
  private AutoRefreshProvider mAutoRefreshProvider;
  /**
   * mGameData supplies the team codes, scores and progress used when situations load;
   * mSituationsData is replayed to the view on a rebind.
   */
  private GameSituationsModelGameData mGameData;
  private GameSituationsModelSituationsData mSituationsData;
  private LoaderManager mLm;

  @Override
  public void bindView(@NonNull GameSituationsView v) {
    super.bindView(v);
    // The provider is made on the first bind and reused by later binds.
    if (mAutoRefreshProvider == null) {
      mAutoRefreshProvider = new AutoRefreshProvider();
      mAutoRefreshProvider.setAutoRefreshListener(this);
      // The refresh is only configured here; it starts once game data shows a progress other than
      // 100.
      mAutoRefreshProvider.setInterval(30000L);
    }

    // Ids are reread on every bind, so loaders created afterwards query the game that the current
    // view reports.
    mGameNum = v.getGameNumber();

    mTournamentId = v.getTournamentId();

    mLm = v.getLoaderManager();
    //preload game data to get game info
    if (mSituationsData == null) {
      // Only game data is loaded here; the situations loader starts from handleCursor because its
      // branch reads mGameData.
      mLm.initLoader(LOADER_ID_GAME_DATA, null, this);
      // Asks the service helper to fetch fresh situations for this game alongside the local load.
      requestNewData();
    } else {
      v.setSituatiosData(mSituationsData);
    }

    if (mSituationsData != null) {
      v.setSituatiosData(mSituationsData);
    }
  }

  @Override
  public void onModelRemoved() {
    super.onModelRemoved();
    // Stops periodic fetching once the model is removed.
    mAutoRefreshProvider.stopAutoRefresh();
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    LoaderProvider cursorProvider = App.getInstance().getCursorProvider();
    switch (id) {
      case LOADER_ID_GAME_SITUATIONS:
        return cursorProvider.createCursorLoader(
          IIHFContract.SituationsExtended.buildGameSituationsUri(String.valueOf(mTournamentId), String.valueOf(mGameNum)),
          SituationsExtendedQuery.PROJECTION, null, null, null);
      case LOADER_ID_GAME_DATA:
        return cursorProvider.createCursorLoader(IIHFContract.Games.buildGameDetailUri(String.valueOf(mTournamentId), String.valueOf(mGameNum)),
          GameListQuery.PROJECTION, null, null, null);
      default:
        return null;
    }
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    // Empty cursors are ignored, so neither the caches nor the view change until a row exists.
    if (cursor != null && cursor.moveToFirst()) {
      handleCursor(cursor, loader.getId());
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {

  }

  @Override
  public void onFetchNewData() {
    requestNewData();
  }

  @Override
  public void onIsOffline() {

  }

  private void requestNewData() {
    App.getInstance().getServiceHelper().fetchSituationsExtended(mTournamentId, mGameNum);
  }

  private void handleCursor(Cursor cursor, int id) {
    switch (id) {
      case LOADER_ID_GAME_DATA:
        // Column indexes follow GameListQuery.PROJECTION and must change with it.
        String homeNoc = cursor.getString(1);
        String guestNoc = cursor.getString(2);
        int gameProgress = cursor.getInt(8);
        int homeGoals = cursor.getInt(3);
        int guestGoals = cursor.getInt(4);
        String leftBenchValue = cursor.getString(23);
        String rightBenchValue = cursor.getString(24);
        Game.BenchSide leftBench = Game.getBenchSide(leftBenchValue, Game.BenchSide.BENCH_LEFT);
        Game.BenchSide rightBench = Game.getBenchSide(rightBenchValue, Game.BenchSide.BENCH_RIGHT);


        mGameData = new GameSituationsModelGameData(homeNoc, guestNoc, gameProgress, homeGoals, guestGoals,
          leftBench, rightBench);
        // Starting the situations loader only here ensures mGameData is set before any situations
        // cursor is handled; on later game-data loads, initLoader reuses the existing loader.
        mLm.initLoader(LOADER_ID_GAME_SITUATIONS, null, this);
        if (getView() != null) {
          getView().setGameData(mGameData);
        }
        // progress 100 means the game is finished
        if (gameProgress != 100) {
          // For example progress 60 starts or keeps refreshing, while 100 stops it; the check runs
          // again on every game-data delivery.
          mAutoRefreshProvider.startAutoRefresh();
        } else {
          mAutoRefreshProvider.stopAutoRefresh();
        }
        break;
      case LOADER_ID_GAME_SITUATIONS:
        GameStatisticsProvider gameStatisticsProvider = App.getInstance().getGameStatisticsProvider();
        String homeNocSitExt = mGameData.getHomeNoc();
        String guestNocSitExt = mGameData.getGuestNoc();

        int homeResult = mGameData.getHomeScore();
        int guestResult = mGameData.getGuestScore();

        // Shots are built from the cursor first; every later statistic is derived from this one
        // list, combined with the team codes or the goal counts from game data.
        LinkedList<SituationExtended> extendedSituations = gameStatisticsProvider
          .getShotsFromCursor(cursor, mGameData.getGameProgress());

        LinkedList<IceRinkScore> iceRinkScores = gameStatisticsProvider
          .calculateScoresForShots(homeNocSitExt, guestNocSitExt, extendedSituations);

        LinkedHashMap<String, GamePeriodStats> gamePeriodStats = gameStatisticsProvider
          .calculatePeriodStatsFromShots(extendedSituations, homeNocSitExt, guestNocSitExt);

        GamePeriodStats totalGameStats = gameStatisticsProvider
          .calculateTotalGameStatsFromShots(extendedSituations, homeResult, guestResult);

        Map<String, LinkedList<SituationExtended>> splitSituations = gameStatisticsProvider.
          groupSituationsByPeriod(extendedSituations);

        // Cached so bindView can hand it to a new view without reloading.
        mSituationsData = new GameSituationsModelSituationsData(extendedSituations, iceRinkScores, gamePeriodStats,
          totalGameStats, splitSituations);

        if (getView() != null) {
          getView().setSituatiosData(mSituationsData);
        }
        break;
    }

  }

}
