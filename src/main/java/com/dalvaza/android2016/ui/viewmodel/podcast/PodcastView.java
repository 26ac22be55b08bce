/*
 * Contract the podcast screen implements: it receives a podcast list or an empty-state call, and
 * supplies the LoaderManager used to load podcasts.
 */
package com.dalvaza.android2016.ui.viewmodel.podcast;

import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.data.bean.response.podcast.Podcast;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface PodcastView extends BaseView {

    void showData(ArrayList<Podcast> podcasts);
    void showEmptyData();
    LoaderManager getLoaderManager();
}
