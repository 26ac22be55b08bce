/*
 * Shows one tutorial page, chosen by the ARG_POS argument. Positions 0 to 6 each map to a title
 * string, a description string and an image drawable. onCreateView inflates the layout, binds the
 * views and then fills them through setupFields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

public class TutorialFragment extends Fragment {

    /**
     * Read with getInt, which returns 0 when the key is absent, so a missing position shows the
     * first page.
     */
    public static final String ARG_POS = "arg_pos";

    //@formatter:off
    @InjectView(R.id.title)
    TextView  mTitle;

    @InjectView(R.id.description)
    TextView  mDesc;

    @InjectView(R.id.image)
    ImageView mImage;
    //@formatter:on

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Requires arguments to be set; getArguments() is null otherwise.
        int pos = getArguments().getInt(ARG_POS);
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.inject(this, view);
        setupFields(pos);
        return view;
    }

    private void setupFields(int pos) {
        // UiUtils.isTablet needs the activity, so without one the views are left as inflated.
        if (getActivity() == null) {
            return;
        }

        // Any position outside 0 to 6 leaves all three ids at 0, and those zeros are then passed
        // to the setters below.
        int desc = 0, title = 0, img = 0;

        // For example, pos 3 takes the season page 2 title and text with drawable tut2. Pos 0 and
        // 1 use the podcast and live clip pages, and 2 to 6 the five season pages in order.
        switch (pos) {
            case 0:
                title = R.string.tutorial_page_podcasts_title_Podcasts;
                desc = R.string.tutorial_page_podcasts_text_Podcasts_description;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut_podcast_mobile : R
                        .drawable.tut_podcast_mobile;
                break;
            case 1:
                title = R.string.tutorial_page_liveclips_title_Liveclips;
                desc = R.string.tutorial_page_liveclips_text_Liveclips_description;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut_actions_mobile : R.drawable
                        .tut_actions_mobile;
                break;
            case 2:
                title = R.string.tutorial_season2018_page1_android_title;
                desc = R.string.tutorial_season2018_page1_android_text;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut1 : R.drawable.tut1;
                break;
            case 3:
                title = R.string.tutorial_season2018_page2_android_title;
                desc = R.string.tutorial_season2018_page2_android_text;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut2 : R.drawable.tut2;
                break;
            case 4:
                title = R.string.tutorial_season2018_page3_android_title;
                desc = R.string.tutorial_season2018_page3_android_text;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut3 : R.drawable.tut3;
                break;
            case 5:
                title = R.string.tutorial_season2018_page4_android_title;
                desc = R.string.tutorial_season2018_page4_android_text;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut4 : R.drawable.tut4;
                break;
            case 6:
                title = R.string.tutorial_season2018_page5_android_title;
                desc = R.string.tutorial_season2018_page5_android_text;
                img = UiUtils.isTablet(getActivity()) ? R.drawable.tut5 : R.drawable.tut5;
                break;
        }

        // These take resource ids, so the values chosen above are looked up from resources here.
        mTitle.setText(title);
        mDesc.setText(desc);
        mImage.setImageResource(img);
    }

}
