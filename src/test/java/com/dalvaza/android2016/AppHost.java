package com.dalvaza.android2016;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.dalvaza.android2016.ui.activity.EventsActivity;
import com.dalvaza.android2016.ui.fragment.EventsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host (not a test): the replacement server, the launcher's start, a tap on a
 * tournament (system property host.tournament, its title; default the first one) and, when the
 * system property host.drawer is set, the drawer item of that title. Prints the text of the screen
 * it ends on and saves it to target/app-host/screen.png.
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dhost.tournament=SC19] [-Dhost.drawer=Standings]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        Activity screen = HostDriver.launch();

        if (screen instanceof EventsActivity) {
            tapTournament((FragmentActivity) screen, System.getProperty("host.tournament"));
            screen = HostDriver.follow(screen);
        }
        String drawer = System.getProperty("host.drawer");
        if (drawer != null && !drawer.isEmpty()) {
            openDrawerItem(screen, drawer);
            screen = HostDriver.follow(screen);
        }

        StringBuilder text = new StringBuilder(HostDriver.screenText(screen.getWindow().getDecorView()));
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                text.append(HostDriver.screenText(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===\n" + text);
        HostDriver.savePng(screen, new File("target/app-host/screen.png"));
    }

    /** Runs the app's looper and background loaders until the condition holds (at most a few seconds). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            HostDriver.pump(100);
        }
    }

    /**
     * Taps a tournament as the user does: pages through the featured ones to the page showing the
     * title and taps its activate button, or else opens the list of all tournaments, taps the row
     * showing the title and activates it in the detail that opens. A null title takes the first.
     */
    public static void tapTournament(FragmentActivity screen, String title) {
        Fragment events = screen.getSupportFragmentManager().findFragmentByTag(EventsDialogFragment.TAG);
        ViewPager pager = events.getView().findViewById(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        int all = pager.getAdapter().getCount() - 1;
        for (int page = 0; page < all; page++) {
            View shown = showPage(events, pager, page).getView();
            if (title == null || shows(shown, title)) {
                shown.findViewById(R.id.activate).performClick();
                return;
            }
        }
        Fragment allEvents = showPage(events, pager, all);
        ViewPager categories = allEvents.getView().findViewById(R.id.pager);
        for (int page = 0; page < categories.getAdapter().getCount(); page++) {
            ListView list = showPage(allEvents, categories, page).getView().findViewById(android.R.id.list);
            waitUntil(() -> list.getAdapter() != null);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (title == null || shows(list.getChildAt(i), title)) {
                    list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                    HostDriver.pump(500);
                    allEvents.getChildFragmentManager().findFragmentByTag(EventsDialogFragment.TAG)
                            .getView().findViewById(R.id.action).performClick();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no tournament titled " + title);
    }

    private static Fragment showPage(Fragment parent, ViewPager pager, int page) {
        pager.setCurrentItem(page, false);
        HostDriver.pump(500);
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
    }

    private static boolean shows(View view, String title) {
        return HostDriver.screenText(view).toLowerCase().contains(title.toLowerCase());
    }

    /**
     * Opens the drawer and taps the navigation row with the given title, which closes the drawer
     * and shows that section.
     */
    public static void openDrawerItem(Activity screen, String title) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        drawFrames(screen, () -> drawer.isDrawerOpen(GravityCompat.START));
        ListView list = screen.findViewById(R.id.navigation_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (HostDriver.screenText(row).trim().equalsIgnoreCase(title)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                drawFrames(screen, () -> !drawer.isDrawerVisible(GravityCompat.START));
                HostDriver.pump(500);
                return;
            }
        }
        throw new IllegalArgumentException("no drawer item titled " + title);
    }

    /** Draws the window frame by frame, as the display does, so that its animations (the drawer's slide) run on. */
    private static void drawFrames(Activity screen, BooleanSupplier done) {
        View decor = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            HostDriver.pump(50);
            decor.draw(new Canvas(frame));
        }
    }
}
