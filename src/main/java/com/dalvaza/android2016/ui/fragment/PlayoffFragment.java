/*
 * Displays the playoff games of one tournament phase as a vertical column of tappable game cards.
 * On first creation it asks ServiceHelper to fetch the tournament's games, and a CursorLoader
 * reads that phase's rows that have a positive playoff value. onLoadFinished turns the rows into
 * Game objects and builds one weighted card for each through addView and fillItem, with a
 * half-height spacer when the result has four rows. Each card's tag holds its game number, which
 * onClick uses to open GameActivity for that game.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.io.GamesPlayoffQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class PlayoffFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, View
        .OnClickListener {
    public final static String TAG = LogUtils.makeLogTag(PlayoffFragment.class);
    /**
     * The loader actually started uses this base id plus the phase number.
     */
    private final static int LOADER = 0x1a7;
    public static final String ARG_TOURNAMENT_ID = "tournament_id";
    public static final String ARG_PHASE_ID = "phase_id";

    private LinearLayout mLayout;
    private int mTournamentId;
    private int mPhase;

    /**
     * Stores both ids in the arguments, which onCreate reads back; a fragment created without
     * setArguments would get null from getArguments there.
     */
    public static Fragment newInstance(int tournamentId, int phaseId) {
        Fragment fragment = new PlayoffFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_PHASE_ID, phaseId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTournamentId = getArguments().getInt(ARG_TOURNAMENT_ID);
        mPhase = getArguments().getInt(ARG_PHASE_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = new LinearLayout(getActivity());
        mLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.padding_8);
        mLayout.setPadding(padding, padding, padding, padding);
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT));

        return mLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch runs only when there is no saved state, so recreation does not repeat the
        // request, while initLoader still reconnects to the loader that already exists for this
        // id.
        if (savedInstanceState == null) {
            ServiceHelper.getInstance(getActivity()).fetchGamesList(mTournamentId);
        }
        getLoaderManager().initLoader(LOADER + mPhase, null, this);
    }

    @Override
    public void onClick(View v) {
        // fillItem set this tag to the game number on the same view that carries this listener, so
        // the cast holds for every card built here.
        Integer gameNum = (Integer) v.getTag();

        if (getActivity() != null) {
            Uri gameDetailUri = IIHFContract.Games.buildGameDetailUri(String.valueOf(mTournamentId), String.valueOf
                    (gameNum));
            startActivity(GameActivity.createIntent(getActivity(), gameDetailUri));
        }
    }

    /**
     * Adds one game card. Every card has height 0 and weight 1, and the divider has weight 0.5, so
     * height is shared by weight. With four games at positions 0 to 3 the order is card, card,
     * divider, card, card, for a total weight of 4.5, giving each card about 22% of the height and
     * the divider about 11%.
     */
    private void addView(int numberOfGames, int gamePosition, Game game) {
        // The divider goes in only when the total row count is exactly four and this is position
        // 2, and it is added before the card.
        if (numberOfGames == 4 && gamePosition == 2) {
            addDivider();
        }

        if (getActivity() == null) {
            return;
        }

        FrameLayout linearLayout = new FrameLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0));
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearParams.weight = 1;
        linearLayout.setLayoutParams(linearParams);



        View contentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_game_simple,
                linearLayout, false);
        fillItem(contentLayout, game);

        LinearLayout innerLayout = new LinearLayout(getActivity());
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();
        innerParams.gravity = Gravity.CENTER;

        // In phase 1 a badge is stacked above the card and chosen by the playoff value. Values
        // other than 7, 8 and 9 still add the ImageView, but with no image.
        if (mPhase == 1) {
            ImageView badge = new ImageView(getActivity());
            switch (game.getPlayoff()) {
                case 7:
                    badge.setImageResource(R.drawable.playoff_badge3);

                    break;
                case 8:
                    badge.setImageResource(R.drawable.playoff_badge1);
                    break;
                case 9:
                    badge.setImageResource(R.drawable.playoff_badge5);
            }

            innerLayout.addView(badge);
        }

        innerLayout.addView(contentLayout);

        linearLayout.addView(innerLayout);
        mLayout.addView(linearLayout);

        contentLayout.setOnClickListener(this);
    }

    /**
     * A spacer with no content; its weight of 0.5 against the cards' weight of 1 makes it half a
     * card tall.
     */
    private void addDivider() {
        View divider = new View(getActivity());
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0));
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        linearParams.weight = 0.5f;
        divider.setLayoutParams(linearParams);
        mLayout.addView(divider);
    }

    /**
     * Fills an item_game_simple card: home team on the left and guest on the right, names
     * upper-cased, scores printed as numbers and the label formatted from the game number. Flags
     * are then looked up by team name.
     */
    private void fillItem(View item, Game game) {
        TextView teamLeftView = ButterKnife.findById(item, R.id.team_left);
        TextView teamRightView = ButterKnife.findById(item, R.id.team_right);
        TextView scoreLeftView = ButterKnife.findById(item, R.id.score_left);
        TextView scoreRightView = ButterKnife.findById(item, R.id.score_right);
        TextView gameNumberView = ButterKnife.findById(item, R.id.game);
        ImageView leftFlagView = ButterKnife.findById(item, R.id.flag_left);
        ImageView rightFlagView = ButterKnife.findById(item, R.id.flag_right);

        String homeTeam = game.getHomeTeam();
        String guestTeam = game.getGuestTeam();
        teamLeftView.setText(homeTeam.toUpperCase());
        teamRightView.setText(guestTeam.toUpperCase());
        scoreLeftView.setText(String.valueOf(game.getHomeTeamScore()));
        scoreRightView.setText(String.valueOf(game.getGuestTeamScore()));
        gameNumberView.setText(getString(R.string.game_game_num, game.getGameNumber()).toUpperCase());

        UiUtils.setFlag(getActivity(), leftFlagView, homeTeam);
        UiUtils.setFlag(getActivity(), rightFlagView, guestTeam);

        item.setTag(game.getGameNumber());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Keeps only rows whose game_playoff is greater than the bound argument 0 and sorts them
        // by that value ascending. The URI limits rows to this tournament and phase, and the
        // projection fixes the column order that onLoadFinished reads by index.
        String playoff = "0";
        String selection;
        String[] selectionArgs = {playoff};

        selection = "game_playoff >?";

        String sortOrder = "game_playoff ASC";

        Uri queryUri = IIHFContract.Games.buildGamesPhaseUri(String.valueOf(mTournamentId), String.valueOf(mPhase));
        return new CursorLoader(getActivity(), queryUri, GamesPlayoffQuery.PROJECTION, selection, selectionArgs,
                sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (getActivity() == null || data == null) {
            return;
        }
        // Phase 1 places games by column 5 rather than by cursor order: the row with 8 is added
        // first, 7 second and 9 third, whatever order they arrive in. If several rows share one of
        // these values, the last one read wins.
        if (mPhase == 1) {
            // The full row count, not the number of matched games, is passed to addView, so the
            // divider appears before the card for the row with 7 only when the cursor has exactly
            // four rows.
            int count = data.getCount();
            Game bronze = null;
            Game gold = null;
            Game finalGame = null;
            if (data.moveToFirst()) {
                // Old cards are cleared only when the cursor has rows, so an empty cursor in phase
                // 1 removes nothing and adds nothing.
                mLayout.removeAllViews();
                do {
                    if (data.getInt(5) == 8) {
                        finalGame = new Game(data.getInt(0), data.getString(1), data
                                .getString(3), data.getInt(2), data.getInt(4), data.getInt(5));
                    } else if (data.getInt(5) == 7) {
                        bronze = new Game(data.getInt(0), data.getString(1),
                                data.getString(3), data.getInt(2), data.getInt(4), data.getInt(5));
                    } else if (data.getInt(5) == 9) {
                        gold = new Game(data.getInt(0), data.getString(1),
                                data.getString(3), data.getInt(2), data.getInt(4), data.getInt(5));
                    }
                } while (data.moveToNext());
                mLayout.invalidate();
            }

            if (finalGame != null) {
                addView(count, 1, finalGame);
            }

            if (bronze != null) {
                addView(count, 2, bronze);
            }

            if (gold != null) {
                addView(count, 3, gold);
            }

            return;

        }

        // For other phases an empty cursor leaves the previous cards in place. Otherwise every row
        // becomes a card in query order, and its 0-based cursor position decides where the divider
        // goes.
        if (!data.moveToFirst()) {
            return;
        }
        mLayout.removeAllViews();
        do {
            Game game = new Game(data.getInt(0), data.getString(1),
                    data.getString(3), data.getInt(2), data.getInt(4), data.getInt(5));
            addView(data.getCount(), data.getPosition(), game);
        } while (data.moveToNext());

        mLayout.invalidate();
    }


    /**
     * Nothing is released here, so the cards built from the last cursor stay on screen after the
     * loader resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

}
