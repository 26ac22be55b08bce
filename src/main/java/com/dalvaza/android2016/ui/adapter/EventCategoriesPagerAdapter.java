/*
 * Feeds a ViewPager with five fixed pages, one EventCategoryFragment per event, each titled from
 * its own string resource. Page positions start at 0 while the fragment argument starts at 1.
 * getActiveFragment looks up a page fragment that is already attached, using the tag
 * FragmentPagerAdapter gives it from the pager's view id and the position, so it returns null for
 * pages not yet created.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.EventCategoryFragment;

public class EventCategoriesPagerAdapter extends FragmentPagerAdapter {

    final private Context mContext;
    /**
     * Kept so getActiveFragment can search the same manager the pager adds its fragments to.
     */
    private FragmentManager mFragmentManager;

    public EventCategoriesPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mContext = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Resources resources = mContext.getResources();
        switch (position) {
            case 0:
                return resources.getString(R.string.event_1);
            case 1:
                return resources.getString(R.string.event_2);
            case 2:
                return resources.getString(R.string.event_3);
            case 3:
                return resources.getString(R.string.event_4);
            case 4:
                return resources.getString(R.string.event_5);
            default:
                // Positions outside 0..4 get an empty title.
                return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Shifts to a 1-based number: position 0 creates the fragment for event 1 and position 4
        // the one for event 5.
        return EventCategoryFragment.newInstance(position + 1);
    }


    /**
     * The container must be the ViewPager this adapter is set on, because its id is part of the
     * tag.
     */
    public Fragment getActiveFragment(ViewPager container, int position) {
        String name = makeFragmentName(container.getId(), position);
        return mFragmentManager.findFragmentByTag(name);
    }

    /**
     * Must match the tag FragmentPagerAdapter assigns. getItemId is not overridden, so the index
     * equals the page position.
     */
    private static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }


    @Override
    public int getCount() {
        // Must agree with the five titled cases in getPageTitle and the 1..5 range passed to
        // EventCategoryFragment.
        return 5;
    }
}
