/*
 * Loads the tournament's total leaderboard page by page and pushes each page to the bound view.
 * bindView and filterChanged reset paging and request page 1, and further loadData calls fetch the
 * following pages. mIsLoadingData lets only one request run at a time. mNextPage and
 * mLoadedUsersCount track progress until the loaded count equals the server total; the view is
 * then told the list is complete and paging resets.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardTotalUser;
import com.dalvaza.android2016.data.bean.response.guessing.LeaderBoardTotalResponse;
import com.dalvaza.android2016.data.exception.ServerException;
import com.dalvaza.android2016.data.service.LeaderBoardService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.EventUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TotalLeaderBoardViewModel extends BaseViewModel<TotalLeaderBoardView> {

    /**
     * Filter values sent to the service as filterStatus; bindView picks 1 when the app-wide filter
     * flag is set and 0 otherwise.
     */
    public static final int FILTER_ALL_USERS = 0;
    public static final int FILTER_MY_FRIENDS = 1;


    private static final int PAGE_SIZE = 20;

    /** Management of the request of the leader boards. */
    private CompositeSubscription mCompositeSubscription;
    private LeaderBoardService mLeaderBoardService;
    private AuthManager mAuthManager;
    /**
     * Set by loadData and cleared by both callbacks and by filterChanged; while it is true,
     * further loadData calls return without sending a request.
     */
    private boolean mIsLoadingData;


    /**
     * One-based page number sent with the next request. It advances only after a successful
     * response, so after an error the next call retries the same page.
     */
    private int mNextPage = 1;
    private int mLoadedUsersCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedViewState, @Nullable Bundle savedViewModelState) {
        super.onCreate(savedViewState, savedViewModelState);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void bindView(@NonNull TotalLeaderBoardView view) {
        super.bindView(view);

        if (mLeaderBoardService == null) {
            mLeaderBoardService = DataManager.getInstance().getLeaderBoardService();
        }

        if (mAuthManager == null) {
            mAuthManager = App.getInstance().getAuthManager();
        }
        // Rebinding always starts from the first page with a zero loaded count.
        mNextPage = 1;
        mLoadedUsersCount = 0;

        if(App.getInstance().isTotalLeaderboardFilterActive()){
            loadData(1);
        }else{
            loadData(0);
        }
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();

        // clear() unsubscribes the pending request so its callbacks never reach a removed view,
        // and it leaves the composite usable for later adds.
        mCompositeSubscription.clear();
    }

    public void filterChanged(int filterStatus){
        // Cancelling the in-flight request means its callbacks never run, so the loading flag must
        // be reset here or the guard in loadData would block the new request.
        mCompositeSubscription.clear();
        mIsLoadingData = false;
        mNextPage = 1;
        mLoadedUsersCount = 0;
        loadData(filterStatus);
    }

    /** Load leader board for tournament. */
    public void loadData(int filterStatus) {

        // Prevent concurrent loading data.
        if (mIsLoadingData) {
            return;
        }

        mIsLoadingData = true;

        Subscription subscription = mLeaderBoardService
                .getLeaderBoardTotal(
                        "leaderboardTotal",
                        null,
                        DeviceUtils.getDeviceId(App.getInstance()),
                        "android",
                        mAuthManager.getAccessToken(),
                        filterStatus,
                        EventUtils.getTournamentId(App.getInstance()),
                        mNextPage,
                        PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(response -> onGetLeaderBoardTotalSuccess(response),
                        e -> onGetLeaderBoardTotalError(e));

        mCompositeSubscription.add(subscription);
    }

    private void onGetLeaderBoardTotalSuccess(LeaderBoardTotalResponse leaderBoardTotalResponse) {
        mIsLoadingData = false;

        if (getView() == null) {
            return;
        }

        // On page 1, a null or empty list shows the empty state. On a later page only a null list
        // ends paging here; an empty list falls through and adds zero to the count.
        if (mNextPage == 1 && leaderBoardTotalResponse.getUsers() == null) {
            getView().showEmptyData();
            return;
        }else if(mNextPage == 1 && leaderBoardTotalResponse.getUsers() != null && leaderBoardTotalResponse.getUsers().size() == 0) {
            getView().showEmptyData();
            return;
        }else if(mNextPage != 1 && leaderBoardTotalResponse.getUsers() == null){
            getView().isLeaderBoardLastPage();
            return;
        }

        if(mNextPage == 1){

            // The loop keeps the last index matching me's user id; that entry is removed and me is
            // inserted first. So [A, B, Me, C] becomes [Me, A, B, C] with 4 counted, and [A, B]
            // becomes [Me, A, B] with 3 counted.
            if(leaderBoardTotalResponse.getMe() != null) {

                int indexOfMe = -1;
                for(int i=0; i<leaderBoardTotalResponse.getUsers().size(); i++){
                    if(leaderBoardTotalResponse.getUsers().get(i).getUser().getUserId() == leaderBoardTotalResponse.getMe().getUserId()) {
                        indexOfMe = i;
                    }
                }

                if(indexOfMe != -1){
                    leaderBoardTotalResponse.getUsers().remove(indexOfMe);
                }

                leaderBoardTotalResponse.getUsers().add(0, new LeaderBoardTotalUser(leaderBoardTotalResponse.getMe()));
            }

            mLoadedUsersCount+=leaderBoardTotalResponse.getUsers().size();
            getView().showLeaderBoardFirstPage(leaderBoardTotalResponse.getUsers(), leaderBoardTotalResponse.getMe());
        }else if(mNextPage > 1){

            // Later pages only drop me, since page 1 already placed me first.
            if(leaderBoardTotalResponse.getMe() != null) {

                int indexOfMe = -1;

                for(int i=0; i<leaderBoardTotalResponse.getUsers().size(); i++){

                    if(leaderBoardTotalResponse.getUsers().get(i).getUser().getUserId() == leaderBoardTotalResponse.getMe().getUserId()) {
                        indexOfMe = i;
                    }
                }

                if(indexOfMe != -1){
                    leaderBoardTotalResponse.getUsers().remove(indexOfMe);
                }

            }
            mLoadedUsersCount+=leaderBoardTotalResponse.getUsers().size();
            getView().showLeaderBoardNextPage(leaderBoardTotalResponse.getUsers());
        }

        mNextPage++;
        // With a total of 45 and pages of 20, the count reaches 20, 40 and then 45, so the third
        // page reports the end and paging resets to page 1.
        if(mLoadedUsersCount == leaderBoardTotalResponse.getTotal()){
            getView().isLeaderBoardLastPage();

            mNextPage = 1;
            mLoadedUsersCount = 0;

        }
    }

    private void onGetLeaderBoardTotalError(Throwable error) {

        mIsLoadingData = false;

        // Only a failed first page swaps in the empty state; a failed later page leaves the
        // earlier rows in place. A ServerException is not passed to setError.
        if(mNextPage == 1 && getView() != null){
            getView().showEmptyData();
        }

        if (!(error instanceof ServerException) && getView() != null) {
            getView().setError(error);
        }
    }
}
