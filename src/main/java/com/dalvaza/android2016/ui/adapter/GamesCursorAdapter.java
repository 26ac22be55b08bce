/*
 * Shows games in a grid of mColNums columns where, for past games, each date starts a new grid
 * row. For past games swapCursor runs computeSkip, which adds padding cells to fill the last row
 * of each date block, grows mSize and records offsets; getView, getItem and getItemId map grid
 * cells to cursor rows through skippedPosition. A padding cell is bound with the next date's first
 * game and then hidden by bindView, which reads the cell left in mActualPos and the block start in
 * mRowStart to choose how headers show. getView must call skippedPosition before binding.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Cursor adapter to show the games in a grid, grouped by date.
 */
public class GamesCursorAdapter extends CursorAdapter {

    /**
     * Date-only format from the device settings; two games share a date block exactly when their
     * formatted strings are equal.
     */
    private DateFormat mDateFormat;
    /**
     * When true no padding is computed and positions map one to one onto cursor rows.
     */
    private boolean mIsUpcoming;

    /**
     * Read from a resource, so it can differ by configuration; 1 gives a plain list with no
     * padding.
     */
    private int mColNums;
    /**
     * Cell count reported by getCount: the cursor's row count plus the padding cells added by
     * computeSkip.
     */
    private int mSize;
    /**
     * Indexed by cursor row: padding cells placed before that row, so row plus entry gives its
     * grid cell.
     */
    private ArrayList<Integer> mSkipped;
    /**
     * Indexed by grid cell: padding cells before that cell, so cell minus entry gives the cursor
     * row it shows.
     */
    private ArrayList<Integer> mToSkip;
    /**
     * Grid cell of the first game in the date block being bound; bindView compares mActualPos
     * against it.
     */
    private int mRowStart;
    /**
     * Grid cell last passed to skippedPosition; getView, getItem and getItemId all overwrite it,
     * and bindView reads it as the cell being bound.
     */
    private int mActualPos;

