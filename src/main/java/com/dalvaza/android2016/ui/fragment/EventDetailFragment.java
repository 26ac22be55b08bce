/*
 * Shows one event's detail page: category and short name, venue, dates, logo and an optional
 * featured logo. It can sit embedded as a pager page or float as a translucent dialog. newInstance
 * stores the event as a parcelable argument, and onCreateView and every click handler read it back
 * from the arguments. mIsDialog is set only when show() is used, is saved in onSaveInstanceState
 * and is restored in onCreate. onCreateView uses it to add dialog padding and background. The
 * activate button checks the required app version before activating, info opens a nested info
 * dialog, and the other-events button is passed to an optional listener.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

public class EventDetailFragment extends DialogFragment {

    /**
     * Lets the owner react to the other-events button. It is attached through
     * setEventDetailListener.
     */
    public interface EventDetailListener {
        void onShowOtherEventsClick();
    }

    public static final String TAG = LogUtils.makeLogTag(EventsDialogFragment.class);

    public static final String ARG_EVENT = "arg_event";

    public static final String SAVE_DIALOG = "save_is_dialog";

    @InjectView(R.id.name)
    TextView mName;

    @InjectView(R.id.venue)
    TextView mVenue;

    @InjectView(R.id.time)
    TextView mTime;

    @InjectView(R.id.image)
    ImageView mLogo;

    @InjectView(R.id.feat_image)
    ImageView mFeatLogo;

    /**
     * Stays false when the fragment is embedded as a page, and becomes true once show() has been
     * called.
     */
    private boolean mIsDialog;

    /**
     * May be null, in which case the other-events click does nothing. It is not saved with the
     * instance state.
     */
    private EventDetailListener mListener;

    public static EventDetailFragment newInstance(EventItem event) {
        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle(1); // we only need one argument
        args.putParcelable(ARG_EVENT, event);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so mIsDialog keeps its default of false.
        if (savedInstanceState != null) {
            mIsDialog = savedInstanceState.getBoolean(SAVE_DIALOG);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The style must be set before super.show, because the dialog it builds takes the
        // frameless translucent theme from it.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        super.show(manager, tag);
        // show commits its transaction asynchronously, so this flag is already true by the time
        // onCreateView runs.
        mIsDialog = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event_detail, container, false);
        ButterKnife.inject(this, root);

        // get the event passed as an argument
        EventItem event = getArguments().getParcelable(ARG_EVENT);

        // resolve the localized category name
        String categoryName = Utils.getStringByName(getActivity(),
                "event." + event.categoryId, true);
        // The category name goes on the first line and the short name on the second. For example,
        // a categoryId of 3 looks up the string named "event.3".
        mName.setText(categoryName + "\n" + event.shortName);

        mVenue.setText(event.getVenueString(getActivity()));
        mTime.setText(event.datesString);
        // The dark logo is shown while the image loads and also if loading fails.
        Picasso.with(getActivity()).load(event.logo)
                .placeholder(R.drawable.iihf_dark_logo)
                .error(R.drawable.iihf_dark_logo)
                .into(mLogo);

        // The featured logo is requested only when the event has one. Otherwise mFeatLogo is left
        // as the layout defines it.
        if (!TextUtils.isEmpty(event.featLogo)) {
            Picasso.with(getActivity()).load(event.featLogo).into(mFeatLogo);
        }

        // 24 dp is converted to pixels for the current screen, so a density of 2.0 gives 48 px on
        // every side.
        if (mIsDialog) {
            // padding
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            root.setPadding(padding, padding, padding, padding);

            // styling
            root.setBackgroundResource(R.color.bg_dialog);
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_DIALOG, mIsDialog);
    }

    @OnClick(R.id.activate)
    void activate() {
        EventItem event = getArguments().getParcelable(ARG_EVENT);

        // check for app update
        int currentVersion = Utils.getVersionCode(getActivity());
        // A value of -1 on either side means the version is unknown, and the check is skipped. For
        // example, current 40 and required 42 shows the update dialog and does not activate, while
        // current 42 and required 42 activates.
        if (currentVersion != -1
                && event.versionRequired != -1
                && currentVersion < event.versionRequired) {
            // Hosted by the child fragment manager, so the update dialog is nested inside this
            // fragment.
            UpdateAppDialogFragment dialog = new UpdateAppDialogFragment();
            dialog.show(getChildFragmentManager(), UpdateAppDialogFragment.TAG);
            return;
        }

        // activate tournament
        EventUtils.activateTournament(getActivity(), event.eventId);
    }

    @OnClick(R.id.info)
    void info() {
        EventItem event = getArguments().getParcelable(ARG_EVENT);
        // Opens the division and participants view for the same event as a nested dialog.
        DialogFragment dialog = EventDetailInfoFragment.newInstance(event);
        dialog.show(getChildFragmentManager(), EventsDialogFragment.TAG);
    }

    @OnClick(R.id.btn_other_events)
    void onShowOtherEventsClick() {
        // Nothing happens when no listener has been set.
        if (mListener != null) {
            mListener.onShowOtherEventsClick();
        }
    }

    public void setEventDetailListener(EventDetailListener listener) {
        mListener = listener;
    }
}
