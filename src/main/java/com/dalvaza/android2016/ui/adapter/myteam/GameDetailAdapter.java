/*
 * Shows one row per GameDetailData with a flag, a country name and five period values, and reveals
 * each row's parts one after another with short animations. swapItems supplies the list.
 * onBindViewHolder does not set the views directly; it posts seven delayed tasks, each of which
 * fills one view and then animates it. Tapping a row calls the listener with no arguments, so
 * nothing about the tapped row is passed along.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.GameDetailData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

/**
 * Adapter to show game results
 */
public class GameDetailAdapter extends RecyclerView.Adapter<GameDetailAdapter.ViewHolder> {

    /**
     * Null until swapItems is called; getItemCount treats null as an empty list.
     */
    private ArrayList<GameDetailData> mData;
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    //----------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //----------------------------------------------------------------------------------------------
    public GameDetailAdapter(Context context) {
        this.mContext = context;
    }

    //----------------------------------------------------------------------------------------------
    // METHODS
    //----------------------------------------------------------------------------------------------
    public void swapItems(ArrayList<GameDetailData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team_game_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the delayed runnables below can capture it; each runnable keeps a reference to
        // this item and this holder until it runs.
        final GameDetailData data = mData.get(position);
        // A Handler built with no arguments posts to the calling thread's looper, which here is
        // the main thread that runs onBindViewHolder, so the runnables may touch views.
        Handler handler = new Handler();

        // The steps run 100 ms apart, from 100 ms to 700 ms after binding: flag, country, then
        // periods 1, 2 and 3, OT and GWS. Each animation lasts 400 ms, so the last one ends about
        // 1100 ms after binding. Until its step runs, a view keeps whatever content it had before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.setFlag(mContext, holder.flag, data.getCountry());
                YoYo.with(Techniques.FadeIn).duration(400).playOn(holder.flag);
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The country value serves both as the key for the flag above and as the visible
                // name.
                holder.country.setText(data.getCountry());
                YoYo.with(Techniques.FadeInLeft).duration(400).playOn(holder.country);
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The period values are shown exactly as stored, with no formatting or empty
                // check.
                holder.period1.setText(data.getPeriod1());
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(holder.period1);
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.period2.setText(data.getPeriod2());
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(holder.period2);
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.period3.setText(data.getPeriod3());
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(holder.period3);
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.periodOt.setText(data.getPeriodOt());
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(holder.periodOt);
            }
        }, 600);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.periodGws.setText(data.getPeriodGws());
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(holder.periodGws);
            }
        }, 700);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can lay out before swapItems has run.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    //----------------------------------------------------------------------------------------------
    // INTERNAL CLASSES
    //----------------------------------------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.flag)
        ImageView flag;
        @InjectView(R.id.country)
        TypefacedTextView country;
        @InjectView(R.id.period_1)
        TypefacedTextView period1;
        @InjectView(R.id.period_2)
        TypefacedTextView period2;
        @InjectView(R.id.period_3)
        TypefacedTextView period3;
        @InjectView(R.id.period_ot)
        TypefacedTextView periodOt;
        @InjectView(R.id.period_gws)
        TypefacedTextView periodGws;

        @Override
        public void onClick(final View v) {
            if (mListener != null) {
                mListener.onListItemClick();
            }
        }

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }
    }

    public interface OnItemClickListener {
        void onListItemClick();
    }
}
