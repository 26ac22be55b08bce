/*
 * Shows the information tab for one game: date and phase, venue map, cheering slider, jerseys,
 * spectators, highlights, best players and referees. newInstance stores the game URI and the two
 * team codes as arguments. onCreateView parses the tournament and game numbers from that URI and
 * starts three cursor loaders, and onLoadFinished routes each result to a show method that fills
 * the injected views and adapters. The venue map is a child SupportMapFragment with every gesture
 * turned off, created only once. The map and the game row can arrive in either order, so both
 * onMapReady and showInfo place the marker from venue fields kept on the fragment. Network
 * requests go through the ServiceHelper obtained in onAttach: officials on first creation,
 * historical games when the team codes come only from the cursor, and guesses when the slider
 * moves.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.PlayersData;
import com.dalvaza.android2016.data.bean.entity.myteam.HighlightsData;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.data.bean.legacy.GameOfficialsData;
import com.dalvaza.android2016.data.bean.legacy.HistoricalGamesData;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.FoursquareActivity;
import com.dalvaza.android2016.ui.activity.PlayerActivity;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.adapter.gamedetail.BestPlayersAdapter;
import com.dalvaza.android2016.ui.adapter.gamedetail.HighlightsAdapter;
import com.dalvaza.android2016.ui.adapter.gamedetail.RefereesAdapter;
import com.dalvaza.android2016.ui.widget.GuessSliderView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.ui.widget.gamedetail.JerseysView;
import com.dalvaza.android2016.utils.DateTimeUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.TwitterUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own listener for the loaders, the pager refresh, both dialogs, both list adapters
 * and the map callback, so all of these callbacks read and write the same fields.
 */
