/*
 * Shows podcast episodes in a list and passes the user's playback actions on to AudioService. The
 * base class's view model reports results through showData or showEmptyData, which switch between
 * the list, the placeholder and the progress bar. Play starts AudioService in the foreground when
 * it is not running and otherwise sends a broadcast; stop, completion and close also send
 * broadcasts. A receiver that lives from onCreate to onDestroy refreshes single items from
 * AudioService's static state.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.response.podcast.Podcast;
import com.dalvaza.android2016.managers.AudioService;
import com.dalvaza.android2016.ui.adapter.podcasts.PodcastsAdapter;
import com.dalvaza.android2016.ui.viewmodel.podcast.PodcastView;
import com.dalvaza.android2016.ui.viewmodel.podcast.PodcastViewModel;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own view for the view model and its own listener for the adapter's play,
 * stop and completion events.
 */
public class PodcastFragment extends BaseFragment<PodcastView, PodcastViewModel> implements PodcastView,
        PodcastsAdapter.OnPodcastActionListener {
    public final static String TAG = LogUtils.makeLogTag(PodcastFragment.class);
    public static final String ARG_PODCAST = "podcast";
    public static final String ARG_ALL_PODCASTS = "all_podcasts";
    public static final String ARG_TOURNAMENT_ID = "tournament_id";
    public static final String ARG_GAME_NUMBER = "game_number";

    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @InjectView(R.id.empty_placeholder)
    LinearLayout mPlaceholder;
    @InjectView(R.id.list)
    RecyclerView mListView;

    private PodcastsAdapter mAdapter;

    /**
     * Refreshes one adapter item from AudioService's static state for each of the two update
     * actions and ignores any other action. The null check matters because the receiver is
     * registered in onCreate, before onCreateView creates the adapter.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "update_podcast_episode":
                        if (mAdapter != null) {
                            mAdapter.updateItem(AudioService.getPlayingPodcast());
                        }
                        break;
                    case "update_not_playing_podcast_episode":
                        if (mAdapter != null) {
                            mAdapter.updateItem(AudioService.getStopedPodcast());
                        }
                        break;
                }
            }
        }
    };

    public static PodcastFragment newInstance(int tournamentId, int gameNumber) {
        PodcastFragment fragment = new PodcastFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_GAME_NUMBER, gameNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here and unregistering in onDestroy ties the receiver to the fragment's
        // whole lifetime; both calls are skipped when there is no context.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_podcast_episode");
        intentFilter.addAction("update_not_playing_podcast_episode");

        if (getContext() != null) {
            getContext().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_podcast, container, false);
        // Views are injected and the adapter is built before returning, so both exist by the time
        // onViewCreated hands the fragment to setModelView.
        ButterKnife.inject(this, view);
        initializeListView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setModelView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            getContext().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public Class<PodcastViewModel> getViewModelClass() {
        return PodcastViewModel.class;
    }

    @Override
    public void showData(ArrayList<Podcast> podcasts) {

        mProgressBar.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);

        // When AudioService is running and holds its own list, that list is shown instead of the
        // one passed in, so the items match the service's list.
        if (isServiceRunning(AudioService.class.getName()) && AudioService.getPodcasts() != null) {
            mAdapter.swapItems(AudioService.getPodcasts());
        } else {
            mAdapter.swapItems(podcasts);
        }
    }

    @Override
    public void showEmptyData() {
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPodcastPlayClick(int playingIndex, ArrayList<Podcast> podcasts) {
        if (getActivity() == null) {
            return;
        }

        if (isServiceRunning(AudioService.class.getName())) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra(PodcastFragment.ARG_PODCAST, playingIndex);
            broadcastIntent.setAction("play_new_podcast");
            getActivity().sendBroadcast(broadcastIntent);
        } else {
            Intent serviceIntent = new Intent(getActivity(), AudioService.class);
            serviceIntent.putExtra(ARG_PODCAST, playingIndex);
            serviceIntent.putParcelableArrayListExtra(ARG_ALL_PODCASTS, podcasts);
            ContextCompat.startForegroundService(getActivity(), serviceIntent);
        }
    }

    @Override
    public void onPodcastStopClick() {
        if (getActivity() == null) {
            return;
        }

        stopPlayingPodcast();
    }

    @Override
    public void onPodcastCompleted() {
        if (getActivity() == null) {
            return;
        }
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("podcast_completed");
        getActivity().sendBroadcast(broadcastIntent);
    }

    @OnClick(R.id.btn_minimize)
    public void onMinimizeClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        if (getActivity() == null) {
            return;
        }

        if (isServiceRunning(AudioService.class.getName())) {
            stopPlayingPodcast();
            Intent receiverStartingIntent = new Intent(getActivity(), AudioService.class);
            getActivity().stopService(receiverStartingIntent);
        }

        getActivity().finish();

    }

    private void initializeListView() {
        // The fragment is set as the adapter's listener, so adapter actions reach
        // onPodcastPlayClick, onPodcastStopClick and onPodcastCompleted.
        mAdapter = new PodcastsAdapter(getContext());
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Scans at most 100 running services from ActivityManager and compares full class names. It
     * returns false when the fragment is detached, so callers then treat the service as not
     * running.
     */
    private boolean isServiceRunning(String serviceClassName) {
        if (getActivity() == null) {
            return false;
        }

        final ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context
                .ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices
                (100);

        boolean isRunning = false;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (runningServiceInfo.service.getClassName().equals(serviceClassName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Like the other broadcast senders here, does nothing when the fragment has no activity.
     */
    private void stopPlayingPodcast() {
        if (getActivity() == null) {
            return;
        }
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("stop_playing_podcast");
        getActivity().sendBroadcast(broadcastIntent);
    }
}
