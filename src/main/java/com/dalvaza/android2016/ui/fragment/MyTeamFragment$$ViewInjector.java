/*
 * Binds the views of a MyTeamFragment layout into the fragment's fields and clears them again.
 * inject looks up each id in source through the ButterKnife Finder, casts the result to the
 * field's type and assigns it to target. Three of the views also get click listeners that call
 * back into the fragment. reset nulls every field that inject assigns, so the two methods must be
 * changed together whenever a field is added or removed.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.myteam.GameDetail;
import com.dalvaza.android2016.ui.widget.myteam.GameDetailCompleted;
import com.dalvaza.android2016.ui.widget.myteam.GameListTabs;
import com.dalvaza.android2016.ui.widget.myteam.JerseysView;
import com.dalvaza.android2016.ui.widget.myteam.SectionHeader;
import com.dalvaza.android2016.ui.widget.myteam.StatisticsView;

/**
 * The bound on T lets this injector serve MyTeamFragment and its subclasses, because it only
 * touches fields they inherit.
 */
public class MyTeamFragment$$ViewInjector<T extends MyTeamFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listeners can capture it. findRequiredView throws when
   * an id is absent, and castView throws when a view has another type. Each exception message
   * includes the description string, so the failing field is named. Injection stops at the first
   * failing id, and fields assigned before it stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the three lookups that need both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolderView' and method 'onPlaceholderClick'");
    target.mPlaceHolderView = finder.castView(view, R.id.place_holder, "field 'mPlaceHolderView'");
    // The listener goes on the found view, which is the same object as the cast field.
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed. The clicked view p0 is not passed on, so onPlaceholderClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlaceholderClick();
      }
    });
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    target.mGameListTabsView = finder.castView(finder.findRequiredView(source, R.id.gameListTabs, "field 'mGameListTabsView'"), R.id.gameListTabs, "field 'mGameListTabsView'");
    // Scheduled and completed game details are separate views, each with its own handler method on
    // the fragment.
    view = finder.findRequiredView(source, R.id.gameDetail, "field 'mGameDetailView' and method 'onGameDetailScheduledClick'");
    target.mGameDetailView = finder.castView(view, R.id.gameDetail, "field 'mGameDetailView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGameDetailScheduledClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gameDetailCompleted, "field 'mGameDetailCompleted' and method 'onGameDetailCompletedClick'");
    target.mGameDetailCompleted = finder.castView(view, R.id.gameDetailCompleted, "field 'mGameDetailCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGameDetailCompletedClick();
      }
    });
    target.mBestPlayerListView = finder.castView(finder.findRequiredView(source, R.id.best_player_list, "field 'mBestPlayerListView'"), R.id.best_player_list, "field 'mBestPlayerListView'");
    target.mHighlightsListView = finder.castView(finder.findRequiredView(source, R.id.highlights_list, "field 'mHighlightsListView'"), R.id.highlights_list, "field 'mHighlightsListView'");
    target.mNewsListView = finder.castView(finder.findRequiredView(source, R.id.news_list, "field 'mNewsListView'"), R.id.news_list, "field 'mNewsListView'");
    target.mBestPlayersHeaderView = finder.castView(finder.findRequiredView(source, R.id.section_best_players_header, "field 'mBestPlayersHeaderView'"), R.id.section_best_players_header, "field 'mBestPlayersHeaderView'");
    target.mNewsHeaderView = finder.castView(finder.findRequiredView(source, R.id.section_news_header, "field 'mNewsHeaderView'"), R.id.section_news_header, "field 'mNewsHeaderView'");
    target.mStatisticsView = finder.castView(finder.findRequiredView(source, R.id.statistics, "field 'mStatisticsView'"), R.id.statistics, "field 'mStatisticsView'");
    target.mMedalsListView = finder.castView(finder.findRequiredView(source, R.id.medals_list, "field 'mMedalsListView'"), R.id.medals_list, "field 'mMedalsListView'");
    target.mJerseysView = finder.castView(finder.findRequiredView(source, R.id.jerseys_view, "field 'mJerseysView'"), R.id.jerseys_view, "field 'mJerseysView'");
    target.mBestPlayersSection = finder.castView(finder.findRequiredView(source, R.id.section_best_players, "field 'mBestPlayersSection'"), R.id.section_best_players, "field 'mBestPlayersSection'");
    target.mHighlightsSection = finder.castView(finder.findRequiredView(source, R.id.section_highlights, "field 'mHighlightsSection'"), R.id.section_highlights, "field 'mHighlightsSection'");
    target.mNewsSection = finder.castView(finder.findRequiredView(source, R.id.section_news, "field 'mNewsSection'"), R.id.section_news, "field 'mNewsSection'");
    target.mStatisticsSection = finder.castView(finder.findRequiredView(source, R.id.section_statistics, "field 'mStatisticsSection'"), R.id.section_statistics, "field 'mStatisticsSection'");
    target.mMedalsSection = finder.castView(finder.findRequiredView(source, R.id.section_medals, "field 'mMedalsSection'"), R.id.section_medals, "field 'mMedalsSection'");
    target.mJerseysSection = finder.castView(finder.findRequiredView(source, R.id.section_jerseys, "field 'mJerseysSection'"), R.id.section_jerseys, "field 'mJerseysSection'");
    // Shadow views are stored as plain View, so they skip the castView step.
    target.mHighlightsShadowView = finder.findRequiredView(source, R.id.section_highlights_shadow, "field 'mHighlightsShadowView'");
    target.mNewsShadowView = finder.findRequiredView(source, R.id.section_news_shadow, "field 'mNewsShadowView'");
    target.mStatisticsShadowView = finder.findRequiredView(source, R.id.section_statistics_shadow, "field 'mStatisticsShadowView'");
    target.mMedalsShadowView = finder.findRequiredView(source, R.id.section_medals_shadow, "field 'mMedalsShadowView'");
    target.mJerseysShadowView = finder.findRequiredView(source, R.id.section_jerseys_shadow, "field 'mJerseysShadowView'");
  }

  /**
   * Clears the field references only. Click listeners set by inject stay on their views and still
   * reference target.
   */
  @Override public void reset(T target) {
    target.mPlaceHolderView = null;
    target.mScrollView = null;
    target.mGameListTabsView = null;
    target.mGameDetailView = null;
    target.mGameDetailCompleted = null;
    target.mBestPlayerListView = null;
    target.mHighlightsListView = null;
    target.mNewsListView = null;
    target.mBestPlayersHeaderView = null;
    target.mNewsHeaderView = null;
    target.mStatisticsView = null;
    target.mMedalsListView = null;
    target.mJerseysView = null;
    target.mBestPlayersSection = null;
    target.mHighlightsSection = null;
    target.mNewsSection = null;
    target.mStatisticsSection = null;
    target.mMedalsSection = null;
    target.mJerseysSection = null;
    target.mHighlightsShadowView = null;
    target.mNewsShadowView = null;
    target.mStatisticsShadowView = null;
    target.mMedalsShadowView = null;
    target.mJerseysShadowView = null;
  }
}
