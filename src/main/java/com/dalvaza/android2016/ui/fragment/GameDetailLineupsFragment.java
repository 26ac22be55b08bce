/*
 * Shows one game's starting lineup as two mirrored rinks of player cells, home and guest, each
 * with five skater slots and two goalkeeper slots. newInstance stores the team codes and game
 * number, and onCreate reads them back. onCreateView injects the views, draws the flags and starts
 * a CursorLoader on the game's lineup rows, sorted by line and position. A non-empty cursor goes
 * to the view model, which calls back showGoalkeepers and showFormation with lists that are bound
 * to cells and also kept for click lookups. Line tabs hide the skater cells before asking for
 * another line, cells fade in through one shared Handler with staggered delays, and tapping a cell
 * opens that player's screen.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.data.io.GameLineupsQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.PlayerActivity;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailLineupsView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailLineupsViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.StringUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;

/**
 * Acts as the view for its view model, and handles its own lineup loader through the LoaderManager
 * callbacks.
 */
public class GameDetailLineupsFragment
        extends BaseFragment<GameDetailLineupsView, GameDetailLineupsViewModel>
        implements GameDetailLineupsView, GamePagerAdapter.DataRefreshInterface,
        LoaderManager.LoaderCallbacks<Cursor> {

    public static final  String TAG             =
            LogUtils.makeLogTag(GameDetailLineupsFragment.class);
    /**
     * Bundle keys read by onCreate; newInstance is the only place in this class that writes them.
     */
    public static final  String EXTRA_HOME_NOC  = "home_noc";
    public static final  String EXTRA_GUEST_NOC = "guest_noc";
    public static final  String EXTRA_GAME_NUMBER = "game_number";
    /**
     * Stands in for a missing photo: the bind methods pass it when a player's photo URI is empty,
     * and bindPlayerData returns early for it, so that cell is never revealed or filled.
     */
    private static final String EMPTY_URI       = "http://";
    /**
     * Loader id; onCreateLoader and onLoadFinished both react only to this id, so it must not
     * clash with other loaders of this fragment's LoaderManager.
     */
    private static final int    LINEUPS_LOADER  = 50;

    @InjectView(R.id.content_view)
    LinearLayout mContentView;
    @InjectView(R.id.empty_placeholder)
    LinearLayout mEmptyPlaceholder;

    /**
     * Home skater cells, reached by lineup position through getHomeTeamPlayerView: 1 is defender
     * right, 2 is defender left, 3 is forward right, 4 is forward center and 5 is forward left.
     */
    @InjectView(R.id.home_forward_right)
    View mHomeForwardRightView;
    @InjectView(R.id.home_forward_left)
    View mHomeForwardLeftView;
    @InjectView(R.id.home_forward_center)
    View mHomeForwardCenterView;
    @InjectView(R.id.home_defender_left)
    View mHomeDefenderLeftView;
    @InjectView(R.id.home_defender_right)
    View mHomeDefenderRightView;
    @InjectView(R.id.home_goalkeeper)
    View mHomeGoalKeeperView;
    @InjectView(R.id.home_substitute_goalkeeper)
    View mHomeSubstituteGoalkeeperView;

    /**
     * Guest skater cells are mirrored: position 1 is defender left, 2 is defender right, 3 is
     * forward left, 4 is forward center and 5 is forward right, as getGuestTeamPlayerView maps
     * them.
     */
    @InjectView(R.id.guest_forward_right)
    View mGuestForwardRightView;
    @InjectView(R.id.guest_forward_left)
    View mGuestForwardLeftView;
    @InjectView(R.id.guest_forward_center)
    View mGuestForwardCenterView;
    @InjectView(R.id.guest_defender_left)
    View mGuestDefenderLeftView;
    @InjectView(R.id.guest_defender_right)
    View mGuestDefenderRightView;
    @InjectView(R.id.guest_goalkeeper)
    View mGuestGoalKeeperView;
    @InjectView(R.id.guest_substitute_goalkeeper)
    View mGuestSubstituteGoalkeeperView;

    @InjectView(R.id.home_team_flag)
    ImageView mHomeTeamFlagView;
    @InjectView(R.id.guest_team_flag)
    ImageView mGuestTeamFlagView;

    @InjectView(R.id.button_line_2)
    TypefacedTextView mTabButtonLine2;
    @InjectView(R.id.button_line_1)
    TypefacedTextView mTabButtonLine1;
    @InjectView(R.id.button_line_3)
    TypefacedTextView mTabButtonLine3;
    @InjectView(R.id.button_line_4)
    TypefacedTextView mTabButtonLine4;

    private String                mHomeTeam;
    private String                mGuestTeam;
    private int                   mGameNumber;
    /**
     * Filled only by showFormation and showGoalkeepers. The click handlers read them, so a tap
     * before the view model has answered finds them still null.
     */
    private ArrayList<PlayerData> mHomeTeamFormation;
    private ArrayList<PlayerData> mGuestTeamFormation;
    private ArrayList<PlayerData> mHomeTeamGoalkeepers;
    private ArrayList<PlayerData> mGuestTeamGoalkeepers;
    private Animation             mZoomInAnimation;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment. Every delayed cell reveal goes through it, which lets clearData cancel them all at
     * once.
     */
    private final Handler         mRevealHandler = new Handler();

    /**
     * Arguments set here survive fragment re-creation, which is why onCreate reads the team codes
     * and game number from them rather than from fields.
     */
    public static GameDetailLineupsFragment newInstance(String homeNoc, String guestNoc, int gameNumber) {
        GameDetailLineupsFragment fragment = new GameDetailLineupsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HOME_NOC, homeNoc);
        bundle.putString(EXTRA_GUEST_NOC, guestNoc);
        bundle.putInt(EXTRA_GAME_NUMBER, gameNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mZoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        mHomeTeam = getArguments().getString(EXTRA_HOME_NOC);
        mGuestTeam = getArguments().getString(EXTRA_GUEST_NOC);
        // getInt returns 0 when the key is absent, and 0 would then be used as the game number in
        // the lineup URI.
        mGameNumber = getArguments().getInt(EXTRA_GAME_NUMBER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.fragment_game_detail_lineups, container, false);
        // Injection has to come first: setTeamFlags and the loader callbacks write to the injected
        // views, and initLoader can deliver an already loaded cursor for an existing loader.
        ButterKnife.inject(this, rootView);
        setTeamFlags();
        loadData();
        // The padding and bubble background are applied only when the device is both a tablet and
        // in landscape; the nested checks require both.
        if (UiUtils.isTablet(getActivity())) {
            if (UiUtils.isLand(getActivity())) {
                UiUtils.styleViewPadding(rootView, getActivity());
                rootView.setBackgroundResource(R.drawable.fragment_bubble_bg);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
    }

    @Override
    public Class<GameDetailLineupsViewModel> getViewModelClass() {
        return GameDetailLineupsViewModel.class;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LINEUPS_LOADER) {
            String tournamentId = String.valueOf(EventUtils.getTournamentId(getContext()));
            Uri uri = IIHFContract.Lineups.buildGameLineupsUri(tournamentId, String.valueOf(mGameNumber));
            return new CursorLoader(getContext(), uri, GameLineupsQuery.PROJECTION,
                    null, null, "lineup_line_number ASC, lineup_line_position ASC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LINEUPS_LOADER) {
            if (data != null) {
                if (data.getCount() > 0) {
                    showContent();
                    getViewModel().showData(data);
                } else {
                    showPlaceHolder();
                }
            } else {
                showPlaceHolder();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void showGoalkeepers(ArrayList<PlayerData> homeGoalkeepers,
                                ArrayList<PlayerData> guestGoalkeepers) {
        mHomeTeamGoalkeepers = homeGoalkeepers;
        mGuestTeamGoalkeepers = guestGoalkeepers;
        bindHomeGoalkeepers(homeGoalkeepers);
        bindGuestGoalKeepers(guestGoalkeepers);
    }

    @Override
    public void showFormation(ArrayList<PlayerData> homeFormation,
                              ArrayList<PlayerData> guestFormation) {
        mHomeTeamFormation = homeFormation;
        mGuestTeamFormation = guestFormation;
        bindHomeTeamFormation(homeFormation);
        bindGuestTeamFormation(guestFormation);
    }

    @OnClick(R.id.button_line_1)
    public void onButtonLine1Click() {
        clearData();
        getViewModel().getFormation(1);
        setSelectedButton1();
    }

    @OnClick(R.id.button_line_2)
    public void onButtonLine2Click() {
        clearData();
        getViewModel().getFormation(2);
        setSelectedButton2();
    }

    @OnClick(R.id.button_line_3)
    public void onButtonLine3Click() {
        clearData();
        getViewModel().getFormation(3);
        setSelectedButton3();
    }

    @OnClick(R.id.button_line_4)
    public void onButtonLine4Click() {
        clearData();
        getViewModel().getFormation(4);
        setSelectedButton4();
    }

    @OnClick(R.id.home_substitute_goalkeeper)
    public void onHomeSubstituteGoalkeeperClick() {
        openPlayerDetail(mHomeTeamGoalkeepers.get(1).getTeamMemberId());
    }

    @OnClick(R.id.home_goalkeeper)
    public void onHomeGoalkeeperClick() {
        openPlayerDetail(mHomeTeamGoalkeepers.get(0).getTeamMemberId());
    }

    @OnClick(R.id.home_defender_left)
    public void onHomeDefenderLeftClick() {
        openPlayerDetail(getHomeTeamMemberId(2));
    }

    @OnClick(R.id.home_defender_right)
    public void onHomeDefenderRightClick() {
        openPlayerDetail(getHomeTeamMemberId(1));
    }

    @OnClick(R.id.home_forward_left)
    public void onHomeForwardLeftClick() {
        openPlayerDetail(getHomeTeamMemberId(5));
    }

    @OnClick(R.id.home_forward_center)
    public void onHomeForwardCenterClick() {
        openPlayerDetail(getHomeTeamMemberId(4));
    }

    @OnClick(R.id.home_forward_right)
    public void onHomeForwardRightClick() {
        openPlayerDetail(getHomeTeamMemberId(3));
    }

    @OnClick(R.id.guest_substitute_goalkeeper)
    public void onGuestSubstituteGoalkeeperClick() {
        openPlayerDetail(mGuestTeamGoalkeepers.get(1).getTeamMemberId());
    }

    @OnClick(R.id.guest_goalkeeper)
    public void onGuestGoalkeeperClick() {
        openPlayerDetail(mGuestTeamGoalkeepers.get(0).getTeamMemberId());
    }

    @OnClick(R.id.guest_defender_left)
    public void onGuestDefenderLeftClick() {
        openPlayerDetail(getGuestTeamMemberId(1));
    }

    @OnClick(R.id.guest_defender_right)
    public void onGuestDefenderRightClick() {
        openPlayerDetail(getGuestTeamMemberId(2));
    }

    @OnClick(R.id.guest_forward_left)
    public void onGuestForwardLeftClick() {
        openPlayerDetail(getGuestTeamMemberId(3));
    }

    @OnClick(R.id.guest_forward_center)
    public void onGuestForwardCenterClick() {
        openPlayerDetail(getGuestTeamMemberId(4));
    }

    @OnClick(R.id.guest_forward_right)
    public void onGuestForwardRightClick() {
        openPlayerDetail(getGuestTeamMemberId(5));
    }

    /**
     * The four setSelectedButton methods differ only in which tab gets white; the other three
     * always get the dark button color.
     */
    private void setSelectedButton1() {
        mTabButtonLine1.setBackgroundColor(getResources().getColor(R.color.white));
        mTabButtonLine2.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine3.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine4.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
    }

    private void setSelectedButton2() {
        mTabButtonLine1.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine2.setBackgroundColor(getResources().getColor(R.color.white));
        mTabButtonLine3.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine4.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
    }


    private void setSelectedButton3() {
        mTabButtonLine1.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine2.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine3.setBackgroundColor(getResources().getColor(R.color.white));
        mTabButtonLine4.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
    }

    private void setSelectedButton4() {
        mTabButtonLine1.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine2.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine3.setBackgroundColor(
                getResources().getColor(R.color.game_detail_statistics_button_dark));
        mTabButtonLine4.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void loadData() {
        // initLoader reuses an existing loader with this id if there is one, for example after the
        // view is re-created. In that case its last cursor is delivered again and no new query is
        // made.
        getLoaderManager().initLoader(LINEUPS_LOADER, null, this);
    }

    private void setTeamFlags() {
        UiUtils.setFlag(getContext(), mHomeTeamFlagView, mHomeTeam);
        UiUtils.setFlag(getContext(), mGuestTeamFlagView, mGuestTeam);
    }

    private void bindHomeGoalkeepers(ArrayList<PlayerData> goalkeepers) {
        // Slot 0 is the starting goalkeeper, with a white name. Slot 1 is the substitute, with a
        // name in the header background color. Both are bound with index 0, so they are revealed
        // without a stagger.
        if (goalkeepers.size() > 0) {
            SpannableString playerNameSpannable = StringUtils
                    .getGoalkeeperNameWithNumberSpannable(getContext(),
                            goalkeepers.get(0).getNumber(),
                            goalkeepers.get(0).getLastName(),
                            goalkeepers.get(0).getFirstName(),
                            getResources().getColor(R.color.white), false);
            if (goalkeepers.get(0).getPhotoUri().isEmpty()) {
                bindPlayerData(mHomeGoalKeeperView, EMPTY_URI, playerNameSpannable, 0);
            } else {
                bindPlayerData(mHomeGoalKeeperView, goalkeepers.get(0).getPhotoUri(),
                        playerNameSpannable, 0);
            }
        }
        if (goalkeepers.size() > 1) {
            SpannableString playerNameSpannable = StringUtils
                    .getGoalkeeperNameWithNumberSpannable(getContext(),
                            goalkeepers.get(1).getNumber(),
                            goalkeepers.get(1).getLastName(),
                            goalkeepers.get(1).getFirstName(),
                            getResources().getColor(R.color.fragment_header_bg), false);
            if (goalkeepers.get(1).getPhotoUri().isEmpty()) {
                bindPlayerData(mHomeSubstituteGoalkeeperView, EMPTY_URI, playerNameSpannable, 0);
            } else {
                bindPlayerData(mHomeSubstituteGoalkeeperView, goalkeepers.get(1).getPhotoUri(),
                        playerNameSpannable, 0);
            }
        }
    }

    private void bindGuestGoalKeepers(ArrayList<PlayerData> goalkeepers) {
        // Same binding as bindHomeGoalkeepers, but aimed at the guest goalkeeper cells.
        if (goalkeepers.size() > 0) {
            SpannableString playerNameSpannable = StringUtils
                    .getGoalkeeperNameWithNumberSpannable(getContext(),
                            goalkeepers.get(0).getNumber(),
                            goalkeepers.get(0).getLastName(),
                            goalkeepers.get(0).getFirstName(),
                            getResources().getColor(R.color.white), false);
            if (goalkeepers.get(0).getPhotoUri().isEmpty()) {
                bindPlayerData(mGuestGoalKeeperView, EMPTY_URI, playerNameSpannable, 0);
            } else {
                bindPlayerData(mGuestGoalKeeperView, goalkeepers.get(0).getPhotoUri(),
                        playerNameSpannable, 0);
            }
        }
        if (goalkeepers.size() > 1) {
            SpannableString playerNameSpannable = StringUtils
                    .getGoalkeeperNameWithNumberSpannable(getContext(),
                            goalkeepers.get(1).getNumber(),
                            goalkeepers.get(1).getLastName(),
                            goalkeepers.get(1).getFirstName(),
                            getResources().getColor(R.color.fragment_header_bg), false);
            if (goalkeepers.get(1).getPhotoUri().isEmpty()) {
                bindPlayerData(mGuestSubstituteGoalkeeperView, EMPTY_URI, playerNameSpannable, 0);
            } else {
                bindPlayerData(mGuestSubstituteGoalkeeperView, goalkeepers.get(1).getPhotoUri(),
                        playerNameSpannable, 0);
            }
        }
    }

    private void bindHomeTeamFormation(ArrayList<PlayerData> formation) {
        // The cell is picked by each player's position, not by the player's place in the list. The
        // running index only sets the reveal delay: the first player waits 100 ms, the third waits
        // 300 ms. A position outside 1 to 5 finds no cell.
        if (formation.size() > 0) {
            int index = 0;
            for (PlayerData player : formation) {
                index++;
                SpannableString playerNameSpannable = StringUtils
                        .getPlayerNameWithNumberSpannable(getContext(),
                                player.getNumber(),
                                player.getLastName(),
                                player.getFirstName(),
                                getResources().getColor(R.color.white), true);
                if (player.getPhotoUri().isEmpty()) {
                    bindPlayerData(getHomeTeamPlayerView(player.getPosition()), EMPTY_URI,
                            playerNameSpannable, index);
                } else {
                    bindPlayerData(getHomeTeamPlayerView(player.getPosition()), player.getPhotoUri(),
                            playerNameSpannable, index);
                }
            }
        }
    }

    private void bindGuestTeamFormation(ArrayList<PlayerData> formation) {
        // Same as bindHomeTeamFormation, but through the mirrored guest mapping, so equal
        // positions land on opposite sides of the rink.
        if (formation.size() > 0) {
            int index = 0;
            for (PlayerData player : formation) {
                index++;
                SpannableString playerNameSpannable = StringUtils
                        .getPlayerNameWithNumberSpannable(getContext(),
                                player.getNumber(),
                                player.getLastName(),
                                player.getFirstName(),
                                getResources().getColor(R.color.white), true);
                if (player.getPhotoUri().isEmpty()) {
                    bindPlayerData(getGuestTeamPlayerView(player.getPosition()), EMPTY_URI,
                            playerNameSpannable, index);
                } else {
                    bindPlayerData(getGuestTeamPlayerView(player.getPosition()), player.getPhotoUri(),
                            playerNameSpannable, index);
                }
            }
        }
    }

    private void bindPlayerData(View cellGroup, String photoUri,
                                SpannableString playerName,
                                int index) {
        // Skips cells with no photo or with an empty name. The cell keeps whatever visibility and
        // content it already had.
        if (photoUri.equals(EMPTY_URI) || playerName.length() == 0) {
            return;
        }
        // Each cell zooms in with a delay growing with its index
        final Animation zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        // The reveal is posted rather than run directly, even with index 0. The photo and name
        // below are therefore set before the cell becomes visible and zooms in.
        mRevealHandler.postDelayed(() -> {
            cellGroup.setVisibility(View.VISIBLE);
            cellGroup.startAnimation(zoomInAnimation);
        }, index * 100);
        RoundedImageView photoView =
                (RoundedImageView) cellGroup.findViewById(R.id.photo);
        TypefacedTextView titleView =
                (TypefacedTextView) cellGroup.findViewById(R.id.title);
        // TextUtils.isEmpty also returns true for null, so it covers any value passed here that
        // isn't EMPTY_URI.
        String uri;
        boolean isEmpty = TextUtils.isEmpty(photoUri);
        if (isEmpty) {
            uri = "https://";
        } else {
            uri = photoUri;
        }
        // The placeholder drawable is handed to the loader along with the URI.
        UiUtils.loadPicture(getContext(), uri, photoView,
                R.drawable.player_placeholder);
        titleView.setText(playerName);
    }

    private void clearData() {
        // Drops every pending reveal first, so cells from the previous line cannot pop back in
        // after being hidden. Only the five skater cells per team are hidden; the goalkeeper cells
        // keep their state across line changes.
        mRevealHandler.removeCallbacksAndMessages(null);
        // INVISIBLE rather than GONE keeps each cell's space, so the rink layout does not shift
        // while a line is swapped.
        getHomeTeamPlayerView(1).setVisibility(View.INVISIBLE);
        getHomeTeamPlayerView(2).setVisibility(View.INVISIBLE);
        getHomeTeamPlayerView(3).setVisibility(View.INVISIBLE);
        getHomeTeamPlayerView(4).setVisibility(View.INVISIBLE);
        getHomeTeamPlayerView(5).setVisibility(View.INVISIBLE);

        getGuestTeamPlayerView(1).setVisibility(View.INVISIBLE);
        getGuestTeamPlayerView(2).setVisibility(View.INVISIBLE);
        getGuestTeamPlayerView(3).setVisibility(View.INVISIBLE);
        getGuestTeamPlayerView(4).setVisibility(View.INVISIBLE);
        getGuestTeamPlayerView(5).setVisibility(View.INVISIBLE);
    }

    /**
     * Maps a lineup position from 1 to 5 to a home cell, or to null for any other value. The click
     * handlers use the same numbers, so both must change together.
     */
    private View getHomeTeamPlayerView(int line) {
        switch (line) {
            case 1: return mHomeDefenderRightView;
            case 2: return mHomeDefenderLeftView;
            case 3: return mHomeForwardRightView;
            case 4: return mHomeForwardCenterView;
            case 5: return mHomeForwardLeftView;
        }
        return null;
    }

    /**
     * Mirrored guest mapping: defenders and forwards run left to right here, where the home side
     * runs right to left.
     */
    private View getGuestTeamPlayerView(int line) {
        switch (line) {
            case 1: return mGuestDefenderLeftView;
            case 2: return mGuestDefenderRightView;
            case 3: return mGuestForwardLeftView;
            case 4: return mGuestForwardCenterView;
            case 5: return mGuestForwardRightView;
        }
        return null;
    }

    private String getHomeTeamMemberId(int line) {
        // Linear search that returns the team member id of the first player with a matching
        // position, or null when no player holds that slot. It relies on showFormation having set
        // the list.
        for (PlayerData hTeam : mHomeTeamFormation) {
            if (line == hTeam.getPosition()) {
                return hTeam.getTeamMemberId();
            }
        }
        return null;
    }

    private String getGuestTeamMemberId(int line) {
        for (PlayerData gTeam : mGuestTeamFormation) {
            if (line == gTeam.getPosition()) {
                return gTeam.getTeamMemberId();
            }
        }
        return null;
    }

    /**
     * The id may be null when the tapped slot has no player in the current formation; it is passed
     * on to the intent unchanged.
     */
    private void openPlayerDetail(String teamMemberId) {
        startActivity(PlayerActivity.createIntent(getContext(), teamMemberId));
    }

    /**
     * The placeholder and the content are toggled as a pair, so exactly one of them is visible
     * after either method runs.
     */
    private void showPlaceHolder() {
        mEmptyPlaceholder.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }

    private void showContent() {
        mEmptyPlaceholder.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty: the lineup arrives through the loader, so this pager refresh callback does
     * nothing here.
     */
    @Override
    public void refreshData() {

    }
}
