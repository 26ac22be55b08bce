/*
 * Shows one game's leaderboard: a header with flags, team names and scores revealed in timed
 * steps, a "my friends" filter, and a paged list. Data arrives through the GameLeaderBoardView
 * callbacks this fragment implements, after onViewCreated passes the fragment to setModelView.
 * mIsLoading and mIsLastPage are shared between those callbacks and the scroll listener. Scrolling
 * sets loading, each page callback clears it, and isLeaderBoardLastPage stops further requests
 * until a new page arrives. The filter state is sent as 1 when checked and 0 when not, both to
 * filterChanged and to loadData, and is also stored on App.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;
import com.dalvaza.android2016.ui.adapter.leaderboard.LeaderBoardGameAdapter;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.GameLeaderBoardView;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.GameLeaderBoardViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.PaginationScrollListener;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class GameLeaderBoardFragment extends BaseFragment<GameLeaderBoardView, GameLeaderBoardViewModel> implements GameLeaderBoardView, LeaderBoardGameAdapter.OnItemClickListener {

    public static final String ARG_TOURNAMENT_ID = "tournament_id";
    public static final String ARG_GAME_NUMBER = "game_number";

    @InjectView(R.id.home_team_flag)
    ImageView mHomeTeamFlagView;

    @InjectView(R.id.home_team)
    TypefacedTextView mHomeTeamView;

    @InjectView(R.id.home_team_score)
    TypefacedTextView mHomeTeamScoreView;

    @InjectView(R.id.guest_team_flag)
    ImageView mGuestTeamFlagView;

    @InjectView(R.id.guest_team)
    TypefacedTextView mGuestTeamView;

    @InjectView(R.id.guest_team_score)
    TypefacedTextView mGuestTeamScoreView;

    @InjectView(R.id.check_my_friends)
    CheckBox mCheckMyFriendsView;

    @InjectView(R.id.txt_my_friends)
    TypefacedTextView mMyFriendsView;

    @InjectView(R.id.empty_placeholder)
    LinearLayout mEmptyPlaceholderView;

    @InjectView(R.id.leaderboard_list)
    RecyclerView mLeaderBoardListView;

    private LeaderBoardGameAdapter mLeaderBoardGameAdapter;

    private GameLeaderBoardFragmentListener mGameLeaderBoardFragmentListener;

    private boolean mIsLoading;
    private boolean mIsLastPage;

    public static GameLeaderBoardFragment newInstance(int tournamentId, int gameId) {

        GameLeaderBoardFragment gameLeaderBoardFragment = new GameLeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_GAME_NUMBER, gameId);
        gameLeaderBoardFragment.setArguments(args);
        return gameLeaderBoardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_leaderboard, container, false);
        ButterKnife.inject(this, view);
        // The parent listener may be null, which is why onPlayerClick checks it before forwarding.
        mGameLeaderBoardFragmentListener = getParentFragmentListener(GameLeaderBoardFragmentListener.class);

        // This must follow ButterKnife.inject, since it configures mLeaderBoardListView and the
        // scroll listener reads mCheckMyFriendsView.
        initializeListView();

        // TextUtils.isEmpty treats a null token and an empty token alike as logged out. In that
        // case the checkbox is disabled and its label is greyed.
        if (TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            mCheckMyFriendsView.setEnabled(false);

            if (getContext() != null) {
                mMyFriendsView.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_checkbox_color));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is registered only after onCreateView has injected the views the callbacks
        // write to.
        setModelView(this);
    }

    @Override
    public Class<GameLeaderBoardViewModel> getViewModelClass() {
        return GameLeaderBoardViewModel.class;
    }

    @Override
    public void showGameData(String homeTeamName, String homeScore, String guestTeamName, String guestScore) {

        // Flags, team names and scores appear one after another
        Handler handler = new Handler();
        // Three steps are posted on a Handler for the calling thread at 100, 200 and 300 ms, each
        // fading in over 400 ms. The steps therefore overlap: names start fading at 200 ms while
        // the flags are still mid-fade.
        handler.postDelayed(() -> {
            UiUtils.setFlag(getActivity(), mHomeTeamFlagView, homeTeamName);
            mHomeTeamFlagView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(400).playOn(mHomeTeamFlagView);

            UiUtils.setFlag(getActivity(), mGuestTeamFlagView, guestTeamName);
            mGuestTeamFlagView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(400).playOn(mGuestTeamFlagView);

        }, 100);

        handler.postDelayed(() -> {
            mHomeTeamView.setText(homeTeamName);
            YoYo.with(Techniques.FadeInLeft).duration(400).playOn(mHomeTeamView);

            mGuestTeamView.setText(guestTeamName);
            YoYo.with(Techniques.FadeInLeft).duration(400).playOn(mGuestTeamView);
        }, 200);

        handler.postDelayed(() -> {
            mHomeTeamScoreView.setText(homeScore);
            // The score step animates the score views just set.
            YoYo.with(Techniques.FadeInLeft).duration(400).playOn(mHomeTeamScoreView);

            mGuestTeamScoreView.setText(guestScore);
            YoYo.with(Techniques.FadeInLeft).duration(400).playOn(mGuestTeamScoreView);
        }, 300);
    }

    @Override
    public void showLeaderBoardFirstPage(ArrayList<LeaderBoardGameUser> users, GuessUser me) {
        // A first page resets both paging flags and replaces all items. It then adds the loading
        // footer that the next-page and last-page callbacks later remove.
        mEmptyPlaceholderView.setVisibility(View.GONE);
        mLeaderBoardListView.setVisibility(View.VISIBLE);
        mIsLoading = false;
        mIsLastPage = false;
        mLeaderBoardGameAdapter.swapItems(users, me);
        mLeaderBoardGameAdapter.addLoadingFooter();
    }

    @Override
    public void showLeaderBoardNextPage(ArrayList<LeaderBoardGameUser> users) {
        mIsLoading = false;
        mIsLastPage = false;
        // The footer is removed before appending and added back after, so it stays the last row.
        mLeaderBoardGameAdapter.removeLoadingFooter();
        mLeaderBoardGameAdapter.addAll(users);
        mLeaderBoardGameAdapter.addLoadingFooter();
    }

    @Override
    public void updateMe(LeaderBoardGameUser me) {
        mLeaderBoardGameAdapter.updateMe(me);
    }

    @Override
    public void isLeaderBoardLastPage() {
        mIsLoading = false;
        // From now on isLastPage returns true, until a first or next page resets it.
        mIsLastPage = true;
        mLeaderBoardGameAdapter.removeLoadingFooter();
    }

    @Override
    public void showEmptyData() {
        // Only the list and placeholder visibility change here; the header and adapter contents
        // are left as they are.
        mLeaderBoardListView.setVisibility(View.GONE);
        mEmptyPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerClick(int playerId) {
        if (mGameLeaderBoardFragmentListener != null) {
            mGameLeaderBoardFragmentListener.openUserDetail(playerId);
        }
    }

    @OnCheckedChanged(R.id.check_my_friends)
    public void onCheckMyFriendsChanged() {
        if (mCheckMyFriendsView.isChecked()) {
            App.getInstance().setGameLeaderboardFilterActive(true);
            // Checked maps to 1 and unchecked to 0, the same codes loadMoreItems sends, so paging
            // continues with the filter the user picked.
            getViewModel().filterChanged(1);
        } else {
            App.getInstance().setGameLeaderboardFilterActive(false);
            getViewModel().filterChanged(0);
        }
    }

    @OnClick(R.id.check_box_layout)
    public void onCheckMyFirendsLayoutClick() {
        // The checkbox is disabled when logged out, but setChecked would still toggle it, so row
        // clicks are dropped here instead.
        if (TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            return;
        }

        // setChecked always changes the state here, which fires the checked-change listener. The
        // filter update therefore runs through onCheckMyFriendsChanged.
        if (mCheckMyFriendsView.isChecked()) {
            mCheckMyFriendsView.setChecked(false);
        } else {
            mCheckMyFriendsView.setChecked(true);
        }
    }

    /**
     * This method prepares list view
     */
    private void initializeListView() {
        // add the layout manager to the recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter gets a logged-in flag from the same check as the rest of this class, which
        // treats an empty token as logged out too.
        mLeaderBoardGameAdapter = new LeaderBoardGameAdapter(getContext(), !TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken()));
        mLeaderBoardGameAdapter.setOnItemClickListener(this);
        mLeaderBoardListView.setLayoutManager(layoutManager);
        mLeaderBoardListView.setHasFixedSize(true);
        mLeaderBoardListView.setAdapter(mLeaderBoardGameAdapter);
        mLeaderBoardListView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                // Setting mIsLoading before the request lets isLoading report true, so the
                // listener does not ask for the same page again. Every page callback clears the
                // flag.
                mIsLoading = true;

                // Check filtering status (my friends)
                if (mCheckMyFriendsView.isChecked()) {
                    getViewModel().loadData(1);
                } else {
                    getViewModel().loadData(0);
                }
            }

            @Override
            public boolean isLastPage() {
                return mIsLastPage;
            }

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }
        });
    }

    //region Parent Listener

    public interface GameLeaderBoardFragmentListener {
        /**
         * Implemented by the parent; onPlayerClick forwards the tapped player's id here.
         */
        void openUserDetail(int playerId);
    }

    //endregion


}
