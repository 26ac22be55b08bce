/*
 * Callback that receives the identifier of a team to switch to.
 */
package com.dalvaza.android2016.ui.listener;

public interface ChangeMyTeamListener {
    void changeMyTeam(String teamId);
}
