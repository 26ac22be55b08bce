package com.dalvaza.android2016.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Hides the status bar (and with the navigation flag also the navigation bar) and the action bar
 * for a full-screen view. A touch brings the system bars back; the listener then hears about it
 * and can schedule the next hide.
 */
public class SystemUiHider {

    /**
     * Flag values as the callers pass them: 2 hides the status bar, 6 also the navigation bar.
     */
    private static final int FLAG_FULLSCREEN = 0x2;
    private static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    private final Activity mActivity;
    private final View mAnchorView;
    private final int mShowFlags;
    private final int mHideFlags;
    private final int mTestFlags;
    private OnVisibilityChangeListener mOnVisibilityChangeListener = visible -> { };

    public interface OnVisibilityChangeListener {
        void onVisibilityChange(boolean visible);
    }

    public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
        return new SystemUiHider(activity, anchorView, flags);
    }

    private SystemUiHider(Activity activity, View anchorView, int flags) {
        mActivity = activity;
        mAnchorView = anchorView;
        int show = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int hide = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        int test = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if ((flags & FLAG_FULLSCREEN) != 0) {
            show |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            hide |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            test = View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION) {
            show |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            hide |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            test = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        mShowFlags = show;
        mHideFlags = hide;
        mTestFlags = test;
    }

    /**
     * Lays the view out as if the bars were hidden, so hiding them does not move it, and starts
     * listening for the system showing or hiding the bars.
     */
    public void setup() {
        mAnchorView.setSystemUiVisibility(mShowFlags);
        mAnchorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            boolean visible = (visibility & mTestFlags) == 0;
            setActionBarVisible(visible);
            mOnVisibilityChangeListener.onVisibilityChange(visible);
        });
    }

    public void hide() {
        mAnchorView.setSystemUiVisibility(mShowFlags | mHideFlags);
    }

    /**
     * Null removes the listener.
     */
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        mOnVisibilityChangeListener = listener != null ? listener : visible -> { };
    }

    private void setActionBarVisible(boolean visible) {
        if (mActivity instanceof AppCompatActivity) {
            android.support.v7.app.ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
            if (actionBar != null) {
                if (visible) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        } else {
            ActionBar actionBar = mActivity.getActionBar();
            if (actionBar != null) {
                if (visible) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        }
    }
}
