/*
 * Receives a situation list or an empty state, and supplies the LoaderManager that
 * GameClipsViewModel uses to start its cursor loader.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface GameClipsView extends BaseView {

    void showData(ArrayList<Situation> arrayList);

    void showEmptyData();

    LoaderManager getLoaderManager();

}
