/*
 * Lets the user sign in with Facebook or VKontakte and reports the outcome to the hosting
 * activity. onCreate fetches the activity listener and sets up both SDK callbacks before any click
 * can arrive, and onCreateView injects the layouts and buttons. A login button swaps the buttons
 * for a progress layout and starts the SDK flow. onActivityResult routes the returned result to
 * the VK callback or the Facebook callback manager: success paths hand the access token string to
 * the view model, while cancel and error paths restore the buttons. loginSuccess, from the view
 * interface this fragment implements, and the cancel button both forward to the activity listener.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameHeaderLoginView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameHeaderLoginViewModel;
import com.dalvaza.android2016.utils.LogUtils;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;

/**
 * Game's user login screen.
 */
public class GameHeaderLoginFragment
        extends BaseFragment<GameHeaderLoginView, GameHeaderLoginViewModel>
        implements GameHeaderLoginView {

    /**
     * Permission scope names passed to VKSdk.login; changing them changes what the VK user is
     * asked to grant.
     */
    private static final String[] VK_LOGIN_SCOPE = {"friends", "wall", "photos"};

    public static final String TAG = LogUtils.makeLogTag(GameHeaderLoginFragment.class);

    @InjectView(R.id.buttons_layout)
    LinearLayout mButtonsLayout;

    @InjectView(R.id.progress_layout)
    LinearLayout mProgressLayout;

    private LoginManager mFacebookLoginManager;

    private CallbackManager mFacebookCallbackManager;

    /**
     * Callback handed to VKSdk.onActivityResult; it is built in vKontakteLoginConfig, so it is
     * null until onCreate has run.
     */
    private VKCallback<VKAccessToken> mVKontakteCallbackManager;

    /**
     * Host activity listener. It may be null, so every use is guarded.
     */
    private GameHeaderLoginFragmentListener mGameHeaderLoginFragmentListener;

    public static GameHeaderLoginFragment newInstance() {
        GameHeaderLoginFragment fragment = new GameHeaderLoginFragment();
        new Bundle();
        return fragment;
    }

    public GameHeaderLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here; loginSuccess and onCancelLoginClick use this cached reference later.
        mGameHeaderLoginFragmentListener = getActivityListener(GameHeaderLoginFragmentListener.class);
        facebookLoginConfig();
        vKontakteLoginConfig();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_header_login, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk.onActivityResult returns true when it has handled the result and dispatched it to
        // the VK callback. Only otherwise is the result offered to the Facebook callback manager
        // and to the superclass.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, mVKontakteCallbackManager)) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Class<GameHeaderLoginViewModel> getViewModelClass() {
        return GameHeaderLoginViewModel.class;
    }

    @Override
    public void loginSuccess() {
        if (mGameHeaderLoginFragmentListener != null) mGameHeaderLoginFragmentListener.onLoginSuccess();
    }

    @OnClick(R.id.button_facebook)
    public void onFacebookLoginClick() {
        // Progress is shown before the SDK call. Only the callback's cancel or error paths hide it
        // again, so on success it stays visible.
        showProgress(true);
        mFacebookLoginManager.logInWithReadPermissions(this,
                Arrays.asList("public_profile", "user_friends"));
    }

    @OnClick(R.id.button_vkontakte)
    public void onVKontakteLoginClick() {
        // VKSdk.login needs an activity, so a click while the fragment is detached does nothing
        // and the buttons stay visible.
        if (getActivity() != null) {
            showProgress(true);
            VKSdk.login(getActivity(), VK_LOGIN_SCOPE);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancelLoginClick() {
        if (mGameHeaderLoginFragmentListener != null) mGameHeaderLoginFragmentListener.onCancelLogin();
    }

    private void facebookLoginConfig() {
        mFacebookLoginManager = LoginManager.getInstance();
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // The callback is registered with this fragment's own CallbackManager, so it fires only
        // when onActivityResult forwards a result to that manager.
        mFacebookLoginManager.registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleFacebookLogInResult(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        showProgress(false);
                    }
                }
        );
    }

    private void vKontakteLoginConfig() {
        mVKontakteCallbackManager = new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                handleVKontakteLogInResult(res);
            }

            @Override
            public void onError(VKError error) {
                showProgress(false);
            }
        };
    }

    private void handleFacebookLogInResult(LoginResult result) {
        // The view model receives only the token string, not the whole LoginResult.
        getViewModel().facebookLogin(result.getAccessToken().getToken());
    }

    private void handleVKontakteLogInResult(VKAccessToken token) {
        getViewModel().vKontakteLogin(token.accessToken);
    }

    /**
     * Keeps the two layouts mutually exclusive: true hides the buttons and shows progress, and
     * false does the reverse. It relies on both injected layout fields being set.
     */
    private void showProgress(boolean enabled) {
        if (enabled) {
            mButtonsLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressLayout.setVisibility(View.GONE);
            mButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be implemented by activities which contain herein fragment
     */
    public interface GameHeaderLoginFragmentListener {
        /**
         * Called from loginSuccess when the listener is present.
         */
        void onLoginSuccess();

        /**
         * Called when the cancel button is clicked and the listener is present.
         */
        void onCancelLogin();
    }
}
