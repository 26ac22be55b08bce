/*
 * Drives the guess panel of a game header. A cursor loader reads one game row, chosen by the
 * tournament id and game number from the creation bundle, and onLoadFinished passes the team
 * codes, the game number and any stored guess to the view. sendGuess and addExtraPoints post to
 * the guessing service with the current access token, and they share one busy flag, so only one of
 * them runs at a time. A successful guess opens a share dialog built from the cached team codes,
 * and the three share methods forward a rendered image to the view. onCreate must run before
 * bindView, and bindView must run before any request.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.guessing.AddExtraPointsResponse;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.data.service.GuessingService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DateTimeUtils;
import com.dalvaza.android2016.utils.DeviceUtils;

import java.util.Calendar;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class GameHeaderGuessViewModel extends BaseViewModel<GameHeaderGuessView> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id for the single game-detail cursor; it only has to be unique within the
     * LoaderManager the view hands out.
     */
    private static final int LOADER_GAME = 100;

    private int mTournamentId;
    private int mGameNumber;
    /**
     * Team codes cached from the last loaded row; they stay null until onLoadFinished has
     * delivered a row, and the share methods read them later.
     */
    private String mHomeTeamNoc;
    private String mGuestTeamNoc;
    private GuessingService mGuessingService;
    private AuthManager mAuthManager;
    /**
     * Shared guard for sendGuess and addExtraPoints: while either request is in flight, both calls
     * return without sending, and every success and error callback resets it.
     */
    private boolean mIsLoadingData;

    private CompositeSubscription mCompositeSubscription;


    @Override
    public void onCreate(@Nullable Bundle intent, @Nullable Bundle savedInstanceState) {
        super.onCreate(intent, savedInstanceState);
        // With no bundle both ids stay 0, so the loader queries the game-detail URI for tournament
        // 0, game 0.
        if (intent != null) {
            mTournamentId = intent.getInt("tournament_id");
            mGameNumber = intent.getInt("game_number");
        }
        // Created once per model rather than per bind, so requests started under one view are
        // still tracked after a rebind; onModelRemoved clears it.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void bindView(@NonNull GameHeaderGuessView view) {
        super.bindView(view);

        // Dependencies are fetched on the first bind and kept for later binds; sendGuess and
        // addExtraPoints use them, so they must not be called before a bind.
        if (mGuessingService == null) {
            mGuessingService = DataManager.getInstance().getGuessingService();
        }
        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }
        // initLoader reuses an existing loader for this id, so a rebind gets the last cursor again
        // instead of starting a new query.
        view.getLoaderManager().initLoader(LOADER_GAME, null, this);
    }


    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        // clear() cancels pending requests so no callback reaches the view after removal, while
        // the composite itself stays usable.
        mCompositeSubscription.clear();
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return App.getInstance().getCursorProvider().createCursorLoader(
                IIHFContract.Games.buildGameDetailUri(String.valueOf(mTournamentId), String.valueOf(mGameNumber)),
                GameListQuery.PROJECTION,
                null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // An empty cursor, meaning no matching game, is ignored and the view keeps its previous
        // state.
        if (cursor != null && cursor.moveToFirst()) {
            showData(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * Shows the data in view.
     *
     * @param cursor Content of cursor provided by {@link GameListQuery}.
     */
    private void showData(Cursor cursor) {
        // These column positions follow GameListQuery.PROJECTION; any change to that projection's
        // order must be mirrored here.
        String homeTeamNoc = cursor.getString(1);
        String guestTeamNoc = cursor.getString(2);
        int gameNumber = cursor.getInt(12);
        String homeTeamGuessScore = cursor.getString(27);
        String guestTeamGuessScore = cursor.getString(28);
        mHomeTeamNoc = homeTeamNoc;
        mGuestTeamNoc = guestTeamNoc;

        if (getView() != null) {
            getView().showData(homeTeamNoc, guestTeamNoc, gameNumber);
        }

        // A stored guess is shown only when both scores are non-empty; for example "3" and "1"
        // become setGuess(3, 1), while a null guest score skips the call.
        if (!TextUtils.isEmpty(homeTeamGuessScore) && !TextUtils.isEmpty(guestTeamGuessScore) && getView() != null) {
            getView().setGuess(Integer.parseInt(homeTeamGuessScore), Integer.parseInt(guestTeamGuessScore));
        }
    }


    public void sendGuess(int homeScore, int guestScore) {

        if (mIsLoadingData) {
            // When already loading data (sending something), just skip the send. It may be user sending too many times the same thing.
            return;
        }
        mIsLoadingData = true;

        // The request carries the tournament and game ids from onCreate plus the two scores,
        // authorised by the access token read at call time.
        Subscription subscription = mGuessingService.sendGuess("guess", null, DeviceUtils.getDeviceId(App.getInstance()), "android", mAuthManager.getAccessToken(), mTournamentId, mGameNumber, homeScore, guestScore)
                .compose(this.<Game>applySchedulers())
                .subscribe(new Action1<Game>() {
                               @Override
                               public void call(Game game) {
                                   onSendGuessSuccess(game);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                onSendGuessError(e);
                            }
                        });

        // Added to the composite so onModelRemoved can cancel it.
        mCompositeSubscription.add(subscription);
    }

    private void onSendGuessSuccess(Game data) {
        mIsLoadingData = false;
        // The days from now to the game time in the returned Game are passed on as text, together
        // with that Game's two guess scores.
        long daysToGame = DateTimeUtils.daysBetween(Calendar.getInstance().getTime(), data.getDateTime());

        shareGuess(
                String.valueOf(data.getHomeTeamGuessScore()),
                String.valueOf(data.getGuestTeamGuessScore()),
                String.valueOf(daysToGame)
        );
    }

    private void onSendGuessError(Throwable e) {
        mIsLoadingData = false;
        if (getView() != null) {
            getView().setError(e);
        }
    }

    /**
     * Uses the team codes cached by showData; if no row has loaded yet, they are null.
     */
    private void shareGuess(String homeGuessScore, String guestGuessScore, String daysToGame) {
        if (getView() != null) {
            getView().showShareDialog(mHomeTeamNoc, mGuestTeamNoc, homeGuessScore, guestGuessScore, daysToGame);
        }
    }

    public void shareImageOnFacebook(Bitmap image) {
        if (getView() != null) {
            getView().shareImageOnFacebook(image);
        }
    }

    public void shareImageOnVKontakte(Bitmap image) {
        if (getView() != null) {
            getView().shareImageOnVKontakte(image);
        }
    }

    public void shareImageOnOther(Bitmap image) {
        // For example home "CAN" and guest "SWE" give "CAN_SWE"; before any row has loaded,
        // String.format renders both nulls, giving "null_null".
        String imageName = String.format("%s_%s", mHomeTeamNoc, mGuestTeamNoc);
        if (getView() != null) {
            getView().shareImageOnOther(imageName, image);
        }
    }

    /**
     * Same busy-flag guard as sendGuess; on success the view is told to show the game header.
     */
    public void addExtraPoints() {

        if (mIsLoadingData) {
            // When already loading data (sending something), just skip the send. It may be user sending too many times the same thing.
            return;
        }
        mIsLoadingData = true;

        Subscription subscription = mGuessingService.addExtraPoints("addExtraPoints", null, DeviceUtils.getDeviceId(App.getInstance()), "android",mAuthManager.getAccessToken(), mTournamentId, mGameNumber)
                .compose(this.<AddExtraPointsResponse>applySchedulers())
                .subscribe(new Action1<AddExtraPointsResponse>() {
                               @Override
                               public void call(AddExtraPointsResponse response) {
                                   onAddExtraPointsSuccess(response);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                onAddExtraPointsError(e);
                            }
                        });

        mCompositeSubscription.add(subscription);
    }

    /**
     * The response body is not read; only completion matters here.
     */
    private void onAddExtraPointsSuccess(AddExtraPointsResponse data) {
        mIsLoadingData = false;
        if (getView() != null) {
            getView().showGameHeader();
        }
    }

    private void onAddExtraPointsError(Throwable e) {
        mIsLoadingData = false;
        if (getView() != null) {
            getView().setError(e);
        }
    }
}
