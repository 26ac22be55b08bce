/*
 * Shows a placeholder with a message and an optional icon, both read from the fragment arguments.
 * onCreateView inflates and binds the layout and, on newer API levels, fades the view in.
 * onViewCreated applies padding and picks the text colour or background from the parent fragment
 * and the device type, then fills in the message and icon.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class NoDataFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(NoDataFragment.class);

    public static final String ARG_MSG = "arg_msg";
    public static final String ARG_ICON = "arg_icon";
    @InjectView(R.id.no_data_text) TextView mText;
    @InjectView(R.id.no_data_icon) ImageView mIcon;
    @InjectView(R.id.frame) View mFrame;

    public static Fragment newInstance(String msg, int icon){
        NoDataFragment fragment = new NoDataFragment();
        Bundle args = new Bundle(2);
        args.putString(ARG_MSG, msg);
        args.putInt(ARG_ICON, icon);
        fragment.setArguments(args);
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_no_data, container, false);
        ButterKnife.inject(this, v);
        // The view starts fully transparent and animates to opaque. The fade runs only when
        // UiUtils.hasHoneycombMR1 passes.
        if(UiUtils.hasHoneycombMR1()){
            v.setAlpha(0);
            ViewPropertyAnimator vpa = v.animate();
            if(vpa!=null){
		        vpa.alpha(1);
	        }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.styleViewPadding(view, getActivity());
        // Inside TeamLeadersFragment the text is turned white. Elsewhere only tablets get the
        // bubble background on the frame.
        if(getParentFragment() instanceof TeamLeadersFragment){
	        mText.setTextColor(getResources().getColor(R.color.white));
        } else {
	        if(UiUtils.isTablet(getActivity())){
		        UiUtils.styleViewPadding(view, getActivity());
		        mFrame.setBackgroundResource(R.drawable.fragment_bubble_bg);
	        }
        }
        if(getArguments() != null){
            String msg = getArguments().getString(ARG_MSG);
            int icon = getArguments().getInt(ARG_ICON);

            mText.setText(msg);
            // An icon of 0 means no icon was given. The image view is then set to GONE, so it
            // takes no space in the layout.
            if(icon != 0){
                mIcon.setImageResource(icon);
            } else {
                mIcon.setVisibility(View.GONE);
            }
        }
    }

}
