package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalvaza.android2016.data.bean.entity.myteam.GameListTabData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Scrollable row of TabGame tabs, one per game of the team; exactly one tab is selected. A tap
 * selects the tab and reports its index to the listener.
 */
public class GameListTabs extends HorizontalScrollView {

    public interface OnGameListTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout mTabsLayout;
    private ArrayList<GameListTabData> mData = new ArrayList<>();
    private int mSelectedTab;
    private OnGameListTabClickListener mListener;

    public GameListTabs(Context context) {
        this(context, null);
    }

    public GameListTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabsLayout = new LinearLayout(context);
        mTabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setNavigationViewListener(OnGameListTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the tabs. selectedTab is kept when it names a tab; otherwise (-1 after a team
     * change) the first game flagged as selected in the data is chosen, or the first game.
     */
    public void setTabsData(ArrayList<GameListTabData> data, int selectedTab) {
        mData = data == null ? new ArrayList<GameListTabData>() : data;
        mTabsLayout.removeAllViews();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.", Locale.getDefault());
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (int i = 0; i < mData.size(); i++) {
            GameListTabData game = mData.get(i);
            TabGame tab = new TabGame(getContext());
            tab.setCountry(game.getCountry());
            Date date = new Date(game.getDate());
            tab.setDate(dateFormat.format(date));
            tab.setHour(hourFormat.format(date));
            final int position = i;
            tab.setOnClickListener(v -> {
                selectTab(position);
                if (mListener != null) {
                    mListener.onTabClick(position);
                }
            });
            mTabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        int selected = 0;
        if (selectedTab >= 0 && selectedTab < mData.size()) {
            selected = selectedTab;
        } else {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelected()) {
                    selected = i;
                    break;
                }
            }
        }
        selectTab(selected);
    }

    private void selectTab(int position) {
        mSelectedTab = position;
        for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
            ((TabGame) mTabsLayout.getChildAt(i)).setSelected(i == position);
        }
        // Brings the selected tab into view once the tabs have been laid out.
        post(() -> {
            if (position < mTabsLayout.getChildCount()) {
                smoothScrollTo(mTabsLayout.getChildAt(position).getLeft(), 0);
            }
        });
    }

    /** Index of the selected tab (0 when there are no tabs). */
    public int getSelectedTab() {
        return mSelectedTab;
    }

    public int getSelectedGameNumber() {
        return mData.get(mSelectedTab).getGameNumber();
    }
}
