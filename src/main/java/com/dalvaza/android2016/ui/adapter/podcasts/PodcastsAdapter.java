/*
 * Shows a list of podcasts, each row with a title, a date, a clock text, a seek bar and a
 * play/pause button, all driven by the MediaPlayer each Podcast carries. Binding reads the
 * player's live state, or the stored duration before the player is initialised, to fill the time
 * text and the seek bar. It then wires the button, the seek bar and the player's completion
 * callback to that row. Actual playback is left to OnPodcastActionListener: the button only swaps
 * icons and indicators, then reports play with the id and list, or stop. updateItem replaces one
 * podcast by id and rebinds only its row.
 */
package com.dalvaza.android2016.ui.adapter.podcasts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.response.podcast.Podcast;
import com.dalvaza.android2016.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PodcastsAdapter extends RecyclerView.Adapter<PodcastsAdapter.ViewHolder> {
    private Context                   mContext;
    /**
     * Replaced wholesale by swapItems; updateItem writes into it in place.
     */
    private ArrayList<Podcast>        mData;
    private OnPodcastActionListener   mListener;

    public PodcastsAdapter(Context context) {
        mContext = context;
    }

    public void swapItems(ArrayList<Podcast> items) {
        mData = items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_podcast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Podcast podcast = mData.get(position);

        long duration;
        long currentProgress;

        holder.title.setText(podcast.getTitle());
        holder.date.setText(DateTimeUtils.formatDateToDaySpaceMonth(podcast.getPublishedAt()));

        // An initialised player reports both values in ms; for example 125000 and 30000 give a
        // seek bar with max 125000 and progress 30000, plus both clocks in the text.
        if (podcast.isInitialized()) {
            // duration from the media player in ms
            duration = podcast.getMediaPlayer().getDuration();
            // current position in ms
            currentProgress = podcast.getMediaPlayer().getCurrentPosition();
            // set progress
            holder.time.setText(String.format("%s / %s", DateTimeUtils.millisecondsToClock(currentProgress), DateTimeUtils.millisecondsToClock(duration)));
            // Seek bar units are milliseconds, matching the seekTo call in onProgressChanged.
            holder.soundSeekBar.setMax((int) duration);
            holder.soundSeekBar.setProgress((int) currentProgress);
        } else {
            // from podcast.getDuration() in seconds
            duration = TimeUnit.SECONDS.toMillis(podcast.getDuration());
            // set progress
            holder.time.setText(DateTimeUtils.millisecondsToClock(duration));
            // Stored duration is in seconds, so a 90 s podcast gives max 90000 with the bar at 0
            // and only the total shown.
            holder.soundSeekBar.setMax((int) duration);
            holder.soundSeekBar.setProgress((int) 0);
        }

        // show button
        if (podcast.getMediaPlayer().isPlaying()) {
            holder.buttonAction.setImageResource(R.drawable.ic_pause_podcast);
        } else {
            holder.buttonAction.setImageResource(R.drawable.ic_play_podcast);
        }

        // animated indicator
        if (podcast.getMediaPlayer().isPlaying()) {
            holder.playIndicator.setVisibility(View.VISIBLE);
            holder.stopIndicator.setVisibility(View.GONE);
            holder.progressIndicator.setVisibility(View.GONE);
        } else {
            holder.playIndicator.setVisibility(View.GONE);
            holder.stopIndicator.setVisibility(View.VISIBLE);
            holder.progressIndicator.setVisibility(View.GONE);
        }

        // A play tap shows the progress spinner, not the play indicator; only a later rebind with
        // isPlaying true switches to the play indicator.
        holder.buttonAction.setOnClickListener(v -> {
            // Decides by the player's state at tap time, not the state seen at bind time.
            if (podcast.getMediaPlayer().isPlaying()) {
                holder.buttonAction.setImageResource(R.drawable.ic_play_podcast);
                holder.playIndicator.setVisibility(View.GONE);
                holder.progressIndicator.setVisibility(View.GONE);
                holder.stopIndicator.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onPodcastStopClick();
                }
            } else {
                holder.buttonAction.setImageResource(R.drawable.ic_pause_podcast);
                holder.playIndicator.setVisibility(View.GONE);
                holder.stopIndicator.setVisibility(View.GONE);
                holder.progressIndicator.setVisibility(View.VISIBLE);

                if (mListener != null) {
                    // Sends the id together with the whole list the adapter currently holds.
                    mListener.onPodcastPlayClick(podcast.getId(), mData);
                }
            }
        });

        holder.soundSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; setProgress calls made during binding or on
                // completion report fromUser false and are ignored.
                if (fromUser) {
                    podcast.getMediaPlayer().seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Set on the podcast's player at each bind, replacing any earlier listener, so it updates
        // the last holder bound to this podcast while that holder still shows it. On finish it shows
        // the full duration, rewinds the player and the bar to 0, and notifies the listener.
        podcast.getMediaPlayer().setOnCompletionListener(mediaPlayer -> {
            int boundPosition = holder.getAdapterPosition();
            boolean boundHere = boundPosition != RecyclerView.NO_POSITION
                    && mData.get(boundPosition).getId() == podcast.getId();
            if (boundHere) {
                holder.time.setText(DateTimeUtils.millisecondsToClock(mediaPlayer.getDuration()));
                holder.buttonAction.setImageResource(R.drawable.ic_play_podcast);
                holder.playIndicator.setVisibility(View.GONE);
                holder.progressIndicator.setVisibility(View.GONE);
                holder.stopIndicator.setVisibility(View.VISIBLE);
                holder.soundSeekBar.setProgress(0); // progress in ms
            }
            podcast.getMediaPlayer().seekTo(0);

            if (mListener != null) {
                mListener.onPodcastCompleted();
            }
        });

        // handle errors: a failed podcast is reported as finished, so the service and the row go back
        // to stopped; as it is not initialised, no bind asks the failed player for its position
        podcast.getMediaPlayer().setOnErrorListener((mp, what, extra) -> {
            podcast.setInitialized(false);
            if (mListener != null) {
                mListener.onPodcastCompleted();
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Must run after swapItems has supplied a list; every entry with a matching id is replaced and
     * its row rebound, and no match changes nothing.
     */
    public void updateItem(Podcast podcast) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == podcast.getId()) {
                mData.set(i, podcast);
                notifyItemChanged(i);
            }
        }
    }

    public void setListener(OnPodcastActionListener listener) {
        this.mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.txt_title)
        TextView    title;
        @InjectView(R.id.txt_date)
        TextView    date;
        @InjectView(R.id.txt_time)
        TextView    time;
        @InjectView(R.id.play_indicator)
        ImageView   playIndicator;
        @InjectView(R.id.stop_indicator)
        ImageView   stopIndicator;
        @InjectView(R.id.progress)
        ProgressBar progressIndicator;
        @InjectView(R.id.btn_action)
        ImageView   buttonAction;
        @InjectView(R.id.sound_seek_bar)
        SeekBar     soundSeekBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Fired from row taps and player completion; every call is skipped while no listener is set.
     */
    public interface OnPodcastActionListener {
        void onPodcastPlayClick(int id, ArrayList<Podcast> items);

        void onPodcastStopClick();

        void onPodcastCompleted();
    }
}
