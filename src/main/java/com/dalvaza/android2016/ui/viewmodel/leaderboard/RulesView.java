/*
 * Exposes the host's LoaderManager so a view model can start cursor loaders.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface RulesView extends BaseView {

    LoaderManager getLoaderManager();
}
