/*
 * Shows the header for a single game, with teams, flags, scores, progress, period and the user's
 * score guess. The game URI comes from the fragment arguments, and the tournament and game numbers
 * are parsed from it on attach. A CursorLoader loads the game row, and every finished load rebinds
 * all views through showGameDetail and the guess layouts. The host activity must implement
 * AutoRefreshListener and GameHeaderFragmentListener: refresh timing goes to the first, while taps
 * and navigation go to the second. mGameUri must be set in onAttach before onActivityCreated
 * starts the loader, because onCreateLoader reads it.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.concurrent.TimeUnit;

public class GameHeaderFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(GameHeaderFragment.class);
    private static final String ARG_GAME = "arg_game";
    /**
     * Loader id passed to initLoader. The callbacks below do not look at the id.
     */
    private static final int LOADER = 214;
    /**
     * Stores the progress from the latest load; it stays -1 until the first cursor has been bound.
     */
    private int mGameProgress = -1;
    @SuppressWarnings("unused")
    @InjectView(R.id.flag_left)
    ImageView mFlagLeft;
    @SuppressWarnings("unused")
    @InjectView(R.id.flag_right)
    ImageView mFlagRight;
    @SuppressWarnings("unused")
    @InjectView(R.id.team_left)
    TypefacedTextView mTeamLeft;
    @SuppressWarnings("unused")
    @InjectView(R.id.team_right)
    TypefacedTextView mTeamRight;
    @SuppressWarnings("unused")
    @InjectView(R.id.score_left)
    TypefacedTextView mScoreLeft;
    @SuppressWarnings("unused")
    @InjectView(R.id.score_right)
    TypefacedTextView mScoreRight;
    @SuppressWarnings("unused")
    @InjectView(R.id.txt_guess_the_score)
    TypefacedTextView mGuessTheScoreLabel;
    @SuppressWarnings("unused")
    @InjectView(R.id.txt_your_guess)
    TypefacedTextView mYourGuess;
    @SuppressWarnings("unused")
    @InjectView(R.id.game_period_progress)
    ProgressBar mProgress;
    @SuppressWarnings("unused")
    @InjectView(R.id.game_number)
    TypefacedTextView mGameNumber;
    @SuppressWarnings("unused")
    @InjectView(R.id.game_period)
    TypefacedTextView mGamePeriod;
    @SuppressWarnings("unused")
    @InjectView(R.id.separator)
    View mSeparator;
    @SuppressWarnings("unused")
    @InjectView(R.id.game_guess_layout)
    RelativeLayout mGuessLayout;
    @SuppressWarnings("unused")
    @InjectView(R.id.button_tap_to_guess)
    TypefacedTextView mButtonGuess;
    @SuppressWarnings("unused")
    @InjectView(R.id.button_edit_guess)
    TypefacedTextView mButtonEditGuess;
    @SuppressWarnings("unused")
    @InjectView(R.id.txt_guess_score)
    TypefacedTextView mGuessScore;
    @SuppressWarnings("unused")
    @InjectView(R.id.txt_leaderboard_order)
    TypefacedTextView mLeaderBoardOrder;
    private GameHeaderFragmentListener mGameHeaderFragmentListener;
    private TournamentData mTournamentData;
    private AutoRefreshListener mAutoRefreshListener;
    /**
     * Filled from the cursor in showGameDetail. Until the first load, a flag tap passes null as
     * the team name to showTeamDetail.
     */
    private String mHomeTeam;
    private String mGuestTeam;
    private int mTournamentId;
    private int mGameId;
    private Uri mGameUri;
    private Menu mOptionsMenu;
    /**
     * Starts true so that only the first bind animates the flags and team names; later reloads set
     * them directly.
     */
    private boolean mAnimate = true;

    /**
     * Puts the game URI into a one-entry argument bundle, which onAttach reads back.
     */
    public static Fragment newInstance(Uri gameUri) {
        GameHeaderFragment frag = new GameHeaderFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_GAME, gameUri);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Reads the arguments and resolves both listeners from the host context. If either cast fails,
     * a ClassCastException naming the missing interface is thrown, so the host must implement
     * both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mGameUri = getArguments().getParcelable(ARG_GAME);
            // Integer.valueOf throws NumberFormatException if the tournament or game segment of
            // the URI is not numeric.
            mTournamentId = Integer.valueOf(IIHFContract.Games.getTournamentId(mGameUri));
            mGameId = Integer.valueOf(IIHFContract.Games.getGameNumber(mGameUri));
            mTournamentData = EventUtils.getTournamentData(context);
        }
        try {
            mAutoRefreshListener = (AutoRefreshListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AutoRefreshListener");
        }
        try {
            mGameHeaderFragmentListener = (GameHeaderFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GameHeaderFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_game_header, container, false);
        // Fills the @InjectView fields and click handlers through
        // GameHeaderFragment$$ViewInjector; every later view access depends on this step.
        ButterKnife.inject(this, v);
        // Only when the device is both a tablet and in landscape does the header get extra padding
        // and the bubble background.
        if (UiUtils.isTablet(getActivity()) && UiUtils.isLand(getActivity())) {
            UiUtils.styleViewPadding(v, getContext());
            v.setBackgroundResource(R.drawable.fragment_bubble_bg);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with the same id, so a configuration change
        // delivers the cached cursor instead of starting a new query.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The URI alone identifies the game, so there is no selection, arguments or sort order.
        // Column positions follow GameListQuery.PROJECTION.
        return new CursorLoader(
                getActivity(),
                mGameUri,
                GameListQuery.PROJECTION,
                null,
                null,
                null
        );
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Only the first row is read. A null or empty cursor leaves the views as they were.
        if (cursor != null && cursor.moveToFirst()) {
            showGameDetail(cursor);
        }
    }

    /**
     * No cursor is kept by this class, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.flag_left)
    public void showTeamHome() {
        if (mGameHeaderFragmentListener != null) {
            mGameHeaderFragmentListener.showTeamDetail(mTournamentId, mHomeTeam);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.flag_right)
    public void showTeamGuest() {
        if (mGameHeaderFragmentListener != null) {
            mGameHeaderFragmentListener.showTeamDetail(mTournamentId, mGuestTeam);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_tap_to_guess)
    public void showGuessHeader() {
        if (mGameHeaderFragmentListener != null) {
            // A missing access token sends the user to the login header instead of the guess
            // header.
            if (App.getInstance().getAuthManager().getAccessToken() == null) {
                mGameHeaderFragmentListener.showLoginHeader();
            } else {
                mGameHeaderFragmentListener.showGuessHeader();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_edit_guess)
    public void showEditGuessHeader() {
        if (mGameHeaderFragmentListener != null) {
            // Behaves the same as showGuessHeader: editing an existing guess opens the same guess
            // header once the user is logged in.
            if (App.getInstance().getAuthManager().getAccessToken() == null) {
                mGameHeaderFragmentListener.showLoginHeader();
            } else {
                mGameHeaderFragmentListener.showGuessHeader();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_leaderboard)
    public void showLeaderBoard() {
        if (mGameHeaderFragmentListener != null) {
            mGameHeaderFragmentListener.showLeaderBoard();
        }
    }

    /**
     * Helper method to check if the autoRefresh is needed
     *
     * @param timestamp  date of game in millis
     * @param isEndGame will set to true if not needed
     */
    private void autoRefreshCheck(long timestamp, boolean isEndGame) {
        // Does nothing until onAttach has set the listener.
        if (mAutoRefreshListener == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Nothing happens until one hour (3600000 ms) before the start time; earlier than that,
        // refreshing is neither started nor stopped. Example: a game starting in 20 minutes
        // refreshes every 60 s; once started and not finished it refreshes every 30 s; when
        // isEndGame is true, refreshing stops.
        if (currentTime > timestamp - 3600000) {
            if (currentTime < timestamp) {
                mAutoRefreshListener.startAutoRefreshing(60000L);
            } else {
                if (!isEndGame) {
                    mAutoRefreshListener.startAutoRefreshing(30000L);
                } else {
                    mAutoRefreshListener.stopAutoRefreshing();
                }
            }
        }
    }

    /**
     * Binds the game data from the cursor to the header views
     *
     * @param data Cursor of game data
     */
    private void showGameDetail(Cursor data) {

        // These indices must match the order of GameListQuery.PROJECTION; changing that projection
        // means changing every index here.
        mHomeTeam = data.getString(1);
        mGuestTeam = data.getString(2);
        int gameNumber = data.getInt(12);
        String scoreLeft = data.getString(3);
        String scoreRight = data.getString(4);
        int gameProgress = data.getInt(8);
        String gameStatus = data.getString(9);
        String period = data.getString(26);
        String lang = data.getString(11);
        String gameDate = data.getString(10);
        int gametype = data.getInt(20);

        // The start time is stored in seconds and converted to milliseconds for autoRefreshCheck,
        // e.g. 1000 s becomes 1000000 ms.
        long timestamp = TimeUnit.SECONDS.toMillis(data.getInt(14));

        String yourGuessLeft = data.getString(27);
        String yourGuessRight = data.getString(28);
        int yourGuessScore = data.getInt(29);
        int guessOrder = data.getInt(30);
        int guessPlayers = data.getInt(31);

        // The Handler is created on the loader callback thread, which is the main thread. Its two
        // posts show the flags after 100 ms and the team names after 200 ms, so the two fade-ins
        // are staggered.
        if (mAnimate) {
            Handler handler = new Handler();

            handler.postDelayed(() -> {
                UiUtils.setFlag(getActivity(), mFlagLeft, mHomeTeam);
                mFlagLeft.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .playOn(mFlagLeft);
                UiUtils.setFlag(getActivity(), mFlagRight, mGuestTeam);
                mFlagRight.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .playOn(mFlagRight);
            }, 100);

            handler.postDelayed(() -> {
                mTeamLeft.setText(mHomeTeam);
                YoYo.with(Techniques.FadeInDown)
                        .duration(400)
                        .playOn(mTeamLeft);
                mTeamRight.setText(mGuestTeam);
                YoYo.with(Techniques.FadeInDown)
                        .duration(400)
                        .playOn(mTeamRight);
            }, 200);

            mAnimate = false;
        } else {
            UiUtils.setFlag(getActivity(), mFlagLeft, mHomeTeam);
            UiUtils.setFlag(getActivity(), mFlagRight, mGuestTeam);
            mFlagLeft.setVisibility(View.VISIBLE);
            mFlagRight.setVisibility(View.VISIBLE);
            mTeamLeft.setText(mHomeTeam);
            mTeamRight.setText(mGuestTeam);
        }

        // Integer.parseInt throws if a score column is null or not numeric.
        UiUtils.setValueWithAnimation(mScoreLeft, Integer.parseInt(scoreLeft));
        UiUtils.setValueWithAnimation(mScoreRight, Integer.parseInt(scoreRight));
        UiUtils.setProgressWithAnimation(mProgress, gameProgress);
        mGameNumber.setText(getString(R.string.game_game_num, gameNumber));
        // The period code is turned into a string resource name and resolved by name at runtime.
        mGamePeriod.setText(Utils.getStringByName(getActivity(),
                "game.progresscode.code." + period, false));

        // Progress 100 is treated as the end of the game, which stops the auto refresh.
        autoRefreshCheck(timestamp, gameProgress == 100);
        mGameProgress = gameProgress;
        // The options menu is rebuilt after the new progress has been stored.
        getActivity().supportInvalidateOptionsMenu();
        boolean hasTipp = !TextUtils.isEmpty(yourGuessLeft);
        // The last argument is true when either side of the guess is non-empty, e.g. left "2" with
        // right "" still counts as a guess.
        setupGuessing(gameProgress,
                yourGuessLeft,
                yourGuessRight,
                yourGuessScore,
                guessOrder,
                guessPlayers,
                !TextUtils.isEmpty(yourGuessRight) ? true : hasTipp);

    }

    /**
     * Picks one of the guess layouts from login state and progress. Progress up to 5 still allows
     * guessing, 6 to 99 means the game is in play, and 100 means it has ended. Example: logged in,
     * progress 3, guess 2:1 shows the edit layout with that guess. Logged-out users never get the
     * edit layout, and when the game has ended no rank is shown to them.
     */
    private void setupGuessing(int gameProgress,
                               String yourGuessLeft,
                               String yourGuessRight,
                               int yourGuessScore,
                               int guessOrder,
                               int guessPlayers,
                               boolean hasGuess) {
        mSeparator.setVisibility(View.VISIBLE);
        mGuessLayout.setVisibility(View.VISIBLE);
        if (App.getInstance().getAuthManager().getAccessToken() != null) {
            if (gameProgress <= 5) {
                if (hasGuess) {
                    showEditGuessLayout(yourGuessLeft, yourGuessRight, guessPlayers);
                } else {
                    showTapToGuessLayout(guessPlayers);
                }
            } else if (gameProgress < 100) {
                showPlayingGameGuessLayout(yourGuessLeft, yourGuessRight, guessPlayers);
            } else {
                showEndedGameGuessLayout(yourGuessLeft, yourGuessRight, yourGuessScore, guessOrder, guessPlayers, true);
            }
        } else {
            if (gameProgress <= 5) {
                showTapToGuessLayout(guessPlayers);
            } else if (gameProgress < 100) {
                showPlayingGameGuessLayout(yourGuessLeft, yourGuessRight, guessPlayers);
            } else {
                showEndedGameGuessLayout(yourGuessLeft, yourGuessRight, yourGuessScore, guessOrder, guessPlayers, false);
            }
        }
    }


    /**
     * Each layout method sets the visibility of the label, guess, score and both buttons itself,
     * so switching between layouts leaves nothing from the previous state visible.
     */
    private void showTapToGuessLayout(
            int guessPlayers
    ) {
        mYourGuess.setVisibility(View.INVISIBLE);
        mGuessTheScoreLabel.setVisibility(View.VISIBLE);
        mGuessScore.setVisibility(View.INVISIBLE);
        mButtonEditGuess.setVisibility(View.INVISIBLE);
        mButtonGuess.setVisibility(View.VISIBLE);
        // With no rank yet, the leaderboard shows "-/N", e.g. "-/120", or just "-" when no players
        // are counted.
        if (guessPlayers > 0)
            mLeaderBoardOrder.setText(String.format("%s/%s", "-", guessPlayers));
        else mLeaderBoardOrder.setText("-");
    }

    private void showEditGuessLayout(
            String yourGuessLeft,
            String yourGuessRight,
            int guessPlayers
    ) {
        mGuessTheScoreLabel.setVisibility(View.INVISIBLE);
        mYourGuess.setVisibility(View.VISIBLE);
        mYourGuess.setText(String.format("%s %s:%s",
                getString(R.string.gamelist_gamecell_Your_guess), yourGuessLeft, yourGuessRight));
        mGuessScore.setVisibility(View.INVISIBLE);
        mButtonGuess.setVisibility(View.INVISIBLE);
        mButtonEditGuess.setVisibility(View.VISIBLE);
        if (guessPlayers > 0)
            mLeaderBoardOrder.setText(String.format("%s/%s", "-", guessPlayers));
        else mLeaderBoardOrder.setText("-");
    }

    private void showPlayingGameGuessLayout(
            String yourGuessLeft,
            String yourGuessRight,
            int guessPlayers
    ) {
        mGuessTheScoreLabel.setVisibility(View.INVISIBLE);
        // The guess is shown only if both sides are non-empty; otherwise the line is hidden.
        if (!TextUtils.isEmpty(yourGuessLeft) && !TextUtils.isEmpty(yourGuessRight)) {
            mYourGuess.setVisibility(View.VISIBLE);
            mYourGuess.setText(String.format("%s %s:%s",
                    getString(R.string.gamelist_gamecell_Your_guess), yourGuessLeft, yourGuessRight));
        } else {
            mYourGuess.setVisibility(View.INVISIBLE);
        }
        mButtonGuess.setVisibility(View.INVISIBLE);
        mButtonEditGuess.setVisibility(View.INVISIBLE);
        mGuessScore.setVisibility(View.INVISIBLE);
        if (guessPlayers > 0)
            mLeaderBoardOrder.setText(String.format("%s/%s", "-", guessPlayers));
        else mLeaderBoardOrder.setText("-");
    }

    /**
     * Here hasGuess carries login state from setupGuessing, not whether guess text exists. The
     * user's score appears only when both guess sides are non-empty.
     */
    private void showEndedGameGuessLayout(
            String yourGuessLeft,
            String yourGuessRight,
            int guessScore,
            int guessOrder,
            int guessPlayers,
            boolean hasGuess
    ) {
        mGuessTheScoreLabel.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(yourGuessLeft) && !TextUtils.isEmpty(yourGuessRight)) {
            mYourGuess.setVisibility(View.VISIBLE);
            mYourGuess.setText(String.format("%s %s:%s",
                    getString(R.string.gamelist_gamecell_Your_guess), yourGuessLeft, yourGuessRight));
            mGuessScore.setVisibility(View.VISIBLE);
            mGuessScore.setText(String.format("%s %s",
                    getString(R.string.gamedetail_betit_label_Your_score), guessScore));
        } else {
            mYourGuess.setVisibility(View.INVISIBLE);
            mGuessScore.setVisibility(View.INVISIBLE);
        }

        mButtonGuess.setVisibility(View.INVISIBLE);
        mButtonEditGuess.setVisibility(View.INVISIBLE);

        // A rank is shown only for a logged-in user with players counted, e.g. order 4 of 120
        // gives "4/120". Otherwise the text is "-/N" or "-".
        if (!hasGuess && guessPlayers > 0)
            mLeaderBoardOrder.setText(String.format("%s/%s", "-", guessPlayers));
        else if (!hasGuess) {
            mLeaderBoardOrder.setText("-");
        } else {
            if (guessPlayers > 0)
                mLeaderBoardOrder.setText(String.format("%s/%s", guessOrder, guessPlayers));
            else mLeaderBoardOrder.setText("-");
        }
    }

    /**
     * Navigation the host performs for the header. This class calls only showGuessHeader,
     * showLoginHeader, showLeaderBoard and showTeamDetail.
     */
    public interface GameHeaderFragmentListener {
        void showScoreboard(boolean withAnimation);

        void showGuessHeader();

        void showLoginHeader();

        void showLeaderBoard();

        void showTeamDetail(int tournamentId, String teamName);

        void showIceRink(int tournamentId, int gameId);
    }

    /**
     * Controls the host's periodic reloading; autoRefreshCheck passes an interval of 60000 or
     * 30000 ms.
     */
    public interface AutoRefreshListener {
        void startAutoRefreshing(long millis);

        void stopAutoRefreshing();
    }

}
