/*
 * Shows a tournament's teams ranked by cheer count. When any team has cheers, the first three rows
 * move into a header and the rest stay in the list. onActivityCreated requests a team fetch and
 * the banned list on a fresh start, then starts a CursorLoader. onLoadFinished fills the header
 * slots from cursor rows 0 to 2 and gives the whole cursor to RankingAdapter, which skips those
 * rows with an offset. A click on a list row or a header slot opens CheerForTeamFragment for that
 * team with the current banned list.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.TwitterUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheerRankListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>{

    public static final String TAG = LogUtils.makeLogTag(CheerRankListFragment.class);

    // Parameters
    public static final String PARAM_TOURNAMENT_ID = "tournament_id";

    // Loader
    private final static int RANKING_LOADER_ID = 1001;

    /**
     * Header slot for rank 1. It stays null until setListHeader injects the header layout, so
     * setHeaderRankings can only run after that.
     */
    @InjectView(R.id.rank_first)
    LinearLayout mFirstRankWrapper;

    @InjectView(R.id.rank_second)
    LinearLayout mSecondRankWrapper;

    @InjectView(R.id.rank_third)
    LinearLayout mThirdRankWrapper;

    /**
     * Replaced with a new adapter on every finished load. Both click paths read items through it.
     */
    private RankingAdapter mAdapter;
    /**
     * Tournament id kept as text, set in onCreate and used to build the loader URI.
     */
    private String mTournamentId;

    /**
     * Starts as an empty list and changes only when the banned request succeeds. On failure it
     * stays empty, and showDetail still opens the dialog.
     */
    private List<String> mBanned = Collections.<String>emptyList();
    /**
     * Container inside the custom layout that receives the default ListFragment view.
     */
    LinearLayout mListFrame;

    public static CheerRankListFragment newInstance(){
        return new CheerRankListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so it is set before onActivityCreated starts the loader that needs it for its
        // URI.
        mTournamentId = String.valueOf(EventUtils.getTournamentId(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default ListFragment view, which holds the ListView, is placed inside list_frame.
        // getListView still finds the list while the custom layout surrounds it.
        View listFragmentView = super.onCreateView(inflater, container, savedInstanceState);

        FrameLayout root = (FrameLayout)inflater.inflate(R.layout.fragment_cheer_list, container, false);
        mListFrame = (LinearLayout) ButterKnife.findById(root, R.id.list_frame);
        mListFrame.addView(listFragmentView);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.styleListFragment(getListView(), getActivity());
        // styling
        if(UiUtils.isTablet(getActivity())) {
            UiUtils.styleListPadding(getListView(), getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The network fetch and the banned-list request run only on a fresh start, not after a
        // state restore. The loader is initialised either way, so the list refills from the
        // provider.
        if(savedInstanceState == null) {
            int tournamentId = EventUtils.getTournamentId(getActivity());
            ServiceHelper.getInstance(getActivity()).fetchTeamsList(tournamentId);
            TwitterUtils.getBanned(new Callback<ArrayList<String>>() {
                @Override
                public void success(ArrayList<String> banned, Response response) {
                    // The list is copied into a new ArrayList. Dialogs opened before the reply
                    // arrive keep the old list.
                    mBanned = new ArrayList<String>(banned);
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }


        LoaderManager loaderManager = getLoaderManager();
        // initLoader reconnects to an existing loader with this id, if there is one, instead of
        // creating a new one.
        loaderManager.initLoader(RANKING_LOADER_ID, null, this);
    }

    /**
     * The header count guards against adding the header twice. The adapter is detached first
     * because older platform versions reject addHeaderView once an adapter is set. On tablets a
     * spacer becomes a second header, which raises the count that onListItemClick subtracts.
     */
    private void setListHeader(){
        if(getListView().getHeaderViewsCount() == 0) {
            // fancy dynamic list header
            View listHeader = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_cheer_ranking, null);
            // Binds the fragment's three rank wrappers to views inside this header and attaches
            // their click listeners.
            ButterKnife.inject(this, listHeader);

            if(getListAdapter() != null){
                setListAdapter(null);
            }
            // Added as non-selectable, so taps land on the three slot listeners and not on
            // onListItemClick.
            getListView().addHeaderView(listHeader, null, false);

            if(UiUtils.isTablet(getActivity())){
                View padding = new View(getActivity());
                padding.setLayoutParams(new AbsListView.LayoutParams(0, (int)getResources().getDimension(R.dimen.padding_8)));
                getListView().addHeaderView(padding, null, false);
            }

            // The header background attribute depends on device type: leaders_bg on tablets,
            // dynamicTextColor otherwise.
            listHeader.setBackgroundResource(UiUtils.isTablet(getActivity()) ? UiUtils.getAttrId(getActivity(), R.attr.leaders_bg) : UiUtils.getAttrId(getActivity(), R.attr.dynamicTextColor));
        }
    }

    /**
     * Fills one slot from the cursor's current row. The place shown is the cursor position plus
     * one, so row 2 passes 3 to UiUtils.ordinal.
     */
    private void setHeaderRankings(View listHeader, Cursor rankings){
        String nocRef = rankings.getString(RankingQuery.NOC);

        ((TextView)ButterKnife.findById(listHeader, R.id.rankPlace)).setText(UiUtils.ordinal(rankings.getPosition() + 1));
        ((TextView)ButterKnife.findById(listHeader, R.id.rankCheerCount)).setText(getString(R.string.fan_zone_rank_header_cheer_count, rankings.getInt(RankingQuery.CHEERS_COUNT)));
        ((TextView)ButterKnife.findById(listHeader, R.id.rankCountryName)).setText(getString(R.string.fan_zone_rank_header_country_name, nocRef).toUpperCase());
        UiUtils.setFlag(getActivity(), (ImageView)ButterKnife.findById(listHeader, R.id.rankCountryFlag), nocRef);
    }

    @Override
    public void onListItemClick(ListView list, View v, int position, long id) {
        // The list position includes header views, so they are subtracted first. The adapter then
        // adds its own offset. Example on a tablet with cheers: there are two headers, so position
        // 2 becomes adapter item 0, which reads cursor row 3.
        showDetail((Cursor)mAdapter.getItem(position - getListView().getHeaderViewsCount()));
    }

    private void onHeaderItemClick(int position){
        // Skips the adapter offset, so header slots 0 to 2 address cursor rows 0 to 2 directly.
        showDetail((Cursor)mAdapter.getItemOriginal(position));
    }

    private void showDetail(Cursor selectedItem){
        // Reads the team's NOC, its cheer total and whether USER_CHEER equals 1 from the row the
        // adapter moved to. It then replaces content_frame and adds the change to the back stack,
        // so Back returns to the ranking.
        if(mBanned != null) {
            CheerForTeamFragment dialog = CheerForTeamFragment.newInstance(selectedItem.getString(RankingQuery.NOC),
                    selectedItem.getInt(RankingQuery.CHEERS_COUNT),
                    selectedItem.getInt(RankingQuery.USER_CHEER) == 1,
                    mBanned);

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, dialog, CheerForTeamFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @OnClick(R.id.rank_first)
    void rankFirst() {
        // Slot indexes 0, 1 and 2 map to the first three cursor rows.
        onHeaderItemClick(0);
    }

    @OnClick(R.id.rank_second)
    void rankSecond() {
        onHeaderItemClick(1);
    }

    @OnClick(R.id.rank_third)
    void rankThird() {
        onHeaderItemClick(2);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Highest cheer count comes first and ties are broken by team name. This order is what
        // makes cursor rows 0 to 2 the top three.
        return new CursorLoader(getActivity(),
                IIHFContract.Teams.buildTournamentTeamsUri(mTournamentId),
                RankingQuery.PROJECTION,
                null,
                null,
                "teams.team_cheers_count DESC, team_names.team_name ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty result returns early and leaves the existing adapter and header as they
        // are.
        if(data == null || !data.moveToFirst()){
            return;
        }

        // Row 0 holds the highest count. If it is 0, no team has cheers, the header is skipped and
        // the whole cursor is listed with no offset.
        boolean hasCheers = false;

        // top 3
        if(data.getInt(RankingQuery.CHEERS_COUNT) != 0) {
            setListHeader();
            hasCheers = true;
            // loop through 3 top positions
            while (data.getPosition() != 3) {
                switch (data.getPosition()) {
                    case 0:
                        setHeaderRankings(mFirstRankWrapper, data);
                        break;
                    case 1:
                        setHeaderRankings(mSecondRankWrapper, data);
                        break;
                    case 2:
                        setHeaderRankings(mThirdRankWrapper, data);
                        break;
                    default:

                }
                data.moveToNext();
            }
        }

        // A new adapter is built for each load so its offset matches hasCheers. CursorAdapter
        // moves the cursor itself before binding, so the position the loop left behind does not
        // matter.
        mAdapter = new RankingAdapter(getActivity(), hasCheers);
        setListAdapter(mAdapter);
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            // Drops the adapter's reference before the loader closes the cursor.
            mAdapter.swapCursor(null);
        }
    }

    /**
     * Stored in each row's tag so bindView reuses the four child views instead of looking them up
     * again.
     */
    public static class ViewHolder {
        @InjectView(R.id.cheer_ranking_position)          TextView position;
        @InjectView(R.id.cheer_ranking_country_flag)      ImageView countryFlag;
        @InjectView(R.id.cheer_ranking_country_name)      TextView countryName;
        @InjectView(R.id.cheer_ranking_cheers_count)      TextView cheersCount;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }

    // CursorAdapter and Query

    private static class RankingAdapter extends CursorAdapter {
        /**
         * Number of cursor rows shown in the header when it is in use.
         */
        private static final int OFFSET = 3;
        /**
         * Either OFFSET or 0. Every count and position in this adapter is shifted by it.
         */
        private int mOffset;

        public RankingAdapter(Context context, boolean isTop3) {
            super(context, null, false);
            mOffset = isTop3 ? OFFSET : 0;
        }

        @Override
        public int getCount() {
            // With the header in use, 10 teams give 7 list rows.
            return super.getCount() - mOffset; // skip top 3
        }

        @Override
        public Object getItem(int position) {
            // With offset 3, list position 0 returns cursor row 3.
            return super.getItem(mOffset + position); // skip top 3
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            View row = LayoutInflater.from(context).inflate(R.layout.list_item_cheer_ranking, viewGroup, false);
            row.setTag(new ViewHolder(row));
            return row;
        }

        @Override
        public void bindView(View view, Context context, Cursor data) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // CursorAdapter has already moved the cursor to the unshifted list position, so the
            // offset is added here. List row 0 therefore reads cursor row 3 and shows place 4.
            data.moveToPosition(data.getPosition() + mOffset); // skip top3

            String nocRef = data.getString(RankingQuery.NOC);

            // position
            holder.position.setText(String.valueOf(data.getPosition() + 1));

            // country flag
            UiUtils.setFlag(context, holder.countryFlag, nocRef);

            // country name
            holder.countryName.setText(nocRef);

            // ranking
            holder.cheersCount.setText(context.getString(R.string.fan_zone_rank_list_cheer_count, data.getInt(RankingQuery.CHEERS_COUNT)));
            // styling
            if(UiUtils.isTablet(mContext)) {
                // The first visible row is cursor row 3 when the header holds the top three, and
                // the cursor's first row otherwise.
                boolean isFirst = (mOffset == 0) ? data.isFirst() : (data.getPosition() == 3);
                UiUtils.setListViewRow(view, isFirst, data.isLast());
            }
        }

        /**
         * Unshifted lookup used by the header slot clicks.
         */
        public Object getItemOriginal(int position) {
            return super.getItem(position);
        }
    }

    /**
     * The index constants follow the PROJECTION order, so changing one means changing the other.
     */
    interface RankingQuery {
        String[] PROJECTION = {
                "_id",
                "team_noc",
                "team_cheers_count",
                "team_user_cheer_count",
        };

        int _ID                 = 0;
        int NOC                 = 1;
        int CHEERS_COUNT        = 2;
        int USER_CHEER          = 3;
    }
}
