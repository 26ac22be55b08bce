/*
 * Binds TotalLeaderBoardFragment's four views from the inflated source by id and wires two
 * handlers: any checked change of the checkbox calls onCheckMyFriendsChanged, and a click on
 * check_box_layout calls onCheckMyFirendsLayoutClick. findRequiredView fails with the given
 * description when an id is missing from the layout. reset clears the view fields when the binding
 * is released.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class TotalLeaderBoardFragment$$ViewInjector<T extends TotalLeaderBoardFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the description names both.
        view = finder.findRequiredView(source, R.id.check_my_friends, "field 'mCheckMyFriendsView' and method 'onCheckMyFriendsChanged'");
        target.mCheckMyFriendsView = finder.castView(view, R.id.check_my_friends, "field 'mCheckMyFriendsView'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.onCheckMyFriendsChanged();
                    }
                });
        target.mMyFriendsView = finder.castView(finder.findRequiredView(source, R.id.txt_my_friends, "field 'mMyFriendsView'"), R.id.txt_my_friends, "field 'mMyFriendsView'");
        target.mEmptyPlaceholderView = finder.castView(finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholderView'"), R.id.empty_placeholder, "field 'mEmptyPlaceholderView'");
        target.mLeaderBoardListView = finder.castView(finder.findRequiredView(source, R.id.leaderboard_list, "field 'mLeaderBoardListView'"), R.id.leaderboard_list, "field 'mLeaderBoardListView'");
        // This layout is not stored in a field; only its click listener is set.
        view = finder.findRequiredView(source, R.id.check_box_layout, "method 'onCheckMyFirendsLayoutClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onCheckMyFirendsLayoutClick();
                    }
                });
    }

    /**
     * Only the fields are nulled; the listeners stay set on the views.
     */
    @Override public void reset(T target) {
        target.mCheckMyFriendsView = null;
        target.mMyFriendsView = null;
        target.mEmptyPlaceholderView = null;
        target.mLeaderBoardListView = null;
    }
}
