/*
 * Hosts two switchable tabs in the content_frame child container: the earlier games between the
 * two teams, and the team history for the game number. Arguments supply the game number and both
 * team codes. The two text buttons act as tabs; each click swaps the child fragment with a fade,
 * turns the chosen button white and turns the other dark. On a fresh start onCreate adds the first
 * tab, and onCreateView restores the button colours from whichever child is present after
 * recreation. refreshData does nothing.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.LogUtils;

public class GameDetailHistoryFragment extends Fragment implements GamePagerAdapter.DataRefreshInterface {

    public static final String TAG = LogUtils.makeLogTag(GameDetailHistoryFragment.class);

    private static final String PARAM_GAME_NUMBER = "game_number";
    private static final String PARAM_HOME_NOC = "home_noc";
    private static final String PARAM_GUEST_NOC = "guest_noc";

    @InjectView(R.id.button_previous_games)
    TypefacedTextView mButtonPreviousGamesView;
    @InjectView(R.id.button_team_history)
    TypefacedTextView mButtonTeamHistoryView;

    private int mGameNumber;
    private String mHomeNoc;
    private String mGuestNoc;

    public static GameDetailHistoryFragment newInstance(int gameNumber, String homeNoc, String guestNoc) {
        GameDetailHistoryFragment fragment = new GameDetailHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_GAME_NUMBER, gameNumber);
        args.putString(PARAM_HOME_NOC, homeNoc);
        args.putString(PARAM_GUEST_NOC, guestNoc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameNumber = getArguments().getInt(PARAM_GAME_NUMBER);
        mHomeNoc = getArguments().getString(PARAM_HOME_NOC);
        mGuestNoc = getArguments().getString(PARAM_GUEST_NOC);

        // Adds the default tab in onCreate, before any view exists. The transaction is committed
        // asynchronously and runs once content_frame is in the hierarchy. After recreation the
        // restored child is kept instead.
        if (savedInstanceState == null) {
            showHistoricalGamesFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_detail_history, container, false);
        ButterKnife.inject(this, root);

        // After recreation the restored child decides the button state. When the team history tab
        // is found by its tag, the buttons are coloured as on a team-history click; otherwise no
        // background is changed here.
        if (getChildFragmentManager().findFragmentByTag(GameDetailTeamHistoryFragment.TAG) != null) {
            mButtonPreviousGamesView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
            mButtonTeamHistoryView.setBackgroundResource(R.color.white);
        }

        return root;
    }

    /**
     * Clicks reach here through the view binder. replace creates a new child instance even when
     * the same tab is already showing.
     */
    @OnClick(R.id.button_previous_games)
    public void onButtonGameStatisticsClick() {
        mButtonPreviousGamesView.setBackgroundResource(R.color.white);
        mButtonTeamHistoryView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
        showHistoricalGamesFragment();
    }

    @OnClick(R.id.button_team_history)
    public void onButtonTeamStatisticsClick() {
        mButtonPreviousGamesView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
        mButtonTeamHistoryView.setBackgroundResource(R.color.white);
        showTeamHistoryFragment();
    }

    /**
     * replace removes whatever child is in content_frame before adding the new one, so one tab's
     * fragment is there at a time. Each is tagged so onCreateView can tell which one was restored.
     */
    private void showHistoricalGamesFragment() {
        GameDetailHistoricalGamesFragment fragment = GameDetailHistoricalGamesFragment.newInstance(mHomeNoc, mGuestNoc);

        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .replace(R.id.content_frame, fragment, GameDetailHistoricalGamesFragment.TAG)
                .commit();
    }

    /**
     * Builds the team history tab from the game number alone; the team codes are not passed to it.
     */
    private void showTeamHistoryFragment() {
        GameDetailTeamHistoryFragment fragment = GameDetailTeamHistoryFragment.newInstance(mGameNumber);

        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .replace(R.id.content_frame, fragment, GameDetailTeamHistoryFragment.TAG)
                .commit();
    }

    @Override
    public void refreshData() {

    }
}
