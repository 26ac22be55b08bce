/*
 * Binds the input field and the subtitle of CheckInDialogFragment by ID, casts each to its field
 * type, and clears both on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class CheckInDialogFragment$$ViewInjector<T extends CheckInDialogFragment>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView fails with the quoted field description when the view found is not of the field's
    // type.
    target.mInputText = finder.castView((View) finder.findRequiredView(source, R.id.checkin_input_text, "field 'mInputText'"), R.id.checkin_input_text, "field 'mInputText'");
    target.mSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.checkin_subtitle, "field 'mSubtitle'"), R.id.checkin_subtitle, "field 'mSubtitle'");
  }

  @Override
  public void reset(T target) {
    target.mInputText = null;
    target.mSubtitle = null;
  }
}
