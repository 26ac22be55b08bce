/*
 * Shows a scrolling news feed of mixed item kinds, read from a content provider through cursor
 * loaders and bound by an inner CursorAdapter. When mNewsForMyTeam is false, two loaders run: one
 * for tournament news sorted newest first, and one for ranking rows, which onLoadFinished groups
 * by tournament id into rankingItemMap. When it is true, a single loader reads my-team news
 * ordered by news_order. The adapter maps each row's raw News_TYPE code to a view type, inflates a
 * matching layout, builds a view holder once per view and fills it, using rankingItemMap for
 * ranking rows. Taps on items and pull-to-refresh go to the parent fragment in feed mode or to the
 * host activity in my-team mode.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.NewsRankingItem;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.NewsActivity;
import com.dalvaza.android2016.ui.widget.SquareFrameLayout;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Feed news.
 * Shown as a child fragment of the news holder.
 */

public class NewsListFragment extends RefreshListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(NewsListFragment.class);

    /**
     * Argument key read in onAttach. Its boolean value switches the fragment between the feed and
     * my-team modes.
     */
    protected static final String EXTRA_NEWS_FOR_MY_TEAM = "news_my_team_team";
    /**
     * Loader ids. onCreateLoader and onLoadFinished branch on them, so the three values must stay
     * distinct within this fragment's LoaderManager.
     */
    protected static final int NEWS_LOADER = 1201;
    protected static final int NEWS_RANKINGS_LOADER = 1202;
    protected static final int NEWS_MY_TEAM_LOADER = 1203;

    /**
     * Target height in pixels for RSS photos: 60% of the display width, rounded in onCreate. For a
     * 1080 px wide display, 1080 * 0.6 = 648.0, so 648 is stored and later passed to Picasso's
     * resize(0, screenWidth).
     */
    private int screenWidth;

    /**
     * Receives photo and RSS taps. onAttach casts either the activity or the parent fragment to
     * this type, depending on mode.
     */
    private onNewsSelectedListener mListener;

    /**
     * The ranking and tournament news URIs are set only when the fragment has no arguments. The
     * my-team URI is set only when it has arguments.
     */
    private Uri mNewsRankingUri;
    private Uri mUri;
    private Uri mNewsMyTeamUri;

    /**
     * Created in onViewCreated, so it is null before the view exists; onLoaderReset and
     * onListItemClick check for that.
     */
    private CustomCursorAdapter mAdapter;
    /**
     * Rankings by tournament id from the last ranking load; empty until one has arrived.
     */
    private HashMap<String, ArrayList<NewsRankingItem.ParamsClass>> rankingItemMap = new HashMap<>();

    /**
     * Date and time formats that follow the device locale and clock settings, set in onCreate;
     * getFormatedTime uses mTimeFormat.
     */
    private DateFormat mDateFormat;
    private DateFormat mTimeFormat;

    /**
     * False unless the arguments say otherwise. It picks which loaders start, where refresh is
     * sent and which object is cast to the listener.
     */
    private boolean mNewsForMyTeam;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     * Settings travel through the arguments Bundle instead.
     */
    public NewsListFragment() {
    }

    /**
     * Leaves the arguments unset, which onAttach reads as feed mode with tournament news and
     * rankings.
     */
    public static Fragment newInstance() {
        return new NewsListFragment();
    }

    /**
     * Stores the flag in the arguments Bundle so it survives fragment re-creation. Once any
     * arguments are present, onAttach builds the my-team URI instead of the feed URIs.
     */
    public static Fragment newInstance(boolean newsForMyTeam) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_NEWS_FOR_MY_TEAM, newsForMyTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both formats take the device's locale and 12/24-hour setting from the activity context.
        mDateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
        mTimeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

        // Width in pixels times 0.6, rounded to the nearest int on the next line.
        double screenWidth = getResources().getDisplayMetrics().widthPixels * 0.6;
        this.screenWidth = (int) Math.round(screenWidth);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null Bundle means newInstance() with no flag, which is feed mode.
        Bundle arguments = getArguments();
        if (arguments == null) {
            mNewsRankingUri = IIHFContract.NewsRankings.CONTENT_URI;
            mUri =
                    IIHFContract.News.buildTournamentUri(Integer.toString(EventUtils.getTournamentId(
                            getActivity())));
        } else {
            // Falls back to false if the key is absent from the Bundle.
            mNewsForMyTeam = arguments.getBoolean(EXTRA_NEWS_FOR_MY_TEAM, false);
            // The my-team news URI is built from the team code currently held by App and the
            // tournament id turned into a string.
            mNewsMyTeamUri = IIHFContract.MyTeamAllNews.buildAllNewsForMyTeamUri(
                    App.getInstance().getActualMyTeamNoc(), Integer.toString(
                            EventUtils.getTournamentId(getActivity())));
        }

        // Like refreshing, a picked item goes to the parent fragment in feed mode and to the
        // activity in my-team mode.
        try {
            mListener = (onNewsSelectedListener) (mNewsForMyTeam ? activity : getParentFragment());
        } catch (ClassCastException e) {
            // A host of the wrong type fails here at attach time, instead of at the first tap.
            throw new IllegalStateException("Parent must implement OnNewsSelectedListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.styleListFragment(getListView(), getActivity());

        // The adapter must exist before initLoader, because initLoader can call onLoadFinished at
        // once when a loader already holds data, and onLoadFinished uses mAdapter.
        mAdapter = new CustomCursorAdapter(getActivity());

        if (!mNewsForMyTeam) {
            // The ranking loader is started first, but nothing ensures it finishes first. If news
            // rows bind first, onLoadFinished calls notifyDataSetChanged when the rankings arrive.
            getLoaderManager().initLoader(NEWS_RANKINGS_LOADER, null, this);
            getLoaderManager().initLoader(NEWS_LOADER, null, this);
        } else {
            getLoaderManager().initLoader(NEWS_MY_TEAM_LOADER, null, this);
        }

        // One dimension serves as both the list padding and the gap between items.
        int sidePadding = (int) getResources().getDimension(R.dimen.item_side_padding);

        UiUtils.isTabletLand(getActivity());
        getListView().setBackgroundColor(Color.WHITE);

        getListView().setVerticalScrollBarEnabled(false);
        getListView().setSelector(android.R.color.transparent);

        // A transparent divider whose height equals sidePadding shows as blank space between
        // cards.
        getListView().setDivider(getResources().getDrawable(android.R.color.transparent));
        getListView().setDividerHeight(sidePadding);
        getListView().setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
        // Leaving clipToPadding off lets rows scroll through the padded area instead of being cut
        // off at it.
        getListView().setClipToPadding(false);

        // An empty view with the no-data message appears whenever the adapter has no rows.
        UiUtils.setListEmptyView(getListView(), getActivity(), R.string.no_data_error);
        setListAdapter(mAdapter);
        // Hides the list behind the progress state until the first news cursor arrives in
        // onLoadFinished.
        setListShown(false);
    }

    @Override
    public void onRefresh() {
        // Feed mode asks the parent NewsHolderFragment to fetch; my-team mode asks the
        // NewsActivity host. Either cast throws ClassCastException if the parent or host is
        // another type.
        if (!mNewsForMyTeam) {
            ((NewsHolderFragment) getParentFragment()).fetchData();
        } else {
            ((NewsActivity) getActivity()).fetchData();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Each id gets its own URI, projection and sort order. The index constants in each query
        // interface depend on its projection's column order.
        if (id == NEWS_LOADER) {
            // Newest first, by the News_TIME_LONG value in seconds.
            return new CursorLoader(getActivity(), mUri, CustomQuery.PROJECTION, null, null,
                    "News_TIME_LONG DESC");
        } else if (id == NEWS_RANKINGS_LOADER) {
            // Sorted by group name, then by rank text in descending order within each group.
            return new CursorLoader(getActivity(), mNewsRankingUri, NewsRankingQuery.PROJECTION,
                    null, null, "ranking_group, ranking_rank DESC");
        } else if (id == NEWS_MY_TEAM_LOADER) {
            return new CursorLoader(getActivity(), mNewsMyTeamUri, NewsMyTeamQuery.PROJECTION,
                    null, null, "news_order");
        }
        // Unknown ids get no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Both news loaders feed the same adapter; only one of them runs for a given mode.
        if (loader.getId() == NEWS_LOADER || loader.getId() == NEWS_MY_TEAM_LOADER) {
            // An empty or null news cursor is swapped in too, so the previous cursor, which the
            // loader closes, leaves the adapter and the empty view can appear.
            mAdapter.swapCursor(data);
            // Shows the list, or the empty view if the cursor has no rows, in place of the
            // progress state.
            setListShown(true);
        } else if (loader.getId() == NEWS_RANKINGS_LOADER) {
            //init ranking map, keyed by tournament id
            // The map is built fresh on each ranking load, also an empty one, and grouped by
            // tournament id. The SQL sort order "ranking_group, ranking_rank DESC" is kept within
            // each list, so the first item's group is the lowest group name.
            rankingItemMap = new HashMap<>();
            // On a null or empty cursor the loop is skipped, and rankingItemMap stays the new
            // empty map, which hides every ranking block.
            if (data != null && data.moveToFirst()) {
                do {
                    // One entry per row, built from the country code, tournament id, group, rank
                    // and points, all read as strings.
                    NewsRankingItem.ParamsClass params = new NewsRankingItem.ParamsClass(data.getString(
                            NewsRankingQuery.RANKING_COUNTRY_CODE), data.getString(NewsRankingQuery.RANKING_TOURNAMENT_ID),
                            data.getString(NewsRankingQuery.RANKING_GROUP), data.getString(
                            NewsRankingQuery.RANKING_RANK),
                            data.getString(NewsRankingQuery.RANKING_POINTS));
                    // Rows with the same tournament id join one list. For example, rows with
                    // tournament ids "12", "12" and "15" give the keys "12" (two items) and "15"
                    // (one item).
                    if (rankingItemMap.containsKey(data.getString(NewsRankingQuery.RANKING_TOURNAMENT_ID))) {
                        rankingItemMap.get(data.getString(NewsRankingQuery.RANKING_TOURNAMENT_ID)).add(
                                params);
                    } else {
                        ArrayList<NewsRankingItem.ParamsClass> list = new ArrayList<>();
                        list.add(params);
                        rankingItemMap.put(data.getString(NewsRankingQuery.RANKING_TOURNAMENT_ID), list);
                    }
                } while (data.moveToNext());
            }
            // Ranking rows bound before the rankings arrived are bound again with them.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the news cursor so the adapter stops reading it once the loader releases it.
     * rankingItemMap is kept as it is.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.swapCursor(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Guards against a tap that arrives before the adapter exists, or after the cursor has
        // shrunk below the tapped position.
        if (mAdapter != null && mAdapter.getCount() > position) {
            Cursor cursor = mAdapter.getCursor();
            cursor.moveToPosition(position);
            // The raw News_TYPE code is mapped to a TypeOfNews value, the same way binding maps
            // it.
            int type = mAdapter.getItemType(cursor.getInt(CustomQuery.NEWS_TYPE));
            switch (type) {
                case TypeOfNews.PHOTOS:
                    // Photo taps go to the listener with the news id; this fragment does not open
                    // anything itself.
                    mListener.onImageSelected(cursor.getString(CustomQuery.ID));
                    break;
                case TypeOfNews.HIGHLIGHTS:
                    // Highlight rows keep their video link in the PHOTO_URL column; it opens with
                    // a generic ACTION_VIEW intent.
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(((Cursor) mAdapter.getItem(position)).getString(CustomQuery.PHOTO_URL)));
                    startActivity(youtubeIntent);
                    break;
                case TypeOfNews.GAME_RESULT:
                case TypeOfNews.GUESSES:
                    // Game results and guesses both open GameActivity on a detail URI built from
                    // the row's tournament id and game number.
                    String gameNumber = cursor.getString(CustomQuery.GAME_NUMBER);
                    Uri uri = IIHFContract.Games.buildGameDetailUri(cursor.getString(CustomQuery.TOURNAMENT_ID),
                            gameNumber);
                    startActivity(GameActivity.createIntent(getActivity(), uri));
                    break;
                case TypeOfNews.RSS:
                    mListener.onRssSelected(cursor.getString(CustomQuery.ID));
                    break;
                // Ranking, medal and unknown rows do nothing when tapped.
                default:
                    break;
            }

        }
    }

    /**
     * Binds the news cursor to one layout per item kind. It relies on getItemViewType so that each
     * recycled view comes back for a row of the same kind.
     */
    public class CustomCursorAdapter extends CursorAdapter {

        private Context mContext;

        public CustomCursorAdapter(Context context) {
            // Starts with no cursor and no auto-requery; cursors arrive only through swapCursor in
            // onLoadFinished.
            super(context, null, false);
            mContext = context;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // The holder is built on the first bind of a new view and stored as its tag. Later
            // binds of the recycled view reuse it, because the view type keeps layouts and holders
            // matched.
            int type = getItemType(cursor.getInt(CustomQuery.NEWS_TYPE));
            ViewHolder holder = (ViewHolder) view.getTag();

            if (holder == null) {
                holder = setupHolder(type, view);
                view.setTag(holder);
            }
            setValues(holder, type, cursor);
        }

        /**
         * Casts the holder to the class that setupHolder built for the type. The RANKING_1 and
         * RANKING_2 branches return early when no rankings exist, which skips the rest of the
         * method.
         */
        private void setValues(Object holder, int type, Cursor cursor) {
            switch (type) {
                case TypeOfNews.PHOTOS:
                    ViewHolderPhotos photosHolder = (ViewHolderPhotos) holder;
                    photosHolder.contentTV.setText(cursor.getString(CustomQuery.DESCRIPRION));
                    // Timestamps are stored in seconds; getFormatedDate converts them to a
                    // relative day text.
                    photosHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    // The same placeholder shows while the image loads and when it fails.
                    Picasso.with(mContext).load(cursor.getString(CustomQuery.PHOTO_URL))
                            .placeholder(R.drawable.bg_fb_placeholder)
                            .error(R.drawable.bg_fb_placeholder)
                            .into(photosHolder.imageIV);
                    break;
                case TypeOfNews.RANKING_1:
                    ViewHolderRanking rankingHolder = (ViewHolderRanking) holder;
                    rankingHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    ArrayList<NewsRankingItem.ParamsClass> list;
                    // A tournament id of "0" takes the ranking list under the first key of the
                    // HashMap. HashMap order is not defined, so with several tournaments loaded,
                    // which list is used is not fixed. While rankingItemMap is still empty, no list
                    // is used.
                    if (cursor.getString(CustomQuery.TOURNAMENT_ID).equals("0")) {
                        list = rankingItemMap.isEmpty() ? null : rankingItemMap.get(rankingItemMap.keySet().toArray()[0].toString());
                    } else {
                        list = rankingItemMap.get(cursor.getString(CustomQuery.TOURNAMENT_ID));
                    }

                    // With no ranking rows for this tournament, both ranking blocks are hidden and
                    // the method returns.
                    if (list == null || list.size() == 0) {
                        rankingHolder.oneGroupLayout.setVisibility(View.GONE);
                        rankingHolder.twoGroupLayout.setVisibility(View.GONE);
                        return;
                    }

                    // More than three rows for a tournament is read as two groups. For example, 4
                    // rows fill the two-group block, while 1 to 3 rows fill the single block. In
                    // either block, only rows ranked "1" and "2" are shown.
                    if (list.size() > 3) { //if we have 2 groups
                        rankingHolder.oneGroupLayout.setVisibility(View.GONE);
                        rankingHolder.twoGroupLayout.setVisibility(View.VISIBLE);

                        // Each row whose group differs from the first row's group goes to the
                        // second block, whatever its group name is.
                        String firstGroup = list.get(0).getGroup();
                        for (NewsRankingItem.ParamsClass item : list) {
                            String noc = item.getNoc();
                            if (item.getGroup().equals(firstGroup)) {
                                if (item.getRank().equals(RankPosition.FIRST)) {
                                    UiUtils.setFlag(mContext, rankingHolder.flag1IV1, noc);
                                    rankingHolder.noc1TV1.setText(noc);
                                    rankingHolder.points1TV1.setText(getString(R.string.statistics_pts, item.getPoints()));
                                } else if (item.getRank().equals(RankPosition.SECOND)) {
                                    UiUtils.setFlag(mContext, rankingHolder.flag2IV1, noc);
                                    rankingHolder.noc2TV1.setText(noc);
                                    rankingHolder.points2TV1.setText(getString(R.string.statistics_pts, item.getPoints()));
                                }
                            } else {
                                if (item.getRank().equals(RankPosition.FIRST)) {
                                    UiUtils.setFlag(mContext, rankingHolder.flag1IV2, noc);
                                    rankingHolder.noc1TV2.setText(noc);
                                    rankingHolder.points1TV2.setText(getString(R.string.statistics_pts, item.getPoints()));
                                } else if (item.getRank().equals(RankPosition.SECOND)) {
                                    UiUtils.setFlag(mContext, rankingHolder.flag2IV2, noc);
                                    rankingHolder.noc2TV2.setText(noc);
                                    rankingHolder.points2TV2.setText(getString(R.string.statistics_pts, item.getPoints()));
                                }
                            }
                        }
                    } else { //if group is single
                        rankingHolder.oneGroupLayout.setVisibility(View.VISIBLE);
                        rankingHolder.twoGroupLayout.setVisibility(View.GONE);

                        // Only the first-place and second-place columns of the single block are
                        // filled.
                        for (NewsRankingItem.ParamsClass item : list) {
                            String noc = item.getNoc();
                            if (item.getRank().equals(RankPosition.FIRST)) {
                                UiUtils.setFlag(mContext, rankingHolder.flag1IV, noc);
                                rankingHolder.noc1TV.setText(noc);
                                rankingHolder.points1TV.setText(getString(R.string.statistics_pts, item.getPoints()));
                            } else if (item.getRank().equals(RankPosition.SECOND)) {
                                UiUtils.setFlag(mContext, rankingHolder.flag2IV, noc);
                                rankingHolder.noc2TV.setText(noc);
                                rankingHolder.points2TV.setText(getString(R.string.statistics_pts, item.getPoints()));
                            }
                        }
                    }
                    break;
                case TypeOfNews.RANKING_2:
                    ViewHolderRanking rankingHolder_2 = (ViewHolderRanking) holder;
                    rankingHolder_2.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    ArrayList<NewsRankingItem.ParamsClass> list_2;
                    // Looks up the list exactly as RANKING_1 does, including the first-key choice
                    // for tournament id "0".
                    if (cursor.getString(CustomQuery.TOURNAMENT_ID).equals("0")) {
                        list_2 = rankingItemMap.isEmpty() ? null : rankingItemMap.get(rankingItemMap.keySet().toArray()[0].toString());
                    } else {
                        list_2 = rankingItemMap.get(cursor.getString(CustomQuery.TOURNAMENT_ID));
                    }

                    if (list_2 == null || list_2.size() == 0) {
                        rankingHolder_2.oneGroupLayout.setVisibility(View.GONE);
                        rankingHolder_2.twoGroupLayout.setVisibility(View.GONE);
                        return;
                    }
                    //only the first place is shown
                    rankingHolder_2.oneGroupLayout.setVisibility(View.VISIBLE);
                    rankingHolder_2.twoGroupLayout.setVisibility(View.GONE);
                    for (NewsRankingItem.ParamsClass item : list_2) {
                        String noc = item.getNoc();
                        if (item.getRank().equals(RankPosition.FIRST)) {
                            UiUtils.setFlag(mContext, rankingHolder_2.flag1IV, noc);
                            rankingHolder_2.noc1TV.setText(noc);
                            rankingHolder_2.points1TV.setText(getString(R.string.statistics_pts, item.getPoints()));
                        }
                    }
                    break;
                case TypeOfNews.GAME_RESULT:
                    ViewHolderGameResult resultHolder = (ViewHolderGameResult) holder;
                    // Scores and team codes are read as strings and shown as stored.
                    resultHolder.countryScoreValueLeftTV.setText(cursor.getString(CustomQuery.HOME_SCORE));
                    resultHolder.countryScoreValueRightTV.setText(cursor.getString(CustomQuery.GUEST_SCORE));
                    resultHolder.shortCutCountryLeftTV.setText(cursor.getString(CustomQuery.HOME_TEAM_SHORT));
                    resultHolder.shortCutCountryRightTV.setText(cursor.getString(CustomQuery.GUEST_TEAM_SHORT));
                    resultHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    String homeShort = cursor.getString(CustomQuery.HOME_TEAM_SHORT);
                    String guestShort = cursor.getString(CustomQuery.GUEST_TEAM_SHORT);

                    // Flags are chosen by the teams' short codes through UiUtils.
                    UiUtils.setFlag(mContext, resultHolder.flag1TV, homeShort);
                    UiUtils.setFlag(mContext, resultHolder.flag2TV, guestShort);

                    // Best-player photos for each side, with an avatar placeholder while loading
                    // and on error.
                    Picasso.with(mContext).load(cursor.getString(CustomQuery.HOME_BP_PHOTO))
                            .placeholder(R.drawable.bg_top_player_avatar)
                            .error(R.drawable.bg_top_player_avatar)
                            .into(resultHolder.playerLeftIV);

                    Picasso.with(mContext).load(cursor.getString(CustomQuery.GUEST_BP_PHOTO))
                            .placeholder(R.drawable.bg_top_player_avatar)
                            .error(R.drawable.bg_top_player_avatar)
                            .into(resultHolder.playerRightIV);

                    resultHolder.playerNameLeftTV.setText(cursor.getString(CustomQuery.HOME_BP_FAMILY_NAME));
                    resultHolder.playerNameRightTV.setText(cursor.getString(CustomQuery.GUEST_BP_FAMILY_NAME));
                    resultHolder.playerSurnameLeftTV.setText(cursor.getString(CustomQuery.HOME_BP_REAL_NAME));
                    resultHolder.playerSurnameRightTV.setText(cursor.getString(CustomQuery.GUEST_BP_REAL_NAME));

                    break;
                case TypeOfNews.HIGHLIGHTS:
                    ViewHolderHighlights highlightsHolder = (ViewHolderHighlights) holder;
                    highlightsHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));
                    highlightsHolder.titleTV.setText(cursor.getString(CustomQuery.TITLE));

                    // The thumbnail URL is derived by UiUtils from the stored video link.
                    String url = UiUtils.getYoutubeThumb(cursor.getString(CustomQuery.PHOTO_URL));

                    Picasso.with(mContext)
                            .load(url)
                            .placeholder(R.drawable.bg_youtube_placeholder)
                            .error(R.drawable.bg_youtube_placeholder)
                            .into(highlightsHolder.youtubeIV);
                    break;
                case TypeOfNews.GUESSES:
                    ViewHolderGuesses guessesHolder = (ViewHolderGuesses) holder;
                    // For example, a home score of 3 and a guest score of 1 puts 2 into the text,
                    // shows the left arrow and hides the right one. Equal scores put 0 into the
                    // text and hide both arrows.
                    int leftScore = cursor.getInt(CustomQuery.HOME_SCORE);
                    int rightScore = cursor.getInt(CustomQuery.GUEST_SCORE);
                    guessesHolder.guessText.setText(getString(R.string.game_guesses, Math.abs(rightScore - leftScore)));
                    guessesHolder.guessLeftArrow.setVisibility(leftScore > rightScore ? View.VISIBLE : View.GONE);
                    guessesHolder.guessRightArrow.setVisibility(leftScore < rightScore ? View.VISIBLE : View.GONE);

                    guessesHolder.shortCutCountryLeftTV.setText(cursor.getString(CustomQuery.HOME_TEAM_SHORT));
                    guessesHolder.shortCutCountryRightTV.setText(cursor.getString(CustomQuery.GUEST_TEAM_SHORT));
                    String leftShort = cursor.getString(CustomQuery.HOME_TEAM_SHORT);
                    String rightShort = cursor.getString(CustomQuery.GUEST_TEAM_SHORT);

                    UiUtils.setFlag(mContext, guessesHolder.flagLeftTV, leftShort);
                    UiUtils.setFlag(mContext, guessesHolder.flagRightTV, rightShort);

                    break;
                case TypeOfNews.RSS:
                    ViewHolderRss rssHolder = (ViewHolderRss) holder;
                    String description = cursor.getString(CustomQuery.DESCRIPRION);
                    // Text is set when there is a description, and cleared otherwise, so a
                    // recycled RSS view does not keep the previous row's text.
                    if (description != null && !cursor.isNull(CustomQuery.DESCRIPRION)) {
                        rssHolder.contentTV.setText(description);
                    } else {
                        rssHolder.contentTV.setText(null);
                    }
                    rssHolder.headerLeftTV.setText(cursor.getString(CustomQuery.TITLE));
                    rssHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    String photoUrl = cursor.getString(CustomQuery.PHOTO_URL);
                    // With a photo, the row uses white text over a dark gradient in a square
                    // frame. The image is scaled to screenWidth pixels high, and the width of 0
                    // keeps its aspect ratio.
                    if (!TextUtils.isEmpty(photoUrl)) {
                        rssHolder.contentTV.setTextColor(Color.WHITE);
                        rssHolder.headerLeftTV.setTextColor(Color.WHITE);
                        rssHolder.contentSL.setSquareEnabled(true);
                        rssHolder.gradientLL.setBackgroundResource(R.drawable.gradient_bottom_black);

                        Picasso.with(mContext)
                                .load(photoUrl)
                                .placeholder(R.drawable.bg_fb_placeholder)
                                .error(R.drawable.bg_fb_placeholder)
                                .resize(0, screenWidth)
                                .into(rssHolder.imageIV);
                    } else {
                        // Cancels any load still pending for this recycled ImageView, so an older
                        // row's photo cannot appear here after the image is cleared.
                        Picasso.with(mContext).cancelRequest(rssHolder.imageIV);

                        rssHolder.contentTV.setTextColor(Color.BLACK);
                        rssHolder.headerLeftTV.setTextColor(Color.BLACK);
                        rssHolder.contentSL.setSquareEnabled(false);
                        // Resource id 0 clears both the image and the gradient background left by
                        // an earlier photo row.
                        rssHolder.imageIV.setImageResource(0);
                        rssHolder.gradientLL.setBackgroundResource(0);
                    }
                    break;
                case TypeOfNews.MEDALS:
                    ViewHolderMedals medalsHolder = (ViewHolderMedals) holder;
                    medalsHolder.headerDateTV.setText(getFormatedDate(cursor.getLong(CustomQuery.TIME_LONG)));

                    // Medal team codes are read from three columns, first to third place, and used
                    // for both the flags and the labels.
                    String firstPlace = cursor.getString(CustomQuery.MEDALS_NOC_1);
                    String secondPlace = cursor.getString(CustomQuery.MEDALS_NOC_2);
                    String thirdPlace = cursor.getString(CustomQuery.MEDALS_NOC_3);

                    UiUtils.setFlag(mContext, medalsHolder.flag1IV, firstPlace);
                    UiUtils.setFlag(mContext, medalsHolder.flag2IV, secondPlace);
                    UiUtils.setFlag(mContext, medalsHolder.flag3IV, thirdPlace);

                    medalsHolder.noc1TV.setText(firstPlace);
                    medalsHolder.noc2TV.setText(secondPlace);
                    medalsHolder.noc3TV.setText(thirdPlace);

                    // The trophy images are set on every bind, not only when the holder is
                    // created.
                    medalsHolder.winnewCup1IV.setImageResource(R.drawable.place1);
                    medalsHolder.winnewCup2IV.setImageResource(R.drawable.place2);
                    medalsHolder.winnewCup3IV.setImageResource(R.drawable.place3);
                    break;
                // An UNKNOWN row has a plain View with no holder, so binding only logs.
                case TypeOfNews.UNKNOWN:
                    Log.e("setValues into layout", "UNKNOWN LAYOUT TYPE");
                    break;
            }
        }

        /**
         * Seconds become milliseconds, measured against the current time with day resolution.
         * Times within the same day are therefore not given in hours or minutes.
         */
        private CharSequence getFormatedDate(long timeInSecond) {
            final CharSequence relTime = DateUtils.getRelativeTimeSpanString(
                    TimeUnit.SECONDS.toMillis(timeInSecond),
                    System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS);

            return String.valueOf(relTime);
        }

        /**
         * Clock time in the device format, built from the same seconds-based timestamp.
         */
        private CharSequence getFormatedTime(long timeInSecond) {
            return mTimeFormat.format(new Date(TimeUnit.SECONDS.toMillis(timeInSecond)));
        }

        /**
         * Builds the holder for a view type. The ranking and medal layouts repeat the same child
         * ids in each column, so those children are found inside each column container rather than
         * by ButterKnife. Types without a case get null.
         */
        private ViewHolder setupHolder(int type, View view) {
            switch (type) {
                case TypeOfNews.PHOTOS:
                    return new ViewHolderPhotos(view);
                case TypeOfNews.RANKING_1:
                case TypeOfNews.RANKING_2:
                    ViewHolderRanking holder = new ViewHolderRanking(view);
                    // countryFlagIV, countryTV and countryPointsTV appear in all six ranking
                    // columns; searching inside each column picks the right one.
                    holder.flag1IV1 = (ImageView) holder.column1RL1.findViewById(R.id.countryFlagIV);
                    holder.flag2IV1 = (ImageView) holder.column2RL1.findViewById(R.id.countryFlagIV);

                    holder.flag1IV2 = (ImageView) holder.column1RL2.findViewById(R.id.countryFlagIV);
                    holder.flag2IV2 = (ImageView) holder.column2RL2.findViewById(R.id.countryFlagIV);

                    holder.flag1IV = (ImageView) holder.column1RL.findViewById(R.id.countryFlagIV);
                    holder.flag2IV = (ImageView) holder.column2RL.findViewById(R.id.countryFlagIV);

                    holder.noc1TV1 = (TextView) holder.column1RL1.findViewById(R.id.countryTV);
                    holder.noc2TV1 = (TextView) holder.column2RL1.findViewById(R.id.countryTV);

                    holder.noc1TV2 = (TextView) holder.column1RL2.findViewById(R.id.countryTV);
                    holder.noc2TV2 = (TextView) holder.column2RL2.findViewById(R.id.countryTV);

                    holder.noc1TV = (TextView) holder.column1RL.findViewById(R.id.countryTV);
                    holder.noc2TV = (TextView) holder.column2RL.findViewById(R.id.countryTV);

                    holder.points1TV1 = (TextView) holder.column1RL1.findViewById(R.id.countryPointsTV);
                    holder.points2TV1 = (TextView) holder.column2RL1.findViewById(R.id.countryPointsTV);

                    holder.points1TV2 = (TextView) holder.column1RL2.findViewById(R.id.countryPointsTV);
                    holder.points2TV2 = (TextView) holder.column2RL2.findViewById(R.id.countryPointsTV);

                    holder.points1TV = (TextView) holder.column1RL.findViewById(R.id.countryPointsTV);
                    holder.points2TV = (TextView) holder.column2RL.findViewById(R.id.countryPointsTV);
                    return holder;
                case TypeOfNews.GAME_RESULT:
                    return new ViewHolderGameResult(view);
                case TypeOfNews.HIGHLIGHTS:
                    return new ViewHolderHighlights(view);
                case TypeOfNews.RSS:
                    return new ViewHolderRss(view);
                case TypeOfNews.GUESSES:
                    return new ViewHolderGuesses(view);
                case TypeOfNews.MEDALS:
                    ViewHolderMedals holder_medals = new ViewHolderMedals(view);

                    // The medal columns repeat the same child ids, so each is found inside its own
                    // container.
                    holder_medals.flag1IV = (ImageView) holder_medals.column1RL.findViewById(R.id.countryFlagIV);
                    holder_medals.flag2IV = (ImageView) holder_medals.column2RL.findViewById(R.id.countryFlagIV);
                    holder_medals.flag3IV = (ImageView) holder_medals.column3RL.findViewById(R.id.countryFlagIV);

                    holder_medals.noc1TV = (TextView) holder_medals.column1RL.findViewById(R.id.countryTV);
                    holder_medals.noc2TV = (TextView) holder_medals.column2RL.findViewById(R.id.countryTV);
                    holder_medals.noc3TV = (TextView) holder_medals.column3RL.findViewById(R.id.countryTV);

                    holder_medals.winnewCup1IV = (ImageView) holder_medals.column1RL.findViewById(R.id.winnewCupIV);
                    holder_medals.winnewCup2IV = (ImageView) holder_medals.column2RL.findViewById(R.id.winnewCupIV);
                    holder_medals.winnewCup3IV = (ImageView) holder_medals.column3RL.findViewById(R.id.winnewCupIV);

                    return holder_medals;
            }
            return null;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {

            // Logs the view type at error level each time a view is inflated.
            Log.e("VIEW type", Integer.toString(getItemViewType(cursor.getPosition())));

            // Both ranking kinds share one layout; they differ only in how setValues fills it.
            switch (getItemViewType(cursor.getPosition())) {
                case TypeOfNews.PHOTOS:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_photos, viewGroup, false);
                case TypeOfNews.RANKING_1:
                case TypeOfNews.RANKING_2:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_ranking, viewGroup, false);
                case TypeOfNews.GAME_RESULT:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_game_result, viewGroup, false);
                case TypeOfNews.HIGHLIGHTS:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_highlights, viewGroup, false);
                case TypeOfNews.GUESSES:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_guesses, viewGroup, false);
                case TypeOfNews.RSS:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_rss, viewGroup, false);
                case TypeOfNews.MEDALS:
                    return LayoutInflater.from(context).inflate(R.layout.list_item_news_medals, viewGroup, false);
                // An UNKNOWN row gets an empty placeholder view.
                case TypeOfNews.UNKNOWN:
                    Log.e("newView()", "UNKNOWN LAYOUT TYPE");
                    // A bare View stands in so the list still gets a non-null row.
                    return new View(context);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // getItem moves the shared cursor to the position, then the raw code is mapped. The
            // result is always between 0 and 8, inside the 9 types reported by getViewTypeCount,
            // as ListView requires.
            return getItemType(((Cursor) getItem(position)).getInt(CustomQuery.NEWS_TYPE));
        }

        /**
         * The raw News_TYPE codes do not equal the TypeOfNews values. For example, raw 6 gives
         * GAME_RESULT (7), raw 7 gives RSS (6), and raw 1 gives HIGHLIGHTS. Any code outside 1 to
         * 8 gives UNKNOWN.
         */
        private int getItemType(int itemType) {
            switch (itemType) {
                case 2:
                    return TypeOfNews.PHOTOS;
                case 3:
                    return TypeOfNews.RANKING_1;
                case 4:
                    return TypeOfNews.RANKING_2;
                case 6:
                    return TypeOfNews.GAME_RESULT;
                case 7:
                    return TypeOfNews.RSS;
                case 1:
                    return TypeOfNews.HIGHLIGHTS;
                case 5:
                    return TypeOfNews.GUESSES;
                case 8:
                    return TypeOfNews.MEDALS;
                default:
                    return TypeOfNews.UNKNOWN;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Nine types cover the TypeOfNews values 0 through 8.
            return TypeOfNews.TYPES_COUNT;
        }
    }

    /**
     * Common base so setupHolder can return every holder kind through one type; it has no fields.
     */
    public static class ViewHolder {
    }

    /**
     * ButterKnife fills the annotated fields from the given row view. The annotated fields cannot
     * be private, since the injector sets them directly.
     */
    public static class ViewHolderGameResult extends ViewHolder {
        @InjectView(R.id.countryFlagLeft) public ImageView flag1TV;
        @InjectView(R.id.countryFlagRight) public ImageView flag2TV;
        @InjectView(R.id.headerDateTV) public TextView headerDateTV;
        @InjectView(R.id.shortCutCountryLeftTV) public TextView shortCutCountryLeftTV;
        @InjectView(R.id.shortCutCountryRightTV) public TextView shortCutCountryRightTV;
        @InjectView(R.id.countryScoreValueLeftTV) public TextView countryScoreValueLeftTV;
        @InjectView(R.id.countryScoreValueRightTV) public TextView countryScoreValueRightTV;
        @InjectView(R.id.playerLeftIV) public ImageView playerLeftIV;
        @InjectView(R.id.playerRightIV) public ImageView playerRightIV;
        @InjectView(R.id.playerNameLeftTV) public TextView playerNameLeftTV;
        @InjectView(R.id.playerNameRightTV) public TextView playerNameRightTV;
        @InjectView(R.id.playerSurnameLeftTV) public TextView playerSurnameLeftTV;
        @InjectView(R.id.playerSurnameRightTV) public TextView playerSurnameRightTV;

        public ViewHolderGameResult(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public static class ViewHolderHighlights extends ViewHolder {
        @InjectView(R.id.headerDateTV) public TextView headerDateTV;
        @InjectView(R.id.headerLeftTV) public TextView titleTV;
        @InjectView(R.id.youTubeIV) public ImageView youtubeIV;

        public ViewHolderHighlights(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds the guesses row: the gap text, the arrow showing which side leads, and both team codes
     * and flags.
     */
    public static class ViewHolderGuesses extends ViewHolder {
        @InjectView(R.id.guess_text) public TextView guessText;
        @InjectView(R.id.guess_left) public ImageView guessLeftArrow;
        @InjectView(R.id.guess_right) public ImageView guessRightArrow;
        @InjectView(R.id.shortCutCountryLeftTV) public TextView shortCutCountryLeftTV;
        @InjectView(R.id.shortCutCountryRightTV) public TextView shortCutCountryRightTV;
        @InjectView(R.id.countryFlagLeft) public ImageView flagLeftTV;
        @InjectView(R.id.countryFlagRight) public ImageView flagRightTV;

        public ViewHolderGuesses(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public static class ViewHolderPhotos extends ViewHolder {
        @InjectView(R.id.contentTV) public TextView contentTV;
        @InjectView(R.id.headerDateTV) public TextView headerDateTV;
        @InjectView(R.id.imageIV) public ImageView imageIV;

        public ViewHolderPhotos(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * gradientLL and contentSL are switched between the photo and no-photo looks in setValues.
     */
    public static class ViewHolderRss extends ViewHolder {
        @InjectView(R.id.headerLeftTV) public TextView headerLeftTV;
        @InjectView(R.id.headerDateTV) public TextView headerDateTV;
        @InjectView(R.id.contentTV) public TextView contentTV;
        @InjectView(R.id.imageIV) public ImageView imageIV;
        @InjectView(R.id.linear_layout_news_item) LinearLayout gradientLL;
        @InjectView(R.id.contentSL) SquareFrameLayout contentSL;

        public ViewHolderRss(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Three sets of rank columns: column1RL/column2RL for a single group, and the "1" and "2"
     * suffixed sets for the first and second of two groups. ButterKnife injects only the
     * containers; setupHolder fills the flag, code and points fields.
     */
    public static class ViewHolderRanking extends ViewHolder {

        @InjectView(R.id.column1RL) public RelativeLayout column1RL;
        public ImageView flag1IV;
        public TextView noc1TV;
        public TextView points1TV;

        @InjectView(R.id.column2RL) public RelativeLayout column2RL;
        public ImageView flag2IV;
        public TextView noc2TV;
        public TextView points2TV;

        @InjectView(R.id.column1RL_1) public RelativeLayout column1RL1;
        @InjectView(R.id.column2RL_1) public RelativeLayout column2RL1;
        @InjectView(R.id.column1RL_2) public RelativeLayout column1RL2;
        @InjectView(R.id.column2RL_2) public RelativeLayout column2RL2;

        public ImageView flag1IV1;
        public ImageView flag2IV1;
        public ImageView flag1IV2;
        public ImageView flag2IV2;

        public TextView noc1TV1;
        public TextView noc2TV1;
        public TextView noc1TV2;
        public TextView noc2TV2;

        public TextView points1TV1;
        public TextView points2TV1;
        public TextView points1TV2;
        public TextView points2TV2;

        /**
         * Exactly one of these two blocks is visible when rankings exist; both are hidden when
         * none exist.
         */
        @InjectView(R.id.ranking_two_groups) LinearLayout twoGroupLayout;
        @InjectView(R.id.ranking_one_group) LinearLayout oneGroupLayout;

        @InjectView(R.id.headerDateTV) public TextView headerDateTV;

        public ViewHolderRanking(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Three columns, first to third place. Only the containers and the date are injected;
     * setupHolder fills the rest.
     */
    public static class ViewHolderMedals extends ViewHolder {

        @InjectView(R.id.column1RL) public RelativeLayout column1RL;
        public ImageView flag1IV;
        public TextView noc1TV;
        public ImageView winnewCup1IV;

        @InjectView(R.id.column2RL) public RelativeLayout column2RL;
        public ImageView flag2IV;
        public TextView noc2TV;
        public ImageView winnewCup2IV;

        @InjectView(R.id.column3RL) public RelativeLayout column3RL;
        public ImageView flag3IV;
        public TextView noc3TV;
        public ImageView winnewCup3IV;

        @InjectView(R.id.headerDateTV)
        public TextView headerDateTV;

        public ViewHolderMedals(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Columns read from tournament news. Each index constant must match its column's position in
     * PROJECTION, counting "_id" as 0. DESCRIPRION is spelled as in the column name.
     */
    public interface CustomQuery {
        String[] PROJECTION = {
                "_id",
                "News_ID",                           //1
                "News_TYPE",                   //2
                "News_TITLE",                           //3
                "News_DESCRIPRION",                 //4
                "News_HOME_SCORE",                  //5
                "News_GUEST_SCORE",                 //6
                "News_HOME_TEAM_SHORT",             //7
                "News_GUEST_TEAM_SHORT",            //8
                "News_HOME_BP_FAMILY_NAME",         //9
                "News_HOME_BP_REAL_NAME",         //10
                "News_GUEST_BP_FAMILY_NAME",         //11
                "News_GUEST_BP_REAL_NAME",     //12
                "News_GAME_NUMBER",          //13
                "News_HOME_BP_PHOTO",        //14
                "News_GUEST_BP_PHOTO",        //15
                "News_TIME_LONG",          //16
                "News_PHOTO_URL",          //17
                "News_TOURNAMENT_ID",      //18
                "News_home_ranking_group",  //19
                "News_guest_ranking_group", //20
                "News_MEDALS_NOC_1",        //21
                "News_MEDALS_NOC_2",        //22
                "News_MEDALS_NOC_3"         //23
        };

        int _ID = 0;
        int ID = 1;
        int NEWS_TYPE = 2;
        int TITLE = 3;
        int DESCRIPRION = 4;
        int HOME_SCORE = 5;
        int GUEST_SCORE = 6;
        int HOME_TEAM_SHORT = 7;
        int GUEST_TEAM_SHORT = 8;
        int HOME_BP_FAMILY_NAME = 9;
        int HOME_BP_REAL_NAME = 10;
        int GUEST_BP_FAMILY_NAME = 11;
        int GUEST_BP_REAL_NAME = 12;
        int GAME_NUMBER = 13;
        int HOME_BP_PHOTO = 14;
        int GUEST_BP_PHOTO = 15;
        int TIME_LONG = 16;
        int PHOTO_URL = 17;

        int TOURNAMENT_ID = 18;
        int HOME_RANKING_GROUP = 19;
        int GUEST_RANKING_GROUP = 20;
        int MEDALS_NOC_1 = 21;
        int MEDALS_NOC_2 = 22;
        int MEDALS_NOC_3 = 23;
    }

    /**
     * The same first 24 columns as CustomQuery, plus news_order at index 24. This is why the
     * adapter's CustomQuery indices also work on the my-team cursor.
     */
    public interface NewsMyTeamQuery {
        String[] PROJECTION = {
                "_id",
                "News_ID",                           //1
                "News_TYPE",                   //2
                "News_TITLE",                           //3
                "News_DESCRIPRION",                 //4
                "News_HOME_SCORE",                  //5
                "News_GUEST_SCORE",                 //6
                "News_HOME_TEAM_SHORT",             //7
                "News_GUEST_TEAM_SHORT",            //8
                "News_HOME_BP_FAMILY_NAME",         //9
                "News_HOME_BP_REAL_NAME",         //10
                "News_GUEST_BP_FAMILY_NAME",         //11
                "News_GUEST_BP_REAL_NAME",     //12
                "News_GAME_NUMBER",          //13
                "News_HOME_BP_PHOTO",        //14
                "News_GUEST_BP_PHOTO",        //15
                "News_TIME_LONG",          //16
                "News_PHOTO_URL",          //17
                "News_TOURNAMENT_ID",      //18
                "News_home_ranking_group",  //19
                "News_guest_ranking_group", //20
                "News_MEDALS_NOC_1",        //21
                "News_MEDALS_NOC_2",        //22
                "News_MEDALS_NOC_3",        //23
                "news_order"         //24
        };

        int _ID = 0;
        int ID = 1;
        int NEWS_TYPE = 2;
        int TITLE = 3;
        int DESCRIPRION = 4;
        int HOME_SCORE = 5;
        int GUEST_SCORE = 6;
        int HOME_TEAM_SHORT = 7;
        int GUEST_TEAM_SHORT = 8;
        int HOME_BP_FAMILY_NAME = 9;
        int HOME_BP_REAL_NAME = 10;
        int GUEST_BP_FAMILY_NAME = 11;
        int GUEST_BP_REAL_NAME = 12;
        int GAME_NUMBER = 13;
        int HOME_BP_PHOTO = 14;
        int GUEST_BP_PHOTO = 15;
        int TIME_LONG = 16;
        int PHOTO_URL = 17;

        int TOURNAMENT_ID = 18;
        int HOME_RANKING_GROUP = 19;
        int GUEST_RANKING_GROUP = 20;
        int MEDALS_NOC_1 = 21;
        int MEDALS_NOC_2 = 22;
        int MEDALS_NOC_3 = 23;
        int NEWS_ORDER = 24;
    }

    /**
     * Columns of the ranking cursor, which onLoadFinished turns into ParamsClass entries keyed by
     * tournament id.
     */
    public interface NewsRankingQuery {
        String[] PROJECTION = {
                "_id",
                "ranking_country_code",
                "ranking_tournament_id",
                "ranking_group",
                "ranking_rank",
                "ranking_points",
        };

        int _ID = 0;
        int RANKING_COUNTRY_CODE = 1;
        int RANKING_TOURNAMENT_ID = 2;
        int RANKING_GROUP = 3;
        int RANKING_RANK = 4;
        int RANKING_POINTS = 5;
    }

    /**
     * Implemented by the parent fragment in feed mode or the activity in my-team mode. Both
     * methods receive the News_ID column as a string.
     */
    public interface onNewsSelectedListener {
        void onImageSelected(String id);
        void onRssSelected(String id);
    }

    /**
     * Adapter view types, numbered 0 to 8 with no gaps, as ListView expects. These numbers differ
     * from the raw News_TYPE codes that getItemType maps.
     */
    private interface TypeOfNews {
        int UNKNOWN = 0;
        int HIGHLIGHTS = 1;
        int PHOTOS = 2;
        int RANKING_1 = 3;
        int RANKING_2 = 4;
        int GUESSES = 5;
        int RSS = 6;
        int GAME_RESULT = 7;
        int MEDALS = 8;

        int TYPES_COUNT = 9;
    }

    /**
     * Ranks are compared as text against the ranking_rank column, so only the exact strings "1"
     * and "2" match.
     */
    interface RankPosition {
        String FIRST = "1";
        String SECOND = "2";
    }
}
