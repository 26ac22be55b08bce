/*
 * Base view model that gives subclasses an Rx scheduling transformer and an error path that logs
 * the error and forwards it to the attached view.
 */
package com.dalvaza.android2016.ui.viewmodel;

import eu.inloop.viewmodel.AbstractViewModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseViewModel<T extends BaseView> extends AbstractViewModel<T> {

    /**
     * Subscribes upstream on the IO scheduler and delivers results on the Android main thread.
     */
    protected <R> Observable.Transformer<R, R> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected void setError(Throwable e) {
        e.printStackTrace();
        // The view may be detached, so the error is forwarded only when a view is present.
        if (getView() != null) {
            getView().setError(e);
        }
    }

}
