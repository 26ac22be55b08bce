/*
 * Shows a screen whose subtitle is an HTML string resource with tappable links, fades the layout
 * in, adds padding, margins and a bubble background on tablets, and hands the content frame to
 * CheerRankListFragment when next is clicked. newInstance stores a message and an icon under
 * ARG_MSG and ARG_ICON.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class SkodaFanzoneFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(SkodaFanzoneFragment.class);
    public static final String ARG_MSG = "arg_msg";
    public static final String ARG_ICON = "arg_icon";
    @InjectView(R.id.subtitle)
    TextView mSubtitleView;

    /**
     * Builds a new SkodaFanzoneFragment.
     */
    public static Fragment newInstance(String message, int icon) {
        SkodaFanzoneFragment fr = new SkodaFanzoneFragment();
        Bundle args = new Bundle(2);
        args.putString(ARG_MSG, message);
        args.putInt(ARG_ICON, icon);
        fr.setArguments(args);
        return fr;
    }

    /**
     * onCreate runs while the fragment is attached, so getActivity() has an activity to ask for a
     * menu rebuild.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // notify activity that options menu updates are needed in this fragment
        getActivity().invalidateOptionsMenu();

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_skoda, container, false);
        // Until this line mSubtitleView is null, so it must precede the two calls that use it.
        ButterKnife.inject(this, v);
        // Without LinkMovementMethod the links from Html.fromHtml would render but not react to
        // taps.
        mSubtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        mSubtitleView.setText(Html.fromHtml(getResources().getString(R.string.fan_zone_skoda_subtitle)));

        // Starting at alpha 0 makes animate().alpha(1) run from invisible to opaque; when the
        // check fails the view just appears at full alpha.
        if (UiUtils.hasHoneycombMR1()) {
            // fade the view in
            v.setAlpha(0);
            v.animate().alpha(1);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (UiUtils.isTablet(getActivity())) {
            // style view according to pre-defined margins
            UiUtils.styleViewPadding(view, getActivity());
            UiUtils.styleFrameMargins(view, getActivity());
            view.setBackgroundResource(R.drawable.fragment_bubble_bg);
        }
    }

    @OnClick(R.id.next)
    void next() {
        // replace takes out whatever fragment is in content_frame, this one included, and no back
        // stack entry is added, so Back does not return here.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new CheerRankListFragment(), CheerRankListFragment.TAG)
                .commit();
    }

}
