/*
 * Shows one guessing-game user's photo, name, points, rankings and game list, and lets the stats
 * be shared as an image to Facebook, VKontakte or any app that accepts an image. A view model of
 * the class given by getViewModelClass is linked through setModelView and drives the
 * UserDetailLeaderBoardView methods implemented here. showProfileData caches the stat strings that
 * getImageToShare later draws into an offscreen layout. Both the share button and a granted
 * storage permission pass that bitmap to the view model. Views and the Facebook share state are
 * created in onCreateView, and Facebook results arrive through onActivityResult.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.ui.adapter.leaderboard.LeaderBoardUserDetailAdapter;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.UserDetailLeaderBoardView;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.UserDetailLeaderBoardViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.DialogUtils;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class UserDetailLeaderBoardFragment
        extends BaseFragment<UserDetailLeaderBoardView, UserDetailLeaderBoardViewModel>
        implements UserDetailLeaderBoardView, LeaderBoardUserDetailAdapter.OnItemClickListener {

    /**
     * Argument keys written by newInstance into the fragment's arguments bundle.
     */
    public static final String ARG_USER_ID = "user_id";
    public static final String ARG_SHOW_SHARE = "show_share";

    @InjectView(R.id.img_photo)
    ImageView mPhotoView;
    @InjectView(R.id.txt_name)
    TypefacedTextView mNameView;
    @InjectView(R.id.txt_surname)
    TypefacedTextView mSurnameView;
    @InjectView(R.id.btn_share)
    TypefacedTextView mShareButtonView;
    @InjectView(R.id.txt_overal_points)
    TypefacedTextView mOveralPointsView;
    @InjectView(R.id.txt_ranking_total)
    TypefacedTextView mRankingTotalView;
    @InjectView(R.id.txt_ranking_among_friends)
    TypefacedTextView mRankingAmongFriendsView;
    @InjectView(R.id.empty_placeholder)
    LinearLayout mEmptyPlaceholderView;
    @InjectView(R.id.games_list)
    RecyclerView mGamesListView;

    private LeaderBoardUserDetailAdapter mLeaderBoardUserDetailAdapter;

    /**
     * Text copies of the points and ranks kept for getImageToShare. They stay null until
     * showProfileData has run.
     */
    private String mOverallPoints;
    private String mRankingTotal;
    private String mRankAmongFriends;

    /**
     * The callback manager receives activity results for the share dialog, which reports them to
     * the callback registered in initializeFacebookShare.
     */
    private CallbackManager mFacebookCallbackManager;
    private ShareDialog mFacebookShareDialog;

    /**
     * Stores the user id and the share flag as arguments, so they are restored with the fragment
     * after it is recreated.
     */
    public static UserDetailLeaderBoardFragment newInstance(int userId, boolean showShare) {
        UserDetailLeaderBoardFragment fragment = new UserDetailLeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putBoolean(ARG_SHOW_SHARE, showShare);
        fragment.setArguments(args);
        return fragment;
    }

    //
    // Fragment lifecycle
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_detail_leaderboard, container, false);
        // Injection must come first, because both initializers below use the bound views.
        ButterKnife.inject(this, rootView);
        initializeListView();
        initializeFacebookShare();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields and built the adapter.
        setModelView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook callback manager is created in onCreateView, so this forwarding depends on
        // the view having been created.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            // storage permission request
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().shareImageOnOther(getImageToShare());
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    //
    // BaseFragment overrides
    //

    @Override
    public Class<UserDetailLeaderBoardViewModel> getViewModelClass() {
        return UserDetailLeaderBoardViewModel.class;
    }

    //
    // UserDetailLeaderboardView implementation
    //

    @Override
    public void showProfileData(GuessUser guessUser, boolean showShare) {

        // The share button is shown or hidden from the flag the caller passes, not from the
        // fragment arguments.
        if (showShare) {
            mShareButtonView.setVisibility(View.VISIBLE);
        } else {
            mShareButtonView.setVisibility(View.GONE);
        }

        // The same numbers are cached as strings so that the share image can show them later
        // without this user object.
        mOverallPoints = String.valueOf(guessUser.getPoints());
        mRankingTotal = String.valueOf(guessUser.getRank());
        mRankAmongFriends = String.valueOf(guessUser.getRankAmongFriends());

        UiUtils.loadPicture(getContext(), guessUser.getPhotoUrl(), mPhotoView, R.drawable.player_placeholder);
        mNameView.setText(guessUser.getFirstName());
        mSurnameView.setText(guessUser.getLastName());
        mOveralPointsView.setText(String.valueOf(guessUser.getPoints()));
        mRankingTotalView.setText(String.valueOf(guessUser.getRank()));
        mRankingAmongFriendsView.setText(String.valueOf(guessUser.getRankAmongFriends()));
    }

    @Override
    public void showGames(ArrayList<Game> games) {
        // The adapter's items are replaced by the new list.
        mLeaderBoardUserDetailAdapter.swapItems(games);
    }

    @Override
    public void showEmptyData() {
        // The games list is hidden and the empty placeholder shown in its place.
        mGamesListView.setVisibility(View.GONE);
        mEmptyPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareImageOnFacebook(Bitmap image) {

        // The bitmap is wrapped as the only medium of the share content. AUTOMATIC lets the SDK
        // choose how to present the dialog, and the outcome goes to the callback registered in
        // initializeFacebookShare.
        SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
        ShareMediaContent content = new ShareMediaContent.Builder().addMedium(photo).build();
        mFacebookShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

    }

    @Override
    public void shareImageOnVKontakte(Bitmap image) {

        // The image is uploaded as JPEG at quality 1f, the top of the SDK's 0 to 1 scale.
        VKUploadImage vkUploadImage = new VKUploadImage(image,
                VKImageParameters.jpgImage(1f));
        VKShareDialogBuilder builder = new VKShareDialogBuilder();
        builder.setAttachmentImages(new VKUploadImage[]{vkUploadImage});
        builder.setShareDialogListener(new VKShareDialogBuilder.VKShareDialogListener() {
            @Override
            public void onVkShareComplete(int postId) {
            }

            @Override
            public void onVkShareCancel() {
            }

            @Override
            public void onVkShareError(VKError error) {
                // Only an error gives feedback, as a toast carrying the SDK's message. Completion
                // and cancellation do nothing.
                unsuccessfulShareToast(error.errorMessage);
            }
        });
        builder.show(getFragmentManager(), "VKdialog");

    }

    @Override
    public void shareImageOnOther(String imagePath, Bitmap image) {

        // Nothing is shared once the fragment is detached. When isExternalAccessAvailable returns
        // false, nothing is shared either.
        if (getActivity() == null) {
            return;
        }

        if (isExternalAccessAvailable()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // imagePath is passed as the MediaStore title; insertImage returns null on failure.
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), image, imagePath, null);
            if (path == null) {
                unsuccessfulShareToast(null);
                return;
            }
            // insertImage returns a content URI string for the stored image, which is then sent as
            // the stream of an ACTION_SEND intent with an image type through a chooser.
            Uri screenshotUri = Uri.parse(path);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            shareIntent.setType("image/*");

            startActivity(Intent.createChooser(shareIntent, getString(R.string.betit_userdetail_action_Share)));
        }

    }

    @OnClick(R.id.btn_share)
    public void onShareClick() {
        // Renders the current stats into a bitmap and passes it to the view model. The bitmap is
        // null when the fragment is detached.
        getViewModel().shareStats(getImageToShare());
    }

    //
    // Private methods
    //

    private void initializeListView() {
        mLeaderBoardUserDetailAdapter = new LeaderBoardUserDetailAdapter(getContext());
        mLeaderBoardUserDetailAdapter.setOnItemClickListener(this);
        // Fixed size tells the RecyclerView that adapter changes do not change its own dimensions,
        // so it skips relayout of itself.
        mGamesListView.setHasFixedSize(true);
        mGamesListView.setAdapter(mLeaderBoardUserDetailAdapter);
    }

    private void initializeFacebookShare() {
        // Created here and then used by onActivityResult and by the share dialog below.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookShareDialog = new ShareDialog(this);
        mFacebookShareDialog.registerCallback(
                mFacebookCallbackManager,
                new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onSuccess(Sharer.Result result) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        // The error dialog is skipped when the fragment is no longer attached,
                        // since it needs a context.
                        if (getContext() != null) {
                            DialogUtils.showErrorDialog(getContext(), getChildFragmentManager(), getString(R.string.betit_fbshare_msg_Please_make_sure_the_facebook_app_is_installed));
                        }
                    }
                });
    }

    private Bitmap getImageToShare() {

        if (getContext() == null) {
            return null;
        }

        // The layout is inflated with no parent and is never attached to a window. It exists only
        // to be drawn into a bitmap.
        View sharePictureLayout = getLayoutInflater().inflate(R.layout.view_share_my_stats, null, false);
        TypefacedTextView txtOverallPoints = (TypefacedTextView) sharePictureLayout.findViewById(R.id.txt_overall_points);
        TypefacedTextView txtRankingTotal = (TypefacedTextView) sharePictureLayout.findViewById(R.id.txt_ranking_total);
        TypefacedTextView txtRankingAmongFriends = (TypefacedTextView) sharePictureLayout.findViewById(R.id.txt_ranking_among_friends);
        ImageView imgSponsor = (ImageView) sharePictureLayout.findViewById(R.id.img_sponsor);

        txtOverallPoints.setText(mOverallPoints);
        txtRankingTotal.setText(mRankingTotal);
        txtRankingAmongFriends.setText(mRankAmongFriends);

        // The sponsor logo depends on the tournament type reported by EventUtils.
        if (EventUtils.isSkodaTournament(getContext())) {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_guess);
        } else {
            imgSponsor.setImageResource(R.drawable.ic_sponsor_iihf);
        }

        int width = (int) UiUtils.dpToPx(getContext(), 350);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // The same exact spec is used for width and height, so the picture is measured as a 350 dp
        // square.
        sharePictureLayout.measure(widthSpec, widthSpec);
        // Layout must follow measure so the children have positions before drawing.
        sharePictureLayout.layout(0, 0, sharePictureLayout.getMeasuredWidth(), sharePictureLayout.getMeasuredHeight());
        // At ARGB_8888 each pixel takes 4 bytes, so a 700 by 700 pixel result uses 1,960,000
        // bytes.
        Bitmap image = Bitmap.createBitmap(sharePictureLayout.getMeasuredWidth(), sharePictureLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        sharePictureLayout.draw(canvas);

        return image;
    }

    /**
     * Shows a short toast, with the reason appended when errorMessage is not null and the plain
     * message otherwise.
     */
    private void unsuccessfulShareToast(String errorMessage) {
        String text;
        if (errorMessage != null) {
            text = "Share unsuccessfull, please try again. Reason: " + errorMessage;
        } else {
            text = "Share unsuccessfull, please try again.";
        }
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
