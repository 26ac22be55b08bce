/*
 * Shows two tabs in a ViewPager: a NewsHolderFragment on page 0 and a SocialListFragment on page
 * 1. onCreate records whether the layout is wide. onViewCreated injects the views, attaches the
 * inner adapter and links the tabs to the pager. goBack passes a back press to the page-0
 * fragment, which it finds through the tag the pager adapter gives child fragments. Calls that
 * touch pager need onViewCreated to have run first.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * Fragment with ViewPager, holding tabs for news and social feeds
 */
public class NewsPagerFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(NewsPagerFragment.class);

    @InjectView(R.id.tab_layout)
    TabLayout mTabLayout;
    @InjectView(R.id.pager)
    ViewPager pager;

    //true on tablets in landscape
    private boolean mIsWide = false;

    /**
     * @return true if the back press was handled, false otherwise
     */
    public boolean goBack() {
        // Back handling goes to the child only when the layout is not wide and page 0 is current.
        // In every other case it returns false.
        if (!mIsWide && pager.getCurrentItem() == 0) {
            Fragment f = getFragment(0);
            // getFragment returns null if page 0 has not been created yet. instanceof is false for
            // null, so that case also returns false.
            if (f instanceof NewsHolderFragment) {
                return ((NewsHolderFragment) f).goBack();
            }
        }
        return false;
    }

    public Fragment getFragment(int position) {
        String pagerTag = makeFragmentName(position);
        // The lookup uses the child fragment manager, the one passed to NewsPagerAdapter. A page
        // the adapter has not created yet gives null.
        return getChildFragmentManager().findFragmentByTag(pagerTag);
    }

    private String makeFragmentName(int index) {
        // Rebuilds the tag FragmentPagerAdapter gives each page it adds. With a pager id of 42,
        // page 0 is "android:switcher:42:0". The format must match the adapter's, or getFragment
        // finds nothing.
        return "android:switcher:" + pager.getId() + ":" + index;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // mIsWide is set once per instance from the activity's configuration. Until onCreate runs
        // it stays false.
        mIsWide = UiUtils.isTabletLand(getActivity());
    }

    public static Fragment newInstance() {
        Fragment fragment = new NewsPagerFragment();
        // The arguments Bundle is sized for one entry but nothing is put in it.
        Bundle arguments = new Bundle(1);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        return inflater.inflate(R.layout.fragment_news_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        ButterKnife.inject(this, view);
        // A limit of 2 is at least the page count minus one. With two pages, neither page is torn
        // down when the user swipes away from it.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        // Must follow setAdapter, because the tabs are built from the adapter's count and
        // getPageTitle.
        mTabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is handed to the LeakCanary reference watcher only when Utils reports it
        // enabled.
        if (Utils.isLeakCanaryEnabled()) {
            App.getRefWatcher(getActivity()).watch(this);
        }
    }

    /**
     * Non-static inner class so getPageTitle can call the outer fragment's getString. getItem only
     * runs when the manager has no fragment yet under that page's tag.
     */
    public class NewsPagerAdapter extends FragmentPagerAdapter {

        private static final String IIHF = "IIHF";

        static final int COUNT = 2;

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // COUNT is 2, so only positions 0 and 1 are requested. The default branch only matters
            // if COUNT grows without a new case.
            switch (position) {
                case 0:
                    return new NewsHolderFragment();
                case 1:
                    return new SocialListFragment();
                default:
                    return new Fragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles must follow the same position order as getItem: 0 gives IIHF for the news
            // page and 1 gives the social label.
            switch (position) {
                case 0:
                    return IIHF;
                case 1:
                    return getString(R.string.label_social);
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            return COUNT;
        }
    }
}
