/*
 * Receives home and guest values for five statistics as float pairs. Its view model calls each
 * method only once both values of the pair are set.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface GameDetailStatisticsView extends BaseView {

    void showStatisticsGk(float homeValue, float guestValue);

    void showStatisticsPk(float homeValue, float guestValue);

    void showStatisticsPp(float homeValue, float guestValue);

    void showStatisticsSe(float homeValue, float guestValue);

    void showStatisticsPen(float homeValue, float guestValue);
}