public class GameInfoFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        GamePagerAdapter.DataRefreshInterface, EditTextDialogFragment.OnInputListener,
        TextViewDialogFragment.OnConfirmListener, BestPlayersAdapter.OnItemClickListener,
        HighlightsAdapter.OnItemClickListener, OnMapReadyCallback {

    public final static String TAG = LogUtils.makeLogTag(GameInfoFragment.class);
    /**
     * Bundle keys written by newInstance and read back in onCreateView; the same bundle is handed
     * to two of the loaders, but onCreateLoader builds its URIs from fields instead.
     */
    private final static String ARG_GAME = "arg_game";
    private final static String ARG_HOME_NOC = "home_noc";
    private final static String ARG_GUEST_NOC = "guest_noc";
    /**
     * Key under which mHasFetchedHistoricalData survives a recreation of the fragment.
     */
    private final static String HISTORICAL_GAMES_DATA_FETCH = "historical_games_data_fetch";
    /**
     * Loader ids must be distinct within this fragment's LoaderManager, because onLoadFinished
     * tells the results apart only by id.
     */
    private final static int LOADER_ID_GAME_DATA = 1235;
    private final static int LOADER_ID_GAME_OFFICIALS = 1237;
    private final static int LOADER_ID_HISTORICAL_GAMES = 1236;
    private final static int LOADER_PLAYER_COMPARISON = 1238;
    @InjectView(R.id.best_players_list)
    RecyclerView mBestPlayerListView;
    @InjectView(R.id.consume_map_touch)
    View mBlurMap;
    @InjectView(R.id.game_detail_cheering_not_available)
    TypefacedTextView mCheeringNotAvailableView;
    @InjectView(R.id.container_game_info)
    View mContainerView;
    @InjectView(R.id.game_history)
    FrameLayout mFrameGameHistoryView;
    @InjectView(R.id.frame_game_info_map_guess)
    LinearLayout mFrameMapAndGuessView;
    @InjectView(R.id.game_date)
    TypefacedTextView mGameDate;
    @InjectView(R.id.historical_games_separator)
    View mGameDetailHistoryView;
    @InjectView(R.id.game_phase_subtitle)
    TypefacedTextView mGamePhaseSubtitle;
    @InjectView(R.id.game_phase_title)
    TypefacedTextView mGamePhaseTitle;
    @InjectView(R.id.guess)
    GuessSliderView mGuess;
    @InjectView(R.id.highlights_list)
    RecyclerView mHighlightsListView;
    @InjectView(R.id.jerseys_view)
    JerseysView mJerseysView;
    @InjectView(R.id.referees_list)
    RecyclerView mRefereesListView;
    @InjectView(R.id.game_detail_spectators)
    TextView mSpectatorsView;
    @InjectView(R.id.map_unavailable)
    TextView mUnavailableText;
    /**
     * Stays -1 until chooseToTweet stores a value.
     */
    private int mBid = -1;
    /**
     * Check-in value from the game row, passed on unchanged as the "count" extra when the venue
     * activity is opened.
     */
    private String mCount;
    private int mGameId;
    private Uri mGameUri;
    /**
     * Null until onMapReady runs; while it is null, setMapLocation does nothing, and the later
     * onMapReady call places the marker.
     */
    private GoogleMap mGoogleMap;
    private String mGuestPlayerId;
    private String mGuestTeam;
    /**
     * Restored in onActivityCreated and written in onSaveInstanceState.
     */
    private boolean mHasFetchedHistoricalData;
    private HighlightsAdapter mHighlightsAdapter;
    private String mHighlightsUrl;
    private HistoricalGamesData mHistoricalData;
    private String mHomePlayerId;
    private String mHomeTeam;
    private BestPlayersAdapter mBestPlayersAdapter;
    private RefereesAdapter mRefereesAdapter;
    /**
     * Either created in onActivityCreated or, after a recreation, found again in the child
     * fragment manager.
     */
    private SupportMapFragment mMap;
    /**
     * Set in onAttach, which runs before onActivityCreated and every loader callback that uses it.
     */
    private ServiceHelper mServiceHelper;
    private int mTournamentId;
    /**
     * Venue fields are raw strings from the game row, shared by showInfo, onMapReady and consume;
     * they stay null until the first game row arrives.
     */
    private String mVenueFoursquareId;
    private String mVenueLat;
    private String mVenueLon;
    private String mVenueName;


    /**
     * Puts all inputs into the arguments bundle, which the framework keeps across recreation. The
     * team codes may be null; onLoadFinished then reads them from the game row.
     */
    public static GameInfoFragment newInstance(Uri gameUri, String homeTeamNOC, String guestTeamNOC) {
        GameInfoFragment gameInfoFragment = new GameInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_GAME, gameUri);
        arguments.putString(ARG_HOME_NOC, homeTeamNOC);
        arguments.putString(ARG_GUEST_NOC, guestTeamNOC);
        gameInfoFragment.setArguments(arguments);
        return gameInfoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_game_info, container, false);
        // Must run before any helper below touches an injected view.
        ButterKnife.inject(this, rootView);

        // A count of 0 hides the spectators line until the game row supplies a real number.
        showSpectators(mSpectatorsView, 0);
        initializeHighlightsListView();
        initializeBestPlayersListView();
        initializeRefereesListView();
        // The URI and the ids parsed from it must be set before initLoader, because initLoader can
        // call onCreateLoader at once, and that method reads these fields.
        mGameUri = getArguments().getParcelable(ARG_GAME);
        // Integer.valueOf throws NumberFormatException if the URI segment is not a decimal number.
        mTournamentId = Integer.valueOf(IIHFContract.Games.getTournamentId(mGameUri));
        mGameId = Integer.valueOf(IIHFContract.Games.getGameNumber(mGameUri));
        mHomeTeam = getArguments().getString(ARG_HOME_NOC);
        mGuestTeam = getArguments().getString(ARG_GUEST_NOC);

        // initLoader reuses a loader that already exists under the same id, so after a recreation
        // the last cursor is delivered again instead of being queried anew.
        getLoaderManager().initLoader(LOADER_ID_GAME_DATA, getArguments(), this);
        getLoaderManager().initLoader(LOADER_ID_GAME_OFFICIALS, getArguments(), this);
        getLoaderManager().initLoader(LOADER_PLAYER_COMPARISON, null, this);

        // The history pane is added only when UiUtils reports a tablet in landscape; otherwise its
        // frame keeps its layout visibility.
        if (UiUtils.isTablet(getActivity()) && UiUtils.isLand(getActivity())) {
            mFrameGameHistoryView.setVisibility(View.VISIBLE);
            mGameDetailHistoryView.setVisibility(View.VISIBLE);
            // Depends on mGameId and the team codes set above; a team code left out of newInstance
            // is still null at this point.
            showGameDetailHistory();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mServiceHelper = ServiceHelper.getInstance(context);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is restored only when there is saved state; on first creation it keeps its
        // default of false.
        if (savedInstanceState != null) {
            mHasFetchedHistoricalData = savedInstanceState.getBoolean(HISTORICAL_GAMES_DATA_FETCH);
        }
        /**
         * We ensure that the map is not recreated on orientation changes with this underlying SupportMapFragment
         * approach.
         */
        if (savedInstanceState == null) {
            // Officials are requested from the service only on first creation, not on every
            // recreation.
            mServiceHelper.fetchGameOfficials(mTournamentId, mGameId);

            GoogleMapOptions gMapOptions = new GoogleMapOptions();
            // All gestures and controls are off, so the map shows a fixed picture; taps are
            // handled by consume() on the consume_map_touch view.
            gMapOptions.compassEnabled(false)
                    .rotateGesturesEnabled(false)
                    .scrollGesturesEnabled(false)
                    .tiltGesturesEnabled(false)
                    .zoomControlsEnabled(false)
                    .zoomGesturesEnabled(false);

            // The map fragment is added under the R.id.map container, and the later
            // findFragmentById call depends on that id.
            mMap = SupportMapFragment.newInstance(gMapOptions);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.map, mMap, LogUtils.makeLogTag(SupportMapFragment.class))
                    .commit();
        } else {
            // After a recreation the child fragment manager has already restored the map fragment,
            // so it is looked up here instead of a second one being added.
            mMap = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        }

        // Both paths end here; onMapReady is called later and stores the GoogleMap.
        mMap.getMapAsync(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HISTORICAL_GAMES_DATA_FETCH, mHasFetchedHistoricalData);
    }


    /**
     * Precondition: the cursor is positioned on the game row; onLoadFinished calls moveToFirst
     * before calling this method.
     */
    private void showInfo(Cursor data) {
        //init
        mCount = data.getString(GameQuery.GAME_CHECK_IN);
        mHomePlayerId = data.getString(GameQuery.MEMBER_1_ID);
        mGuestPlayerId = data.getString(GameQuery.MEMBER_2_ID);
        mHighlightsUrl = data.getString(GameQuery.HIGHLIGHT_URL);

        //map
        mVenueName = data.getString(GameQuery.VENUE_NAME);
        mVenueLat = data.getString(GameQuery.VENUE_LAT);
        mVenueLon = data.getString(GameQuery.VENUE_LONG);
        mVenueFoursquareId = data.getString(GameQuery.VENUE_ID);
        // The label passed on is the part after the first '/', trimmed; "City / Arena" gives
        // "Arena". A name with no '/' is used whole, because indexOf returns -1 and substring(0)
        // is the full string.
        if (mVenueName != null) {
            setMapLocation(mGoogleMap,
                    mVenueName.substring(mVenueName.indexOf('/') + 1, mVenueName.length()).trim(), mVenueLat, mVenueLon);
        }

        //setCheers
        int gameID = data.getInt(GameQuery.NUMBER);
        int progress = data.getInt(GameQuery.PROGRESS);
        int guessAvailable = data.getInt(GameQuery.GUESS_AVAILABLE);
        setCheers(gameID, data.getInt(GameQuery.HOME_GUESS),
                data.getInt(GameQuery.GUEST_GUESS),
                data.getInt(GameQuery.USER_GUESS),
                progress,
                guessAvailable != 0);

        showGameInfo(data);
        showHighlights(data);
        showJerseys(data);

        int spectators = data.getInt(GameQuery.SPECTATORS);
        showSpectators(mSpectatorsView, spectators);
    }


    private void showHistoricalGames(Cursor historicalHomeGamesCursor) {
        List<HistoricalGamesData> historicalGamesList = new LinkedList<>();
        do {
            HistoricalGamesData historicalGamesData = new HistoricalGamesData(historicalHomeGamesCursor);
            historicalGamesList.add(historicalGamesData);
        } while (historicalHomeGamesCursor.moveToNext());
    }


    /**
     * The text is always set, but the view is shown only for a non-zero count.
     */
    private void showSpectators(TextView spectatorsView, int spectatorsCount) {
        spectatorsView.setText(getString(R.string.gamedetail_spectators_SPECTATORS_XYZ, spectatorsCount));
        spectatorsView
                .setVisibility(spectatorsCount == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Installs a new slider listener on each call, so the listener replaces the previous one each
     * time the game row reloads.
     */
    private void setCheers(final int gameNum, int homeGuess, int guestGuess, int userGuess, int progress, boolean
            guessAvailable) {
        mGuess.setGuesses(homeGuess, guestGuess);
        mGuess.setUserGuess(userGuess);
        mGuess.setOnGuessListener(new GuessSliderView.OnGuessListener() {
            @Override
            public void onGuess(int guess) {
                // Slider position 0 sends vote 1 and position 2 sends vote 2; any other position,
                // such as 1, sends nothing.
                switch (guess) {
                    case 0:
                        sendGuess(gameNum, 1);
                        break;
                    case 2:
                        sendGuess(gameNum, 2);
                        break;
                }
            }


            @Override
            public void onGuessPressed(int guess) {
            }
        });

        // a progress of 100 means the game is over
        mGuess.setEnabled(guessAvailable && progress != 100);

        // The notice is the exact opposite of the slider's enabled state: it is shown whenever
        // cheering is closed or the game is over.
        if (guessAvailable && progress != 100) {
            mCheeringNotAvailableView.setVisibility(View.GONE);
        } else {
            mCheeringNotAvailableView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores bid in mBid, then shows the confirm dialog in the child fragment manager under its
     * own TAG.
     */
    private void chooseToTweet(int bid) {
        mBid = bid;
        TextViewDialogFragment.newInstance(R.string.fan_zone_cheer_header_action_cheer,
                R.string.fan_zone_send_tweet)
                .show(getChildFragmentManager(), TextViewDialogFragment.TAG);
    }


    /**
     * Combines the fragment's tournament id with the game number taken from the row.
     */
    private void sendGuess(int gameNum, int vote) {
        mServiceHelper.sendGuess(mTournamentId, gameNum, vote);
    }


    @Override
    public void onInput(int which, String tweet) {
        TwitterUtils.sendTweet(tweet, getActivity(), null);
    }


    @Override
    public void onConfirm() {
    }


    /**
     * Does nothing until the map exists. Missing or unparsable coordinates show the blurred
     * background and the "unavailable" text instead of a marker.
     */
    private void setMapLocation(GoogleMap googleMap, String venueName, String lat, String lon) {
        if (googleMap != null) {
            Bitmap centerMarkerBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            // Only the exact string "0.0" counts as missing; other spellings of zero are parsed
            // like any other number.
            if (lat != null && lon != null && !lat.equals("0.0") && !lon.equals("0.0")) {
                try {
                    // parseDouble throws NumberFormatException on malformed text; the catch below
                    // then falls back to the same display as missing coordinates.
                    LatLng mapLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                    googleMap.setBuildingsEnabled(true);
                    // Centres on the venue at zoom 14 with a 20 degree tilt; the scroll that
                    // follows must come after this move, because it is relative to the current
                    // camera.
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition.Builder().target(mapLocation).zoom(14F)
                                    .tilt(20) //3d view
                                    .build()));
                    // A negative y value scrolls the camera up by 50 pixels, so the venue sits
                    // below the centre of the map.
                    googleMap.moveCamera(CameraUpdateFactory.scrollBy(0, -50));

                    MarkerOptions centerMarker = new MarkerOptions().position(mapLocation);
                    // EventUtils decides between the green and the blue pin drawable.
                    if (EventUtils.isSkodaTournament(getContext())) {
                        centerMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_green));
                    } else {
                        centerMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_blue));
                    }
                    googleMap.addMarker(centerMarker);
                } catch (NumberFormatException e) {
                    // Same fallback as the else branch, for coordinates that are present but
                    // cannot be parsed.
                    mBlurMap.setBackgroundResource(R.drawable.bg_blur_map);
                    mUnavailableText.setVisibility(View.VISIBLE);
                }
            } else {
                mBlurMap.setBackgroundResource(R.drawable.bg_blur_map);
                mUnavailableText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Tap handler for the overlay on the map; it opens FoursquareActivity with the venue and game
     * details, or shows a short toast.
     */
    @OnClick(R.id.consume_map_touch)
    void consume() {

        // The venue id, latitude and longitude must all be non-empty; the venue name and team
        // codes are passed even when they are null.
        if (!(TextUtils.isEmpty(mVenueFoursquareId) || TextUtils.isEmpty(mVenueLat) || TextUtils.isEmpty(mVenueLon))) {
            Intent intent = new Intent(getActivity(), FoursquareActivity.class);
            intent.putExtra("foursquare_id", mVenueFoursquareId);
            intent.putExtra("venue_name", mVenueName);
            intent.putExtra("venue_lat", mVenueLat);
            intent.putExtra("venue_lon", mVenueLon);
            intent.putExtra("home_team", mHomeTeam);
            intent.putExtra("guest_team", mGuestTeam);
            intent.putExtra("count", mCount);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getString(R.string.foursquare_error_venue_not_available),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(final int id, Bundle bundle) {
        // Builds each CursorLoader from mGameUri, mTournamentId and mGameId, which onCreateView
        // sets before the initLoader calls.
        switch (id) {
            case LOADER_ID_GAME_DATA: {
              return   new CursorLoader(getActivity(), mGameUri, GameQuery.PROJECTION, null, null, null);
            }
            case LOADER_ID_GAME_OFFICIALS: {
                Uri uri = IIHFContract.GameOfficials
                        .buildGameOfficialsUri(String.valueOf(mTournamentId), String.valueOf(mGameId));
                return new CursorLoader(getActivity(), uri, GameOfficialsData.GameOfficialsQuery.PROJECTION, null, null, null);
            }
            case LOADER_PLAYER_COMPARISON: {

                Uri uri = IIHFContract.GameDetailPlayersComparison
                        .buildGameDetailPlayersUri(String.valueOf(mTournamentId), String.valueOf(mGameId));
                // Rows are sorted by category, but showBestPlayers files each row by its category
                // value, so the order only matters for repeated categories.
                CursorLoader loader = new CursorLoader(getContext(), uri, PlayersComparisonQuery.PROJECTION, null,
                        null, "category");
                return loader;
            }
            default:
                // An unknown id yields no loader.
                return null;
        }
    }


    @Override
    public void onLoadFinished(final Loader<Cursor> cursorLoader, final Cursor cursor) {
        // Results can arrive after the fragment is detached; getString and the view updates below
        // need an attached activity, so those results are dropped.
        if (getActivity() == null) {
            return;
        }
        switch (cursorLoader.getId()) {
            case LOADER_ID_GAME_DATA: {
                // An empty cursor is skipped, so the views keep whatever they last showed.
                if (cursor != null && cursor.moveToFirst()) {
                    // The team codes are read from the row only when newInstance did not supply
                    // them, and only then are historical games requested.
                    if (mHomeTeam == null || mGuestTeam == null) {
                        mHomeTeam = cursor.getString(GameQuery.HOME_TEAM);
                        mGuestTeam = cursor.getString(GameQuery.GUEST_TEAM);
                        mServiceHelper.fetchHistoricalGames(mHomeTeam, mGuestTeam, String.valueOf(mTournamentId), mGameId);
                    }
                    showInfo(cursor);
                }
                break;
            }
            case LOADER_ID_GAME_OFFICIALS: {
                // The officials and comparison readers loop while !isAfterLast, so they rely on
                // moveToFirst having placed the cursor on the first row.
                if (cursor != null && cursor.moveToFirst()) {
                    showReferees(cursor);
                }
                break;
            }
            case LOADER_PLAYER_COMPARISON: {
                if (cursor != null && cursor.moveToFirst()) {
                    showBestPlayers(cursor);
                }
                break;
            }
            // No action is taken for this id; it falls through to default.
            case LOADER_ID_HISTORICAL_GAMES:
            default:
                break;
        }
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // No-op.
    }


    @Override
    public void refreshData() {
        // Forwards the refresh to the history child fragment added by showGameDetailHistory under
        // the same tag. When there is no such fragment, as on phones or in portrait, nothing
        // happens.
        Fragment gameDetailHistoryFragment = getChildFragmentManager()
                .findFragmentByTag(GameSituationsListFragment.TAG);
        if (gameDetailHistoryFragment != null
                && gameDetailHistoryFragment instanceof GamePagerAdapter.DataRefreshInterface) {
            GamePagerAdapter.DataRefreshInterface dataRefreshInterface =
                    (GamePagerAdapter.DataRefreshInterface) gameDetailHistoryFragment;
            dataRefreshInterface.refreshData();
        }
    }


    @Override
    public void onPlayerItemClick(String playerId) {
        // The player id comes from the clicked best-players item and is passed to
        // PlayerActivity.createIntent.
        startActivity(PlayerActivity.createIntent(getContext(), playerId));
    }


    @Override
    public void onHighlightsListItemClick(HighlightsData data) {
        // Opens the item's video URL with whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getVideoUrl())));
    }


    /**
     * replace is used, so recreating the view swaps in a fresh history fragment instead of
     * stacking a second one under the same tag.
     */
    private void showGameDetailHistory() {
        GameDetailHistoryFragment gameDetailHistoryFragment =
                GameDetailHistoryFragment.newInstance(mGameId, mHomeTeam,
                        mGuestTeam);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.game_history, gameDetailHistoryFragment, GameSituationsListFragment.TAG)
                .commit();
    }


    private void initializeHighlightsListView() {
        // Each list adapter starts empty and is filled later through swapItems by the matching
        // show method.
        mHighlightsListView.setHasFixedSize(true);
        mHighlightsAdapter = new HighlightsAdapter(getContext());
        // This fragment is the click listener for both list adapters, and clicks reach
        // onHighlightsListItemClick and onPlayerItemClick.
        mHighlightsAdapter.setOnItemClickListener(this);
        mHighlightsListView.setAdapter(mHighlightsAdapter);
    }


    private void initializeBestPlayersListView() {
        mBestPlayerListView.setHasFixedSize(true);
        mBestPlayersAdapter = new BestPlayersAdapter(getContext());
        mBestPlayersAdapter.setOnItemClickListener(this);
        mBestPlayerListView.setAdapter(mBestPlayersAdapter);
    }


    /**
     * Referee items get no click listener, unlike the other two lists.
     */
    private void initializeRefereesListView() {
        mRefereesListView.setHasFixedSize(true);
        mRefereesAdapter = new RefereesAdapter(getContext());
        mRefereesListView.setAdapter(mRefereesAdapter);
    }


    /**
     * Formats the kick-off time with the device's date and time formats, then sets the phase title
     * and an optional group subtitle.
     */
    private void showGameInfo(Cursor data) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

        // The column holds seconds, which are converted to milliseconds; for example, 1000 s
        // becomes 1000000 ms.
        long dateUtc = TimeUnit.SECONDS.toMillis(data.getInt(GameQuery.GAME_DATE));
        mGameDate.setText(DateTimeUtils.formatDate(dateFormat, timeFormat, dateUtc));
        int phase = data.getInt(GameQuery.TOURNAMENT_PHASE);
        String group = data.getString(GameQuery.GROUP);
        // With a non-empty group, the subtitle is shown; without one it is hidden, and the title
        // is set either way.
        if (group != null && !TextUtils.isEmpty(group)) {
            mGamePhaseTitle.setText(getPhaseTitle(phase));
            mGamePhaseSubtitle.setText(getGroupString(group));
            mGamePhaseSubtitle.setVisibility(View.VISIBLE);
        } else {
            mGamePhaseTitle.setText(getPhaseTitle(phase));
            mGamePhaseSubtitle.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the row's phase code to a string resource: 9, 3, 2, 1, 5 and 8 each have a title, and
     * any other code gives an empty title.
     */
    private String getPhaseTitle(int phase) {
        String gamePhaseTitle = "";
        switch (phase) {
            case 9:
                gamePhaseTitle = getString(R.string.gamePhase_Preliminary_Round);
                break;
            case 3:
                gamePhaseTitle = getString(R.string.gamePhase_Quarterfinals);
                break;
            case 2:
                gamePhaseTitle = getString(R.string.gamePhase_Semifinals);
                break;
            case 1:
                gamePhaseTitle = getString(R.string.gamePhase_Finals);
                break;
            case 5:
                gamePhaseTitle = getString(R.string.gamePhase_Relegation_Round);
                break;
            case 8:
                gamePhaseTitle = getString(R.string.gamePhase_Placement_Round);
                break;
        }

        return gamePhaseTitle;
    }


    /**
     * Joins the localized label, a space and the group; a group "B" yields the label followed by "
     * B".
     */
    private String getGroupString(String GameGroup) {
        return getString(R.string.gamedetail_gameinfo_Group).concat(" ").concat(GameGroup);
    }

    /**
     * Column list for the game-data loader; each int below must equal its column's position in
     * PROJECTION, so adding or moving a column means updating both.
     */
    interface GameQuery {
        /**
         * The prefixed names such as T1.member_id must resolve in the query behind mGameUri.
         */
        String[] PROJECTION = {
                "_id", //0
                "game_home_team", //1
                "game_guest_team", //2
                "game_user_guess", //3
                "game_group", //4
                "game_phase", // 5
                "game_venue_name", // 6
                "game_home_guess", //7
                "game_guest_guess", // 8
                "game_guess_available", //9
                "game_tournament_phase", //10
                "game_number", //11
                "game_checkin", // 12
                "game_progress", // 13
                //referee 1
                "T1.member_given_name", // 14
                "T1.member_family_name", // 15
                "T1.member_img", // 16
                "T1.member_id",        //17
                //referee 2
                "T2.member_given_name", //18
                "T2.member_family_name", //19
                "T2.member_img", //20
                "T2.member_id", //21
                "TM1.team_home_jersey", // 22
                "TM1.team_guest_jersey", // 23
                "TM2.team_home_jersey", // 24
                "TM2.team_guest_jersey", // 25
                "game_highlight_url", // 26
                "game_venue_lat", // 27
                "game_venue_long", //28
                "game_venue_foursquare_id", //29
                "game_spectators", // 30
                "game_progress_code", // 31
                "game_date", // 32
                "game_highlight_vimeo_url", // 33
                "game_highlight_vimeo_thumb_url", // 34
        };
        int _ID = 0;
        int HOME_TEAM = 1;
        int GUEST_TEAM = 2;
        int USER_GUESS = 3;
        int GROUP = 4;
        int PHASE = 5;
        int VENUE_NAME = 6;
        int HOME_GUESS = 7;
        int GUEST_GUESS = 8;
        int GUESS_AVAILABLE = 9;
        int TOURNAMENT_PHASE = 10;
        int NUMBER = 11;
        int GAME_CHECK_IN = 12;
        int PROGRESS = 13;
        int MEMBER_1_FIRST_NAME = 14;
        int MEMBER_1_LAST_NAME = 15;
        int MEMBER_1_IMG = 16;
        int MEMBER_1_ID = 17;

        int MEMBER_2_FIRST_NAME = 18;
        int MEMBER_2_LAST_NAME = 19;
        int MEMBER_2_IMG = 20;
        int MEMBER_2_ID = 21;

        /**
         * The two JERSEY_HOME constants read the TM1 columns and the two JERSEY_GUESS constants
         * read the TM2 columns.
         */
        int JERSEY_HOME_HOME = 22;
        int JERSEY_HOME_AWAY = 23;
        int JERSEY_GUESS_HOME = 24;
        int JERSEY_GUESS_AWAY = 25;
        int HIGHLIGHT_URL = 26;
        int VENUE_LAT = 27;
        int VENUE_LONG = 28;
        int VENUE_ID = 29;
        int SPECTATORS = 30;
        int GAME_PROGRESS_CODE = 31;
        int GAME_DATE = 32;

        int HIGHLIGHT_VIMEO_URL = 33;
        int HIGHLIGHT_VIMEO_THUMB_URL = 34;
    }


    /**
     * Column list for the players-comparison loader; as in GameQuery, the indices below must match
     * the positions in PROJECTION.
     */
    interface PlayersComparisonQuery {
        String[] PROJECTION = {
                "category", // 0
                "member_position", // 1
                "member_family_name", // 2
                "member_given_name", // 3
                "member_img", // 4
                "member_id", // 5
                "member_statistics" // 6
        };

        int CATEGORY = 0;
        int MEMBER_POSITION = 1;
        int MEMBER_FAMILY_NAME = 2;
        int MEMBER_GIVEN_NAME = 3;
        int MEMBER_IMG_URL = 4;
        int MEMBER_ID = 5;
        int MEMBER_STATISTICS = 6;
    }


    /**
     * Sorts the comparison rows into six slots by category and builds up to three rows in a fixed
     * order: best players, scoring leaders, goalkeepers.
     */
    private void showBestPlayers(Cursor dataCursor) {
        ArrayList<PlayersData> bestPlayersList = new ArrayList<>();
        // Each slot starts as an empty PlayerData, so one missing side still leaves a non-null
        // object for the row and for the isEmpty checks below.
        PlayerData homeBestPlayer = new PlayerData();
        PlayerData guestBestPlayer = new PlayerData();
        PlayerData homeScoringLeader = new PlayerData();
        PlayerData guestScoringLeader = new PlayerData();
        PlayerData homeGoalkeeper = new PlayerData();
        PlayerData guestGoalkeeper = new PlayerData();
        while (!dataCursor.isAfterLast()) {
            int category = dataCursor.getInt(PlayersComparisonQuery.CATEGORY);
            String memberId = dataCursor.getString(PlayersComparisonQuery.MEMBER_ID);
            String memberImg = dataCursor.getString(PlayersComparisonQuery.MEMBER_IMG_URL);
            String memberRole = dataCursor.getString(PlayersComparisonQuery.MEMBER_POSITION);
            String memberFamilyName = dataCursor.getString(PlayersComparisonQuery.MEMBER_FAMILY_NAME);
            String space = dataCursor.getString(PlayersComparisonQuery.MEMBER_FAMILY_NAME);
            String memberGivenName = dataCursor.getString(PlayersComparisonQuery.MEMBER_GIVEN_NAME);
            // Only the text before the first ';' is kept. For example, "12;3;45" gives "12". A
            // null statistics column stays null.
            String memberStatistics = dataCursor.getString(PlayersComparisonQuery.MEMBER_STATISTICS);
            if (memberStatistics != null) {
                memberStatistics = memberStatistics.split(";")[0];
            }

            // Categories 1, 5, 10, 15, 20 and 25 fill the six slots; any other category is
            // skipped. If a category appears twice, the later row overwrites the earlier one.
            switch (category) {
                case 1:
                    homeBestPlayer = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
                case 5:
                    guestBestPlayer = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
                case 10:
                    guestScoringLeader = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
                case 15:
                    homeScoringLeader = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
                case 20:
                    homeGoalkeeper = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
                case 25:
                    guestGoalkeeper = new PlayerData(memberId, memberImg, memberRole, memberFamilyName, memberGivenName,
                            memberStatistics);
                    break;
            }
            dataCursor.moveToNext();
        }

        // A row is added when at least one side is filled; if both are empty, that heading does
        // not appear at all.
        if (!homeBestPlayer.isEmpty() || !guestBestPlayer.isEmpty()) {
            PlayersData bestPlayers = new PlayersData(getString(R.string.gamedetail_playercomparison_Best_players),
                    homeBestPlayer, guestBestPlayer);
            bestPlayersList.add(bestPlayers);
        }

        // The scoring-leaders row passes the guest slot first and the home slot second, which is
        // the reverse of the other two rows.
        if (!guestScoringLeader.isEmpty() || !homeScoringLeader.isEmpty()) {
            PlayersData scoringLeaders = new PlayersData(getString(R.string.gamedetail_playercomparison_Scoring_leaders),
                    guestScoringLeader, homeScoringLeader);
            bestPlayersList.add(scoringLeaders);
        }

        if (!homeGoalkeeper.isEmpty() || !guestGoalkeeper.isEmpty()) {
            PlayersData goalKeepers = new PlayersData(getString(R.string.gamedetail_playercomparison_Goalkeepers),
                    homeGoalkeeper, guestGoalkeeper);
            bestPlayersList.add(goalKeepers);
        }

        // Replaces the whole list, so a reload that drops a category also removes its row.
        mBestPlayersAdapter.swapItems(bestPlayersList);
    }


    private void showReferees(Cursor cursor) {
        List<GameOfficialsData> officialsList = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            // Inserting at index 0 reverses the cursor order: rows A, B, C end up as C, B, A.
            officialsList.add(0, new GameOfficialsData(cursor)); //we need to reverse list, thats why we use 0
            cursor.moveToNext();
        }
        mRefereesAdapter.swapItems(officialsList);
    }


    /**
     * Shows at most one highlight. A non-empty highlight URL wins; otherwise a non-empty vimeo URL
     * is used together with its thumbnail URL.
     */
    private void showHighlights(Cursor cursor) {
        ArrayList<HighlightsData> highlightsDataList = new ArrayList<>();
        // The cursor is expected to sit on the game row already; this check only rejects a null or
        // empty cursor.
        if (cursor != null && cursor.getCount() > 0) {
            String highlightUrl = cursor.getString(GameQuery.HIGHLIGHT_URL);
            if (highlightUrl != null && !highlightUrl.isEmpty()) {
                highlightsDataList.add(new HighlightsData(highlightUrl));
                mHighlightsAdapter.swapItems(highlightsDataList);
            } else {
                // The thumbnail URL is passed even when it is null; only the video URL is checked.
                String vimeoUrl = cursor.getString(GameQuery.HIGHLIGHT_VIMEO_URL);
                String vimeoThumbUrl = cursor.getString(GameQuery.HIGHLIGHT_VIMEO_THUMB_URL);
                if (vimeoUrl != null && !vimeoUrl.isEmpty()) {
                    highlightsDataList.add(new HighlightsData(vimeoThumbUrl, vimeoUrl));
                    // The adapter is swapped only when a highlight is found, so with neither URL
                    // present it keeps its previous items.
                    mHighlightsAdapter.swapItems(highlightsDataList);
                }
            }

        }
    }


    /**
     * Reads the four jersey image URLs from the game row without any null checks and hands them to
     * JerseysView.
     */
    private void showJerseys(Cursor cursor) {
        String homeHomeUrl = cursor.getString(GameQuery.JERSEY_HOME_HOME);
        String homeAwayUrl = cursor.getString(GameQuery.JERSEY_HOME_AWAY);
        String cheatHomeUrl = cursor.getString(GameQuery.JERSEY_GUESS_HOME);
        String cheatAwayUrl = cursor.getString(GameQuery.JERSEY_GUESS_AWAY);
        // The arguments are interleaved: the TM1 home jersey, the TM2 home jersey, the TM1 away
        // jersey, then the TM2 away jersey.
        mJerseysView.setJerseys(homeHomeUrl, cheatHomeUrl, homeAwayUrl, cheatAwayUrl);
    }


    /**
     * Stores the map for later calls from showInfo. If the game row has already arrived, the
     * marker is placed now, using the same label rule as showInfo.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (mGoogleMap != null && mVenueName != null) {
            setMapLocation(mGoogleMap,
                    mVenueName.substring(mVenueName.indexOf('/') + 1, mVenueName.length()).trim(), mVenueLat,
                    mVenueLon);
        }
    }

}
