/*
 * Shows a non-cancelable dialog that reports points earned from guessed games, with one share
 * button plus OK and cancel buttons. Callers fill a Builder whose Bundle becomes the fragment
 * arguments. onCreate reads the games, points, share-button choice and tag from those arguments
 * and finds a ShareDialogListener on the parent fragment or, when there is none, on the activity.
 * onCreateDialog inflates and binds the layout, starts the referee animation, and chooses the
 * single-game or list layout by game count. Each button reports its action with the stored tag to
 * the listener and then dismisses the dialog.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.GuessGame;
import com.dalvaza.android2016.ui.adapter.leaderboard.SharePointsDialogAdapter;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SharePointsDialogFragment extends BaseDialogFragment {

    /**
     * Values for setShareButton. Any value other than FACEBOOK_BUTTON makes onCreateDialog show
     * the VKontakte button.
     */
    public static final int FACEBOOK_BUTTON = 0;
    public static final int VKONTAKTE_BUTTON = 1;

    /**
     * Passed to the listener. SHARE_OTHER_CLICK comes from the positive button and CANCEL_CLICK
     * from the negative one.
     */
    public enum ShareDialogAction {
        SHARE_FACEBOOK_CLICK,
        SHARE_VKONTAKTE_CLICK,
        SHARE_OTHER_CLICK,
        CANCEL_CLICK
    }

    /**
     * tag is the value given to Builder.setTag, so one listener can tell several of these dialogs
     * apart.
     */
    public interface ShareDialogListener {
        void onShareDialogAction(ShareDialogAction action, int tag);
    }

    /**
     * Collects arguments into one Bundle. Each setter returns the builder for chaining, and any
     * value left unset falls back to the default read in onCreate.
     */
    public static class Builder {

        private Bundle args;

        public Builder() {
            args = new Bundle();
        }

        /**
         * The list must not be empty, because onCreateDialog reads its size and its first element.
         */
        public Builder setGamesList(ArrayList<GuessGame> games) {
            args.putParcelableArrayList(EXTRA_GAMES_LIST, games);
            return this;
        }

        public Builder setPoints(int points) {
            args.putInt(EXTRA_POINTS, points);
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
         * The Bundle is stored as the fragment's arguments, so the values are still there when the
         * framework recreates the fragment.
         */
        public SharePointsDialogFragment build() {
            return newInstance(args);
        }
    }

    /**
     * Keys shared by Builder and onCreate.
     */
    private static final String EXTRA_GAMES_LIST = "games_list";
    private static final String EXTRA_POINTS = "points";
    private static final String EXTRA_SHARE_BUTTON = "share_button";
    private static final String EXTRA_TAG = "tag";

    /**
     * Public, so args may also be built without the Builder, as long as they use the keys above.
     */
    public static SharePointsDialogFragment newInstance(Bundle args) {
        SharePointsDialogFragment dialogFragment = new SharePointsDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when a fragment with this tag is already in the manager, so repeated calls
        // with the same tag do not stack dialogs. A different tag still opens a second copy.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @InjectView(R.id.img_icon)
    ImageView mIconImageView;

    @InjectView(R.id.img_referee)
    ImageView mRefereeImageView;

    @InjectView(R.id.txt_subtitle)
    TypefacedTextView mSubtitleView;

    @InjectView(R.id.game_layout)
    LinearLayout mGameLayout;

    @InjectView(R.id.txt_your_guess)
    TypefacedTextView mYourGuessView;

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

    @InjectView(R.id.list_layout)
    LinearLayout mListLayout;

    @InjectView(R.id.games_list)
    RecyclerView mGamesListView;

    @InjectView(R.id.dialog_button_share_facebook)
    TypefacedTextView mShareFacebookButton;

    @InjectView(R.id.dialog_button_share_vkontakte)
    TypefacedTextView mShareVKontakteButton;

    /**
     * When arguments are present, mTag defaults to -1 and mShareButton to FACEBOOK_BUTTON if their
     * keys are absent, and mPoints defaults to 0.
     */
    private int mTag;
    private int mShareButton;
    private int mPoints;
    private ArrayList<GuessGame> mGames;

    /**
     * Each click handler checks this for null before calling it.
     */
    private ShareDialogListener mListener;

    /**
     * Created in initializeListView, and filled only when more than one game is shown.
     */
    private SharePointsDialogAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mGames = args.getParcelableArrayList(EXTRA_GAMES_LIST);
            mPoints = args.getInt(EXTRA_POINTS);
            mShareButton = getArgsExtraInt(EXTRA_SHARE_BUTTON, FACEBOOK_BUTTON);
            mTag = getArgsExtraInt(EXTRA_TAG, -1);
        }

        // A dialog added through a fragment's child manager has a parent fragment and reports to
        // it. Otherwise the hosting activity receives the actions.
        if (getParentFragment() == null){
            mListener = getActivityListener(ShareDialogListener.class);
        } else {
            mListener = getParentFragmentListener(ShareDialogListener.class);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The root is null because AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.dialog_fragment_share_points, null);

        // Must run before any view field below is used.
        ButterKnife.inject(this, view);

        if (EventUtils.isSkodaTournament(getContext())) {
            mIconImageView.setImageResource(R.drawable.ic_skoda_logo);
        } else {
            mIconImageView.setImageResource(R.drawable.ic_iihf_logo);
        }

        // The animation is set as the background and read back as an AnimationDrawable.
        // setOneShot(true) plays the frames once and stops on the last one.
        mRefereeImageView.setBackgroundResource(R.drawable.points_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mRefereeImageView.getBackground();
        animationDrawable.setOneShot(true);

        Handler handler = new Handler();
        // Starts the animation after 500 ms instead of at once. The Handler posts to the looper of
        // the thread running onCreateDialog.
        handler.postDelayed(animationDrawable::start, 500);

        // Chooses the noun form by count: 1 uses the singular string, 2 to 4 a second form, and
        // every other value (0, 5, 21, negatives) the plural string. The number always comes
        // first, formatted with Locale.US. For example, 3 points gives "3 " followed by the
        // 2_4Points string.
        switch (mPoints) {
            case 1:
                mSubtitleView.setText(String.format(Locale.US, "%s %s", mPoints, getString(R.string.betit_popup_points_subtitle_Point)));
                break;
            case 2:
            case 3:
            case 4:
                mSubtitleView.setText(String.format(Locale.US, "%s %s", mPoints, getString(R.string.betit_popup_points_subtitle_2_4Points)));
                break;
            default:
                mSubtitleView.setText(String.format(Locale.US, "%s %s", mPoints, getString(R.string.betit_popup_points_subtitle_Points)));
                break;
        }

        // The adapter must exist before the list branch below calls swapItems.
        initializeListView();

        // More than one game shows the list. Otherwise the single-game row is filled from element
        // 0.
        if (mGames.size() > 1) {
            mGameLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
            mAdapter.swapItems(mGames);
        } else {
            mListLayout.setVisibility(View.GONE);
            mGameLayout.setVisibility(View.VISIBLE);

            UiUtils.setFlag(getActivity(), mFlagLeft, mGames.get(0).getHomeTeam());
            UiUtils.setFlag(getActivity(), mFlagRight, mGames.get(0).getGuestTeam());

            mTeamLeft.setText(mGames.get(0).getHomeTeam());
            mTeamRight.setText(mGames.get(0).getGuestTeam());
            mScoreLeft.setText(String.valueOf(mGames.get(0).getHomeTeamScore()));
            mScoreRight.setText(String.valueOf(mGames.get(0).getGuestTeamScore()));

            // Produces the label, a space, then the home and guest guesses joined by a colon, for
            // example the label followed by "2:1".
            mYourGuessView.setText(String.format("%s %s:%s", getString(R.string.betit_popup_guess_label_Your_guess),
                    mGames.get(0).getHomeTeamGuessScore(), mGames.get(0).getGuestTeamGuessScore()));
        }

        // Only one share button is ever visible, chosen by mShareButton.
        if (mShareButton == FACEBOOK_BUTTON) {
            mShareVKontakteButton.setVisibility(View.GONE);
            mShareFacebookButton.setVisibility(View.VISIBLE);
        } else {
            mShareFacebookButton.setVisibility(View.GONE);
            mShareVKontakteButton.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setView(view);
        Dialog dialog = builder.create();
        // setCancelable(false) stops the back key from dismissing the dialog, and
        // setCanceledOnTouchOutside(false) stops outside taps. The dialog therefore closes only
        // through its four buttons, each of which calls dismiss.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @OnClick(R.id.dialog_button_share_facebook)
    public void onShareFbButtonClick() {
        // The listener is called before dismiss, while the fragment is still attached.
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

    @OnClick(R.id.dialog_button_positive)
    public void onOkButtonClick() {
        if (mListener != null) {
            // The positive button is reported as SHARE_OTHER_CLICK, not as a separate OK action.
            mListener.onShareDialogAction(ShareDialogAction.SHARE_OTHER_CLICK, mTag);
        }
        dismiss();
    }

    @OnClick(R.id.dialog_button_negative)
    public void onCancelButtonClick() {
        if (mListener != null) {
            // Cancel still notifies the listener, so the host always hears how the dialog closed.
            mListener.onShareDialogAction(ShareDialogAction.CANCEL_CLICK, mTag);
        }
        dismiss();
    }

    private void initializeListView() {
        mAdapter = new SharePointsDialogAdapter(getContext());
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size, so it can skip a relayout when items change.
        mGamesListView.setHasFixedSize(true);
        mGamesListView.setAdapter(mAdapter);
    }

}
