/*
 * View model that adds nothing to BaseViewModel for its view.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

public class GameDetailHistoricalGamesViewModel extends BaseViewModel<GameDetailHistoricalGamesView> {

}
