/*
 * View contract that exposes a LoaderManager to its view model.
 */
package com.dalvaza.android2016.ui.viewmodel;

import android.support.v4.app.LoaderManager;

import eu.inloop.viewmodel.IView;

public interface ILoaderView extends IView {
    LoaderManager getLoaderManager();
}
