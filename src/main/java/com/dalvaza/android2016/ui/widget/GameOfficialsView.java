/*
 * A LinearLayout that inflates a layout with four text slots and fills them with match officials'
 * names. The constructor inflates and binds the slots. bindView then walks a list of officials,
 * checks each one's position flags in turn, and writes a formatted name into the matching slot.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.GameOfficialsData;

import java.util.List;

public class GameOfficialsView extends LinearLayout {

    @InjectView(R.id.gameofficials_referee_ref1)
    TextView mRefereeTopView;

    @InjectView(R.id.gameofficials_referee_ref2)
    TextView mRefereeBottomView;

    @InjectView(R.id.gameofficials_linesman_lin1)
    TextView mLinesmanTopView;

    @InjectView(R.id.gameofficials_linesman_lin2)
    TextView mLinesmanBottomView;

    public GameOfficialsView(Context context) {
        // Passes null attrs so both constructors inflate and bind in the same way.
        this(context, null);
    }

    public GameOfficialsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_game_officials, this, true);
        // One-argument inject works because the layout was inflated with attachToRoot true, which
        // makes the slots children of this view.
        ButterKnife.inject(this);
    }


    public void bindView(List<GameOfficialsData> data) {
        // A null list throws. An entry matching none of the four positions is skipped, a later
        // entry for a position overwrites an earlier one, and a slot with no entry keeps its old
        // text.
        for (GameOfficialsData d : data) {
            if (d.isRefereePositionRef1())
                bindRefereeName(mRefereeTopView, d);
            else if (d.isRefereePositionRef2())
                bindRefereeName(mRefereeBottomView, d);
            else if (d.isRefereePositionLin1())
                bindRefereeName(mLinesmanTopView, d);
            else if (d.isRefereePositionLin2())
                bindRefereeName(mLinesmanBottomView, d);
        }
    }

    private void bindRefereeName(TextView view, GameOfficialsData data) {
        // The family name goes first in upper case, then the given name, then the nationality in
        // brackets. For example, "ab", "Cd" and "XYZ" give "AB Cd (XYZ)". A null in any of the
        // three throws.
        view.setText(data.officialFamilyName.toUpperCase()
                             .concat(" ")
                             .concat(data.officialGivenName)
                             .concat(" (")
                             .concat(data.officialNationality)
                             .concat(")"));
    }
}
