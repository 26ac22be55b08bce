package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvaza.android2016.AppHost;
import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.FoursquareActivity;
import com.dalvaza.android2016.ui.activity.GalleryActivity;
import com.dalvaza.android2016.ui.activity.ScoreboardActivity;
import com.dalvaza.android2016.ui.fragment.CheckInDialogFragment;
import com.dalvaza.android2016.ui.fragment.FoursquareInfoFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10, J11: the venue and the scoreboard of today's live game (CZE–CAN, game 4 of SC19 on the
 * replacement server), reached from the games on the home screen and the game centre.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueScoreboardJobsTest {

    /** J10: the map on the game info opens the venue: details, tips, its photos; a check-in. */
    @Test
    public void venue() throws Exception {
        Activity game = liveGame();
        ((ViewPager) game.findViewById(R.id.pager)).setCurrentItem(0, false);
        HostDriver.follow(game);
        game.findViewById(R.id.consume_map_touch).performClick();
        FragmentActivity venue = (FragmentActivity) next(game);
        assertTrue(venue instanceof FoursquareActivity);
        AbsListView list = venue.findViewById(R.id.list);
        String info = HostDriver.screenText(list);
        assertTrue(info, info.startsWith("Lakeside Arena\n8.7\n1240 check-ins\n"));
        list.setSelection(list.getCount() - 1);
        HostDriver.pump(300);
        String tips = HostDriver.screenText(list);
        assertTrue(tips, tips.contains("Jon P.\n"));
        assertTrue(tips, tips.endsWith("Best fries are in the north stand.\n"));

        // A photo opens the gallery with all the venue's photos, paged in from the venue service.
        ViewPager photos = venue.getSupportFragmentManager().findFragmentByTag(FoursquareInfoFragment.TAG)
                .getView().findViewById(R.id.pager);
        assertEquals(7, photos.getAdapter().getCount());
        photos.getChildAt(0).performClick();
        Activity gallery = next(venue);
        assertTrue(gallery instanceof GalleryActivity);
        HostDriver.pump(1000);
        assertEquals(7, ((GridView) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
        // Check-in: access granted, the text written and confirmed in the dialog, the check-in sent
        // with it.
        venue.findViewById(R.id.map_action_check).performClick();
        HostDriver.pump(1000);
        DialogFragment dialog = (DialogFragment) venue.getSupportFragmentManager()
                .findFragmentByTag(FoursquareInfoFragment.TAG).getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(CheckInDialogFragment.TAG);
        ((EditText) dialog.getDialog().findViewById(R.id.checkin_input_text)).setText("Go Canada!");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostDriver.pump(1000);
        assertEquals(venue.getString(R.string.checkin_dialog_success), ShadowToast.getTextOfLatestToast());
        JsonArray checkins = HostDriver.server().checkins();
        assertEquals("Go Canada!", checkins.get(checkins.size() - 1).getAsJsonObject().get("shout").getAsString());
    }

    /** J11: the game centre's scoreboard: score, shots, penalties, and its cycle of info pages. */
    @Test
    public void scoreboard() throws Exception {
        Activity game = liveGame();
        Menu menu = shadowOf(game).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (game.getString(R.string.game_menu_scoreboard).equals(menu.getItem(i).getTitle().toString())) {
                game.onOptionsItemSelected(menu.getItem(i));
            }
        }
        Activity board = next(game);
        assertTrue(board instanceof ScoreboardActivity);
        String screen = HostDriver.screenText(board.getWindow().getDecorView());
        assertTrue(screen, screen.contains("CZE\n1\n1\nCAN\n2nd period\nSOG\n11\nInterference\n5\n"));

        // Each page stays five seconds; the penalties page joins as the game has penalties.
        Set<String> pages = new LinkedHashSet<>();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4700));
            HostDriver.pump(300);
            pages.add(((TextView) board.findViewById(R.id.title_strip)).getText().toString());
            shown.append(HostDriver.screenText(board.findViewById(R.id.detail_frame)));
        }
        assertEquals(new LinkedHashSet<>(Arrays.asList("Game stats", "Scoring efficiency", "Goalkeeping",
                "Penalty killing", "Power play", "Penalties", "Powered by")), pages);
        assertTrue(shown.toString(), shown.toString().contains("95.12%\n92.31%\n41 shots\n39 shots\n"));
    }

    /** The launcher, a tap on SC19, then a tap on today's live game in the games. */
    private static Activity liveGame() throws Exception {
        Activity events = HostDriver.launch();
        AppHost.tapTournament((FragmentActivity) events, "SC19");
        Activity home = HostDriver.follow(events);
        AbsListView games = HostDriver.find(home.findViewById(R.id.content_frame), AbsListView.class);
        for (int i = 0; i < games.getChildCount(); i++) {
            View row = games.getChildAt(i);
            if (HostDriver.screenText(row).contains("CZE\n1\n:\n1\nCAN")) {
                int position = games.getFirstVisiblePosition() + i;
                games.performItemClick(row, position, games.getItemIdAtPosition(position));
            }
        }
        return next(home);
    }

    /** The screen that the given one started, followed and with the data it fetched shown. */
    private static Activity next(Activity from) throws Exception {
        Activity next = HostDriver.follow(HostDriver.start(shadowOf(from).getNextStartedActivity()));
        HostDriver.pump(1000);
        return next;
    }
}
