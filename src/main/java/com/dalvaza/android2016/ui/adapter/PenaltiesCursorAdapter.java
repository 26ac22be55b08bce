/*
 * Shows penalty rows from a cursor, placing each on the home or away side by comparing the row's
 * team column with the home team ID given at construction. newView inflates a row and keeps a
 * ViewHolder in its tag. bindView reads columns by fixed index and fills in the text, the
 * visibility of each arrow and an alternating background.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;

public class PenaltiesCursorAdapter extends CursorAdapter {

    private String mHome;

    private Context mCtx;

    public PenaltiesCursorAdapter(Context ctx, String home) {
        // Starts with no cursor and flags 0, so rows appear only after a cursor is supplied later.
        super(ctx, null, 0);
        mHome = home;
        mCtx = ctx;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_penalty, viewGroup, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder vh = (ViewHolder) view.getTag();
        // Columns are read by position, so the query's column order must match these indexes.
        String minute = cursor.getString(4);
        String name = cursor.getString(9);
        String sub = cursor.getString(6);
        String player = cursor.getString(5);
        String teamId = cursor.getString(7);
        // When column 6 is "0" the team-penalty text uses only column 5; otherwise column 6, the
        // name in column 9 and column 5 fill the full penalty text.
        if ("0".equals(sub)) {
            vh.penalty.setText(mCtx.getString(R.string.scoreboard_team_penalty, player));
        } else {
            vh.penalty.setText(mCtx.getString(R.string.scoreboard_penalty, sub, name, player));
        }
        // mHome must be non-null. Both arrows are set on every bind because recycled rows may
        // still show the other side's state.
        if (mHome.equals(teamId)) {
            vh.penalty.setGravity(Gravity.RIGHT);
            vh.arrowLeft.setVisibility(View.VISIBLE);
            vh.arrowRight.setVisibility(View.GONE);
            vh.arrowLeftText.setText(mCtx.getString(R.string.scoreboard_penalty_min, minute));
        } else {
            vh.penalty.setGravity(Gravity.LEFT);
            vh.arrowLeft.setVisibility(View.GONE);
            vh.arrowRight.setVisibility(View.VISIBLE);
            vh.arrowRightText.setText(mCtx.getString(R.string.scoreboard_penalty_min, minute));
        }
        // Even positions stay transparent and odd ones are shaded, e.g. position 3 gets the
        // lighter color.
        int position = cursor.getPosition();
        view.setBackgroundResource(position % 2 == 0 ? android.R.color.transparent : R.color.lighten_list);
    }

    static class ViewHolder {
        @InjectView(R.id.penalty)
        TextView penalty;

        @InjectView(R.id.arrow_left)
        View arrowLeft;

        @InjectView(R.id.arrow_right)
        View arrowRight;

        @InjectView(R.id.arrow_left_text)
        TextView arrowLeftText;

        @InjectView(R.id.arrow_right_text)
        TextView arrowRightText;

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
