/*
 * Acts as the view of GameHeaderGuessViewModel. The model pushes in the team names and any earlier
 * guess, and the Send button hands the two picker values to the model. Once showShareDialog has
 * stored the guess strings, each share choice renders a bitmap with getImageToShare and passes it
 * to the model, and the view methods of the same names carry out the share. Facebook and VKontakte
 * callbacks either award extra points through the model or report back to the host through the
 * listener. The team names and guess strings are the state shared between these steps.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.dialog.ShareGuessDialogFragment;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameHeaderGuessView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameHeaderGuessViewModel;
import com.dalvaza.android2016.utils.DialogUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

/**
 * Guess panel of the game header for a signed-in user: both teams with a goal picker each. Sending
 * the guess opens the share dialog; a share on Facebook or VKontakte earns the extra points, after
 * which (or on cancel) the host shows the game header again.
 */
public class GameHeaderGuessFragment
        extends BaseFragment<GameHeaderGuessView, GameHeaderGuessViewModel>
        implements GameHeaderGuessView, ShareGuessDialogFragment.ShareDialogListener {

    public static final String TAG = LogUtils.makeLogTag(GameHeaderGuessFragment.class);

    /**
     * Keys that GameHeaderGuessViewModel.onCreate reads from the arguments.
     */
    private static final String ARG_TOURNAMENT_ID = "tournament_id";
    private static final String ARG_GAME_NUMBER = "game_number";

    /**
     * Upper bound of both pickers; with the minimum of 0, a guess ranges over 0 to 20 goals per
     * team.
     */
    private static final int MAX_GOALS = 20;

    private ImageView mFlagLeft;
    private ImageView mFlagRight;
    private TextView mTeamLeft;
    private TextView mTeamRight;
    private NumberPicker mPickerLeft;
    private NumberPicker mPickerRight;

    /**
     * Set in showData and read by getImageToShare, which draws the names and flags onto a separate
     * detached view.
     */
    private String mHomeTeam;
    private String mGuestTeam;
    /**
     * The guess as the server confirmed it; drawn on the shared image.
     */
    private String mHomeGuess;
    /**
     * Stays null until showShareDialog runs; until then getImageToShare falls back to the right
     * picker's value.
     */
    private String mGuestGuess;

    /**
     * Receives the Facebook results that onActivityResult forwards, and passes them to the
     * callback registered in initializeFacebookShare.
     */
    private CallbackManager mFacebookCallbackManager;
    private ShareDialog mFacebookShareDialog;
    /**
     * Looked up from the host activity; showGameHeader checks it for null before calling it.
     */
    private GameHeaderGuessFragmentListener mListener;

    /**
     * The fragment itself never reads these arguments; the view model picks them up by the key
     * constants.
     */
    public static GameHeaderGuessFragment newInstance(int tournamentId, int gameNumber) {
        GameHeaderGuessFragment fragment = new GameHeaderGuessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_GAME_NUMBER, gameNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = getActivityListener(GameHeaderGuessFragmentListener.class);
        // Built in onCreate, before any view exists, so the callback manager is there by the time
        // onActivityResult forwards to it.
        initializeFacebookShare();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_header_guess, container, false);
        mFlagLeft = (ImageView) view.findViewById(R.id.flag_left);
        mFlagRight = (ImageView) view.findViewById(R.id.flag_right);
        mTeamLeft = (TextView) view.findViewById(R.id.team_left);
        mTeamRight = (TextView) view.findViewById(R.id.team_right);
        // Both pickers run from 0 to MAX_GOALS with no wrap-around.
        mPickerLeft = initializePicker(view, R.id.picker_left);
        mPickerRight = initializePicker(view, R.id.picker_right);
        ((TextView) view.findViewById(R.id.txt_your_guess)).setText(R.string.betit_popup_guess_label_Your_guess);
        // Sends the values shown on the pickers at the moment of the click; the share dialog comes
        // only later, through showShareDialog.
        view.findViewById(R.id.button_send_guess).setOnClickListener(
                v -> getViewModel().sendGuess(mPickerLeft.getValue(), mPickerRight.getValue()));
        // Cancel skips the model and reports straight to the host that the guess step is over.
        view.findViewById(R.id.button_cancel).setOnClickListener(v -> showGameHeader());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches this fragment as the model's view only after the widgets exist, since showData
        // and setGuess write into them.
        setModelView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Facebook dialog's success, cancel and error callbacks would
        // never run, so no points would be added and the panel would not close.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The "other" share asked for storage first; it goes on once the permission is granted.
        if (requestCode == PERMISSION_REQUEST_EXTERNAL_STORAGE) {
            // Retries the "other" share only when the permission is granted; after a denial
            // nothing further runs here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().shareImageOnOther(getImageToShare());
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Class<GameHeaderGuessViewModel> getViewModelClass() {
        return GameHeaderGuessViewModel.class;
    }

    //
    // GameHeaderGuessView
    //

    @Override
    public void showGameHeader() {
        // The host restores the header; this fragment only reports that the guess step has
        // finished.
        if (mListener != null) {
            mListener.onGuessFinished();
        }
    }

    @Override
    public void setGuess(int homeGuess, int guestGuess) {
        // With wrapping off, NumberPicker clamps values to its range, so a guess of 25 would show
        // as 20.
        mPickerLeft.setValue(homeGuess);
        mPickerRight.setValue(guestGuess);
    }

    @Override
    public void showData(String homeTeam, String guestTeam, int gameNumber) {
        // Kept in fields because getImageToShare builds its own detached view and cannot read
        // these widgets.
        mHomeTeam = homeTeam;
        mGuestTeam = guestTeam;
        UiUtils.setFlag(getActivity(), mFlagLeft, homeTeam);
        UiUtils.setFlag(getActivity(), mFlagRight, guestTeam);
        mTeamLeft.setText(homeTeam);
        mTeamRight.setText(guestTeam);
    }

    @Override
    public void showShareDialog(String homeTeam, String guestTeam, String homeGuess, String guestGuess, String daysToGame) {
        // Stored before the dialog opens, so an image rendered on a share click shows the
        // confirmed guess rather than the current picker values.
        mHomeGuess = homeGuess;
        mGuestGuess = guestGuess;
        // The login type values match the dialog's button values: Facebook 0, VKontakte 1.
        new ShareGuessDialogFragment.Builder()
                .setHomeTeam(homeTeam)
                .setGuestTeam(guestTeam)
                .setHomeTeamScore(homeGuess)
                .setGuestTeamScore(guestGuess)
                .setCountOfDays(daysToGame)
                .setShareButton(App.getInstance().getAuthManager().getLoginType())
                .build()
                .show(getChildFragmentManager(), ShareGuessDialogFragment.class.getName());
    }

    @Override
    public void onShareDialogAction(ShareGuessDialogFragment.ShareDialogAction action, int tag) {
        // Each share click renders a fresh bitmap from the current fields and routes it through
        // the model. Any other action returns to the header.
        switch (action) {
            case SHARE_FACEBOOK_CLICK:
                getViewModel().shareImageOnFacebook(getImageToShare());
                break;
            case SHARE_VKONTAKTE_CLICK:
                getViewModel().shareImageOnVKontakte(getImageToShare());
                break;
            case SHARE_OTHER_CLICK:
                getViewModel().shareImageOnOther(getImageToShare());
                break;
            default:
                showGameHeader();
                break;
        }
    }

    @Override
    public void shareImageOnFacebook(Bitmap bitmap) {
        // A single photo built from the rendered bitmap. AUTOMATIC lets the Facebook SDK choose
        // between the native app and the web dialog, and the outcome returns through
        // onActivityResult to the callback set up in initializeFacebookShare.
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        ShareMediaContent content = new ShareMediaContent.Builder().addMedium(photo).build();
        mFacebookShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void shareImageOnVKontakte(Bitmap bitmap) {
        // The 1f passed to jpgImage is the JPEG quality, at its highest.
        VKUploadImage[] images = {new VKUploadImage(bitmap, VKImageParameters.jpgImage(1f))};
        new VKShareDialogBuilder()
                .setAttachmentImages(images)
                .setShareDialogListener(new VKShareDialogBuilder.VKShareDialogListener() {
                    @Override
                    public void onVkShareComplete(int postId) {
                        // Only a completed post earns the points; cancel and error both return to
                        // the header.
                        getViewModel().addExtraPoints();
                    }

                    @Override
                    public void onVkShareCancel() {
                        showGameHeader();
                    }

                    @Override
                    public void onVkShareError(VKError error) {
                        // The fragment may already be detached by the time the VK callback runs,
                        // and a Toast needs a context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), error.errorMessage, Toast.LENGTH_SHORT).show();
                        }
                        showGameHeader();
                    }
                })
                .show(getFragmentManager(), "VKdialog");
    }

    @Override
    public void shareImageOnOther(String targetText, Bitmap bitmap) {
        // Both the MediaStore insert and startActivity need an attached activity, so a detached
        // fragment drops the share.
        if (getActivity() == null) {
            return;
        }
        // Without the storage permission the request is made and the share goes on in
        // onRequestPermissionsResult.
        if (isExternalAccessAvailable()) {
            // insertImage writes the bitmap to the shared image store, titled targetText, and
            // returns its content Uri string, or null if the insert fails. On null no chooser
            // opens, but the header still comes back.
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, targetText, null);
            if (path != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.setType("image/*");
                // The chooser offers every app that accepts an image stream.
                startActivity(Intent.createChooser(intent, getString(R.string.betit_userdetail_action_Share)));
            }
            showGameHeader();
        }
    }

    //
    // Private methods
    //

    private NumberPicker initializePicker(View root, int id) {
        NumberPicker picker = (NumberPicker) root.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(MAX_GOALS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private void initializeFacebookShare() {
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookShareDialog = new ShareDialog(this);
        // Success adds points and cancel returns to the header. An error only shows a dialog about
        // the Facebook app, and only while a context is available.
        mFacebookShareDialog.registerCallback(mFacebookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getViewModel().addExtraPoints();
            }

            @Override
            public void onCancel() {
                showGameHeader();
            }

            @Override
            public void onError(FacebookException error) {
                if (getContext() != null) {
                    DialogUtils.showErrorDialog(getContext(), getChildFragmentManager(),
                            getString(R.string.betit_fbshare_msg_Please_make_sure_the_facebook_app_is_installed));
                }
            }
        });
    }

    /**
     * Renders the guess off-screen on the one-game share layout: both teams with the guessed
     * score under the "my guess" title.
     */
    private Bitmap getImageToShare() {
        // Inflated with no parent, so the root's layout params are not applied and its size comes
        // only from the measure spec below.
        View view = getLayoutInflater().inflate(R.layout.view_share_points_1_game, null, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.betit_share_label_My_guess);
        UiUtils.setFlag(getActivity(), (ImageView) view.findViewById(R.id.flag_left), mHomeTeam);
        UiUtils.setFlag(getActivity(), (ImageView) view.findViewById(R.id.flag_right), mGuestTeam);
        ((TextView) view.findViewById(R.id.team_left)).setText(mHomeTeam);
        ((TextView) view.findViewById(R.id.team_right)).setText(mGuestTeam);
        ((TextView) view.findViewById(R.id.score_left)).setText(
                mHomeGuess != null ? mHomeGuess : String.valueOf(mPickerLeft.getValue()));
        ((TextView) view.findViewById(R.id.score_right)).setText(
                mGuestGuess != null ? mGuestGuess : String.valueOf(mPickerRight.getValue()));
        // This one-game layout keeps just the title as its guess label, so the date and the second
        // "my guess" text are hidden.
        view.findViewById(R.id.txt_date).setVisibility(View.GONE);
        view.findViewById(R.id.txt_my_guess).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.img_sponsor)).setImageResource(
                EventUtils.isSkodaTournament(getContext()) ? R.drawable.ic_sponsor_guess : R.drawable.ic_sponsor_iihf);

        // The view is never attached, so it is measured and laid out by hand as a 350dp square.
        int size = View.MeasureSpec.makeMeasureSpec((int) UiUtils.dpToPx(getContext(), 350), View.MeasureSpec.EXACTLY);
        // For example, if dpToPx gives 700 px (350dp at density 2), the view is measured at
        // exactly 700 by 700.
        view.measure(size, size);
        // Layout must run before draw, or the children would keep zero size and draw nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses 4 bytes per pixel, so a 700 by 700 image takes about 1.96 MB, and a new
        // bitmap is made on every share click.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // A Canvas backed by the bitmap makes draw render the laid-out view straight into the
        // bitmap's pixels.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Must be implemented by the activity holding this fragment.
     */
    public interface GameHeaderGuessFragmentListener {
        /**
         * The guess was cancelled, or sent and shared: the game header comes back.
         */
        void onGuessFinished();
    }
}
