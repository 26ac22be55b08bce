/*
 * Shows a game's actions from a cursor as list rows, choosing among five layouts by each row's
 * type code and by whether its team matches the home team. newView asks the private
 * getItemViewType for a type, inflates the matching layout and tags it with a ViewHolder or a
 * VideoViewHolder. bindView later applies the same "v" test on column 6 and sends video rows to
 * bindActionVideo and all others to bindActionItem, so each row's tag matches its bind path. Both
 * bind paths peek at the previous row's period to decide whether to draw a period header.
 * getItemViewType(int), getItem and getVideoUrl all move the shared cursor.
 */
package com.dalvaza.android2016.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

public class SituationsCursorAdapter extends CursorAdapter {

    /**
     * View type ids must stay contiguous from 0 up to VIEW_TYPE_HORIZONTAL_VIDEO, because
     * getViewTypeCount derives the count from the last one.
     */
    private static final int VIEW_TYPE_LEFT = 0;
    private static final int VIEW_TYPE_RIGHT = 1;

    private static final int VIEW_TYPE_VIDEO = 2;

    private static final int VIEW_TYPE_HORIZONTAL = 3;
    private static final int VIEW_TYPE_HORIZONTAL_VIDEO = 4;

    /**
     * Joined with each situation code in bindActionItem to look up its display string through
     * Utils.getStringByName.
     */
    private static final String SITUATION_STRING_PREFIX = "game.situation.actioncode.code.";
    /**
     * Joined with a period value in the header methods to build a string resource name; for
     * example, period "OT" gives "game.detail.actions.OT".
     */
    private static final String PERIOD_STRING_PREFIX = "game.detail.actions.";

    /**
     * Home team code set by setTeams. Rows whose column 2 equals it go on the left and get
     * right-pointing arrow drawables. All other rows go on the right, and while this is null that
     * means every non-video row.
     */
    private String mHomeNoc = null;

    /**
     * Fixed at construction. It selects the horizontal layouts, and in that mode the home team
     * plays no part in the view type.
     */
    private boolean mIsHorizontal;

    public SituationsCursorAdapter(Context context, boolean isHorizontal) {
        // Starts with no cursor and with autoRequery off. A cursor must be supplied through the
        // CursorAdapter methods before getItem or getItemViewType(int) can run, since both call
        // getCursor().
        super(context, null, false);
        mIsHorizontal = isHorizontal;
    }

    /**
     * Should be called before rows are bound, because newView, bindView and setType all compare
     * each row's team with this value.
     */
    public void setTeams(String homeTeam) {
        mHomeNoc = homeTeam;
    }

    @Override
    public int getViewTypeCount() {
        // Five types, 0 through 4. Android requires every value returned by getItemViewType to be
        // below this count.
        return VIEW_TYPE_HORIZONTAL_VIDEO + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions the shared cursor and classifies that row, so the cursor is left at position
        // afterwards.
        getCursor().moveToPosition(position);

        return getItemViewType(getCursor());
    }

