/*
 * Contract the situations model relies on: the view receives game and situations data and reports
 * the game number and tournament id that choose which rows load.
 */
package com.dalvaza.android2016.ui.viewmodel.gamesituations;

import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelGameData;
import com.dalvaza.android2016.data.bean.legacy.GameSituationsModelSituationsData;
import com.dalvaza.android2016.ui.viewmodel.ILoaderView;

public interface GameSituationsView extends ILoaderView {

  void setGameData(GameSituationsModelGameData gameData);

  void setSituatiosData(GameSituationsModelSituationsData situationsData);

  int getGameNumber();

  int getTournamentId();
}
