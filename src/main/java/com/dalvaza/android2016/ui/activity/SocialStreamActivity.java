/*
 * Sets up three tabbed social lists in a ViewPager. The theme is applied before the layout is
 * inflated. An anonymous FragmentPagerAdapter builds the Twitter, Facebook and Instagram list
 * fragments by position, and TAB_TITLES supplies both the tab labels and the page count. The
 * TabLayout is bound last, so it reads its tab titles from the adapter that is already set.
 */
package com.dalvaza.android2016.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.FacebookListFragment;
import com.dalvaza.android2016.ui.fragment.InstagramListFragment;
import com.dalvaza.android2016.ui.fragment.TwitterListFragment;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Social stream of one player or team, named by the intent's data Uri (a team member or a team's
 * members). Each tab's list fragment reads that Uri from this activity's intent for its loader.
 */
public class SocialStreamActivity extends SkodaActivity {

    /**
     * The order matches getItem's positions: 0 Twitter, 1 Facebook, 2 Instagram. Its length is the
     * page count, so adding a tab means adding a title here and a case in getItem.
     */
    private static final int[] TAB_TITLES = {
            R.string.social_tab_twitter,
            R.string.social_tab_facebook,
            R.string.social_tab_instagram
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets on the activity is in
        // place before the layout is inflated.
        UiUtils.setThemeByTournament(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_layout);

        setTitle(R.string.label_social);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // for the position yet. Position 0 falls to the default branch, the Twitter list.
                switch (position) {
                    case 1:
                        return new FacebookListFragment();
                    case 2:
                        return new InstagramListFragment();
                    default:
                        return new TwitterListFragment();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
