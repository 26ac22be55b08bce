/*
 * Binds the single team_list RecyclerView of a GameDetailCompleted, failing if the id is absent or
 * not a RecyclerView, and reset clears that field.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameDetailCompleted$$ViewInjector<T extends GameDetailCompleted> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTeamListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.team_list, "field 'mTeamListView'"), R.id.team_list, "field 'mTeamListView'");
  }

  @Override public void reset(T target) {
    target.mTeamListView = null;
  }
}
