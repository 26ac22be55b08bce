/*
 * Shows the final ranking from a cursor, one row per team with rank, flag and name. bindView reads
 * fixed column indexes: 1 holds the rank, 2 the noc value and 3 the team name. When the name is
 * empty, the noc value is used instead. On tablets each row is also styled by whether it is the
 * first or last row of the cursor.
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
import com.dalvaza.android2016.utils.Utils;

public class FinalRankingCursorAdapter extends CursorAdapter {

    public FinalRankingCursorAdapter(Context context) {
        // Starts with no cursor and without automatic requery, so rows appear once a cursor is
        // supplied.
        super(context, null, false);
        mContext = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Column 2 selects the flag and also serves as the fallback name.
        String noc = cursor.getString(2);
        // The rank is shown as plain digits, for example 3 becomes "3".
        int postition = cursor.getInt(1);

        UiUtils.setFlag(context, viewHolder.flag, noc);
        viewHolder.postition.setText(String.valueOf(postition));
        String teamName = cursor.getString(3);
        // A null or empty name falls back to noc. For example, an empty column 3 with noc "CAN"
        // passes "CAN" to Utils.getStringByName.
        if (teamName == null || teamName.length() < 1) {
            teamName = noc;
        }
        viewHolder.team.setText(Utils.getStringByName(context, teamName, false));


        if (UiUtils.isTablet(context)) {
            // isFirst and isLast refer to the row being bound, because CursorAdapter moves the
            // cursor to that position before calling bindView.
            UiUtils.setListViewRow(viewHolder.background, cursor.isFirst(), cursor.isLast());
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_final_ranking, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    /**
     * Holds a row's child views, found once per inflated row and reused on every bind.
     */
    static class ViewHolder {

        @InjectView(R.id.position)
        TextView postition;

        @InjectView(R.id.team)
        TextView team;

        @InjectView(R.id.flag)
        ImageView flag;

        @InjectView(R.id.background)
        View background;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
