/*
 * Declares an empty view contract that adds nothing to BaseView.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface GameDetailHistoricalGamesView extends BaseView {

}
