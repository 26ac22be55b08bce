/*
 * Checks which screen the startup activity hands over to. Each test first stores or clears the
 * chosen tournament in the application. startAndGetNext then launches the startup screen, lets
 * three seconds of the main looper's delayed work run, and returns the intent the screen started:
 * the events list when no tournament is stored, home when one is.
 */
package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.ui.activity.EventsActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.StartupActivity;
import com.dalvaza.android2016.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J01: the launcher goes on to the tournament list until a tournament is chosen, then to home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void withoutTournamentEndsOnEvents() throws Exception {
        // Clears any stored tournament so the startup screen finds none chosen.
        EventUtils.unsetTournamentId(RuntimeEnvironment.getApplication());
        assertEquals(EventsActivity.class.getName(), startAndGetNext().getComponent().getClassName());
    }

    @Test
    public void withTournamentEndsOnHome() throws Exception {
        // Stores tournament 1 so the startup screen finds one already chosen.
        EventUtils.setTournamentId(RuntimeEnvironment.getApplication(), 1);
        assertEquals(HomeActivity.class.getName(), startAndGetNext().getComponent().getClassName());
    }

    private static Intent startAndGetNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = HostDriver.start(new Intent(app, StartupActivity.class));
        // The startup screen stays up for a moment before it moves on.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Read only after the idle, because the hand-over happens in the delayed work; read
        // earlier it would still be null.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + app.getPackageName(), next);
        // The startup screen must also finish itself once it has started the next one.
        assertTrue(activity.isFinishing());
        return next;
    }
}
