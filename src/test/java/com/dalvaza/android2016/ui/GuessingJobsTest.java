package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.AppHost;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.bean.response.guessing.LoginResponse;
import com.dalvaza.android2016.managers.AuthManager;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.UserDetailGuessingActivity;
import com.dalvaza.android2016.ui.dialog.ShareGuessDialogFragment;
import com.dalvaza.android2016.ui.dialog.SharePointsDialogFragment;
import com.dalvaza.android2016.ui.fragment.GameHeaderFragment;
import com.dalvaza.android2016.ui.fragment.GameHeaderGuessFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.vk.sdk.VKAccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J26-J30, the score-guessing game against the replacement server: signing in from a game's
 * header, a guess sent and shared, the leaderboards from the drawer, the points pop-up and the
 * shared images. The Facebook and VK apps are not here: where their SDK would hand the app a
 * sign-in, the test hands over what the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuessingJobsTest {

    private static final int TOURNAMENT = 20;
    /** Not started yet, so it takes guesses. */
    private static final int UPCOMING_GAME = 5;

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        mApp = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        // What the system does for the app's manifest: the Facebook SDK starts from its provider
        // and its activity is there; this host has no Play services for the SDK's advertising id.
        shadowOf(mApp).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Robolectric.buildContentProvider(FacebookInitProvider.class).create(mApp.getPackageName() + ".FacebookInitProvider");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(new ComponentName(mApp, FacebookActivity.class));

        HostDriver.tournamentChosen(TOURNAMENT);
    }

    /** J26: a VK sign-in from the game header is kept by AuthManager and opens the guess. */
    @Test
    public void signInFromGameHeader() throws Exception {
        GameActivity game = openGame(UPCOMING_GAME);
        header(game).getView().findViewById(R.id.button_tap_to_guess).performClick();
        HostDriver.pump(300);
        header(game).getView().findViewById(R.id.button_vkontakte).performClick();

        // What VK's login activity leaves behind: the user's token, then RESULT_OK.
        ShadowActivity.IntentForResult vkLogin = shadowOf(game).getNextStartedActivityForResult();
        Map<String, String> token = new HashMap<>();
        token.put(VKAccessToken.ACCESS_TOKEN, "vk-token-j26");
        token.put(VKAccessToken.USER_ID, "26");
        VKAccessToken.tokenFromParameters(token).save();
        shadowOf(game).receiveResult(vkLogin.intent, Activity.RESULT_OK, new Intent());
        HostDriver.pump(1000);

        AuthManager auth = App.getInstance().getAuthManager();
        assertFalse(auth.getAccessToken().isEmpty());
        assertEquals(AuthManager.VK_LOGIN, auth.getLoginType());
        assertEquals("Fan", auth.getUserFirstName());
        assertTrue(header(game) instanceof GameHeaderGuessFragment);
        assertEquals("Your guess\nCAN\n0\n:\n0\nSWE\nCancel\nOK\n", HostDriver.screenText(header(game).getView()));
    }

    /**
     * J27: signed in with Facebook on the way, a guess is sent and shown, and its image is
     * shared.
     */
    @Test
    public void guessAndShare() throws Exception {
        GameActivity game = openGame(UPCOMING_GAME);
        header(game).getView().findViewById(R.id.button_tap_to_guess).performClick();
        HostDriver.pump(300);
        header(game).getView().findViewById(R.id.button_facebook).performClick();
        facebookSignsIn(game, "fb-token-j27");
        HostDriver.pump(1000);

        View guess = header(game).getView();
        ((NumberPicker) guess.findViewById(R.id.picker_left)).setValue(3);
        ((NumberPicker) guess.findViewById(R.id.picker_right)).setValue(2);
        guess.findViewById(R.id.button_send_guess).performClick();
        HostDriver.pump(1000);
        DialogFragment share = (DialogFragment) header(game).getChildFragmentManager()
                .findFragmentByTag(ShareGuessDialogFragment.class.getName());
        String offer = HostDriver.screenText(share.getDialog().getWindow().getDecorView());
        assertTrue(offer, offer.contains("CAN\n3\n2\nSWE\nShare on Facebook to gain an extra point\nFacebook\n"));

        ByteArrayOutputStream image = captureMediaStore();
        share.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        HostDriver.runServices();
        HostDriver.pump(1000);
        assertSharedImage(game, image);
        assertTrue(header(game) instanceof GameHeaderFragment);
        String shown = HostDriver.screenText(header(game).getView());
        assertTrue(shown, shown.contains("Your guess 3:2\nEdit guess\n"));
    }

    /**
     * J28: the drawer's leaderboard ranks the users, filters them to friends, and a tapped user's
     * guesses open.
     */
    @Test
    public void leaderboards() throws Exception {
        signIn("fb-anna");
        Activity home = HostDriver.start(new Intent(mApp, HomeActivity.class));
        AppHost.openDrawerItem(home, mApp.getString(R.string.sidemenu_item_title_Guessing_leaderboards));
        HostDriver.pump(1000);
        RecyclerView board = home.findViewById(R.id.leaderboard_list);
        assertTrue(HostDriver.screenText(board), HostDriver.screenText(board).startsWith(
                "Anna\nBerg\n11\nIvan\nSokolov\n8\nTom\nCerny\n7\n4\nMia\nLehto\n0\n"));

        home.findViewById(R.id.check_box_layout).performClick();
        HostDriver.pump(1000);
        assertEquals("Anna\nBerg\n11\n4\nMia\nLehto\n0\n", HostDriver.screenText(board));

        board.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = HostDriver.follow(home);
        assertTrue(detail instanceof UserDetailGuessingActivity);
        assertEquals("Preliminary Round\nGame 1\nCAN\n4\n2\nFIN\n1:2\n0\nGame 3\nFIN\n2\n3\nSWE\n3:2\n0\n",
                HostDriver.screenText(detail.findViewById(R.id.games_list)));
    }

    /**
     * J28 from a game: the header's leaderboard opens on the game's tab, ranking its guessers with
     * their guesses, and a tapped one's guesses open.
     */
    @Test
    public void gameLeaderboardFromGameHeader() throws Exception {
        signIn("fb-anna");
        GameActivity game = openGame(1);
        header(game).getView().findViewById(R.id.button_leaderboard).performClick();
        HostDriver.pump(1500);

        Fragment boards = game.getSupportFragmentManager().findFragmentById(R.id.game_overlay);
        ViewPager pager = boards.getView().findViewById(R.id.pager);
        assertEquals("Game", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        RecyclerView board = boards.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.leaderboard_list);
        String ranked = HostDriver.screenText(board);
        assertTrue(ranked, ranked.startsWith("Anna\nBerg\n") && ranked.endsWith("\n6\nIvan\nSokolov\n3:1\n3\nMia\nLehto\n1:2\n0\n"));

        board.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(game).getNextStartedActivity();
        assertEquals(UserDetailGuessingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("user_id", 0));
    }

    /** J29: back in the app after guessed games were scored, the points pop-up lists them. */
    @Test
    public void pointsPopup() throws Exception {
        DialogFragment popup = pointsPopupOnReturn();
        String shown = HostDriver.screenText(popup.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("11 points earned\nCAN\n4\n2\nFIN\n6 points\nFIN\n2\n3\nSWE\n5 points\n"));
    }

    /** J30: the pop-up's share makes an image of the points and hands it to a share intent. */
    @Test
    public void shareImage() throws Exception {
        DialogFragment popup = pointsPopupOnReturn();
        Activity home = popup.getActivity();
        ByteArrayOutputStream image = captureMediaStore();
        popup.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        HostDriver.pump(300);
        assertSharedImage(home, image);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the game as the games list does. */
    private GameActivity openGame(int number) throws Exception {
        try (Cursor c = mApp.getContentResolver().query(IIHFContract.Games.CONTENT_URI,
                new String[]{"game_home_team", "game_guest_team", "game_progress"},
                "game_tournament_id=? AND game_number=?", new String[]{String.valueOf(TOURNAMENT), String.valueOf(number)}, null)) {
            c.moveToFirst();
            Activity game = HostDriver.start(GameActivity.createIntent(mApp,
                    IIHFContract.Games.buildGameDetailUri(String.valueOf(TOURNAMENT), String.valueOf(number)),
                    c.getString(0), c.getString(1), c.getInt(2)));
            HostDriver.runServices();
            HostDriver.pump(1000);
            return (GameActivity) game;
        }
    }

    private static Fragment header(GameActivity game) {
        return game.getSupportFragmentManager().findFragmentById(R.id.game_header);
    }

    /** Hands the activity the result FacebookActivity gives for a granted sign-in. */
    private static void facebookSignsIn(Activity activity, String token) throws Exception {
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        Parcelable request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, facebookAppId(), "fb-user",
                Collections.singleton("public_profile"), null, null, null, null, null);
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, accessToken)));
    }

    private static String facebookAppId() {
        return RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id);
    }

    /** The signed-in state a Facebook sign-in leaves, for the server user of that token. */
    private static void signIn(String facebookToken) {
        LoginResponse login = DataManager.getInstance().getLoginService()
                .loginFacebook("loginFB", null, "test-device", "android", facebookToken).toBlocking().single();
        AuthManager auth = App.getInstance().getAuthManager();
        auth.setAccessToken(login.getAccessToken());
        auth.setUserId(login.getUser().getUserId());
        auth.setUserFirstName(login.getUser().getFirstName());
        auth.setUserLastName(login.getUser().getLastName());
        auth.setLoginType(AuthManager.FB_LOGIN);
    }

    /**
     * Anna, whose guesses of games 1 and 3 the server scored as those games ended while the app
     * was in the background, comes back to it; the server gives SC19 the sponsor's graphics.
     */
    private DialogFragment pointsPopupOnReturn() throws Exception {
        signIn("fb-anna");
        App.getInstance().getAuthManager().setDateTimeWentToBackground(
                String.valueOf(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L));

        FragmentActivity home = (FragmentActivity) HostDriver.start(new Intent(mApp, HomeActivity.class));
        HostDriver.pump(1000);
        DialogFragment popup = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(SharePointsDialogFragment.class.getName());
        assertNotNull(popup);
        return popup;
    }

    /**
     * The system's media store, where the app puts an image to share: the bytes written for the
     * first images inserted land in the returned stream.
     */
    private ByteArrayOutputStream captureMediaStore() {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (int id = 1; id <= 3; id++) {
            shadowOf(mApp.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), () -> image);
        }
        shadowOf(mApp).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return image;
    }

    /** A chooser was started for an image whose stream holds the 350dp square picture. */
    private static void assertSharedImage(Activity activity, ByteArrayOutputStream image) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        Bitmap shared = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size());
        assertEquals(700, shared.getWidth());
        assertEquals(700, shared.getHeight());
    }
}
