/*
 * Binds one game-result row: the header text comes from a string resource named after the cursor's
 * action column, and seven stat rows each get a fixed label in the middle and the two sides'
 * values left and right. Each stat row is a sub-layout found by id, whose textLeft, textCenter and
 * textRight children are filled in bindView, while newView only inflates the row layout. The
 * adapter starts with no cursor, so rows appear only after one is supplied through the
 * CursorAdapter API.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaza.android2016.R;

/**
 * Custom cursor adapter to show the game result cursor results.
 */
public class GameResultCursorAdapter extends CursorAdapter {

    /**
     * Passes no cursor and turns auto-requery off; a cursor must be supplied later, for example
     * with swapCursor or changeCursor.
     */
    public GameResultCursorAdapter(Context context) {
        super(context, null, false);
    }

    /**
     * CursorAdapter has already moved the cursor to the bound row, so every column read here
     * belongs to that one result.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        TextView header = (TextView) view.findViewById(R.id.header);
        TextView text;

        // The value must match the tail of a string resource name: for action X the name looked up
        // is game.detail.actions.X, and when no such string exists getIdentifier returns 0, which
        // setText cannot resolve.
        String action = cursor.getString(16);

        header.setText(context.getResources()
                .getIdentifier("game.detail.actions.".concat(action), "string",
                        context.getPackageName()));

        // get the stat rows for the results page
        View goalsStat = view.findViewById(R.id.goalsStat);
        // set label text in the middle
        text = (TextView) goalsStat.findViewById(R.id.textCenter);
        // newView sets no labels, so each bind writes them, both on freshly inflated rows and on
        // recycled ones.
        text.setText(context.getString(R.string.gamedetail_gameresults_Goals));

        View sogStat = view.findViewById(R.id.sogStat);
        // set label text in the middle
        text = (TextView) sogStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Shots_on_goal));

        View tppStat = view.findViewById(R.id.tppStat);
        // set label text in the middle
        text = (TextView) tppStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Time_in_powerplay));

        View ppgStat = view.findViewById(R.id.ppgStat);
        // set label text in the middle
        text = (TextView) ppgStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Powerplay_goals));

        View ssgStat = view.findViewById(R.id.ssgStat);
        // set label text in the middle
        text = (TextView) ssgStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Saves));

        View shgStat = view.findViewById(R.id.shgStat);
        // set label text in the middle
        text = (TextView) shgStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Shorthanded_goals));

        View pimStat = view.findViewById(R.id.pimStat);
        // set label text in the middle
        text = (TextView) pimStat.findViewById(R.id.textCenter);
        text.setText(context.getString(R.string.gamedetail_gameresults_Penalties_in_minutes));

        // find views for textLeft
        TextView goalsLeft = (TextView) goalsStat.findViewById(R.id.textLeft);
        TextView sogLeft = (TextView) sogStat.findViewById(R.id.textLeft);
        TextView tppLeft = (TextView) tppStat.findViewById(R.id.textLeft);
        TextView ppgLeft = (TextView) ppgStat.findViewById(R.id.textLeft);
        TextView ssgLeft = (TextView) ssgStat.findViewById(R.id.textLeft);
        TextView shgLeft = (TextView) shgStat.findViewById(R.id.textLeft);
        TextView pimLeft = (TextView) pimStat.findViewById(R.id.textLeft);

        // find views for textRight
        TextView goalsRight = (TextView) goalsStat.findViewById(R.id.textRight);
        TextView sogRight = (TextView) sogStat.findViewById(R.id.textRight);
        TextView tppRight = (TextView) tppStat.findViewById(R.id.textRight);
        TextView ppgRight = (TextView) ppgStat.findViewById(R.id.textRight);
        TextView ssgRight = (TextView) ssgStat.findViewById(R.id.textRight);
        TextView shgRight = (TextView) shgStat.findViewById(R.id.textRight);
        TextView pimRight = (TextView) pimStat.findViewById(R.id.textRight);

        // Left values come from columns 9 to 15 and right values from columns 2 to 8, each right
        // column being its left column minus 7: goals read 11 and 4, penalty minutes 9 and 2.
        // String.valueOf turns a null column into the text null.
        goalsLeft.setText(String.valueOf(cursor.getString(11)));
        sogLeft.setText(String.valueOf(cursor.getString(13)));
        // Passed without String.valueOf, so a null column shows as empty text rather than the word
        // null; the same holds for the right side below.
        tppLeft.setText(cursor.getString(15));
        ppgLeft.setText(String.valueOf(cursor.getString(10)));
        ssgLeft.setText(String.valueOf(cursor.getString(14)));
        shgLeft.setText(String.valueOf(cursor.getString(12)));
        pimLeft.setText(String.valueOf(cursor.getString(9)));

        goalsRight.setText(String.valueOf(cursor.getString(4)));
        sogRight.setText(String.valueOf(cursor.getString(6)));
        tppRight.setText(cursor.getString(8));
        ppgRight.setText(String.valueOf(cursor.getString(3)));
        ssgRight.setText(String.valueOf(cursor.getString(7)));
        shgRight.setText(String.valueOf(cursor.getString(5)));
        pimRight.setText(String.valueOf(cursor.getString(2)));

        // Only the header and the saves, powerplay-goals and penalty-minutes rows get the darker
        // background; the other rows keep what the layout gives them.
        header.setBackgroundResource(R.color.darken_list);
        ssgStat.setBackgroundResource(R.color.darken_list);
        pimStat.setBackgroundResource(R.color.darken_list);
        ppgStat.setBackgroundResource(R.color.darken_list);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates against the parent so its layout params apply, but does not attach, since the
        // list attaches the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.list_item_game_result, parent, false);
    }
}
