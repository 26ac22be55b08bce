/*
 * Base activity that screens extend to get shared behaviour: a font-wrapping context, a themed
 * action-bar logo, one analytics session per start/stop, slide transitions and RxJava scheduling.
 * When the tournament check passes and the user has an access token, each create and resume sets
 * up Facebook sharing and asks the guessing service for the points earned between the time saved
 * in onPause and now. A non-empty result is summed and sorted by points, highest first, stored in
 * fields, and shown in a share dialog. The dialog's callback renders those same fields into a
 * bitmap and sends it to Facebook, VK or the system chooser. All requests go into one composite
 * subscription that onDestroy unsubscribes.
 */
package com.dalvaza.android2016.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.entity.gamedetail.GuessGame;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.guessing.GuessPointsChangesResponse;
import com.dalvaza.android2016.data.exception.UnauthorizedAccessException;
import com.dalvaza.android2016.data.service.GuessingService;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.ui.dialog.SharePointsDialogFragment;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.DateTimeUtils;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.DialogUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements the share dialog listener, so the button the user taps in SharePointsDialogFragment
 * comes back here through onShareDialogAction.
 */
public abstract class SkodaActivity
        extends AppCompatActivity
        implements SharePointsDialogFragment.ShareDialogListener {

    private static final String TAG = LogUtils.makeLogTag(SkodaActivity.class);

    /**
     * The same code is passed when storage permission is requested and matched in
     * onRequestPermissionsResult to resume the deferred share.
     */
    protected static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 2;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private static final String[] VK_LOGIN_SCOPE = new String[]{
            "friends",
            "wall",
            "photos"
    };

    /**
     * Created only inside initGuessingManagers when the tournament check passes, so it can stay
     * null; onDestroy checks for that.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Both are replaced with new instances on every initGuessingManagers pass that has a token;
     * onActivityResult forwards to whichever manager is current.
     */
    private CallbackManager mFacebookCallbackManager;
    private ShareDialog mFacebookShareDialog;
    /**
     * Prevents overlapping points requests: set just before a request starts and cleared in both
     * the success and error handlers.
     */
    private boolean mIsLoadingData;

    /**
     * Holds the latest non-empty points result that getImage reads when a share target is picked.
     * For example, games worth 3, 0 and 2 points give a total of 5 and a list ordered 3, 2, 0.
     */
    private int mExtraPoints = 0;
    private ArrayList<Game> mGamesExtraPoints;

    private AuthManager mAuthManager;
    private GuessingService mGuessingService;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is set before onCreate, so Calligraphy must wrap it here to style text
        // in every view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the theme's menu_logo_drawable attribute; if the theme does not define it,
        // getResourceId returns the fallback drawable. The TypedArray is recycled only after the
        // value has been read.
        TypedArray styledAttributes = obtainStyledAttributes(new int[]{R.attr.menu_logo_drawable});
        int iconRes = styledAttributes.getResourceId(0, R.drawable.img_iihf_logo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setLogo(iconRes);
            getSupportActionBar().setIcon(iconRes);
            getSupportActionBar().setElevation(0);
        }
        styledAttributes.recycle();

        // onResume runs right after onCreate, so on launch both passes reach
        // getGuessPointsChanges; mIsLoadingData drops the second pass while the first is still
        // loading.
        initGuessingManagers();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each visible period is one analytics session, paired with onEndSession in onStop.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

        Map<String, String> articleParams = new HashMap<>();
        // getLocalClassName gives the class name relative to the package, so each subclass logs
        // its own name under this event.
        articleParams.put("event_activity", getLocalClassName());

        FlurryAgent.logEvent("event_activity", articleParams);
    }

    @Override
    public void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initGuessingManagers();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves epoch milliseconds as a string; getGuessPointsChanges parses it as the start of
        // its query window. The manager is set only after the tournament check passed, hence the
        // null check.
        if (mAuthManager != null) {
            mAuthManager.setDateTimeWentToBackground(String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of any pending points result to this activity after it is destroyed; the
        // composite is null if setup never ran.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook share dialog returns its outcome as an activity result, so it must be
        // forwarded for the registered callback to run.
        if (mFacebookCallbackManager != null) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            // Up/home finishes with RESULT_CANCELED, so a caller using startActivityForResult sees
            // a cancel.
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch(requestCode) {
            case PERMISSION_REQUEST_EXTERNAL_STORAGE: {
                // Retries the "other" share that isExternalAccessAvailable put off when it asked
                // for permission. An empty grantResults (an interrupted request) counts as a
                // denial, so nothing is shared.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImageOnOther("share_extra_points", getImage());
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onShareDialogAction(SharePointsDialogFragment.ShareDialogAction action, int day) {
        switch (action) {
            case SHARE_FACEBOOK_CLICK:
                shareImageOnFacebook(getImage());
                break;
            case SHARE_VKONTAKTE_CLICK:
                shareImageOnVKontakte(getImage());
                break;
            case SHARE_OTHER_CLICK:
                shareImageOnOther("share_extra_points", getImage());
                break;
            default:
                break;
        }
    }

    /*****************************
     * Animate Transitions
     ****************************/

    protected void inflateFragment(Fragment fragment, String tag) {
        // replace removes any fragment already in the container. The transaction is not added to
        // the back stack, so Back does not undo it, and commit applies it asynchronously.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commit();
    }

    /**
     * overridePendingTransition only affects the transition that was just started, so call these
     * right after startActivity or finish. The first animation is for the entering screen, the
     * second for the leaving one.
     */
    protected void animateEnterTransitionToNewLevelActivity() {
        this.overridePendingTransition(R.anim.anim_from_right_to_middle, R.anim.anim_scale_down);
    }

    protected void animateEnterTransitionToSameLevelActivity() {
        this.overridePendingTransition(R.anim.anim_from_right_to_middle, R.anim.anim_from_middle_to_left);
    }

    protected void animateGoBackTransitionToSameLevelActivity() {
        this.overridePendingTransition(R.anim.anim_from_left_to_middle, R.anim.anim_from_middle_to_right);
    }

    protected void animateGoBackTransitionToUpLevelActivity() {
        this.overridePendingTransition(R.anim.anim_scale_up, R.anim.anim_from_middle_to_right);
    }

    protected <T extends SkodaActivity> void navigateBackToActivity(Class<T> target) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if the target is already in the task, the activities above
        // it are finished and the existing target comes to the front instead of a new copy being
        // stacked.
        Intent intent2 = new Intent(this, target);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
    }

    /*****************************
     * RxJava
     ****************************/

    protected <R> Observable.Transformer<R, R> applySchedulers() {
        // Upstream work runs on the IO scheduler and results arrive on the main thread, so
        // subscribers can touch views; apply it with compose().
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void initGuessingManagers() {
        // When this check fails, nothing below runs and the auth manager, service and composite
        // stay null; getGuessPointsChanges assumes they were set here.
        if (EventUtils.isSkodaTournament(this)) {
            // The composite is created on the first init and kept until onDestroy.
            if (mCompositeSubscription == null) {
                mCompositeSubscription = new CompositeSubscription();
            }

            // The manager and service are fetched once and then kept for the life of the activity.
            if (mAuthManager == null) {
                mAuthManager = App.getInstance().getAuthManager();
            }

            if (mGuessingService == null) {
                mGuessingService = DataManager.getInstance().getGuessingService();
            }

            // Only a signed-in user (non-empty token) gets share setup and a points request.
            if (!TextUtils.isEmpty(mAuthManager.getAccessToken())) {

                initializeFacebookShare();
                getGuessPointsChanges();
            }
        }
    }

    /*****************************
     * Guessing
     ****************************/

    public void getGuessPointsChanges () {
        if (mIsLoadingData) return;

        // Before the first onPause no background time has been stored, so there is no window to
        // query; the method returns before setting the loading flag.
        if (TextUtils.isEmpty(mAuthManager.getDateTimeWentToBackground())) return;
        mIsLoadingData = true;

        // The window runs from the pause time to now, both in epoch milliseconds; for example,
        // pausing at 1000 and resuming at 61000 asks for changes over 60 seconds.
        long dateTimeWentToBackground = Long.parseLong(mAuthManager.getDateTimeWentToBackground());
        long currentDateTime = System.currentTimeMillis();

        Subscription subscription = mGuessingService.getGuessPointsChanges(
                "guessPointsChanges",
                null,
                DeviceUtils.getDeviceId(App.getInstance()),
                "android",
                mAuthManager.getAccessToken(),
                EventUtils.getTournamentId(this),
                dateTimeWentToBackground,
                currentDateTime
        )
                .compose(applySchedulers())
                .subscribe(this::onGetGuessPointsSuccess, this::onGetGuessPointsError);
        // Adding the subscription to the composite lets onDestroy cancel it.
        mCompositeSubscription.add(subscription);
    }

    private void onGetGuessPointsSuccess(GuessPointsChangesResponse response) {
        mIsLoadingData = false;

        // On a null or empty list the previous totals and list are kept and no dialog appears, but
        // the token check below still runs.
        if (response.getGames() != null && response.getGames().size() > 0) {
            // A new list and a zero total keep results from adding up across resumes.
            mGamesExtraPoints = new ArrayList<>();
            mExtraPoints = 0;

            for (Game game : response.getGames()) {
                mExtraPoints += game.getPoints();
                mGamesExtraPoints.add(game);
            }

            // Sorts ascending by points and then reverses to get descending order; 1, 4, 2 becomes
            // 1, 2, 4 and then 4, 2, 1. The sort is stable, so games with equal points end up in
            // the reverse of their response order.
            Collections.sort(mGamesExtraPoints, (g1, g2) -> g1.getPoints().compareTo(g2.getPoints()));
            Collections.reverse(mGamesExtraPoints);

            showSharePointsDialog(mGamesExtraPoints, mExtraPoints);
        }

        // Checked even when games were found, so one response can both show the dialog and log the
        // user out.
        if (response.isTokenExpired() && mAuthManager != null) {
            mAuthManager.logout();
        }
    }

    private void onGetGuessPointsError(Throwable throwable) {
        // Any error clears the flag so the next resume can retry; only UnauthorizedAccessException
        // logs the user out.
        mIsLoadingData = false;
        if (throwable instanceof UnauthorizedAccessException && mAuthManager != null) {
            mAuthManager.logout();
        }
    }

    /*****************************
     * Sharing
     ****************************/

    private void showSharePointsDialog(ArrayList<Game> games, int extraPoints) {
        // Wraps each game for the dialog and keeps the descending points order.
        ArrayList<GuessGame> gamesList = new ArrayList<>();
        for (Game game : games) {
            gamesList.add(new GuessGame(game));
        }

        // The current login type goes to the dialog's share-button setting, and the class name is
        // used as the fragment tag.
        new SharePointsDialogFragment.Builder()
                .setGamesList(gamesList)
                .setPoints(extraPoints)
                .setShareButton(App.getInstance().getAuthManager().getLoginType())
                .build()
                .show(getSupportFragmentManager(), SharePointsDialogFragment.class.getName());
    }

    public void shareImageOnFacebook(Bitmap bitmapImage) {
        // Wraps the bitmap as a single photo. AUTOMATIC mode lets the Facebook SDK choose how to
        // present the share. This depends on mFacebookShareDialog having been created in
        // initializeFacebookShare.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmapImage)
                .build();

        ShareMediaContent content = new ShareMediaContent.Builder()
                .addMedium(photo)
                .build();

        mFacebookShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    public void shareImageOnVKontakte(Bitmap bitmapImage) {
        // Uploads the bitmap as a JPEG at quality 1.0. Completion and cancel are ignored, and only
        // errors show a toast with the SDK's message. The dialog uses the platform fragment
        // manager, not the support one used elsewhere in this class.
        VKUploadImage[] images = {new VKUploadImage(bitmapImage, VKImageParameters.jpgImage(1.f))};
        new VKShareDialogBuilder()
                .setAttachmentImages(images)
                .setShareDialogListener(new VKShareDialogBuilder.VKShareDialogListener() {
                    @Override
                    public void onVkShareComplete(int postId) { }
                    @Override
                    public void onVkShareCancel() { }
                    @Override
                    public void onVkShareError(VKError error) {
                        unsuccessfulShareToast(error.errorMessage);
                    }
                })
                .show(getFragmentManager(), "VKdialog");
    }

    public void shareImageOnOther(String title, Bitmap bitmapImage) {
        // Without permission, isExternalAccessAvailable starts the request and returns false, so
        // nothing happens here; onRequestPermissionsResult calls this again with the same title
        // once permission is granted.
        if (isExternalAccessAvailable()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage saves the bitmap to the shared media store and returns its content URI
            // as a string, or null on failure, which the next check handles.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapImage, title, null);
            if (path == null) {
                unsuccessfulShareToast(null);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, getString(R.string.betit_userdetail_action_Share)));
        }
    }

    protected boolean isExternalAccessAvailable() {
        // Only WRITE is checked, but READ and WRITE are requested together under
        // PERMISSION_REQUEST_EXTERNAL_STORAGE.
        return isPermissionAvailable(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                PERMISSION_REQUEST_EXTERNAL_STORAGE);
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false, and the answer arrives in onRequestPermissionsResult with
     * resultCode as the request code.
     */
    protected boolean isPermissionAvailable(String permission, String[] permissionList, int resultCode) {
        // Permission Check
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissionList, resultCode);
            return false;
        } else {
            return true;
        }
    }

    private void initializeFacebookShare() {
        // Each call replaces both the callback manager and the dialog; success and cancel are
        // ignored.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookShareDialog = new ShareDialog(this);
        mFacebookShareDialog.registerCallback(
                mFacebookCallbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) { }

                    @Override
                    public void onCancel() { }

                    @Override
                    public void onError(FacebookException error) {
                        // Any share error shows an error dialog suggesting the Facebook app be
                        // installed.
                        DialogUtils.showErrorDialog(
                                getApplicationContext(),
                                getSupportFragmentManager(),
                                getString(R.string.betit_fbshare_msg_Please_make_sure_the_facebook_app_is_installed)
                        );
                    }
                }
        );
    }

    private Bitmap getImage() {
        // Exactly one game uses the one-game layout; any other count uses the two-game layout,
        // which reads only indexes 0 and 1. With games worth 5, 3 and 1, the title says 9 points
        // but only the 5- and 3-point games are drawn.
        return (mGamesExtraPoints.size() == 1)
                ? getImageToShare(mGamesExtraPoints.get(0), mExtraPoints)
                : getImageToShareTwoGames(mGamesExtraPoints, mExtraPoints);
    }

    private Bitmap getImageToShare(Game game, int points) {
        // Inflated with no parent, so the root's layout parameters are ignored and the view is
        // never attached to a window; the explicit measure and layout below size it instead.
        View resizedView = getLayoutInflater().inflate(R.layout.view_share_points_1_game, null, false);
        TypefacedTextView txtTitle = (TypefacedTextView) resizedView.findViewById(R.id.txt_title);
        ImageView imgFlagLeft = (ImageView) resizedView.findViewById(R.id.flag_left);
        ImageView imgFlagRight = (ImageView) resizedView.findViewById(R.id.flag_right);
        TypefacedTextView txtDate = (TypefacedTextView) resizedView.findViewById(R.id.txt_date);
        TypefacedTextView txtTeamLeft = (TypefacedTextView) resizedView.findViewById(R.id.team_left);
        TypefacedTextView txtTeamRight = (TypefacedTextView) resizedView.findViewById(R.id.team_right);
        TypefacedTextView txtScoreLeft = (TypefacedTextView) resizedView.findViewById(R.id.score_left);
        TypefacedTextView txtScoreRight = (TypefacedTextView) resizedView.findViewById(R.id.score_right);
        TypefacedTextView txtMyGuess = (TypefacedTextView) resizedView.findViewById(R.id.txt_my_guess);
        ImageView imgSponsor = (ImageView) resizedView.findViewById(R.id.img_sponsor);

        // A fixed Locale.US keeps the numeric date and time patterns in ASCII digits whatever the
        // device locale is.
        final SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.US);
        long gameStartTime = game.getTimeInMillis();

        // A total of 1 picks the singular string; both strings get the total as a format argument.
        if (points == 1) {
            txtTitle.setText(getString(R.string.betit_share_label_I_have_earned_1_point, points));
        } else {
            txtTitle.setText(getString(R.string.betit_share_label_I_have_earned_XYZ_points, points));
        }

        UiUtils.setFlag(this, imgFlagLeft, game.getHomeTeam());
        UiUtils.setFlag(this, imgFlagRight, game.getGuestTeam());
        txtDate.setText(DateTimeUtils.formatDate(sdfDate, sdfTime, gameStartTime));
        txtTeamLeft.setText(game.getHomeTeam());
        txtTeamRight.setText(game.getGuestTeam());
        txtScoreLeft.setText(String.valueOf(game.getHomeTeamScore()));
        txtScoreRight.setText(String.valueOf(game.getGuestTeamScore()));
        // Shows the "My guess" label followed by the home and guest guessed scores joined by a
        // colon, for example label 2:1.
        txtMyGuess.setText(String.format("%s %s:%s", getString(R.string.betit_share_label_My_guess), game.getHomeTeamGuessScore(), game.getGuestTeamGuessScore()));

        // The sponsor image follows the same tournament check that initGuessingManagers uses.
        if (EventUtils.isSkodaTournament(this)) {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_guess);
        } else {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_iihf);
        }

        // Forces an exact 350dp square. At density 3.0 that is 1050 px per side, so the ARGB_8888
        // bitmap takes 1050 × 1050 × 4 = 4,410,000 bytes; the int cast drops any fractional pixel.
        int wSpec = View.MeasureSpec.makeMeasureSpec((int) UiUtils.dpToPx(this, 350), View.MeasureSpec.EXACTLY);
        int hSpec = View.MeasureSpec.makeMeasureSpec((int) UiUtils.dpToPx(this, 350), View.MeasureSpec.EXACTLY);
        resizedView.measure(wSpec, hSpec);
        // Layout must come after measure and before draw so that child views have positions in the
        // detached view.
        resizedView.layout(0, 0, resizedView.getMeasuredWidth(), resizedView.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(
                resizedView.getMeasuredWidth(), resizedView.getMeasuredHeight(), Bitmap.Config.ARGB_8888
        );
        Canvas c = new Canvas(b);
        // Drawing onto a canvas backed by the bitmap renders the view off screen into the bitmap.
        resizedView.draw(c);

        return b;
    }

    private Bitmap getImageToShareTwoGames(ArrayList<Game> games, int points) {
        // Same steps as the one-game image: the first, higher-points game fills the plain ids and
        // the second game fills the _2 ids.
        View resizedView = getLayoutInflater().inflate(R.layout.view_share_points_2_game, null, false);
        TypefacedTextView txtTitle = (TypefacedTextView) resizedView.findViewById(R.id.txt_title);
        ImageView imgFlagLeft = (ImageView) resizedView.findViewById(R.id.flag_left);
        ImageView imgFlagRight = (ImageView) resizedView.findViewById(R.id.flag_right);
        TypefacedTextView txtDate = (TypefacedTextView) resizedView.findViewById(R.id.txt_date);
        TypefacedTextView txtTeamLeft = (TypefacedTextView) resizedView.findViewById(R.id.team_left);
        TypefacedTextView txtTeamRight = (TypefacedTextView) resizedView.findViewById(R.id.team_right);
        TypefacedTextView txtScoreLeft = (TypefacedTextView) resizedView.findViewById(R.id.score_left);
        TypefacedTextView txtScoreRight = (TypefacedTextView) resizedView.findViewById(R.id.score_right);
        TypefacedTextView txtMyGuess = (TypefacedTextView) resizedView.findViewById(R.id.txt_my_guess);
        ImageView imgFlagLeft_2 = (ImageView) resizedView.findViewById(R.id.flag_left_2);
        ImageView imgFlagRight_2 = (ImageView) resizedView.findViewById(R.id.flag_right_2);
        TypefacedTextView txtDate_2 = (TypefacedTextView) resizedView.findViewById(R.id.txt_date_2);
        TypefacedTextView txtTeamLeft_2 = (TypefacedTextView) resizedView.findViewById(R.id.team_left_2);
        TypefacedTextView txtTeamRight_2 = (TypefacedTextView) resizedView.findViewById(R.id.team_right_2);
        TypefacedTextView txtScoreLeft_2 = (TypefacedTextView) resizedView.findViewById(R.id.score_left_2);
        TypefacedTextView txtScoreRight_2 = (TypefacedTextView) resizedView.findViewById(R.id.score_right_2);
        TypefacedTextView txtMyGuess_2 = (TypefacedTextView) resizedView.findViewById(R.id.txt_my_guess_2);
        ImageView imgSponsor = (ImageView) resizedView.findViewById(R.id.img_sponsor);

        final SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.US);
        long gameStartTime_1 = games.get(0).getTimeInMillis();
        // Reads list indexes 0 and 1, so the list needs at least two games.
        long gameStartTime_2 = games.get(1).getTimeInMillis();

        if (points == 1) {
            txtTitle.setText(getString(R.string.betit_share_label_I_have_earned_1_point, points));
        } else {
            txtTitle.setText(getString(R.string.betit_share_label_I_have_earned_XYZ_points, points));
        }

        UiUtils.setFlag(this, imgFlagLeft, games.get(0).getHomeTeam());
        UiUtils.setFlag(this, imgFlagRight, games.get(0).getGuestTeam());
        txtDate.setText(DateTimeUtils.formatDate(sdfDate, sdfTime, gameStartTime_1));
        txtTeamLeft.setText(games.get(0).getHomeTeam());
        txtTeamRight.setText(games.get(0).getGuestTeam());
        txtScoreLeft.setText(String.valueOf(games.get(0).getHomeTeamScore()));
        txtScoreRight.setText(String.valueOf(games.get(0).getGuestTeamScore()));
        txtMyGuess.setText(String.format("%s %s:%s", getString(R.string.betit_share_label_My_guess), games.get(0).getHomeTeamGuessScore(), games.get(0).getGuestTeamGuessScore()));

        UiUtils.setFlag(this, imgFlagLeft_2, games.get(1).getHomeTeam());
        UiUtils.setFlag(this, imgFlagRight_2, games.get(1).getGuestTeam());
        txtDate_2.setText(DateTimeUtils.formatDate(sdfDate, sdfTime, gameStartTime_2));
        txtTeamLeft_2.setText(games.get(1).getHomeTeam());
        txtTeamRight_2.setText(games.get(1).getGuestTeam());
        txtScoreLeft_2.setText(String.valueOf(games.get(1).getHomeTeamScore()));
        txtScoreRight_2.setText(String.valueOf(games.get(1).getGuestTeamScore()));
        txtMyGuess_2.setText(String.format("%s %s:%s", getString(R.string.betit_share_label_My_guess), games.get(1).getHomeTeamGuessScore(), games.get(1).getGuestTeamGuessScore()));

        if (EventUtils.isSkodaTournament(this)) {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_guess);
        } else {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_iihf);
        }

        // Uses the same 350dp square as the one-game image, so both share images have the same
        // pixel size.
        int wSpec = View.MeasureSpec.makeMeasureSpec((int) UiUtils.dpToPx(this, 350), View.MeasureSpec.EXACTLY);
        int hSpec = View.MeasureSpec.makeMeasureSpec((int) UiUtils.dpToPx(this, 350), View.MeasureSpec.EXACTLY);
        resizedView.measure(wSpec, hSpec);
        resizedView.layout(0, 0, resizedView.getMeasuredWidth(), resizedView.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(
                resizedView.getMeasuredWidth(), resizedView.getMeasuredHeight(), Bitmap.Config.ARGB_8888
        );
        Canvas c = new Canvas(b);
        resizedView.draw(c);

        return b;
    }

    // Other
    private void unsuccessfulShareToast(String reason) {
        // With a null reason the message has no "Reason:" part; the failed media-store insert
        // passes null and VK errors pass the SDK message.
        String message = (reason != null) ? "Share unsuccessfull, please try again. Reason: " + reason : "Share unsuccessfull, please try again.";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
