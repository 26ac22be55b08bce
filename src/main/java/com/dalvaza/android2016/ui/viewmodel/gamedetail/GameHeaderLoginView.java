/*
 * View side notified once a Facebook or VKontakte login has succeeded.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface GameHeaderLoginView extends BaseView {

    void loginSuccess();

}
