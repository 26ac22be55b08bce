/*
 * Collects five paired home and guest statistics, each delivered separately as a one-column
 * cursor, and pushes a pair to the view only once both sides hold a value. Each value starts at
 * -1, which marks it as not yet loaded. Each of the ten public methods stores one value and then
 * calls the matching private showStatistics method for its pair.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

public class GameDetailStatisticsViewModel extends BaseViewModel<GameDetailStatisticsView> {

    /**
     * -1 means not loaded, so a real value of exactly -1 counts as missing and holds back its
     * pair.
     */
    private float mHomeStatisticsGk = -1;
    private float mHomeStatisticsPk = -1;
    private float mHomeStatisticsPp = -1;
    private float mHomeStatisticsSe = -1;
    private float mHomeStatisticsPen = -1;
    private float mGuestStatisticsGk = -1;
    private float mGuestStatisticsPk = -1;
    private float mGuestStatisticsPp = -1;
    private float mGuestStatisticsSe = -1;
    private float mGuestStatisticsPen = -1;

    /**
     * Counts loaded sides per statistic; the view is updated once both sides of a statistic are loaded.
     */
    private int countOfLoadedGk = 0, countOfLoadedPk = 0, countOfLoadedPp = 0, countOfLoadedSe = 0, countOfLoadedPen = 0;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void bindView(@NonNull GameDetailStatisticsView gameDetailStatisticsView) {
        super.bindView(gameDetailStatisticsView);
    }

    public void showHomeStatisticsGk (Cursor cursor) {
        // Reads column 0 of the first row. An empty cursor leaves the previous value, including
        // -1, in place. The cursor must be non-null.
        if (cursor.moveToFirst()) {
            mHomeStatisticsGk = cursor.getFloat(0);
        }
        if (mHomeStatisticsGk != -1) {
            // Counts every delivery; showing depends on both values being loaded, not on the count.
            countOfLoadedGk++;
        }
        // Example: home 3 with guest still -1 shows nothing. When guest 2 arrives,
        // showGuestStatisticsGk sends (3, 2). Any later delivery for either side re-sends the pair
        // with the new value.
        showStatisticsGk();
    }

    public void showHomeStatisticsPk (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mHomeStatisticsPk = cursor.getFloat(0);
        }
        if (mHomeStatisticsPk != -1) {
            countOfLoadedPk++;
        }
        showStatisticsPk();
    }

    public void showHomeStatisticsPp (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mHomeStatisticsPp = cursor.getFloat(0);
        }
        if (mHomeStatisticsPp != -1) {
            countOfLoadedPp++;
        }
        showStatisticsPp();
    }

    public void showHomeStatisticsSe (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mHomeStatisticsSe = cursor.getFloat(0);
        }
        if (mHomeStatisticsSe != -1) {
            countOfLoadedSe++;
        }
        showStatisticsSe();
    }

    public void showHomeStatisticsPen (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mHomeStatisticsPen = cursor.getFloat(0);
        }
        if (mHomeStatisticsPen != -1) {
            countOfLoadedPen++;
        }
        showStatisticsPen();
    }

    /**
     * Mirrors the home methods; whichever side arrives second triggers the first display of the
     * pair.
     */
    public void showGuestStatisticsGk (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mGuestStatisticsGk = cursor.getFloat(0);
        }
        if (mGuestStatisticsGk != -1) {
            countOfLoadedGk++;
        }
        showStatisticsGk();
    }

    public void showGuestStatisticsPk (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mGuestStatisticsPk = cursor.getFloat(0);
        }
        if (mGuestStatisticsPk != -1) {
            countOfLoadedPk++;
        }
        showStatisticsPk();
    }

    public void showGuestStatisticsPp (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mGuestStatisticsPp = cursor.getFloat(0);
        }
        if (mGuestStatisticsPp != -1) {
            countOfLoadedPp++;
        }
        showStatisticsPp();
    }

    public void showGuestStatisticsSe (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mGuestStatisticsSe = cursor.getFloat(0);
        }
        if (mGuestStatisticsSe != -1) {
            countOfLoadedSe++;
        }
        showStatisticsSe();
    }

    public void showGuestStatisticsPen (Cursor cursor) {
        if (cursor.moveToFirst()) {
            mGuestStatisticsPen = cursor.getFloat(0);
        }
        if (mGuestStatisticsPen != -1) {
            countOfLoadedPen++;
        }
        showStatisticsPen();
    }

    private void showStatisticsGk() {
        // Showing is skipped if no view is bound; the values are then sent on the next delivery.
        if ((mHomeStatisticsGk != -1) && (mGuestStatisticsGk != -1) && (getView() != null)) {
            getView().showStatisticsGk(mHomeStatisticsGk, mGuestStatisticsGk);
        }
    }

    /**
     * Same rule as showStatisticsGk, applied to the Pk pair.
     */
    private void showStatisticsPk() {
        if ((mHomeStatisticsPk != -1) && (mGuestStatisticsPk != -1) && (getView() != null)) {
            getView().showStatisticsPk(mHomeStatisticsPk, mGuestStatisticsPk);
        }
    }

    private void showStatisticsPp() {
        if ((mHomeStatisticsPp != -1) && (mGuestStatisticsPp != -1) && (getView() != null)) {
            getView().showStatisticsPp(mHomeStatisticsPp, mGuestStatisticsPp);
        }
    }

    private void showStatisticsSe() {
        if ((mHomeStatisticsSe != -1) && (mGuestStatisticsSe != -1) && (getView() != null)) {
            getView().showStatisticsSe(mHomeStatisticsSe, mGuestStatisticsSe);
        }
    }

    private void showStatisticsPen() {
        if ((mHomeStatisticsPen != -1) && (mGuestStatisticsPen != -1) && (getView() != null)) {
            getView().showStatisticsPen(mHomeStatisticsPen, mGuestStatisticsPen);
        }
    }
}
