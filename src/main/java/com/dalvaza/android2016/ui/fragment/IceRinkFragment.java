/*
 * Shows one hockey game on a rink: a list of game situations scrolls past, and as the list reports
 * score or situation changes the fragment updates the rink canvas, the score view or action view,
 * and the two team flags. The game number and tournament id come in through arguments built by
 * createBundle and are read in onCreate. They are exposed through getGameNumber and
 * getTournamentId once onViewCreated registers the fragment with its view model. setGameData must
 * run before setSituatiosData, because the latter and the flag helpers read mGameData. The adapter
 * and GameProvider are made in onAttach; view fields are injected in onCreateView and cleared in
 * onDestroyView.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelGameData;
import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelSituationsData;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.ui.adapter.IceRinkAdapter;
import com.dalvaza.android2016.ui.viewmodel.game.GameProvider;
import com.dalvaza.android2016.ui.viewmodel.gamesituations.GameSituationsModel;
import com.dalvaza.android2016.ui.viewmodel.gamesituations.GameSituationsView;
import com.dalvaza.android2016.ui.widget.IceRinkActionView;
import com.dalvaza.android2016.ui.widget.IceRinkCanvas;
import com.dalvaza.android2016.ui.widget.IceRinkFooterImageView;
import com.dalvaza.android2016.ui.widget.IceRinkListView;
import com.dalvaza.android2016.ui.widget.IceRinkScoreView;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import eu.inloop.viewmodel.base.ViewModelBaseFragment;

import java.util.LinkedList;

public class IceRinkFragment extends ViewModelBaseFragment<GameSituationsView, GameSituationsModel> implements
        GameSituationsView, IceRinkListView.IceRinkListViewListener {

    public static final String TAG = LogUtils.makeLogTag(IceRinkFragment.class);

    /**
     * Argument keys written by createBundle and read back in onCreate.
     */
    private static final String EXTRA_GAME_NUMBER = "game_number";
    private static final String EXTRA_TOURNAMENT_ID = "tournament_id";

    private GameProvider mGameProvider;

    @InjectView(R.id.list_view_ice_rink)
    IceRinkListView mListView;

    @InjectView(R.id.score_view_ice_rink)
    IceRinkScoreView mScoreView;

    @InjectView(R.id.action_view_ice_rink)
    IceRinkActionView mActionView;

    @InjectView(R.id.img_ice_rink)
    IceRinkCanvas mIceRinkCanvas;

    @InjectView(R.id.img_ice_rink_canvas_flag_left)
    ImageView mFlagLeftView;

    @InjectView(R.id.img_ice_rink_canvas_flag_right)
    ImageView mFlagRightView;

    /**
     * Not injected: built by hand in onCreateView, added as the list footer, and nulled in
     * onDestroyView.
     */
    IceRinkFooterImageView mFooterView;

    private int mGameNum;
    private int mTournamentId;
    /**
     * Period whose flags were last drawn by updatePeriod; null before the first situation and set
     * to "" after a game_end, so the next situation of any period redraws.
     */
    private String mCurrentPeriod;
    private String mHomeNoc;
    private String mGuestNoc;
    private IceRinkAdapter mAdapter;
    private GameSituationsModelGameData mGameData;
    private Game.BenchSide mHomeBenchSide;
    private Game.BenchSide mGuestBenchSide;

    /**
     * Pair with createBundle, whose bundle supplies the game number and tournament id.
     */
    public static IceRinkFragment newInstance(Bundle argumentsBundle) {
        IceRinkFragment result = new IceRinkFragment();
        result.setArguments(argumentsBundle);
        return result;
    }

    public static Bundle createBundle(int gameNum, int tournamentId) {
        Bundle result = new Bundle();
        result.putInt(EXTRA_GAME_NUMBER, gameNum);
        result.putInt(EXTRA_TOURNAMENT_ID, tournamentId);
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter is created on attach, not with the view, so its data outlives view
        // recreation and is simply set on the new list in onCreateView.
        mAdapter = new IceRinkAdapter(activity);
        mGameProvider = new GameProvider(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both game number and tournament id stay 0.
        if (args != null) {
            mGameNum = args.getInt(EXTRA_GAME_NUMBER);
            mTournamentId = args.getInt(EXTRA_TOURNAMENT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The footer has to exist before setupListView adds it to the list.
        mFooterView = new IceRinkFooterImageView(getActivity());
        View view = inflater.inflate(R.layout.fragment_ice_rink, container, false);
        // Fills the six @InjectView fields; the visibility and list calls below need them set.
        ButterKnife.inject(this, view);

        // by default, don't display score and action views
        showCurrentActionView(false);
        showCurrentScoreView(false);

        // add footer view to listview
        setupListView(mListView, mFooterView);

        // The footer is added before the adapter is set, an order that older ListView versions
        // require.
        mListView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done after injection, so the binding methods below find their view fields set.
        setModelView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields through the generated injector; the footer is not injected
        // and is cleared by hand.
        ButterKnife.reset(this);
        mFooterView = null;
    }

    @Override
    public Class<GameSituationsModel> getViewModelClass() {
        return GameSituationsModel.class;
    }

    @Override
    public int getGameNumber() {
        return mGameNum;
    }

    @Override
    public int getTournamentId() {
        return mTournamentId;
    }

    /**
     * Data binding methods
     */

    @Override
    public void setGameData(GameSituationsModelGameData data) {
        // Progress 0 and 100 are the two values this class treats specially.
        final int gameProgress = data.getGameProgress();

        // set necessary data
        mGameData = data;
        mHomeNoc = mGameData.getHomeNoc();
        mGuestNoc = mGameData.getGuestNoc();

        // set data to score and adapter
        mAdapter.setGameData(mHomeNoc, mGuestNoc, mGameData.getGameProgress());
        mScoreView.bindView(mHomeNoc, mGuestNoc, gameProgress);

        // show current score view if score has not started yet
        showCurrentScoreView(gameProgress == 0);

        // set flags
        updateIceRinkFlags("0", null);
    }

    @Override
    public void setSituatiosData(GameSituationsModelSituationsData data) {
        final LinkedList<SituationExtended> allSituations = data.getShotSituations();
        // Reads mGameData, so this throws a NullPointerException if setGameData has not run yet.
        final int gameProgress = mGameData.getGameProgress();

        // bind ice rink
        mIceRinkCanvas.bindPeriodSituation(data.getPeriodSituations());

        // set scores
        mScoreView.bindPeriodStats(data.getPeriodStats());
        // The score view starts at period "0", matching the flags set in setGameData.
        mScoreView.updatePeriod("0");

        // set list stuff
        mAdapter.setScoreList(data.getScoreList());
        mAdapter.setPeriodStats(data.getPeriodStats());
        mAdapter.setGameStats(data.getGameStats());
        mAdapter.setSituations(allSituations);

        if (!allSituations.isEmpty()) {
            mListView.setIceRinkListener(this);
            // At progress 0 or 100 the list only drops its empty view. Otherwise the positioning
            // is posted so it runs after layout, when the list has a real height. For example, at
            // progress 40 the runnable picks top or bottom stacking, hides the empty view, and
            // scrolls toward position size.
            if (gameProgress == 0 || gameProgress == 100) {
                mListView.showEmptyView(false);
            } else {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        setListToStackFromBottom(gameProgress, mListView, allSituations);
                        mListView.showEmptyView(false);
                        int listHeight = mListView.getHeight();
                        int size = allSituations.size();
                        mListView.requestSmoothScrollToPosition(size, listHeight);
                    }
                });
            }
        } else {
            // If the data does not exist and it is scheduled, display the scoreview
            showCurrentScoreView(gameProgress == 0);
        }
    }

    @Override
    public void onScoreUpdate(int homeGoals, int guestGoals, SituationExtended situation) {
        // Called back by the list through the listener set in setSituatiosData. A period start
        // resets the canvas to "0" and shows the previous period from GameProvider. A period end
        // shows that period, and a game end sends "game_end" to the canvas. Any other type leaves
        // the period displays unchanged, but still updates score and flags.
        String period = situation.getPeriod();

        // Set period
        if (situation.isSituationTypePeriodStart()) {
            mIceRinkCanvas.updatePeriod("0", 0);
            mScoreView.updatePeriod(mGameProvider.getPeriodPrevious(period));
        } else if (situation.isSituationTypePeriodEnd()) {
            mIceRinkCanvas.updatePeriod(period, 0);
            mScoreView.updatePeriod(period);
        } else if (situation.isSituationTypeGameEnd()) {
            mIceRinkCanvas.updatePeriod("game_end", 0);
            mScoreView.updatePeriod(period);
        }

        // Set score
        mScoreView.updateScore(homeGoals, guestGoals);

        // Update flags
        updatePeriod(situation);

        // Show score view instead of action view
        showCurrentActionView(false);
        showCurrentScoreView(true);
    }

    @Override
    public void onSituationUpdate(SituationExtended situation) {
        // bind views
        mActionView.bindView(situation);
        // Situation updates pass the situation's unique id to the canvas, where score updates pass
        // 0.
        mIceRinkCanvas.updatePeriod(situation.getPeriod(), situation.getUniqueID());

        // update period
        updatePeriod(situation);

        // show only action view
        showCurrentActionView(true);
        showCurrentScoreView(false);

        // Debug log of the situation's rink coordinates.
        LogUtils.LOGD(TAG, "ICERINK X " + situation.getX() + " Y " + situation.getY());
    }

    /**
     * The list starts with its empty view shown. The footer is sized to the list's height on the
     * first global layout, when that height is known. The listener then removes itself, so this
     * runs only once per list.
     */
    private void setupListView(final IceRinkListView listView, final IceRinkFooterImageView footerView) {
        listView.showEmptyView(true);

        /**
         * Footer View
         */
        listView.addFooterView(footerView);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                footerView.setMinimumHeight(listView.getHeight());
                footerView.bindHeight(listView.getHeight());
                UiUtils.removeGlobalLayoutListener(listView, this);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the view's space in the layout.
     */
    private void showCurrentActionView(boolean boolShow) {
        mActionView.setVisibility(boolShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void showCurrentScoreView(boolean boolShow) {
        mScoreView.setVisibility(boolShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Flags are redrawn only when the period changes, ignoring case. For example, situations in
     * "1" then "1": the first call finds mCurrentPeriod null, redraws and stores "1". The second
     * call matches and does nothing, unless its type is "game_end", which redraws (hiding the
     * flags) and stores "".
     */
    private void updatePeriod(Situation situation) {
        String period = situation.getPeriod();

        if (mCurrentPeriod != null && mCurrentPeriod.equalsIgnoreCase(period)) {

            if (situation.getType().equals("game_end")) {
                updateIceRinkFlags(situation.getPeriod(), situation);
                mCurrentPeriod = "";
            }

        } else {
            updateIceRinkFlags(situation.getPeriod(), situation);
            mCurrentPeriod = period;
        }

    }

    private void updateIceRinkFlags(String period, Situation situation) {
        // Both flags are made visible first; the default branch and the game_end check below hide
        // them again.
        mFlagLeftView.setVisibility(View.VISIBLE);
        mFlagRightView.setVisibility(View.VISIBLE);

        // teams swap sides in the second period and in overtime
        switch (period) {
            case "0":
            case "1":
            case "3":
                UiUtils.setFlag(getActivity(), mFlagLeftView, getNocBenchLeft(false));
                UiUtils.setFlag(getActivity(), mFlagRightView, getNocBenchRight(false));
                break;
            case "2":
            case "ot":
                UiUtils.setFlag(getActivity(), mFlagLeftView, getNocBenchLeft(true));
                UiUtils.setFlag(getActivity(), mFlagRightView, getNocBenchRight(true));
                break;
            // Any other period, such as "game_end", hides both flags.
            default:
                mFlagLeftView.setVisibility(View.INVISIBLE);
                mFlagRightView.setVisibility(View.INVISIBLE);
        }

        // A game_end situation hides the flags even when its period matched a case above.
        if (situation != null) {
            if (situation.getType().equals("game_end")) {
                mFlagLeftView.setVisibility(View.INVISIBLE);
                mFlagRightView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * The progress check repeats the caller's condition. The method reads mListView, which its
     * only caller also passes as listView. For example, with 30 situations and last visible
     * position 8, the list is asked to show its bottom; the list is shown from the top only when
     * there are fewer situations than the last visible position.
     */
    private void setListToStackFromBottom(final int gameProgress, IceRinkListView listView,
                                          LinkedList<SituationExtended> allSituations) {
        LogUtils.LOGD(TAG, "LAST visible " + mListView.getLastVisiblePosition());
        // Make listview stack from bottom
        if (gameProgress != 0 && gameProgress != 100) {
            if (allSituations.size() >= mListView.getLastVisiblePosition()) {
                listView.requestShowListBottom();
            } else {
                listView.showListTop();
            }
        }
    }

    /**
     * Without swap, the left flag gets the home NOC when the home bench is BENCH_LEFT, otherwise
     * the guest NOC; swap inverts the choice. For example, with the home bench on BENCH_LEFT in
     * period "2", the left flag shows the guest.
     */
    private String getNocBenchLeft(boolean swap) {
        if (!swap) {
            return mGameData.getHomeBenchSide() == Game.BenchSide.BENCH_LEFT ? mHomeNoc : mGuestNoc;
        } else {
            return mGameData.getHomeBenchSide() == Game.BenchSide.BENCH_LEFT ? mGuestNoc : mHomeNoc;
        }
    }

    /**
     * Mirrors getNocBenchLeft, but decides from the guest bench side compared against BENCH_RIGHT.
     */
    private String getNocBenchRight(boolean swap) {
        if (!swap) {
            return mGameData.getGuestBenchSide() == Game.BenchSide.BENCH_RIGHT ? mGuestNoc : mHomeNoc;
        } else {
            return mGameData.getGuestBenchSide() == Game.BenchSide.BENCH_RIGHT ? mHomeNoc : mGuestNoc;
        }

    }
}
