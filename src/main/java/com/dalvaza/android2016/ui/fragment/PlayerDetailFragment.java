/*
 * Shows one team member's detail screen as a list: header views above it hold the profile,
 * season-best figures, best-game tiles and career graphs, and its rows are that member's past
 * tournaments. The member id is parsed from the hosting activity's intent data URI. onCreate asks
 * ServiceHelper to fetch best-game data, and onActivityCreated starts three cursor loaders.
 * onLoadFinished routes each cursor by loader id into setter methods that write into the injected
 * header views, so those views must be inflated and injected in onViewCreated before any loader
 * delivers. The favourite state lives in mIsFavorited, which the member cursor refreshes and the
 * options menu toggles through a content-provider batch.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.playerdetail.CareerProgressData;
import com.dalvaza.android2016.data.io.TeamMemberQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.SocialStreamActivity;
import com.dalvaza.android2016.ui.adapter.playerdetail.CareerProgressAdapter;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.DateTimeUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.StringUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A ListFragment whose list adapter shows historical rows beneath several header views, and which
 * is its own loader callback for all five loader ids.
 */
public class PlayerDetailFragment  extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(PlayerDetailFragment.class);

    /**
     * Whether the member is currently a favourite. It picks the menu icon and decides whether
     * setFavorited deletes or inserts. It is kept across recreation under SAVE_FAV, but the member
     * cursor overwrites it each time LOADER delivers.
     */
    private boolean mIsFavorited = false;

    private static final String SAVE_FAV = "save_favorited";

    /**
     * All injected fields are bound against the inflated header in onViewCreated, not against the
     * fragment's root view, so they are null before that call.
     */
    @InjectView(R.id.frame) View mBg;

    @InjectView(R.id.image) ImageView mImage;
    @InjectView(R.id.player_flag) ImageView mFlag;
    @InjectView(R.id.player_first) TextView mFirst;
    @InjectView(R.id.player_last) TextView mLast;
    @InjectView(R.id.player_slash) TextView mSlash;
    @InjectView(R.id.player_jersey) TextView mJersey;
    @InjectView(R.id.position) TextView mPosition;
    @InjectView(R.id.stat0) View mStat0;
    @InjectView(R.id.stat1) View mStat1;
    @InjectView(R.id.stat2) View mStat2;
    @InjectView(R.id.stat3) View mStat3;
    @InjectView(R.id.stat4) View mStat4;
    @InjectView(R.id.stat5) View mStat5;
    @InjectView(R.id.stat6) View mStat6;

    @InjectView(R.id.info_frame) View mInfo;
    @InjectView(R.id.team_title) TextView mTeamTitle;
    @InjectView(R.id.team) TextView mTeam;
    @InjectView(R.id.birth_date) TextView mBirtday;
    @InjectView(R.id.height) TextView mHeight;
    @InjectView(R.id.weight) TextView mWeight;
    @InjectView(R.id.shoots) TextView mShoots;
    @InjectView(R.id.shoots_title) TextView mShootsTitle;

    @InjectView(R.id.season_best_separator) View mSeasonBestSeparatorView;
    @InjectView(R.id.season_best) TypefacedTextView mSeasonBestTitleView;
    @InjectView(R.id.season_best_view) LinearLayout mSeasonBestView;

    @InjectView(R.id.season_best_bottom_separator) View mSeasonBestBottomSeparatorView;
    @InjectView(R.id.season_best_game_view) LinearLayout mSeasonBestGameView;

    @InjectView(R.id.best_game_bottom_separator) @Optional View mBestGameBottomSeparator;

    @InjectView(R.id.most_goals_game_view) RelativeLayout mMostGoalsGameView;
    @InjectView(R.id.goals_game_number) TypefacedTextView mMostGoalsGameNumberView;
    @InjectView(R.id.goals_noc) TypefacedTextView mMostGoalsTeamNocView;
    @InjectView(R.id.goals_team_flag) ImageView mMostGoalsTeamFlagView;
    @InjectView(R.id.goals_title) TypefacedTextView mMostGoalsNumOfGoalsView;

    @InjectView(R.id.best_player_game_view) RelativeLayout mBestPlayerGameView;
    @InjectView(R.id.best_game_number) TypefacedTextView mBestPlayerGameNumberView;
    @InjectView(R.id.best_team_flag) ImageView mBestPlayerTeamFlagView;
    @InjectView(R.id.best_noc) TypefacedTextView mBestPlayerTeamNocView;

    @InjectView(R.id.graphs_list) RecyclerView mGraphListView;

    @InjectView(R.id.graphs_separator) View mGraphsSeparatorView;

    @InjectView(R.id.sep_info) View mSepInfo;

    @InjectView(R.id.separator_top) View mSepTop;

    /**
     * Column legend header, inflated separately from the injected header. setStat and
     * setStatVisibility look up its value views by id, and it stays hidden until historical data
     * arrives.
     */
    private View mLegend;

    /**
     * Loader ids must differ from each other because both onCreateLoader and onLoadFinished
     * dispatch on them. Only the first three are started in onActivityCreated.
     */
    private static final int LOADER = 33;
    private static final int LOADER_HIST = 98633;
    private static final int LOADER_BEST_PLAYER_GAME = 100;
    private static final int LOADER_BEST_PLAYER_GAME_PHASE = 110;
    private static final int LOADER_MOST_GOALS_GAME_PHASE = 120;

    private Menu mOptionsMenu;
    /**
     * Tournament id and game number are stored when a best-game tile is filled, so its click
     * handler can build the game detail URI later.
     */
    private String mMostGoalsTournamentId;
    private String mBestPlayerTournamentId;
    private String mMostGoalsGameNumber;
    private String mBestPlayerGameNumber;
    /**
     * Passed as the query URI when the two game-phase loaders are created.
     */
    private Uri mMostGoalsGameUri;
    private Uri mBestPlayerGameUri;
    /**
     * Created in initializeGraphList and given data by setStatisticGraphsView.
     */
    private CareerProgressAdapter mCareerProgressAdapter;
    @InjectView(R.id.bottom_separator) View mBottomSeparatorView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The member id is parsed again from the intent URI wherever it is needed rather than
        // being kept in a field.
        String playerId = IIHFContract.TeamMembers.getMemberId(getActivity().getIntent().getData());
        int tournamentId = EventUtils.getTournamentId(getContext());
        // Results do not come back through this call; they reach the screen only through the
        // LOADER_BEST_PLAYER_GAME cursor.
        ServiceHelper.getInstance(getContext()).fetchBestPlayerGame(tournamentId, playerId);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated with the list as parent but not attached, so list layout params apply; it is
        // added below as a non-selectable header. Injection binds every @InjectView field against
        // this view, so fragment_player must contain each id except the optional one.
        View header = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_player,getListView(),false);
        ButterKnife.inject(this,header);

        mLegend = LayoutInflater.from(getActivity()).inflate(
                R.layout.list_header_historical,
                getListView(), false);
        // Stays hidden until the historical loader reports a position group other than 5.
        mLegend.setVisibility(View.GONE);

        // Must come after inject, because it uses mGraphListView.
        initializeGraphList();

        // Headers are added here, before setListAdapter runs in onActivityCreated, which older
        // ListView versions require. The resulting order is profile header, tablet spacer if any,
        // then the legend, so the legend sits directly above the historical rows.
        getListView().addHeaderView(header, null, false);

        final boolean isTablet = UiUtils.isTablet(getActivity());

        if(isTablet){
            mBg.setBackgroundResource(R.drawable.fragment_bubble_bg);
            UiUtils.styleViewPadding(mBg, getActivity());
            UiUtils.styleListPadding(getListView(),getActivity());
        }

        if(isTablet) {
            mLegend.setBackgroundResource(R.drawable.list_view_row_background_top);
            // create header spacer
            View space = new View(getActivity());
            // getDimension returns pixels as a float and the cast truncates, so 8.75 becomes 8.
            int height = (int) getResources().getDimension(R.dimen.padding_4);
            space.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, height));
            getListView().addHeaderView(space, null, false);
        }

        getListView().addHeaderView(mLegend, null, false);

        UiUtils.styleListFragment(this.getListView(), this.getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The restored value only lasts until the member cursor arrives and replaces it.
        if(savedInstanceState!=null){
            mIsFavorited = savedInstanceState.getBoolean(SAVE_FAV, false);
        }

        // initLoader reuses an existing loader with the same id after recreation, so
        // onLoadFinished may be called again at once with a cached cursor.
        getLoaderManager().initLoader(LOADER, null, this);
        getLoaderManager().initLoader(LOADER_HIST, null, this);
        getLoaderManager().initLoader(LOADER_BEST_PLAYER_GAME, null, this);

        setHasOptionsMenu(true);

        // The adapter starts without a cursor and LOADER_HIST swaps one in. The list shows
        // progress until that loader finishes, even when its result is empty.
        setListAdapter(new HistoricalAdapter(getActivity()));
        setListShown(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_FAV, mIsFavorited);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.player_detail_menu, menu);
        // Kept so that setupFavIcon can find the favourite item whenever the menu is prepared
        // again.
        mOptionsMenu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs after every supportInvalidateOptionsMenu, which onLoadFinished calls after reading
        // the favourite column, so the icon follows the cursor value.
        setupFavIcon();
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true to consume the event; any other id falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_rotate_screen:
                UiUtils.rotateScreen(getActivity());
                return true;
            case R.id.action_my_team:
                setFavorited();
                return true;
            case R.id.action_social:
                showStream();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.most_goals_game_view)
    public void onMostGoalsGameViewClick() {
        openGameDetail(mMostGoalsTournamentId, mMostGoalsGameNumber);
    }

    @OnClick(R.id.best_player_game_view)
    public void onBestPlayerGameViewClick() {
        openGameDetail(mBestPlayerTournamentId, mBestPlayerGameNumber);
    }

    private void showStream() {
        // The intent has a null action, so the explicit activity class alone picks the target, and
        // the team-member URI travels as its data.
        String playerId = IIHFContract.TeamMembers.getMemberId(getActivity().getIntent().getData());
        Intent intent = new Intent(null, IIHFContract.TeamMembers.buildTeamMemberUri(playerId), getActivity(), SocialStreamActivity.class);
        startActivity(intent);
    }

    private void setupFavIcon() {
        // Needs mOptionsMenu from onCreateOptionsMenu. The active icon is resolved from a theme
        // attribute, with a fixed drawable as fallback.
        MenuItem fav = mOptionsMenu.findItem(R.id.action_my_team);
        if (mIsFavorited) {
            fav.setIcon(UiUtils.getAttrId(getActivity(), R.attr.my_team_icon_active, R.drawable.icon_actionbar_fav_team_active));
        } else {
            fav.setIcon(R.drawable.icon_actionbar_fav_team);
        }
    }

    /**
     * Deletes the member's favourite row when mIsFavorited is set; otherwise inserts a row holding
     * the member id and the current tournament id as a string. The flag is not flipped here. It
     * only changes when LOADER delivers again, and the notifyChange below signals observers of the
     * intent URI, which is the URI LOADER queries.
     */
    private void setFavorited() {
        String playerId = IIHFContract.TeamMembers.getMemberId(getActivity().getIntent().getData());
        ContentProviderOperation.Builder op;
        if (mIsFavorited) {
            op = ContentProviderOperation.newDelete(IIHFContract.Favorites.buildFavoriteMemberUri(playerId));
        } else {
            op = ContentProviderOperation.newInsert(IIHFContract.Favorites.CONTENT_URI);
            op.withValue("fav_member_id", playerId);
            op.withValue("fav_tournament_id", String.valueOf(EventUtils.getTournamentId(getActivity())));
        }

        ArrayList<ContentProviderOperation> ops = new ArrayList<>(1);
        ops.add(op.build());
        // A failed batch is only printed, and notifyChange still runs afterwards.
        try {
            getActivity().getContentResolver().applyBatch("com.dalvaza.android2016.provider", ops);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
        getActivity().getContentResolver().notifyChange(getActivity().getIntent().getData(), null, false);
    }

    /**
     * Reads columns by fixed index from TeamMemberQuery: 1 and 2 names, 3 jersey, 5 flag code, 6
     * position name key, 7 position number, 18 image URL, 23 games played, 24 plus-minus.
     * Reordering that projection breaks these reads without any error.
     */
    private void setPlayerData(Cursor c) {
        String first = c.getString(1);
        String last = c.getString(2);
        String url = c.getString(18);
        String j = c.getString(3);
        String pos = c.getString(6);
        int position = c.getInt(7);
        String flag = c.getString(5);
        int games = c.getInt(23);
        mFirst.setText(first);
        mLast.setText(last);
        mJersey.setText("#" + j);
        // A jersey of "0" hides both the number and the slash before it; any other value is shown
        // after "#".
        mJersey.setVisibility("0".equals(j) ? View.GONE : View.VISIBLE);
        mSlash.setVisibility("0".equals(j) ? View.GONE : View.VISIBLE);

        TypefacedTextView fH = (TypefacedTextView) mStat0.findViewById(R.id.stat_title);
        TypefacedTextView vaH = (TypefacedTextView) mStat0.findViewById(R.id.stat_value);
        fH.setText(getString(R.string.statistics_goalscoringleaders_GP));
        vaH.setText(String.valueOf(games));

        // The position string is used as a resource name to look up display text.
        mPosition.setText(Utils.getStringByName(getActivity(), pos, false));

        UiUtils.setFlag(getContext(), mFlag, flag);

        // The image is loaded only when a URL exists. Picasso shows the placeholder while loading
        // and again on error.
        if (url != null) {
            Picasso.with(getActivity())
                    .load(url)
                    .placeholder(R.drawable.player_placeholder)
                    .error(R.drawable.player_placeholder)
                    .into(mImage);
        }

        // Plus-minus fills slot 5 only for position values 1 and 2; every other value hides the
        // slot. This matches the showStat5 rule in setHeader and the case 1 and 2 branch in
        // HistoricalAdapter.
        if (position == 1 || position == 2) {

            mStat5.setVisibility(View.VISIBLE);
            TypefacedTextView f5 = (TypefacedTextView) mStat5.findViewById(R.id.stat_title);
            TypefacedTextView v5 = (TypefacedTextView) mStat5.findViewById(R.id.stat_value);
            String stat = c.getString(24);
            f5.setText(getString(R.string.player_stat_Plus_minus));
            v5.setText(stat);
        } else {
            mStat5.setVisibility(View.GONE);
        }
    }

    /**
     * When isCitizenship is true, only the citizenship and the birth date are set, and the info
     * block and its separators are hidden. Otherwise the team with captain mark, height, weight
     * and shooting hand are shown.
     */
    private void setPlayerInfo(Cursor c, boolean isCitizenship) {
        String team = c.getString(11);
        // Column 16 holds seconds, which are converted to milliseconds before formatting, so
        // 946684800 becomes 946684800000.
        String birthdate = DateTimeUtils.formatDateWithDots(TimeUnit.SECONDS.toMillis(c.getInt(16)));
        String captain = c.getString(12);
        String citizenship = c.getString(17);
        String height = c.getString(14);
        String weight = c.getString(13);
        String shoots = c.getString(15);

        // A non-empty captain value is appended in parentheses, so team "X" with captain "C" gives
        // "X (C)".
        if(!TextUtils.isEmpty(captain)){
            captain = "(" + captain + ")";
            team = team + " " + captain;
        }

        if(isCitizenship) {
            mTeamTitle.setText(getString(R.string.playerdetail_Citizenship));
            mTeam.setText(citizenship);
            mBirtday.setText(birthdate);

            mSepTop.setVisibility(View.GONE);
            mInfo.setVisibility(View.GONE);
            mBottomSeparatorView.setVisibility(View.GONE);
        }else{
            mTeam.setText(team);
            mBirtday.setText(birthdate);
            mHeight.setText(height);
            mWeight.setText(weight);

            mInfo.setVisibility(View.VISIBLE);

            mShoots.setText(StringUtils.getPlayerHandString(getContext(), shoots));
        }
    }

    /**
     * Builds two career graphs from every historical row and needs at least two rows; with fewer
     * it returns and the graph list stays hidden. Rows arrive in "year DESC" order and each value
     * is inserted at index 0, so the lists end up oldest first: rows 2016 then 2015 give years
     * [2015, 2016].
     */
    private void setStatisticGraphsView(boolean isGoalie, Cursor cursor) {

        cursor.moveToFirst();

        if(cursor.getCount() < 2){
            return;
        }

        mGraphListView.setVisibility(View.VISIBLE);
        mGraphsSeparatorView.setVisibility(View.VISIBLE);

        ArrayList<String> yearList = new ArrayList<>();
        ArrayList<Integer> graphDataListPoints = new ArrayList<>();
        ArrayList<Integer> graphDataListGoals = new ArrayList<>();

        while(!cursor.isAfterLast()){
            String year = cursor.getString(HistoricalQuery.YEAR);
            String statsString = cursor.getString(HistoricalQuery.STAT);
            // The statistics column is a semicolon-separated string. Goalies plot fields 0 and 4
            // and others plot fields 0 and 1, which match the svs/so and pts/g labels given below.
            String[] stats = statsString.split(";");
            // The year is added even when the statistics string is empty, so the year list always
            // has one entry per row.
            yearList.add(0,year);

            if(!statsString.isEmpty()) {
                if (isGoalie) {
                    // Empty fields are skipped, so a series can be shorter than the year list.
                    // Values are parsed as floats and truncated, so "91.5" plots as 91.
                    if(!stats[0].equals("")) {
                        graphDataListPoints.add(0, (int) Float.parseFloat(stats[0]));
                    }
                    if(!stats[4].equals("")) {
                        graphDataListGoals.add(0, (int) Float.parseFloat(stats[4]));
                    }
                } else {
                    if(!stats[0].equals("")) {
                        graphDataListPoints.add(0, (int) Float.parseFloat(stats[0]));
                    }
                    if(!stats[1].equals("")){
                        graphDataListGoals.add(0, (int) Float.parseFloat(stats[1]));
                    }
                }

            }
            cursor.moveToNext();
        }

        // Each CareerProgressData takes a list of series; here each graph holds exactly one.
        ArrayList<ArrayList<Integer>> graphDataCollectionPoints = new ArrayList<>();
        graphDataCollectionPoints.add(graphDataListPoints);

        ArrayList<ArrayList<Integer>> graphDataCollectionGoals = new ArrayList<>();
        graphDataCollectionGoals.add(graphDataListGoals);

        ArrayList<CareerProgressData> dataList = new ArrayList<>();

        if(isGoalie) {
            dataList.add(new CareerProgressData(null, getString(R.string.player_stats_svs), yearList, graphDataCollectionPoints));
            dataList.add(new CareerProgressData(null, getString(R.string.player_stats_so), yearList, graphDataCollectionGoals));
        } else {
            dataList.add(new CareerProgressData(null, getString(R.string.player_stats_pts), yearList, graphDataCollectionPoints));
            dataList.add(new CareerProgressData(null, getString(R.string.player_stats_g), yearList, graphDataCollectionGoals));
        }

        // Both graphs are handed to the adapter in one call, replacing whatever it showed before.
        mCareerProgressAdapter.swapItems(dataList);

    }

    /**
     * Fills the four season-best tiles from the first historical row, which is the most recent
     * year because of the "year DESC" order. The field mapping matches HistoricalAdapter: for
     * goalies 0, 1, 4, 2, and for others 1, 2, 0, 3. Titles are always set, but values are set
     * only when the statistics string is non-empty.
     */
    private void setSeasonBestData(boolean isGoalie, Cursor cursor) {
        cursor.moveToFirst();

        mSeasonBestTitleView.setVisibility(View.VISIBLE);
        mSeasonBestSeparatorView.setVisibility(View.VISIBLE);
        mSeasonBestView.setVisibility(View.VISIBLE);

        String category = cursor.getString(HistoricalQuery.CATEGORY);
        String tournamentType = EventUtils.getCategoryShortTitle(getContext(), category).toString();
        String year = cursor.getString(HistoricalQuery.YEAR);

        TypefacedTextView f1 = (TypefacedTextView) mStat1.findViewById(R.id.stat_title);
        TypefacedTextView f2 = (TypefacedTextView) mStat2.findViewById(R.id.stat_title);
        TypefacedTextView f3 = (TypefacedTextView) mStat3.findViewById(R.id.stat_title);
        TypefacedTextView f4 = (TypefacedTextView) mStat4.findViewById(R.id.stat_title);

        TypefacedTextView v1 = (TypefacedTextView) mStat1.findViewById(R.id.stat_value);
        TypefacedTextView v2 = (TypefacedTextView) mStat2.findViewById(R.id.stat_value);
        TypefacedTextView v3 = (TypefacedTextView) mStat3.findViewById(R.id.stat_value);
        TypefacedTextView v4 = (TypefacedTextView) mStat4.findViewById(R.id.stat_value);

        String stats = cursor.getString(HistoricalQuery.STAT);


        if (isGoalie) {
            f1.setText(getString(R.string.player_stats_svs));
            f2.setText(getString(R.string.player_stats_gaa));
            f3.setText(getString(R.string.player_stats_so));
            f4.setText(getString(R.string.player_stats_mip));

            if (!TextUtils.isEmpty(stats)) {
                String st[] = stats.split(";");

                v1.setText(st[0]);
                v2.setText(st[1]);
                v3.setText(st[4]);
                v4.setText(st[2]);
            }
        } else {

            f1.setText(getString(R.string.player_stats_g));
            f2.setText(getString(R.string.player_stats_a));
            f3.setText(getString(R.string.player_stats_pts));
            f4.setText(getString(R.string.player_stats_sg));

            if (!TextUtils.isEmpty(stats)) {

                String st2[] = stats.split(";");

                v1.setText(st2[1]);
                v2.setText(st2[2]);
                v3.setText(st2[0]);
                v4.setText(st2[3]);
            }
        }
    }

    /**
     * Stores the ids for the click handler and shows the tile. The goal count is followed by a
     * space and the goals-vs string, so "3" becomes "3 " plus that text.
     */
    private void setMostGoalsGameView(String tournamentId, int gameNumber, String numOfGoals, String teamNoc) {
        mMostGoalsTournamentId = tournamentId;
        mMostGoalsGameNumber = String.valueOf(gameNumber);
        mMostGoalsGameView.setVisibility(View.VISIBLE);
        // The separator is optional in the layout, so it may be null here.
        if (mBestGameBottomSeparator != null) {
            mBestGameBottomSeparator.setVisibility(View.VISIBLE);
        }
        mMostGoalsGameNumberView.setText(getString(R.string.game_game_num, gameNumber));
        mMostGoalsNumOfGoalsView.setText(numOfGoals.concat(" ").concat(getString(R.string.playerdetail_seasonbest_goals_vs)));
        UiUtils.setFlag(getContext(), mMostGoalsTeamFlagView, teamNoc);
        mMostGoalsTeamNocView.setText(teamNoc);
    }

    /**
     * Same as setMostGoalsGameView but without a goal count; both tiles share the optional
     * separator.
     */
    private void setBestPlayerGameView(String tournamentId, int gameNumber, String teamNoc) {
        mBestPlayerTournamentId = tournamentId;
        mBestPlayerGameNumber = String.valueOf(gameNumber);
        mBestPlayerGameView.setVisibility(View.VISIBLE);
        if (mBestGameBottomSeparator != null) {
            mBestGameBottomSeparator.setVisibility(View.VISIBLE);
        }
        mBestPlayerGameNumberView.setText(getString(R.string.game_game_num, gameNumber));
        UiUtils.setFlag(getContext(), mBestPlayerTeamFlagView, teamNoc);
        mBestPlayerTeamNocView.setText(teamNoc);
    }

    /**
     * Writes column titles into legend views value0 to value6 in the same order HistoricalAdapter
     * writes row values. For skaters, value4 gets SG and value5 gets PIM, matching st[3] in val4
     * and st[4] in val5. The plus-minus column value6 is shown only when showStat5 is true.
     */
    private void setHeader(boolean isGoalie, boolean showStat5) {

        if (isGoalie) {
            setStat(R.id.value0, R.string.statistics_goalscoringleaders_GP);
            setStat(R.id.value1, R.string.player_stats_svs);
            setStat(R.id.value2, R.string.player_stats_gaa);
            setStat(R.id.value3, R.string.player_stats_so);
            setStat(R.id.value4, R.string.player_stats_mip);
            setStat(R.id.value5, R.string.player_stats_mipp);
        } else {
            setStat(R.id.value0, R.string.statistics_goalscoringleaders_GP);
            setStat(R.id.value1, R.string.player_stats_g);
            setStat(R.id.value2, R.string.player_stats_a);
            setStat(R.id.value3, R.string.player_stats_pts);
            setStat(R.id.value5, R.string.player_stats_pim);
            setStat(R.id.value4, R.string.player_stats_sg);
        }

        if (showStat5) {
            setStat(R.id.value6, R.string.player_stat_Plus_minus);
            setStatVisibility(R.id.value6, View.VISIBLE);
        } else {
            setStatVisibility(R.id.value6, View.GONE);
        }
    }

    /**
     * pos is a view id inside mLegend and res is a string resource; the id must exist in the
     * legend layout.
     */
    private void setStat(int pos, int res) {
        TextView t = (TextView) ButterKnife.findById(mLegend, pos);
        t.setText(res);
    }

    private void setStatVisibility(int pos, int vis) {
        TextView t = (TextView) ButterKnife.findById(mLegend, pos);
        t.setVisibility(vis);
    }

    /**
     * Without an intent data URI no member id can be parsed, so no loader is created. Each id maps
     * to its own URI and projection. Only LOADER_HIST sets a sort order, and
     * setStatisticGraphsView and setSeasonBestData rely on that order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        if(getActivity()==null
                || getActivity().getIntent()==null
                || getActivity().getIntent().getData()==null){
            return null;
        }

        Uri uri = getActivity().getIntent().getData();
        String playerId = IIHFContract.TeamMembers.getMemberId(uri);
        if (id == LOADER) {
            // Queries the intent URI itself with TeamMemberQuery, whose column order setPlayerData
            // and onLoadFinished index by number.
            return new CursorLoader(getActivity(), getActivity().getIntent().getData(),
                    TeamMemberQuery.PROJECTION, null, null, null);
        } else if( id == LOADER_BEST_PLAYER_GAME) {
            return new CursorLoader(getActivity(),
                    IIHFContract.PlayerDetailBestPlayerGame.buildPlayerDetailBestPlayerGameUri(playerId),
                    BestPlayerGameQuery.PROJECTION, null, null, null);
        } else if (id == LOADER_BEST_PLAYER_GAME_PHASE) {
            return new CursorLoader(getActivity(),
                    mBestPlayerGameUri,
                    BestPlayerGamePhaseQuery.PROJECTION, null, null, null);
        } else if (id == LOADER_MOST_GOALS_GAME_PHASE) {
            return new CursorLoader(getActivity(),
                    mMostGoalsGameUri,
                    BestPlayerGamePhaseQuery.PROJECTION, null, null, null);
        } else if(id==LOADER_HIST) {
            // Returns a new CursorLoader for historical stats
            return new CursorLoader(getActivity(),
                    IIHFContract.Historical.buildMemberUri(playerId),
                    HistoricalQuery.PROJECTION,
                    null, null, "year DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Deliveries after the fragment has lost its activity are ignored, since the setters need
        // a context.
        if (getActivity() == null) {
            return;
        }
        switch (loader.getId()) {
            case LOADER:
                if (cursor != null && cursor.moveToFirst()) {

                    // Column 7 is the position value. A value of 5 selects the citizenship layout,
                    // the same value that hides the legend and the rows in the historical branch.
                    boolean isCitizenship = cursor.getInt(7) == 5;

                    // Only the exact string "1" in column 19 counts as favourited. The menu is
                    // then invalidated so that onPrepareOptionsMenu refreshes the icon.
                    mIsFavorited = "1".equals(cursor.getString(19));
                    getActivity().supportInvalidateOptionsMenu();

                    setPlayerData(cursor);

                    setPlayerInfo(cursor,isCitizenship);

                }
                break;
            case LOADER_HIST:

                // hide controls both the legend and whether rows are listed. An empty result or
                // position group 5 hands the adapter a null cursor, but group 5 still fills the
                // graphs and the season-best tiles.
                boolean hide = false;
                if (cursor != null && cursor.moveToFirst()) {
                    // Position group 0 is treated as a goalie throughout, and groups 1 and 2 add
                    // the plus-minus column.
                    int posCat = cursor.getInt(HistoricalQuery.POS);

                    // setStatisticGraphsView walks the cursor to its end, and setSeasonBestData
                    // moves it back to the first row, so this call order is safe to keep.
                    setStatisticGraphsView(posCat == 0, cursor);

                    boolean citizenCategory = posCat == 5;
                    hide = citizenCategory;

                    boolean statCat = posCat == 1 || posCat == 2;
                    setHeader(posCat == 0, statCat);

                    mLegend.setVisibility(hide ? View.GONE : View.VISIBLE);

                    setSeasonBestData(posCat == 0,cursor);

                }else{
                    hide = true;
                }
                ((CursorAdapter) getListAdapter()).swapCursor(hide ? null : cursor);

                // Ends the progress display in every case, including when no rows are shown.
                setListShown(true);
                break;
            case LOADER_BEST_PLAYER_GAME:
                // Each game tile is shown only when its opponent column is non-null. The
                // surrounding group and separator appear when either tile does, and both tiles
                // share the row's tournament id.
                if (cursor != null && cursor.moveToFirst()) {
                    String tournamentId = cursor.getString(BestPlayerGameQuery.TOURNAMENT_ID);
                    int mostGoalGame = cursor.getInt(BestPlayerGameQuery.MOST_GOALS_GAME);
                    String mostGoalsAgainst = cursor.getString(BestPlayerGameQuery.MOST_GOALS_GAME_AGAINST);
                    String numGoals = cursor.getString(BestPlayerGameQuery.MOST_GOALS_GAME_NUM_GOALS);
                    int bestPlayerGame = cursor.getInt(BestPlayerGameQuery.BEST_PLAYER_GAME);
                    String bestPlayerAgainst = cursor.getString(BestPlayerGameQuery.BEST_PLAYER_GAME_AGAINST);

                    if (mostGoalsAgainst != null || bestPlayerAgainst != null) {
                        mSeasonBestBottomSeparatorView.setVisibility(View.VISIBLE);
                        mSeasonBestGameView.setVisibility(View.VISIBLE);
                    }

                    if (mostGoalsAgainst != null) {
                        setMostGoalsGameView(tournamentId, mostGoalGame, numGoals, mostGoalsAgainst);
                    }
                    if (bestPlayerAgainst != null) {
                        setBestPlayerGameView(tournamentId, bestPlayerGame, bestPlayerAgainst);
                    }
                }
                break;

            // When a phase loader delivers, its phase value replaces the "Game N" text on the
            // matching tile.
            case LOADER_BEST_PLAYER_GAME_PHASE:

                if (cursor != null && cursor.moveToFirst()) {
                    String gamePhaseValue = cursor.getString(BestPlayerGamePhaseQuery.GAME_PHASE);
                    mBestPlayerGameNumberView.setText(String.format("%s", gamePhaseValue));
                }
                break;

            case LOADER_MOST_GOALS_GAME_PHASE:
                if (cursor != null && cursor.moveToFirst()) {
                    String gamePhaseValue = cursor.getString(BestPlayerGamePhaseQuery.GAME_PHASE);
                    mMostGoalsGameNumberView.setText(String.format("%s", gamePhaseValue));
                }
                break;
        }
    }

    /**
     * setHasFixedSize tells RecyclerView that its own size does not depend on adapter contents, so
     * content changes skip a full relayout. Must run after injection, because the view comes from
     * the header.
     */
    private void initializeGraphList() {
        mGraphListView.setHasFixedSize(true);
        mCareerProgressAdapter = new CareerProgressAdapter(getContext(), EventUtils.isSkodaTournament(getContext()));
        mGraphListView.setAdapter(mCareerProgressAdapter);
    }

    /**
     * Builds a game detail URI from the stored tournament id and game number and opens
     * GameActivity with it.
     */
    private void openGameDetail(String tournamentId, String gameNumber) {
        Uri gameDetailUrl = IIHFContract.Games.buildGameDetailUri(tournamentId, gameNumber);
        startActivity(GameActivity.createIntent(getContext(), gameDetailUrl));
    }

    /**
     * {@link IIHFContract.Historical} query parameters.
     */
    interface HistoricalQuery {

        /**
         * The column order must stay aligned with the index constants below, because
         * HistoricalAdapter, setSeasonBestData, setStatisticGraphsView and onLoadFinished read
         * columns only through those constants.
         */
        String[] PROJECTION = {
                "name_long",
                "name_short",
                "statistics",
                "year",
                "member_position_group",
                "tour_id",
                "_id",
                "category",
                "historical.plus_minus",
                "historical.gamesPlayed",
        };

        int NAME_LONG = 0;
        int NAME_SHORT = 1;
        int STAT = 2;
        int YEAR = 3;
        int POS = 4;
        int TID = 5;
        int _ID = 6;
        int CATEGORY = 7;
        int PLUS_MINUS = 8;
        int GAMES_PLAYED = 9;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Caches a row's views. It is created once per inflated row in newView and stored as the
     * view's tag, so bindView avoids repeated lookups.
     */
    static class ViewHolder {
        @InjectView(R.id.frame) View bg;
        @InjectView(R.id.separator) View separator;
        @InjectView(R.id.tournament_category) TextView category;
        @InjectView(R.id.division) TextView division;
        @InjectView(R.id.value0) TextView val0;
        @InjectView(R.id.value1) TextView val1;
        @InjectView(R.id.value2) TextView val2;
        @InjectView(R.id.value3) TextView val3;
        @InjectView(R.id.value4) TextView val4;
        @InjectView(R.id.value5) TextView val5;
        @InjectView(R.id.value6) TextView val6;

        ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Starts with a null cursor and flags 0, so it registers no auto-requery observer; data
     * arrives only through swapCursor from LOADER_HIST.
     */
    private static class HistoricalAdapter extends CursorAdapter {

        public HistoricalAdapter(Context context){
            super(context, null, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_historical, parent, false);
            v.setTag(new ViewHolder(v));
            return v;
        }

        /**
         * Games played always go to val0. The statistics fields are then placed by position group
         * in the same order as the setHeader titles. For group 0 the third field is cut to five
         * characters, so "123456" shows as "12345", and val6 is hidden. Groups 1 and 2 also show
         * plus-minus in val6.
         */
        @Override
        public void bindView(View v, Context context, Cursor cursor) {
            ViewHolder h = (ViewHolder) v.getTag();
            String category = cursor.getString(HistoricalQuery.CATEGORY);
            String year = cursor.getString(HistoricalQuery.YEAR);
            String tid = cursor.getString(HistoricalQuery.TID);
            String nameShort = cursor.getString(HistoricalQuery.NAME_SHORT);
            String stats = cursor.getString(HistoricalQuery.STAT);
            String gamesPlayed = cursor.getString(HistoricalQuery.GAMES_PLAYED);
            String plusMinus = cursor.getString(HistoricalQuery.PLUS_MINUS);
            int pos = cursor.getInt(HistoricalQuery.POS);

            String tournamentType = EventUtils.getCategoryShortTitle(context, category).toString();

            h.val0.setText(gamesPlayed);
            if (!TextUtils.isEmpty(stats)) {
                String st[] = stats.split(";");

                switch (pos) {
                    case 0:
                        if (st[2].length() > 5) {
                            st[2] = st[2].substring(0, 5);
                        }
                        h.val1.setText(st[0]);
                        h.val2.setText(st[1]);
                        h.val3.setText(st[4]);
                        h.val4.setText(st[2]);
                        h.val5.setText(st[3]);

                        h.val6.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 2:
                        h.val1.setText(st[1]);
                        h.val2.setText(st[2]);
                        h.val3.setText(st[0]);
                        h.val4.setText(st[3]);
                        h.val5.setText(st[4]);

                        h.val6.setText(plusMinus);

                        h.val6.setVisibility(View.VISIBLE);
                        break;
                }
            }
            h.division.setText(nameShort);
            h.category.setText(String.format("%s", year));



            // On tablets the row background depends on whether this is the last row, and the
            // per-row separator is hidden.
            if (UiUtils.isTablet(context)) {
                UiUtils.setListViewRow(h.bg, false, cursor.isLast());
                h.separator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The column order must match the index constants below, which onLoadFinished uses to read the
     * best-game cursor.
     */
    interface BestPlayerGameQuery {
        String[] PROJECTION = {
                "tournament_id",
                "team_member_id",
                "most_goal_game",
                "most_goal_game_against",
                "most_goal_game_num_goals",
                "best_player_game",
                "best_player_game_against"
        };

        int TOURNAMENT_ID = 0;
        int TEAM_MEMBER_ID = 1;
        int MOST_GOALS_GAME = 2;
        int MOST_GOALS_GAME_AGAINST = 3;
        int MOST_GOALS_GAME_NUM_GOALS = 4;
        int BEST_PLAYER_GAME = 5;
        int BEST_PLAYER_GAME_AGAINST = 6;
    }

    /**
     * Single-column projection shared by both game-phase loaders, read through GAME_PHASE.
     */
    interface BestPlayerGamePhaseQuery {
        String[] PROJECTION = {
                "game_tournament_phase"
        };
        int GAME_PHASE = 0;
    }

}
