/*
 * Shows a non-cancelable dialog with two teams, their flags and scores, and how many days remain
 * until the game, and asks the user to share on Facebook or VKontakte, or press the positive or
 * negative button. Callers fill a Builder, whose Bundle becomes the fragment arguments. onCreate
 * copies those arguments into fields and resolves the listener, and onCreateDialog then builds the
 * view from those fields. Each button handler reports a ShareDialogAction together with the
 * caller's tag to that listener and then dismisses the dialog.
 */
package com.dalvaza.android2016.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class ShareGuessDialogFragment extends BaseDialogFragment {

    private static final String EXTRA_HOME_TEAM = "home_team";
    private static final String EXTRA_GUEST_TEAM = "guest_team";
    private static final String EXTRA_HOME_TEAM_SCORE = "home_team_score";
    private static final String EXTRA_GUEST_TEAM_SCORE = "guest_team_score";
    private static final String EXTRA_COUNT_OF_DAYS = "count_of_days";
    private static final String EXTRA_SHARE_BUTTON = "share_button";
    private static final String EXTRA_TAG = "tag";

    /**
     * Values for Builder.setShareButton. onCreateDialog tests only for FACEBOOK_BUTTON, so
     * VKONTAKTE_BUTTON, or any other number such as 5, shows the VKontakte button.
     */
    public static final int FACEBOOK_BUTTON = 0;
    public static final int VKONTAKTE_BUTTON = 1;

    @InjectView(R.id.img_icon)
    ImageView mIconImageView;

    @InjectView(R.id.img_referee)
    ImageView mRefereeImageView;

    @InjectView(R.id.txt_subtitle)
    TypefacedTextView mSubtitleView;

    @InjectView(R.id.flag_left)
    ImageView mFlagLeft;

    @InjectView(R.id.flag_right)
    ImageView mFlagRight;

    @InjectView(R.id.team_left)
    TypefacedTextView mTeamLeft;

    @InjectView(R.id.team_right)
    TypefacedTextView mTeamRight;

    @InjectView(R.id.score_left)
    TypefacedTextView mScoreLeft;

    @InjectView(R.id.score_right)
    TypefacedTextView mScoreRight;

    @InjectView(R.id.txt_share_message)
    TypefacedTextView mShareMessage;

    @InjectView(R.id.dialog_button_share_facebook)
    TypefacedTextView mShareFacebookButton;

    @InjectView(R.id.dialog_button_share_vkontakte)
    TypefacedTextView mShareVKontakteButton;

    private String mHomeTeam;
    private String mGuestTeam;
    private String mCountOfDays;
    private String mHomeTeamScore;
    private String mGuestTeamScore;
    private int mShareButton;
    /**
     * Caller-chosen value handed back with every action, so one listener can tell several dialogs
     * apart; it is -1 when the arguments lack it.
     */
    private int mTag;
    /**
     * The activity or parent fragment implementing ShareDialogListener. It may be null, so each
     * click handler checks it before calling.
     */
    private ShareDialogListener mListener;

    public static ShareGuessDialogFragment newInstance(Bundle args) {
        ShareGuessDialogFragment fragment = new ShareGuessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skips showing when the manager already holds a fragment under this tag. A second show call
     * with the same tag, for example from a repeated tap, therefore does not stack a duplicate
     * dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHomeTeam = getArgsExtraString(EXTRA_HOME_TEAM, EXTRA_HOME_TEAM, "");
            mGuestTeam = getArgsExtraString(EXTRA_GUEST_TEAM, EXTRA_GUEST_TEAM, "");
            mHomeTeamScore = getArgsExtraString(EXTRA_HOME_TEAM_SCORE, EXTRA_HOME_TEAM_SCORE, "");
            mGuestTeamScore = getArgsExtraString(EXTRA_GUEST_TEAM_SCORE, EXTRA_GUEST_TEAM_SCORE, "");
            mCountOfDays = getArgsExtraString(EXTRA_COUNT_OF_DAYS, EXTRA_COUNT_OF_DAYS, "");
            // A missing share-button value falls back to Facebook and a missing tag to -1. Missing
            // strings above fall back to empty text.
            mShareButton = getArgsExtraInt(EXTRA_SHARE_BUTTON, FACEBOOK_BUTTON);
            mTag = getArgsExtraInt(EXTRA_TAG, -1);
        }
        // A dialog shown from a child fragment manager reports to its parent fragment; otherwise
        // it reports to the hosting activity.
        if (getParentFragment() == null) {
            mListener = getActivityListener(ShareDialogListener.class);
        } else {
            mListener = getParentFragmentListener(ShareDialogListener.class);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_share_guess, null);
        // Must come right after inflation, because every view field used below is null until
        // inject fills it from rootView.
        ButterKnife.inject(this, rootView);
        if (EventUtils.isSkodaTournament(getContext())) {
            mIconImageView.setImageResource(R.drawable.ic_skoda_logo);
        } else {
            mIconImageView.setImageResource(R.drawable.ic_iihf_logo);
        }
        // The cast below requires guess_animation to be a frame-animation drawable.
        // setOneShot(true) plays the frames once and stops on the last one, and the Handler posts
        // start to the current thread's looper 500 ms later.
        mRefereeImageView.setBackgroundResource(R.drawable.guess_animation);
        final AnimationDrawable refereeAnimation = (AnimationDrawable) mRefereeImageView.getBackground();
        refereeAnimation.setOneShot(true);
        new Handler().postDelayed(refereeAnimation::start, 500);
        // Chooses the subtitle wording by exact text match, then passes the count as the format
        // argument. For example, "3" selects the 2–4 days string and "7" the generic days string.
        // "03" also falls to default because it matches no case.
        switch (mCountOfDays) {
            case "0":
                mSubtitleView.setText(getString(R.string.betit_popup_guess_subtitle_Game_starts_today, mCountOfDays));
                break;
            case "1":
                mSubtitleView.setText(getString(R.string.betit_popup_guess_subtitle_Game_starts_in_1_day, mCountOfDays));
                break;
            case "2":
            case "3":
            case "4":
                mSubtitleView.setText(getString(R.string.betit_popup_guess_subtitle_Game_starts_in_XYZ_2_4days, mCountOfDays));
                break;
            default:
                mSubtitleView.setText(getString(R.string.betit_popup_guess_subtitle_Game_starts_in_XYZ_days, mCountOfDays));
                break;
        }
        UiUtils.setFlag(getActivity(), mFlagLeft, mHomeTeam);
        UiUtils.setFlag(getActivity(), mFlagRight, mGuestTeam);
        mTeamLeft.setText(mHomeTeam);
        mTeamRight.setText(mGuestTeam);
        mScoreLeft.setText(mHomeTeamScore);
        mScoreRight.setText(mGuestTeamScore);
        // Exactly one share button stays visible, together with its matching message. The other is
        // set to GONE, so it takes no layout space.
        if (mShareButton == FACEBOOK_BUTTON) {
            mShareMessage.setText(getString(R.string.betit_popup_guess_share_message_Share_on_Facebook_to_gain));
            mShareVKontakteButton.setVisibility(View.GONE);
            mShareFacebookButton.setVisibility(View.VISIBLE);
        } else {
            mShareMessage.setText(getString(R.string.betit_popup_guess_share_message_Share_on_VKontakte_to_gain));
            mShareFacebookButton.setVisibility(View.GONE);
            mShareVKontakteButton.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setView(rootView);
        Dialog dialog = builder.create();
        // setCancelable(false) blocks back-press dismissal and setCanceledOnTouchOutside(false)
        // blocks outside taps, so the user leaves the dialog through one of the four buttons.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The listener is told before dismiss, so it receives the action while the dialog is still
     * attached.
     */
    @OnClick(R.id.dialog_button_share_facebook)
    public void onShareFbButtonClick() {
        if (mListener != null) {
            mListener.onShareDialogAction(ShareDialogAction.SHARE_FACEBOOK_CLICK, mTag);
        }
        dismiss();
    }

    @OnClick(R.id.dialog_button_share_vkontakte)
    public void onShareVKButtonClick() {
        if (mListener != null) {
            mListener.onShareDialogAction(ShareDialogAction.SHARE_VKONTAKTE_CLICK, mTag);
        }
        dismiss();
    }

    /**
     * The positive button reports SHARE_OTHER_CLICK rather than a specific share target.
     */
    @OnClick(R.id.dialog_button_positive)
    public void onOkButtonClick() {
        if (mListener != null) {
            mListener.onShareDialogAction(ShareDialogAction.SHARE_OTHER_CLICK, mTag);
        }
        dismiss();
    }

    @OnClick(R.id.dialog_button_negative)
    public void onCancelButtonClick() {
        if (mListener != null) {
            mListener.onShareDialogAction(ShareDialogAction.CANCEL_CLICK, mTag);
        }
        dismiss();
    }

    /**
     * Collects arguments into one Bundle through chained setters. Values never set get the
     * defaults applied in onCreate.
     */
    public static class Builder {
        private Bundle args = new Bundle();

        public Builder setHomeTeam(String home) {
            args.putString(EXTRA_HOME_TEAM, home);
            return this;
        }

        public Builder setGuestTeam(String guest) {
            args.putString(EXTRA_GUEST_TEAM, guest);
            return this;
        }

        public Builder setHomeTeamScore(String homeScore) {
            args.putString(EXTRA_HOME_TEAM_SCORE, homeScore);
            return this;
        }

        public Builder setGuestTeamScore(String guestScore) {
            args.putString(EXTRA_GUEST_TEAM_SCORE, guestScore);
            return this;
        }

        public Builder setCountOfDays(String countOfDays) {
            args.putString(EXTRA_COUNT_OF_DAYS, countOfDays);
            return this;
        }

        public Builder setShareButton(int button) {
            args.putInt(EXTRA_SHARE_BUTTON, button);
            return this;
        }

        public Builder setTag(int tag) {
            args.putInt(EXTRA_TAG, tag);
            return this;
        }

        /**
         * Each call creates a new fragment carrying the values set on this builder so far.
         */
        public ShareGuessDialogFragment build() {
            return ShareGuessDialogFragment.newInstance(args);
        }
    }

    /**
     * Actions reported to ShareDialogListener, one for each button handler.
     */
    public enum ShareDialogAction {
        SHARE_FACEBOOK_CLICK, SHARE_VKONTAKTE_CLICK, SHARE_OTHER_CLICK, CANCEL_CLICK
    }

    /**
     * Implemented by the host activity or parent fragment. tag is the value passed to
     * Builder.setTag, or -1 when none was set.
     */
    public interface ShareDialogListener {
        void onShareDialogAction(ShareDialogAction action, int tag);
    }

}
