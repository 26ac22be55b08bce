/*
 * Runs the guessing leaderboard screen: a tabbed pager of leaderboard pages, a social login panel,
 * and share actions for an invitation image. The view model drives the screen through the
 * LeaderBoardView callbacks (initializePager or initializePagerWithGame, showProgress,
 * loginSuccess and the share methods), while button clicks and menu items go back to the view
 * model or to the host activity's listener. Facebook and VKontakte logins both show the progress
 * row, pass the SDK access token to the view model, and depend on onActivityResult sending each
 * result to the right SDK. The SDK objects are created in onCreateView, so they exist before any
 * click or activity result can reach them.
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
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.adapter.leaderboard.LeaderBoardPagerAdapter;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.LeaderBoardView;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.LeaderBoardViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.DialogUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class GuessingLeaderBoardFragment extends BaseFragment<LeaderBoardView, LeaderBoardViewModel>
        implements LeaderBoardView, TotalLeaderBoardFragment.TotalLeaderBoardFragmentListener, GameLeaderBoardFragment.GameLeaderBoardFragmentListener {

    /**
     * Constant used to identify the tournament being used. int type.
     */
    public static final String ARG_TOURNAMENT_ID = "tournament_id";
    /**
     * Constant used to identify the game number being used. int type.
     */
    public static final String ARG_GAME_NUMBER = "game_number";

    public static final String TAG = LogUtils.makeLogTag(GuessingLeaderBoardFragment.class);

    @InjectView(R.id.login_layout) LinearLayout mLoginLayout;
    @InjectView(R.id.buttons_layout) LinearLayout mButtonsLayout;
    @InjectView(R.id.progress_layout) LinearLayout mProgressLayout;
    @InjectView(R.id.login_separator) View mLoginSeparator;
    @InjectView(R.id.tabs_layout) TabLayout mTabsLayout;
    @InjectView(R.id.pager) ViewPager mPager;
    private LeaderBoardPagerAdapter mAdapter;
    private boolean mShowMenuWithSettings;

    /**
     * Host activity callback found in onCreateView; it may be null, so every use is null-checked.
     */
    private LeaderBoardFragmentListener mListener;
    // for facebook
    private LoginManager mFacebookLoginManager;
    private CallbackManager mFacebookCallbackManager;
    private ShareDialog mFacebookShareDialog;
    // for vKontakte
    private VKCallback<VKAccessToken> mVKontakteCallbackManager;
    /**
     * Permissions requested from VKontakte when the user taps its login button.
     */
    private static final String[] VK_LOGIN_SCOPE = new String[]{
            VKScope.FRIENDS,
            VKScope.WALL,
            VKScope.PHOTOS,
    };

    /**
     * Must be implemented by the host activity to open a user's detail page or the info screen;
     * this fragment only forwards these requests.
     */
    public interface LeaderBoardFragmentListener {
        void openUserDetail(int userId);
        void openInfo();
    }

    public static GuessingLeaderBoardFragment newInstance(int tournamentId, int gameNumber) {
        GuessingLeaderBoardFragment fragment = new GuessingLeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_GAME_NUMBER, gameNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves ARG_GAME_NUMBER out of the arguments, unlike the two-argument overload.
     */
    public static GuessingLeaderBoardFragment newInstance(int tournamentId) {
        GuessingLeaderBoardFragment fragment = new GuessingLeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both leaderboard filter flags on the App singleton, so each new instance of this
        // screen starts unfiltered.
        App.getInstance().setTotalLeaderboardFilterActive(false);
        App.getInstance().setGameLeaderboardFilterActive(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.inject(this, root);
        setHasOptionsMenu(true);
        mListener = getActivityListener(LeaderBoardFragmentListener.class);
        // register social logins
        mFacebookLoginManager = LoginManager.getInstance();
        // The callback manager must exist before facebookLoginConfig and initializeFacebookShare
        // register on it, and before onActivityResult forwards results to it.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // The dialog is built with this fragment, so share results come back through this
        // fragment's onActivityResult.
        mFacebookShareDialog = new ShareDialog(this);
        facebookLoginConfig();
        initializeFacebookShare();
        vKontakteLoginConfig();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk returns true when the result belongs to its login and it has already called
        // mVKontakteCallbackManager; any other result goes to super and then to the Facebook
        // callback manager, which completes both Facebook login and Facebook share.
        if(VKSdk.onActivityResult(requestCode, resultCode, data, mVKontakteCallbackManager)) {
            //taken care of by the VKontakte callback
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // external storage permission request
            case 2:
                // The image is rebuilt and passed to the view model only when the first permission
                // was granted; a denied request, or an empty result array from a cancelled
                // request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().shareImageOnOther(getImageToShare());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops menu items from piling up, since initializePager and
        // initializePagerWithGame call invalidateOptionsMenu. The four branches cover the
        // combinations of the settings flag and whether a stored access token exists. For example,
        // a game view (flag false) with an empty token gets leaderboard_menu_no_inviting.
        menu.clear();
        if (mShowMenuWithSettings
                && !TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            inflater.inflate(R.menu.leaderboard_home_menu, menu);
        } else if (mShowMenuWithSettings
                && TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            inflater.inflate(R.menu.leaderboard_home_menu_no_inviting, menu);
        } else if (!mShowMenuWithSettings
                && !TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            inflater.inflate(R.menu.leaderboard_menu, menu);
        } else {
            inflater.inflate(R.menu.leaderboard_menu_no_inviting, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.button_add_friend:
                // The invitation image is drawn from scratch on each tap. It is null when the
                // fragment has no context.
                getViewModel().shareInvitation(getImageToShare());
                break;
            case R.id.button_info:
                if (mListener != null) {
                    mListener.openInfo();
                }
                break;
        }

        // Falls through to super for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Class<LeaderBoardViewModel> getViewModelClass() {
        return LeaderBoardViewModel.class;
    }

    @Override
    public void initializePagerWithGame(final int tournamentId, final int gameNumber,
            final boolean isLoggedIn) {

        // Logged-in users do not see the login panel or its separator.
        if (isLoggedIn) {
            mLoginLayout.setVisibility(View.GONE);
            mLoginSeparator.setVisibility(View.GONE);
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mLoginSeparator.setVisibility(View.VISIBLE);
        }

        // Game mode uses the menu without settings. invalidateOptionsMenu makes
        // onCreateOptionsMenu run again with the new flag.
        mShowMenuWithSettings = false;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        // A new adapter replaces the old one each time the view model calls this method.
        // setupWithViewPager then rebuilds the tabs from that adapter.
        mAdapter = new LeaderBoardPagerAdapter(getContext(), getChildFragmentManager(), tournamentId,
                gameNumber, isLoggedIn);
        mPager.setAdapter(mAdapter);
        mTabsLayout.setupWithViewPager(mPager);
        // Opens on the second page (index 1) rather than the first.
        mPager.setCurrentItem(1);
    }

    @Override
    public void initializePager(final int tournamentId, final boolean isLoggedIn) {

        if (isLoggedIn) {
            mLoginLayout.setVisibility(View.GONE);
            mLoginSeparator.setVisibility(View.GONE);
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mLoginSeparator.setVisibility(View.VISIBLE);
        }

        // Tournament mode sets the flag that selects a leaderboard_home menu variant. No page is
        // selected here, so the pager stays on its first page.
        mShowMenuWithSettings = true;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        mAdapter = new LeaderBoardPagerAdapter(getContext(), getChildFragmentManager(), tournamentId,
                isLoggedIn);
        mPager.setAdapter(mAdapter);
        mTabsLayout.setupWithViewPager(mPager);
    }

    @Override
    public void openUserDetail(int userId) {
        if (mListener != null) {
            mListener.openUserDetail(userId);
        }
    }

    @Override
    public void shareImageOnFacebook(final Bitmap bitmapImage) {
        // The bitmap is wrapped as a single photo. AUTOMATIC mode lets the Facebook SDK choose how
        // to show the dialog.
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmapImage).build();
        ShareMediaContent content = new ShareMediaContent.Builder().addMedium(photo).build();
        mFacebookShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void shareImageOnVKontakte(final Bitmap bitmapImage) {
        // Attaches the bitmap as a JPEG at quality 1.0.
        final VKUploadImage[] imageArray = new VKUploadImage[] {
                new VKUploadImage(bitmapImage, VKImageParameters.jpgImage(1.f))
        };
        VKShareDialogBuilder shareDialog = new VKShareDialogBuilder();
        shareDialog.setAttachmentImages(imageArray);
        shareDialog.setShareDialogListener(new VKShareDialogBuilder.VKShareDialogListener() {
            @Override
            public void onVkShareComplete(int postId) {
                //nothing to do here
            }

            @Override
            public void onVkShareCancel() {
                //nothing to do here
            }

            @Override
            public void onVkShareError(final VKError error) {
                // Only errors get user feedback, a toast carrying the SDK's error message.
                GuessingLeaderBoardFragment.this.unsuccessfulShareToast(error.errorMessage);
            }
        });
        shareDialog.show(getFragmentManager(), "VKdialog");
    }

    @Override
    public void shareImageOnOther(final String text, final Bitmap bitmapImage) {

        // Returns early when detached, because the content resolver and startActivity need an
        // attached activity.
        if (getActivity() == null) {
            return;
        }

        if (isExternalAccessAvailable()) {
            // storing the image in MediaStore and get back its uri:
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Saves the bitmap to the device's MediaStore image collection with the given text as
            // its title, and gets back a content URI string to share.
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                    bitmapImage, text, null);
            if (path == null) {
                unsuccessfulShareToast(null);
                return;
            }
            Uri screenshotUri = Uri.parse(path);

            // creating intent and sharing the image
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            // The wildcard image type offers the chooser to any app that accepts images.
            sharingIntent.setType("image/*");
            startActivity(Intent.createChooser(sharingIntent,
                    getString(R.string.betit_userdetail_action_Share)));
        }
    }

    @Override
    public void loginSuccess() {
        // Called after the view model finishes a social login. It hides the login panel and asks
        // the view model to reload the data.
        mLoginLayout.setVisibility(View.GONE);
        mLoginSeparator.setVisibility(View.GONE);
        getViewModel().showData();
    }

    @Override
    public void showProgress(boolean show) {
        // Swaps the login buttons and the progress row so that exactly one of them is visible.
        if (show) {
            mButtonsLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressLayout.setVisibility(View.GONE);
            mButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_facebook)
    public void onFacebookLoginClick() {
        // The progress row stays on until a login callback runs. Cancel and error turn it off; on
        // success it stays until the view model reacts.
        showProgress(true);
        mFacebookLoginManager.logInWithReadPermissions(this,
                Arrays.asList("public_profile", "user_friends"));
    }

    @OnClick(R.id.button_vkontakte)
    public void onVKontakteLoginClick() {
        // VKSdk.login needs an activity, so the tap is ignored while the fragment is detached.
        if(getActivity() != null) {
            showProgress(true);
            VKSdk.login(getActivity(), VK_LOGIN_SCOPE);
        }
    }

    private Bitmap getImageToShare() {
        // Returns null when detached. Callers pass the result straight to the view model.
        if (getContext() == null) {
            return null;
        }

        // Inflated with no parent, so the view is never attached to the screen; it exists only to
        // be drawn into a bitmap.
        final View sharedView = getLayoutInflater().inflate(R.layout.view_share_invitation, null,
                false);
        final TypefacedTextView txtSubtitle = (TypefacedTextView) sharedView.findViewById(R.id.txt_subtitle);
        final ImageView imgSponsor = (ImageView) sharedView.findViewById(R.id.img_sponsor);

        // Builds "first last" from the stored names to fill the subtitle string.
        final String userName = String.format("%s %s", App.getInstance().getAuthManager().getUserFirstName(),
                App.getInstance().getAuthManager().getUserLastName());
        txtSubtitle.setText(getString(R.string.betit_share_label_XYZ_invites_you_to_IIHF_app,
                userName));

        // EventUtils decides which of the two sponsor drawables goes on the image.
        if (EventUtils.isSkodaTournament(getContext())) {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_guess);
        } else {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_iihf);
        }

        // Measuring with EXACTLY on both axes forces a square of 350 dp per side. For example, if
        // dpToPx gives 700, the bitmap is 700 by 700 ARGB_8888 pixels, which is 1,960,000 bytes at
        // 4 bytes per pixel.
        int sizePx = (int) UiUtils.dpToPx(getContext(), 350);
        int measuredSpec = View.MeasureSpec.makeMeasureSpec(sizePx,
                View.MeasureSpec.EXACTLY);

        sharedView.measure(measuredSpec, measuredSpec);
        // The view must be measured and laid out by hand, because it never goes through a normal
        // layout pass; without this its size would be zero.
        sharedView.layout(0, 0, sharedView.getMeasuredWidth(), sharedView.getMeasuredHeight());

        // Generate the image to share
        Bitmap bitmap = Bitmap.createBitmap(sharedView.getMeasuredWidth(), sharedView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        sharedView.draw(c);

        return bitmap;
    }

    private void unsuccessfulShareToast(final String errorMessage) {
        // With a null message the toast shows only the fixed text. Otherwise it appends " Reason:
        // " and the message.
        String msg = "Share unsuccessfull, please try again.";
        if (errorMessage != null) {
            msg = msg + " Reason: " + errorMessage;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void facebookLoginConfig() {
        // A successful login passes the token on. Cancel and error only hide the progress row, so
        // the login buttons come back.
        mFacebookLoginManager.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                handleFacebookLogInResult(loginResult);
            }

            @Override
            public void onCancel() {
                showProgress(false);
            }

            @Override
            public void onError(final FacebookException exception) {
                showProgress(false);
            }
        });
    }

    private void initializeFacebookShare() {
        // Success and cancel need no action. An error shows a dialog only while the fragment still
        // has a context.
        mFacebookShareDialog.registerCallback(mFacebookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(final Sharer.Result result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(final FacebookException exception) {
                if (getContext() != null) {
                    DialogUtils.showErrorDialog(getContext(), getChildFragmentManager(),
                            getString(R.string.betit_fbshare_msg_Please_make_sure_the_facebook_app_is_installed));
                }
            }
        });
    }

    private void vKontakteLoginConfig() {
        // This only creates the callback. VKSdk uses it when onActivityResult passes it in, and on
        // error the login buttons are shown again.
        mVKontakteCallbackManager = new VKCallback<VKAccessToken>() {

            @Override
            public void onError(VKError error) {
                showProgress(false);
            }

            @Override
            public void onResult(VKAccessToken res) {
                handleVKontakteLogInResult(res);
            }
        };
    }

    private void handleFacebookLogInResult(LoginResult loginResult) {
        // Passes only the token string to the view model, which performs the app-side login.
        getViewModel().facebookLogin(loginResult.getAccessToken().getToken());
    }

    private void handleVKontakteLogInResult(VKAccessToken accessToken) {
        getViewModel().vKontakteLogin(accessToken.accessToken);
    }

}
