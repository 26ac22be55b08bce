package com.dalvaza.android2016;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.ui.activity.StartupActivity;
import com.dalvaza.android2016.utils.EventUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.TournamentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: the replacement server, the services and
 * activities that the app starts, the main looper and background loaders, and reading the screen.
 */
public final class HostDriver {

    private static TournamentServer sServer;
    private static final List<ActivityController<? extends Activity>> sStarted = new ArrayList<>();

    private HostDriver() {
    }

    /**
     * Android tells a content observer of a change to its URI, to a URI above it and, as here, to
     * a URI below it (a list loaded from .../tournament/20 reloads when the sync writes to the
     * table's base URI); Robolectric's resolver leaves out the last.
     */
    @Implements(ContentResolver.class)
    public static class DescendantsNotified extends ShadowContentResolver {
        /** URI, observer and the application of the test that registered it. */
        private static final List<Object[]> sObservers = new CopyOnWriteArrayList<>();

        @Implementation
        protected void registerContentObserver(Uri uri, boolean descendants, ContentObserver observer) {
            super.registerContentObserver(uri, descendants, observer);
            sObservers.add(new Object[]{uri, observer, RuntimeEnvironment.getApplication()});
        }

        @Implementation
        protected void unregisterContentObserver(ContentObserver observer) {
            super.unregisterContentObserver(observer);
            sObservers.removeIf(o -> o[1] == observer);
        }

        @Implementation
        protected void notifyChange(Uri uri, ContentObserver observer, int flags) {
            super.notifyChange(uri, observer, flags);
            sObservers.removeIf(o -> o[2] != RuntimeEnvironment.getApplication());
            for (Object[] o : sObservers) {
                Uri below = (Uri) o[0];
                if (o[1] != observer && uri.getAuthority().equals(below.getAuthority())
                        && below.getPath().startsWith(uri.getPath() + "/")) {
                    ((ContentObserver) o[1]).dispatchChange(false, below);
                }
            }
        }
    }

    /** Starts the replacement server once per JVM on a free local port and points the app at it. */
    public static synchronized void startServer() throws IOException {
        if (sServer == null) {
            sServer = new TournamentServer();
            int port = sServer.start(0);
            System.setProperty("app.server", "http://127.0.0.1:" + port);
        }
    }

    /** The replacement server that startServer started. */
    public static TournamentServer server() {
        return sServer;
    }

    /**
     * As when the user has chosen the tournament (EventUtils.activateTournament): the tournament
     * list and its games synced, the tournament set and its data read. The provider must be there.
     */
    public static void tournamentChosen(int tournamentId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceHelper.getInstance(app).fetchTournamentList();
        ServiceHelper.getInstance(app).fetchGamesList(tournamentId);
        runServices();
        EventUtils.setTournamentId(app, tournamentId);
        EventUtils.initTournamentData(app);
    }

    /** Starts the replacement server, then the app as the launcher does; the screen it ends on. */
    public static Activity launch() throws Exception {
        startServer();
        return follow(start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartupActivity.class.getName())));
    }

    /** Runs the main looper for the given app time, letting background loaders and tasks finish. */
    public static void pump(long millis) {
        long steps = Math.max(1, millis / 100);
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs every service the app has started, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            Class<? extends Service> cls =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) cls, intent).create().handleIntent();
            } else {
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Follows the activities that the given one starts, running services and loaders, until none is started. */
    public static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 10; i++) {
            runServices();
            pump(1500);
            runServices();
            pump(500);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return current;
            }
            current = start(next);
        }
        return current;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        sStarted.add(controller);
        pump(500);
        return controller.get();
    }

    /** Destroys the activities started since the last call, newest first, as when the app's task is closed. */
    public static void closeActivities() {
        for (int i = sStarted.size() - 1; i >= 0; i--) {
            sStarted.get(i).close();
        }
        sStarted.clear();
    }

    /** The text of every shown TextView under the root, one a line. */
    public static String screenText(View root) {
        StringBuilder sb = new StringBuilder();
        appendText(root, sb);
        return sb.toString();
    }

    private static void appendText(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendText(group.getChildAt(i), sb);
            }
        }
    }

    /** The first shown view of the type at or below the given one, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays out the activity's window at the configured screen size and draws it into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
