/*
 * Gives the rules screen a view model with no state of its own: each lifecycle override only
 * forwards to BaseViewModel, so no data is loaded and nothing is kept between binds.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

public class RulesViewModel extends BaseViewModel<RulesView> {

    public RulesViewModel() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedViewState, @Nullable Bundle savedViewModelState) {
        super.onCreate(savedViewState, savedViewModelState);
    }

    @Override
    public void bindView(@NonNull RulesView view) {
        super.bindView(view);
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
    }
}
