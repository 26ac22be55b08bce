/*
 * Fills the three view fields of WidgetMyTeamAdapter.ViewHolder from a row view. The Finder looks
 * up each id, throws with the quoted field name if the view is missing, and casts it to the
 * field's type. reset clears the same three fields.
 */
package com.dalvaza.android2016.appwidget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class WidgetMyTeamAdapter$ViewHolder$$ViewInjector<T extends WidgetMyTeamAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
                       T target,
                       Object source) {

        target.flag = finder.castView(finder.<View>findRequiredView(source, R.id.flag, "field 'flag'"),
                R.id.flag,
                "field 'flag'");

        target.text = finder.castView(finder.<View>findRequiredView(source, R.id.text, "field 'text'"),
                R.id.text,
                "field 'text'");


        // The id is checkbox while the field is checkBox; the string names the field for error
        // messages.
        target.checkBox = finder.castView(finder.<View>findRequiredView(source, R.id.checkbox, "field 'checkBox'"),
                R.id.checkbox,
                "field 'checkBox'");
    }

    @Override
    public void reset(T target) {
        target.flag = null;
        target.text = null;
        target.checkBox = null;
    }
}
