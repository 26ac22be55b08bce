/*
 * View contract that adds an error callback to the library's IView.
 */
package com.dalvaza.android2016.ui.viewmodel;

import eu.inloop.viewmodel.IView;

public interface BaseView extends IView {
    void setError(Throwable e);
}
