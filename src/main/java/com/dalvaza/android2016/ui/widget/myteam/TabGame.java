/*
 * A tab that shows a game's country, date and hour, and restyles itself when selected.
 * Construction inflates the item layout into this LinearLayout and binds its four views. The three
 * text setters pass their strings straight through. setSelected switches the tab background, the
 * date and hour text styles, and the hour's oval background between two looks.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class TabGame extends LinearLayout {

    private Context mContext;
    @InjectView(R.id.tab)
    LinearLayout mTabView;
    @InjectView(R.id.country)
    TypefacedTextView mCountryView;
    @InjectView(R.id.date)
    TypefacedTextView mDateView;
    @InjectView(R.id.hour)
    TypefacedTextView mHourView;


    public TabGame(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TabGame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext= context;
        init();
    }

    /**
     * Uses mContext, so it must run after the constructor assigns that field; calling it earlier
     * would pass null to inflate.
     */
    private void init() {
        View view = inflate(mContext, R.layout.item_my_team_game_list, this);
        ButterKnife.inject(this, view);
    }

    public void setCountry(String country) {
        mCountryView.setText(country);
    }

    public void setDate(String date) {
        mDateView.setText(date);
    }

    public void setHour(String hour) {
        mHourView.setText(hour);
    }

    /**
     * Overrides View.setSelected with its own styling. TextView's one-argument setTextAppearance
     * exists only from API 23, hence the version check around each pair of calls. The country text
     * is left unchanged in both states.
     */
    public void setSelected(boolean isSelected) {
        if(isSelected) {
            mTabView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fragment_header_divider));
            if(Build.VERSION.SDK_INT < 23) {
                mDateView.setTextAppearance(mContext, R.style.hugeWhiteText);
                mHourView.setTextAppearance(mContext, R.style.mediumTextDynamic);
            } else {
                mDateView.setTextAppearance(R.style.hugeWhiteText);
                mHourView.setTextAppearance(R.style.mediumTextDynamic);
            }
            // Resolves the theme's oval_text_view_bg attribute to a drawable resource ID, so the
            // selected hour background follows the active theme while the unselected one is a
            // fixed drawable.
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.oval_text_view_bg, outValue, true);
            mHourView.setBackgroundResource(outValue.resourceId);
        } else {
            mTabView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fragment_header_bg));
            if(Build.VERSION.SDK_INT < 23) {
                mDateView.setTextAppearance(mContext, R.style.hugeDarkGreyText);
                mHourView.setTextAppearance(mContext, R.style.mediumDarkGreyText);
            } else {
                mDateView.setTextAppearance(R.style.hugeDarkGreyText);
                mHourView.setTextAppearance(R.style.mediumDarkGreyText);
            }
            mHourView.setBackgroundResource(R.drawable.text_view_background_oval_disabled);
        }
    }
}
