/*
 * Binds the leaderboard detail fragment's nine view fields to their layout ids and casts each to
 * its field type. It routes clicks on the share button to onShareClick and sets all nine fields
 * back to null on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class UserDetailLeaderBoardFragment$$ViewInjector<T extends UserDetailLeaderBoardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description names the field, and for the share button also the method, in the
    // error raised when that id is not found in the source.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'mPhotoView'");
    target.mPhotoView = finder.castView(view, R.id.img_photo, "field 'mPhotoView'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.txt_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.txt_surname, "field 'mSurnameView'");
    target.mSurnameView = finder.castView(view, R.id.txt_surname, "field 'mSurnameView'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mShareButtonView' and method 'onShareClick'");
    target.mShareButtonView = finder.castView(view, R.id.btn_share, "field 'mShareButtonView'");
    // The listener goes on the found view itself. DebouncingOnClickListener drops clicks that
    // follow another click too closely, so a rapid double tap starts one share.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShareClick();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_overal_points, "field 'mOveralPointsView'");
    target.mOveralPointsView = finder.castView(view, R.id.txt_overal_points, "field 'mOveralPointsView'");
    view = finder.findRequiredView(source, R.id.txt_ranking_total, "field 'mRankingTotalView'");
    target.mRankingTotalView = finder.castView(view, R.id.txt_ranking_total, "field 'mRankingTotalView'");
    view = finder.findRequiredView(source, R.id.txt_ranking_among_friends, "field 'mRankingAmongFriendsView'");
    target.mRankingAmongFriendsView = finder.castView(view, R.id.txt_ranking_among_friends, "field 'mRankingAmongFriendsView'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholderView'");
    target.mEmptyPlaceholderView = finder.castView(view, R.id.empty_placeholder, "field 'mEmptyPlaceholderView'");
    view = finder.findRequiredView(source, R.id.games_list, "field 'mGamesListView'");
    target.mGamesListView = finder.castView(view, R.id.games_list, "field 'mGamesListView'");
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the share
   * view.
   */
  @Override public void reset(T target) {
    target.mPhotoView = null;
    target.mNameView = null;
    target.mSurnameView = null;
    target.mShareButtonView = null;
    target.mOveralPointsView = null;
    target.mRankingTotalView = null;
    target.mRankingAmongFriendsView = null;
    target.mEmptyPlaceholderView = null;
    target.mGamesListView = null;
  }
}
