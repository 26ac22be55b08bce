/*
 * Hosts a two-tab switcher between game statistics and team statistics, swapping one child
 * fragment into content_frame. newInstance packs the game uri, game number, tournament id and the
 * home and guest noc strings into arguments. onCreate unpacks them, and each show method passes
 * its child the subset it needs. Tab selection is shown by background colour: white marks the
 * selected button and the dark colour marks the other. Both children are added under the same tag,
 * which lets onCreateView find whichever one is showing.
 */
package com.dalvaza.android2016.ui.fragment;

import android.net.Uri;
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
import com.dalvaza.android2016.utils.UiUtils;

public class GameDetailStatisticsFragment extends Fragment implements GamePagerAdapter.DataRefreshInterface {

    public static final String TAG = LogUtils.makeLogTag(GameDetailStatisticsFragment.class);

    @InjectView(R.id.button_game_statistics)
    TypefacedTextView mButtonGameStatisticsView;

    @InjectView(R.id.button_team_statistics)
    TypefacedTextView mButtonTeamStatisticsView;

    private static final String PARAM_GAME_URI = "game_uri";
    private static final String PARAM_GAME_NUMBER = "game_number";
    private static final String PARAM_TOURNAMENT_ID = "tournament_id";
    private static final String PARAM_HOME_NOC = "home_noc";
    private static final String PARAM_GUEST_NOC = "guest_noc";

    private Uri mGameUri;
    private int mGameNumber;
    private String mTournamentId;
    private String mHomeNoc;
    private String mGuestNoc;

    public static GameDetailStatisticsFragment newInstance(Uri uri, int gameNumber, String tournamentId, String homeNoc, String guestNoc) {
        GameDetailStatisticsFragment instance = new GameDetailStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_GAME_NUMBER, gameNumber);
        args.putString(PARAM_TOURNAMENT_ID, tournamentId);
        args.putParcelable(PARAM_GAME_URI, uri);
        args.putString(PARAM_HOME_NOC, homeNoc);
        args.putString(PARAM_GUEST_NOC, guestNoc);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so a fragment not built through
        // newInstance fails here. newInstance always writes all five keys, so none of these reads
        // falls back to a default.
        mGameUri = getArguments().getParcelable(PARAM_GAME_URI);
        mGameNumber = getArguments().getInt(PARAM_GAME_NUMBER);
        mTournamentId = getArguments().getString(PARAM_TOURNAMENT_ID);
        mHomeNoc = getArguments().getString(PARAM_HOME_NOC);
        mGuestNoc = getArguments().getString(PARAM_GUEST_NOC);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_game_detail_statistics, container, false);
        ButterKnife.inject(this, layout);
        // Game statistics is the default tab, and the layout starts in its colour state. A child
        // restored after recreation is kept, with its tab shown as selected.
        Fragment shown = getChildFragmentManager().findFragmentByTag(GameResultsListFragment.TAG);
        // Both children are added under GameResultsListFragment.TAG, so this lookup returns
        // whichever child is current. Only a team child needs the colours flipped; a restored
        // GameResultsListFragment matches neither branch and keeps the layout's colours.
        if (shown instanceof GameDetailTeamStatisticsFragment) {
            mButtonGameStatisticsView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
            mButtonTeamStatisticsView.setBackgroundResource(R.color.white);
        } else if (shown == null) {
            showGameStatisticsFragment();
        }
        // Only tablets in landscape get the extra padding and the bubble background; other devices
        // keep the layout's own.
        if (UiUtils.isTablet(getActivity()) && UiUtils.isLand(getActivity())) {
            UiUtils.styleViewPadding(layout, getContext());
            layout.setBackgroundResource(R.drawable.fragment_bubble_bg);
        }
        return layout;
    }

    @OnClick(R.id.button_game_statistics)
    public void onButtonGameStatisticsClick() {
        // The colours change before the swap so the tabs update at once. The replace runs even
        // when this tab is already selected, creating a fresh child each time.
        mButtonGameStatisticsView.setBackgroundResource(R.color.white);
        mButtonTeamStatisticsView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
        showGameStatisticsFragment();
    }

    @OnClick(R.id.button_team_statistics)
    public void onButtonTeamStatisticsClick() {
        mButtonGameStatisticsView.setBackgroundResource(R.color.game_detail_statistics_button_dark);
        mButtonTeamStatisticsView.setBackgroundResource(R.color.white);
        showTeamStatisticsFragment();
    }

    /**
     * replace removes whatever child sits in content_frame and adds the new one with fade
     * animations. commit schedules the transaction rather than running it immediately.
     */
    private void showGameStatisticsFragment() {
        GameResultsListFragment fragment = GameResultsListFragment.newInstance(mGameUri, mGameNumber, mTournamentId);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .replace(R.id.content_frame, fragment, GameResultsListFragment.TAG)
                .commit();
    }

    private void showTeamStatisticsFragment() {
        // Only the two noc strings are passed. The child is tagged GameResultsListFragment.TAG
        // like its sibling, and the lookup in onCreateView depends on that.
        GameDetailTeamStatisticsFragment fragment = GameDetailTeamStatisticsFragment.newInstance(mHomeNoc, mGuestNoc);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .replace(R.id.content_frame, fragment, GameResultsListFragment.TAG)
                .commit();
    }

    @Override
    public void refreshData() {

    }
}
