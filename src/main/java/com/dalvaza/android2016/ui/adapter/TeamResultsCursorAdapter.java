/*
 * Lists team match results from a cursor, with one layout for every row. newView inflates
 * list_item_team_results and tags it with a ViewHolder whose views ButterKnife injects. bindView
 * reads that tag back, fills the team names, flags and scores from the current row, and then uses
 * column 8 to choose between showing scores and an upcoming label.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

public class TeamResultsCursorAdapter extends CursorAdapter {

    public TeamResultsCursorAdapter(Context ctx) {
        // Starts with no cursor and with autoRequery off; the cursor is supplied later through the
        // CursorAdapter methods.
        super(ctx, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Columns 1 and 2 hold the two team codes, and each is used both as text and to pick a
        // flag through UiUtils.setFlag.
        String teamLeft = cursor.getString(1);
        String teamRight = cursor.getString(2);
        holder.teamLeft.setText(teamLeft);
        holder.teamRight.setText(teamRight);
        UiUtils.setFlag(context, holder.flagLeft, teamLeft);
        UiUtils.setFlag(context, holder.flagRight, teamRight);

        // Scores from columns 3 and 4 are set on every row, even when the branch below hides them.
        holder.scoreLeft.setText(String.valueOf(cursor.getInt(3)));
        holder.scoreRight.setText(String.valueOf(cursor.getInt(4)));

        // show scores for a finished game, otherwise the upcoming label
        if (cursor.getInt(8) == 100) {
            // Only a value of exactly 100 shows the scores. The upcoming label then turns
            // INVISIBLE and keeps its space, while in the other branch the scores and delimiter
            // are GONE and take no space. Each branch sets all four views, so a recycled row never
            // keeps an earlier row's state.
            holder.upcoming.setVisibility(View.INVISIBLE);
            holder.deliminator.setVisibility(View.VISIBLE);
            holder.scoreRight.setVisibility(View.VISIBLE);
            holder.scoreLeft.setVisibility(View.VISIBLE);
        } else {
            holder.upcoming.setVisibility(View.VISIBLE);
            holder.deliminator.setVisibility(View.GONE);
            holder.scoreRight.setVisibility(View.GONE);
            holder.scoreLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_team_results, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    /**
     * Static holder whose field names are the ones the injector assigns, so renaming a field means
     * changing both places.
     */
    public static class ViewHolder {
        @InjectView(R.id.delimiter)
        View deliminator;
        @InjectView(R.id.text_upcoming)
        TextView upcoming;
        @InjectView(R.id.left_score)
        TextView scoreLeft;
        @InjectView(R.id.right_score)
        TextView scoreRight;
        @InjectView(R.id.team_left)
        TextView teamLeft;
        @InjectView(R.id.team_right)
        TextView teamRight;
        @InjectView(R.id.flag_left)
        ImageView flagLeft;
        @InjectView(R.id.flag_right)
        ImageView flagRight;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

    }
}
