/*
 * Shows event rows from a cursor, one list_item_event row per record, each carrying a ViewHolder
 * in its tag. newView inflates a row and binds its child views once. bindView turns the current
 * cursor row into an EventItem through EventUtils, then fills in the title, venue and dates, a
 * state label coloured by whether the event is playing, upcoming or finished, and the event logo
 * loaded with Picasso. The adapter starts without a cursor, so no rows appear until one is
 * supplied through the CursorAdapter methods.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.utils.EventUtils;
import com.squareup.picasso.Picasso;

public class EventCategoryCursorAdapter extends CursorAdapter {

    public EventCategoryCursorAdapter(Context context) {
        // Starts with no cursor and without automatic requery, so the list is empty until a cursor
        // is given.
        super(context, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Builds the row's data from the cursor at the position being bound.
        EventItem ei = EventUtils.createEventItem(context, cursor);

        // When no EventItem can be built, the recycled row keeps whatever it showed before.
        if (ei != null) {
            // newView sets this tag, so every row passed here carries a ViewHolder.
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            // Titles are shown in upper case, for example "Division I" becomes "DIVISION I".
            viewHolder.division.setText(ei.eventTitle.toUpperCase());
            viewHolder.venue.setText(ei.getVenueString(context));
            viewHolder.dates.setText(ei.datesString);
            Resources res = mContext.getResources();

            // isCurrent is tested before isUpcoming, so an item flagged as both shows as playing.
            if (ei.isCurrent) {
                viewHolder.state.setTextColor(res.getColor(R.color.cat_green));
                viewHolder.state.setText(res.getString(R.string.event_playing));
                viewHolder.state.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_event_running, 0, 0);
            } else if (ei.isUpcoming) {
                viewHolder.state.setText(res.getString(R.string.event_upcoming));
                viewHolder.state.setTextColor(res.getColor(R.color.cat_orange));
                viewHolder.state.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_event_upcoming, 0, 0);
            } else {
                viewHolder.state.setText(res.getString(R.string.event_finished));
                viewHolder.state.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_event_finished, 0, 0);
                viewHolder.state.setTextColor(res.getColor(R.color.cat_red));

                // Finished events also recolour the title, venue and dates to black_regular.
                viewHolder.division.setTextColor(mContext.getResources().getColor(R.color.black_regular));
                viewHolder.venue.setTextColor(mContext.getResources().getColor(R.color.black_regular));
                viewHolder.dates.setTextColor(mContext.getResources().getColor(R.color.black_regular));
            }


            // With no logo URL any pending load is cancelled and the default logo is shown.
            if (!TextUtils.isEmpty(ei.logo)) {
                // The light logo shows while the image loads and stays if the load fails.
                Picasso.with(context).load(ei.logo).placeholder(R.drawable.iihf_logo_light).error(R.drawable.iihf_logo_light).into(viewHolder.image);
            } else {
                Picasso.with(context).cancelRequest(viewHolder.image);
                viewHolder.image.setImageResource(R.drawable.iihf_logo_light);
            }
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated against the parent but not attached, because the list adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_event, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    /**
     * Holds a row's child views, found once per inflated row and reused on every bind.
     */
    static class ViewHolder {

        @InjectView(R.id.layout)
        View layout;

        @InjectView(R.id.imageEvent)
        ImageView image;

        @InjectView(R.id.divisionName)
        TextView division;

        @InjectView(R.id.state)
        TextView state;

        @InjectView(R.id.venue)
        TextView venue;

        @InjectView(R.id.dates)
        TextView dates;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