    public GamesCursorAdapter(Context context, boolean isUpcoming) {
        super(context, null, false);
        mIsUpcoming = isUpcoming;
        mColNums = context.getResources().getInteger(R.integer.games_grid_col_num);
        mDateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {

        final java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(
                context);

        // Every view handed here came from newView, which attached the holder as its tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        // get values from cursor
        final String teamLeftIso = cursor.getString(1);
        final String teamRightIso = cursor.getString(2);
        // Column 14 holds seconds, converted for Date: 1,000 s becomes 1,000,000 ms.
        final Date gameTime = new Date(
                TimeUnit.SECONDS.toMillis(cursor.getInt(14)));
        final int gameNumber = cursor.getInt(12);
        final int gameCode = cursor.getInt(8);
        final int highlightVideoCount = cursor.getInt(32);
        cursor.getString(9);
        final String progressCodeEngHuman = cursor.getString(26);
        // These two columns feed only the guess difference below; the shown scores are read from
        // columns 3 and 4.
        final int teamLeftScore = cursor.getInt(16);
        final int teamRightScore = cursor.getInt(15);
        cursor.getInt(17);
        final String highlightVideosUrls = cursor.getString(22);
        final String highlightVideoUrl = cursor.getString(25);
        final String yourGuessTeamIso = cursor.getString(27);
        final String yourGuessScore = cursor.getString(28);

        // A video counts as present when either URL column is non-empty.
        boolean highlightVideoPresent = !TextUtils.isEmpty(highlightVideosUrls) || !TextUtils.isEmpty(
                highlightVideoUrl);

        // set view
        UiUtils.setFlag(context, holder.flagLeft, teamLeftIso);
        UiUtils.setFlag(context, holder.flagRight, teamRightIso);

        // set text colors
        if (gameCode > 0 && gameCode < 100) {
            // Codes 1 to 99 take the theme color; any other code, including 0 and negatives, takes
            // black.
            holder.scoreLeft.setTextColor(
                    mContext.getResources().getColor(UiUtils.getThemeColor(context)));
            holder.delimiter.setTextColor(
                    mContext.getResources().getColor(UiUtils.getThemeColor(context)));
            holder.scoreRight.setTextColor(
                    mContext.getResources().getColor(UiUtils.getThemeColor(context)));
        } else {
            holder.scoreLeft
                    .setTextColor(ContextCompat.getColor(mContext, R.color.black_regular));
            holder.delimiter
                    .setTextColor(ContextCompat.getColor(mContext, R.color.black_regular));
            holder.scoreRight
                    .setTextColor(ContextCompat.getColor(mContext, R.color.black_regular));
        }

        holder.teamLeft.setText(teamLeftIso);
        holder.teamRight.setText(teamRightIso);
        holder.scoreLeft.setText(String.valueOf(cursor.getInt(3)));
        holder.scoreRight.setText(String.valueOf(cursor.getInt(4)));
        holder.gameNumber.setText(
                context.getResources().getString(R.string.game_game_num, gameNumber).toUpperCase());
        holder.gameTime.setText(timeFormat.format(gameTime));
        holder.progress.setText(Utils.getStringByName(mContext,
                "game.progresscode.code." + progressCodeEngHuman, false).toUpperCase());

        // same here
        if (gameCode > 0 && gameCode < 100) {
            holder.progress.setTextColor(ContextCompat.getColor(mContext, R.color.skoda_green));
        } else {
            holder.progress.setTextColor(mContext.getResources().getColor(R.color.grey));
        }

        // has calendar entry?
        holder.bell.setVisibility(
                (gameCode == 0 && cursor.getInt(20) > 0) ? View.VISIBLE : View.GONE);

        // has highlight videos or video urls?
        holder.highlights.setVisibility(
                (!highlightVideoPresent && highlightVideoCount <= 0) ? View.GONE : View.VISIBLE);

        holder.videoCount.setText(String.valueOf(highlightVideoCount));
        holder.videoCount.setVisibility(highlightVideoCount > 0 ? View.VISIBLE : View.GONE);

        // Difference of the two columns, e.g. 3 and 1 give 2, and a tie shows the even string. The
        // right-hand marker shows when the left value is larger and the left-hand one when the
        // right is larger, neither on a tie.
        int guesses = Math.abs(teamLeftScore - teamRightScore);
        holder.guesses.setText(
                guesses == 0 ? context.getString(R.string.game_guesses_even) : context.getString(
                        R.string.game_guesses, guesses));
        // which to show?
        holder.guessesRight.setVisibility(teamLeftScore > teamRightScore ? View.VISIBLE : View.GONE);
        holder.guessesLeft.setVisibility(teamRightScore > teamLeftScore ? View.VISIBLE : View.GONE);

        // determine date
        String date = mDateFormat.format(gameTime);

        // previous game
        String prevDate = null;
        // On the first row prevDate stays null, which counts as a new date. The cursor is moved
        // back so the rest of this bind reads its own row.
        if (!cursor.isFirst() && cursor.moveToPrevious()) {
            Date prevGameTime = new Date(
                    TimeUnit.SECONDS.toMillis(cursor.getInt(14)));
            prevDate = mDateFormat.format(prevGameTime);
            // return cursor to original place
            cursor.moveToNext();
        }

        boolean isNewDate;
        // Reset because a recycled view may have been hidden as a padding cell.
        view.setVisibility(View.VISIBLE);

        // A cell that opens a new date past column 0 is a padding cell lying in the previous
        // date's last grid row, so its block start is looked up from the previous cursor row.
        // Example, two columns, dates A, B: cell 1 shows row 1 (B), prevDate A differs and 1 % 2
        // is 1, so findRowStart uses row 0 and mRowStart becomes 0.
        if (!mIsUpcoming && mColNums > 1) {
            // A hidden gap cell sits in the last grid row of the previous date block.
            boolean gap = (prevDate == null || !prevDate.equals(date))
                    && mActualPos % mColNums > 0;
            int row = cursor.getPosition();
            mRowStart = findRowStart(cursor, gap ? row - 1 : row);
        }

        // True when the cell is below its block's first grid row: with two columns and mRowStart
        // 2, cell 3 gives (3-2)/2 = 0 and cell 4 gives 1.
        boolean bottom = ((mActualPos - mRowStart) / mColNums != 0);

        // Same date: in the block's first row the header is INVISIBLE, keeping the space of the
        // header its row neighbour shows; in later rows or a single column it is GONE.
        if (prevDate != null && prevDate.equals(date)) {
            isNewDate = false;
            holder.header.setVisibility(mColNums > 1 && !bottom ? View.INVISIBLE : View.GONE);
        } else {
            // A new date past column 0 can only be a padding cell; it is hidden, keeping header
            // space only in its block's first row, and binding stops here.
            if (mColNums > 1 && mActualPos % mColNums > 0) {
                // has left neighbour with different date, hide
                holder.header.setVisibility(!bottom ? View.INVISIBLE : View.GONE);
                view.setVisibility(View.INVISIBLE);
                return;
            } else {
                // Otherwise this cell opens the block and becomes its start.
                mRowStart = mActualPos;
            }
            isNewDate = true;
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(UiUtils.formatToTodayOrYesterday(gameTime, mDateFormat));
        }

        // Only in landscape with one column is the row background set by whether the game opens
        // and closes its date block; the next row's date is read and the cursor moved back, and
        // the last row counts as closing.
        if (UiUtils.isLandscapeDevice(mContext)) {
            // find date of next item
            String nextDate = null;
            if (cursor.moveToNext()) {
                Date nextGameTime = new Date(
                        TimeUnit.SECONDS.toMillis(cursor.getInt(14)));
                nextDate = mDateFormat.format(nextGameTime);
                // return cursor to original place
                cursor.moveToPrevious();
            }
            boolean isLastDate = nextDate == null || !nextDate.equals(date);
            if (mColNums == 1) {
                UiUtils.setListViewRow(holder.bg, isNewDate, isLastDate);
            }
        }

        // your guess team and score
        if (!TextUtils.isEmpty(yourGuessTeamIso)) {
            // Shown only when a guess team exists; INVISIBLE rather than GONE keeps the line's
            // space in the layout.
            holder.yourGuess.setText(
                    String.format("%s %s:%s", mContext.getString(R.string.gamelist_gamecell_Your_guess),
                            yourGuessTeamIso, yourGuessScore));
            holder.yourGuess.setVisibility(View.VISIBLE);
        } else {
            holder.yourGuess.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The holder is built once here and reused by every later bind of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_game, parent, false);
        // create and attach holder
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public int getCount() {
        // Includes padding cells, so for past grids it can exceed the cursor's row count; it is 0
        // until swapCursor runs.
        return mSize;
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // The count is read before the swap, so the cursor must not be null; padding is computed
        // first so mSize and the offset lists match the new cursor before super.swapCursor
        // notifies observers.
        mSize = cursor.getCount();
        if (!mIsUpcoming) {
            computeSkip(cursor);
        }
        return super.swapCursor(cursor);
    }

    /**
     * Upcoming games return all the data from the cursor, so it needs to be moved. For past, it
     * uses the offset through skipped positions.
     */
    @Override
    public Game getItem(int position) {
        // Moves the shared cursor to the returned game's row; a padding cell returns the next
        // date's first game, the row it maps to.
        if (mIsUpcoming) {
            getCursor().moveToPosition(position);
            return buildGameDataObj(getCursor());
        }
        getCursor().moveToPosition(skippedPosition(position));
        return buildGameDataObj(getCursor());
    }

    @Override
    public long getItemId(int position) {
        if (mIsUpcoming) {
            return super.getItemId(position);
        }
        // Mapped like getItem, so a padding cell reports the id of the row it repeats.
        return super.getItemId(skippedPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mIsUpcoming) {
            return super.getView(position, convertView, parent);
        }
        // skippedPosition records the cell in mActualPos, which bindView reads during this super
        // call.
        return super.getView(skippedPosition(position), convertView, parent);
    }

    /**
     * Return position with skip offset.
     */
    public int getPosition(int position) {
        // Maps a cursor row to its grid cell: with dates A, B, B and two columns row 1 maps to 1 +
        // 1 = 2; in one column or past the list the row is returned unchanged.
        if (mColNums > 1 && mSkipped.size() > position) {
            return position + mSkipped.get(position);
        }
        return position;
    }

    /**
     * Compute items which are empty due to the grid width and day separation.
     */
    private void computeSkip(Cursor cursor) {
        // Both lists start with 0 for the first row; one column or an empty cursor leaves them
        // empty, so the mapping methods return positions unchanged.
        mToSkip = new ArrayList<>();
        mSkipped = new ArrayList<>(cursor.getCount());

        if (mColNums > 1 && cursor.moveToFirst()) {
            String date = mDateFormat.format(
                    new Date(TimeUnit.SECONDS.toMillis(cursor.getInt(14))));
            mToSkip.add(0);
            mSkipped.add(0);
            if (cursor.moveToNext()) {
                int skip = 0;
                int pos;
                do {
                    // The grid cell this row would take given the padding added so far.
                    pos = cursor.getPosition() + skip;
                    // get the actual date
                    String nextDate = mDateFormat.format(
                            new Date(TimeUnit.SECONDS.toMillis(cursor.getInt(14))));
                    if (!date.equals(nextDate)) {
                        // go to next row
                        if (pos % mColNums > 0) {
                            // On a date change past column 0 the rest of the row is padded: two
                            // columns and pos 1 give emptyItem 1. Each padding cell gets its
                            // mToSkip entry before skip grows, so it maps to the row that follows
                            // it.
                            int emptyItem = mColNums - (pos % mColNums);
                            for (int i = 0; i < emptyItem; i++) {
                                mToSkip.add(skip);
                                skip++;
                            }
                            mSize += emptyItem;
                        }
                        // assign it to the latest until the new date
                        date = nextDate;
                    }
                    // Every cursor row adds one entry to each list. Dates A, B, B, C in two
                    // columns give mToSkip 0,0,1,1,1, mSkipped 0,1,1,1 and mSize 5, so cell 1 is
                    // padding.
                    mSkipped.add(skip);
                    mToSkip.add(skip);
                } while (cursor.moveToNext());
            }
        }
    }

    /**
     * Compute skipped position by using the offset.
     */
    private int skippedPosition(int pos) {
        // Stored before mapping so bindView knows the grid cell it is binding.
        mActualPos = pos;
        if (mColNums > 1 && mToSkip.size() > pos) {
            // With mToSkip 0,0,1,1,1, cells 1 and 2 both give row 1; the first is the padding
            // cell.
            return pos - mToSkip.get(pos);
        }
        return pos;
    }

    /**
     * Returns the grid cell of the first game in the date block holding the given cursor row.
     */
    private int findRowStart(Cursor cursor, int row) {
        // Walks back from row while the formatted date matches, then restores the cursor so the
        // caller's bind still reads its own row; the block's first row becomes a grid cell through
        // mSkipped. Dates A, B, B: row 2 walks to row 1 and returns 1 + 1 = 2.
        int current = cursor.getPosition();
        cursor.moveToPosition(row);
        String date = mDateFormat.format(new Date(TimeUnit.SECONDS.toMillis(cursor.getInt(14))));
        int first = row;
        while (cursor.moveToPrevious() && date.equals(mDateFormat.format(
                new Date(TimeUnit.SECONDS.toMillis(cursor.getInt(14)))))) {
            first = cursor.getPosition();
        }
        cursor.moveToPosition(current);
        return first + mSkipped.get(first);
    }

    /**
     * Reads the same game number, team and code columns that bindView uses.
     */
    private Game buildGameDataObj(Cursor gameCursor) {
        int mGameNumber = gameCursor.getInt(12);
        String mTeamLeft = gameCursor.getString(1);
        String mTeamRight = gameCursor.getString(2);
        int mCode = gameCursor.getInt(8);
        return new Game(mGameNumber, mTeamLeft, mTeamRight, mCode);
    }

    /**
     * View holder for the grid items.
     */
    static class ViewHolder {

        @InjectView(R.id.flag_left)
        ImageView flagLeft;
        @InjectView(R.id.flag_right)
        ImageView flagRight;
        @InjectView(R.id.team_left)
        TextView teamLeft;
        @InjectView(R.id.team_right)
        TextView teamRight;
        @InjectView(R.id.score_left)
        TextView scoreLeft;
        @InjectView(R.id.score_right)
        TextView scoreRight;
        @InjectView(R.id.delimiter)
        TextView delimiter;
        @InjectView(R.id.game_time)
        TextView gameTime;
        @InjectView(R.id.game_number)
        TextView gameNumber;
        @InjectView(R.id.bell)
        ImageView bell;
        @InjectView(R.id.highlights)
        ImageView highlights;
        @InjectView(R.id.progress_text)
        TextView progress;
        @InjectView(R.id.guess_text)
        TextView guesses;
        @InjectView(R.id.guess_right)
        View guessesRight;
        @InjectView(R.id.guess_left)
        View guessesLeft;
        @InjectView(R.id.video_count_text)
        TextView videoCount;
        /**
         * Optional in the layout, so it may be null after injection.
         */
        @InjectView(R.id.separator)
        @Optional
        View separator;
        @InjectView(R.id.list_item_bg)
        @Optional
        View bg;
        @InjectView(R.id.header)
        TextView header;
        @InjectView(R.id.your_guess)
        TextView yourGuess;

        /**
         * Fills every annotated field from the view; a missing required view makes this
         * constructor throw.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