    @Override
    public Situation getItem(int position) {
        // Builds a new Situation from the row at position on each call, and leaves the cursor on
        // that row.
        getCursor().moveToPosition(position);
        return new Situation(getCursor());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view;

        // In horizontal mode the private getItemViewType returns only HORIZONTAL or
        // HORIZONTAL_VIDEO, so the default case is just a fallback to the plain horizontal layout.
        if (mIsHorizontal) {
            switch (getItemViewType(cursor)) {
                case VIEW_TYPE_HORIZONTAL:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_horizontal, parent, false);
                    view.setTag(new ViewHolder(view));
                    break;
                case VIEW_TYPE_HORIZONTAL_VIDEO:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_horizontal_video, parent, false);
                    view.setTag(new VideoViewHolder(view));
                    break;
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_horizontal, parent, false);
                    view.setTag(new ViewHolder(view));
                    break;
            }
        } else {
            // In vertical mode, left and right rows differ only in the layout file and both use
            // ViewHolder; the default case falls back to the right layout.
            switch (getItemViewType(cursor)) {
                case VIEW_TYPE_LEFT:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_left, parent, false);
                    view.setTag(new ViewHolder(view));
                    break;
                case VIEW_TYPE_RIGHT:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_right, parent, false);
                    view.setTag(new ViewHolder(view));
                    break;
                case VIEW_TYPE_VIDEO:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_video, parent, false);
                    view.setTag(new VideoViewHolder(view));
                    break;
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_game_action_right, parent, false);
                    view.setTag(new ViewHolder(view));
                    break;
            }
        }


        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Column 6 holds the type code. The case-insensitive "v" test matches the one in
        // getItemViewType, so a VideoViewHolder tag is only cast for rows that were inflated as
        // video.
        String type = cursor.getString(6);
        if ("v".equalsIgnoreCase(type)) {
            bindActionVideo(view, context, cursor);
        } else {
            bindActionItem(view, context, cursor);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setType(String type, View bg, View bgArrow, String sitNoc) {

        // playerLeft is 0 for the home team and 1 otherwise, and 1 selects the arrow drawables
        // ending in _left. For example, a row whose sitNoc equals mHomeNoc with type "p" gets
        // rectangle_round_red and action_arrow_red_right.
        int playerLeft;
        if (sitNoc != null && sitNoc.equals(mHomeNoc)) {
            playerLeft = 0;
        } else {
            playerLeft = 1;
        }

        // Each non-video branch sets the bubble background, so a recycled view never keeps the
        // colour of an earlier row. Unknown codes get the same blue as "i".
        if ("v".equalsIgnoreCase(type)) {
            // video items keep their default background
            return;
        } else if ("i".equalsIgnoreCase(type)) {
            bg.setBackgroundResource(R.drawable.rectangle_round_blue);
            // bgArrow is optional in the layouts, which is why every arrow change is guarded by a
            // null check.
            if (bgArrow != null) {
                if (playerLeft == 1) {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_left);
                } else {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_right);
                }
            }
        } else if ("p".equalsIgnoreCase(type)) {
            bg.setBackgroundResource(R.drawable.rectangle_round_red);
            if (bgArrow != null) {
                if (playerLeft == 1) {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_red_left);
                } else {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_red_right);
                }
            }

        } else if ("g".equalsIgnoreCase(type)) {
            bg.setBackgroundResource(R.drawable.rectangle_round_green);
            if (bgArrow != null) {
                if (playerLeft == 1) {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_green_left);
                } else {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_green_right);
                }
            }
        } else {
            bg.setBackgroundResource(R.drawable.rectangle_round_blue);
            if (bgArrow != null) {
                if (playerLeft == 1) {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_left);
                } else {
                    bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_right);
                }
            }
        }
    }

    /**
     * Column 6 is the type code and column 2 the team code. Horizontal mode splits only on "v".
     * Vertical mode gives "v" rows VIEW_TYPE_VIDEO; other rows get LEFT when the team equals
     * mHomeNoc and RIGHT otherwise. For example, type "g" from a non-home team gives
     * VIEW_TYPE_RIGHT (1), and with mHomeNoc null every non-video row is RIGHT.
     */
    private int getItemViewType(Cursor cursor) {
        String type = cursor.getString(6);
        String noc = cursor.getString(2);

        if (mIsHorizontal) {
            if ("v".equalsIgnoreCase(type)) {
                return VIEW_TYPE_HORIZONTAL_VIDEO;
            } else {
                return VIEW_TYPE_HORIZONTAL;
            }
        } else {
            if ("v".equalsIgnoreCase(type)) {
                return VIEW_TYPE_VIDEO;
            } else {
                if (noc != null && noc.equals(mHomeNoc)) {
                    return VIEW_TYPE_LEFT;
                } else {
                    return VIEW_TYPE_RIGHT;
                }
            }
        }
    }

    private void bindActionItem(View view, Context context, Cursor cursor) {
        // The tag is the ViewHolder set in newView. The cast holds because non-"v" rows are always
        // inflated with ViewHolder layouts.
        ViewHolder holder = (ViewHolder) view.getTag();

        // set data.
        String period = cursor.getString(12);
        // All columns are read before the cursor moves below, so these values belong to the
        // current row.
        String type = cursor.getString(6);
        String time = cursor.getString(10);
        String sit1 = cursor.getString(7);
        String sit2 = cursor.getString(8);
        String sit3 = cursor.getString(9);
        String playerNumber = cursor.getString(5);
        String playerName = cursor.getString(4);

        String sitNoc = cursor.getString(2);

        // Peeks at the period in column 12 of the previous row; when a previous row exists,
        // moveToNext returns to the current row. On the first row previousPeriod stays null, which
        // showHeader treats as the start of the list.
        String previousPeriod = null;
        if (cursor.moveToPrevious()) {
            previousPeriod = cursor.getString(12);
            cursor.moveToNext();
        }

        showHeader(context, holder, previousPeriod, period);
        holder.time.setText(time);
        holder.type.setText(type);

        StringBuilder sb = new StringBuilder();
        String sit3String = sit3;
        // An assist code is split at ":" and only its first part is resolved to a string. For
        // "Assist:12" the result is the string for "Assist" followed by ":12". The value needs a
        // ":" for index 1 to exist.
        if (sit3 != null && sit3.contains("Assist")) {
            String[] sit3Array = sit3.split(":");
            String sit3N = Utils.getStringByName(context, sit3Array[0], false);
            String number = sit3Array[1];
            sit3String = sit3N + ":" + number;
        }

        // The three situation codes are each resolved with SITUATION_STRING_PREFIX and joined by
        // single spaces; trim then drops any leading or trailing space.
        sb.append(Utils.getStringByName(context, SITUATION_STRING_PREFIX, sit1, false)).append(" ").append(Utils.getStringByName(context, SITUATION_STRING_PREFIX, sit2, false)).append(" ").append(Utils.getStringByName(context, SITUATION_STRING_PREFIX, sit3String, false));

        holder.sit1.setText(sb.toString().trim());

        if (holder.noc != null) {
            holder.noc.setText(sitNoc);
        }

        setType(type, holder.bg, holder.bgArrow, sitNoc);

        // Visibility is reset to VISIBLE first, because a recycled view may have hidden the player
        // line for an earlier row.
        holder.player.setVisibility(View.VISIBLE);
        // Number "0" with the exact uppercase type "P" shows the team penalty string. Any other
        // number shows the number and the name, so "17" becomes "17 " followed by the name. Number
        // "0" with any other type hides the line. Unlike setType, this type test is
        // case-sensitive.
        if ("0".equals(playerNumber) && "P".equals(type)) {
            holder.player.setText(R.string.game_detail_actions_team_penalty);
        } else if (!"0".equals(playerNumber)) {
            holder.player.setText(String.format("%s %s", playerNumber, playerName));
        } else {
            holder.player.setVisibility(View.GONE);
        }

    }

    private void bindActionVideo(View view, Context context, Cursor cursor) {
        VideoViewHolder holder = (VideoViewHolder) view.getTag();

        // Video rows read column 7 as the title and column 9 as the thumbnail address. The header
        // is then worked out the same way as in bindActionItem.
        String period = cursor.getString(12);
        String title = cursor.getString(7);
        String thumb = cursor.getString(9);

        String previousPeriod = null;
        if (cursor.moveToPrevious()) {
            previousPeriod = cursor.getString(12);
            cursor.moveToNext();
        }

        showVideoHeader(context, holder, previousPeriod, period);

        holder.title.setText(title);

        // Picasso loads the thumbnail into image without a fade, and shows bg_fb_placeholder both
        // while loading and when the load fails.
        Picasso.with(context)
                .load(thumb)
                .noFade()
                .placeholder(R.drawable.bg_fb_placeholder)
                .error(R.drawable.bg_fb_placeholder)
                .into(holder.image);
    }


    /**
     * Hides the whole header when this row's period equals the previous row's. Otherwise it shows
     * this period and, where periods were skipped, the one before it. period must be non-null,
     * since equals is called on it.
     */
    private void showHeader(Context context, ViewHolder holder, String previousPeriod, String period) {
        String prevPeriodText = "";

        if (period.equals(previousPeriod)) {
            // don't show header.
            holder.periodPrevious.setVisibility(View.GONE);
            if (holder.headerPrevious != null)
                holder.headerPrevious.setVisibility(View.GONE);
            holder.period.setVisibility(View.GONE);
            if (holder.header != null)
                holder.header.setVisibility(View.GONE);
        } else {
            // Filled only when the list starts past period 1 or skips a period. Period "2" as the
            // first row gives "1"; "3" as the first row or after "1" gives "2"; "GWS" or "OT" as
            // the first row or after "2" gives "3". Any other change, such as "1" to "2", leaves
            // it empty.
            if (period.equals("2") && previousPeriod == null) {
                prevPeriodText = "1";
            } else if (period.equals("3") && (previousPeriod == null || previousPeriod.equals("1"))) {
                prevPeriodText = "2";
            } else if ((period.equals("GWS") || period.equals("OT")) && (previousPeriod == null || previousPeriod.equals("2"))) {
                prevPeriodText = "3";
            }

            // Each label is looked up as a string resource named PERIOD_STRING_PREFIX plus its
            // value and shown in upper case. An id of 0 means no such resource exists, so the raw
            // value is shown instead.
            int resId = context.getResources().getIdentifier(PERIOD_STRING_PREFIX.concat(prevPeriodText), "string", context.getPackageName());
            int resId2 = context.getResources().getIdentifier(PERIOD_STRING_PREFIX.concat(period), "string", context.getPackageName());

            if (resId != 0) {
                holder.periodPrevious.setText(context.getString(resId).toUpperCase());
            } else {
                holder.periodPrevious.setText(prevPeriodText);
            }

            if (resId2 != 0) {
                holder.period.setText(context.getString(resId2).toUpperCase());
            } else {
                holder.period.setText(period);
            }

            // The previous-period label and its optional container show only when a skipped period
            // was found. Every visibility is set in both branches, so a recycled row loses an
            // earlier header.
            if (!TextUtils.isEmpty(prevPeriodText)) {
                holder.periodPrevious.setVisibility(View.VISIBLE);
                if (holder.headerPrevious != null)
                    holder.headerPrevious.setVisibility(View.VISIBLE);
            } else {
                holder.periodPrevious.setVisibility(View.GONE);
                if (holder.headerPrevious != null)
                    holder.headerPrevious.setVisibility(View.GONE);
            }

            holder.period.setVisibility(View.VISIBLE);
            if (holder.header != null)
                holder.header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same period rules as showHeader to the fields of VideoViewHolder; the two
     * methods hold identical header logic.
     */
    private void showVideoHeader(Context context, VideoViewHolder holder, String previousPeriod, String period) {
        String prevPeriodText = "";
        if (period.equals(previousPeriod)) {
            // don't show header.
            holder.periodPrevious.setVisibility(View.GONE);
            if (holder.headerPrevious != null)
                holder.headerPrevious.setVisibility(View.GONE);
            holder.period.setVisibility(View.GONE);
            if (holder.header != null)
                holder.header.setVisibility(View.GONE);
        } else {
            if (period.equals("2") && previousPeriod == null) {
                prevPeriodText = "1";
            } else if (period.equals("3") && (previousPeriod == null || previousPeriod.equals("1"))) {
                prevPeriodText = "2";
            } else if ((period.equals("GWS") || period.equals("OT")) && (previousPeriod == null || previousPeriod.equals("2"))) {
                prevPeriodText = "3";
            }

            int resId = context.getResources().getIdentifier(PERIOD_STRING_PREFIX.concat(prevPeriodText), "string", context.getPackageName());
            int resId2 = context.getResources().getIdentifier(PERIOD_STRING_PREFIX.concat(period), "string", context.getPackageName());

            if (resId != 0) {
                holder.periodPrevious.setText(context.getString(resId).toUpperCase());
            } else {
                holder.periodPrevious.setText(prevPeriodText);
            }

            if (resId2 != 0) {
                holder.period.setText(context.getString(resId2).toUpperCase());
            } else {
                holder.period.setText(period);
            }

            if (!TextUtils.isEmpty(prevPeriodText)) {
                holder.periodPrevious.setVisibility(View.VISIBLE);
                if (holder.headerPrevious != null)
                    holder.headerPrevious.setVisibility(View.VISIBLE);
            } else {
                holder.periodPrevious.setVisibility(View.GONE);
                if (holder.headerPrevious != null)
                    holder.headerPrevious.setVisibility(View.GONE);
            }

            holder.period.setVisibility(View.VISIBLE);
            if (holder.header != null)
                holder.header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True once setTeams has received a non-null team.
     */
    public boolean hasNoc() {
        return mHomeNoc != null;
    }

    /**
     * Moves the shared cursor through getItem. It returns the Situation's getActionCode2 only for
     * "v" rows, and null for every other type.
     */
    public String getVideoUrl(int position) {
        Situation situation = getItem(position);
        if ("v".equalsIgnoreCase(situation.getType())) {
            return situation.getActionCode2();
        }
        return null;
    }

    /**
     * Holder for the left, right and horizontal action layouts. Fields marked Optional may be null
     * in layouts that lack those views.
     */
    class ViewHolder {
        @InjectView(R.id.period_previous)
        TextView periodPrevious;

        @Optional
        @InjectView(R.id.header_previous)
        LinearLayout headerPrevious;

        @InjectView(R.id.period)
        TextView period;

        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.type)
        TextView type;

        @InjectView(R.id.player)
        TextView player;

        @Optional
        @InjectView(R.id.noc)
        TextView noc;

        @InjectView(R.id.situation)
        TextView sit1;

        @InjectView(R.id.bg_bubble)
        View bg;

        @Optional
        @InjectView(R.id.bg_arrow)
        View bgArrow;

        @Optional
        @InjectView(R.id.header)
        View header;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for the video layouts; headerPrevious and header may be null.
     */
    class VideoViewHolder {
        @InjectView(R.id.period_previous)
        TextView periodPrevious;
        @Optional
        @InjectView(R.id.header_previous)
        LinearLayout headerPrevious;
        @InjectView(R.id.period)
        TextView period;

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.title)
        TextView title;

        @Optional
        @InjectView(R.id.header)
        View header;

        VideoViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
