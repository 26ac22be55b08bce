/*
 * Fills the four fixed-column row fields of a PlayerStatisticsFixedColumnAdapter.ViewHolder: rank,
 * photo, given name and family name. inject runs from the holder's constructor, and reset clears
 * the fields.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class PlayerStatisticsFixedColumnAdapter$ViewHolder$$ViewInjector<T extends PlayerStatisticsFixedColumnAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each view must exist in the row layout with the field's class. The photo is an ImageView and
     * the other three are TypefacedTextView.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.orderNumber = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_number, "field 'orderNumber'"), R.id.txt_order_number, "field 'orderNumber'");
        target.photo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_photo, "field 'photo'"), R.id.img_photo, "field 'photo'");
        target.name = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'name'"), R.id.txt_name, "field 'name'");
        target.surname = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_surname, "field 'surname'"), R.id.txt_surname, "field 'surname'");
    }

    public void reset(T target) {
        target.orderNumber = null;
        target.photo = null;
        target.name = null;
        target.surname = null;
    }
}
