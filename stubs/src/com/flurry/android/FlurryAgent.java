// Stand-in for Flurry analytics (not served here): records logged events in memory instead of
// sending them anywhere.
package com.flurry.android;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static final List<Map.Entry<String, Map<String, String>>> EVENTS = new ArrayList<>();

    private FlurryAgent() {
    }

    /** Nothing is sent, so a session needs no setup. */
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    /** Keeps a copy of the parameters, so later changes to the caller's map are not recorded. */
    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        Map<String, String> copy = parameters == null ? Collections.emptyMap() : new HashMap<>(parameters);
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, Collections.unmodifiableMap(copy)));
    }

    /** Every event logged so far (name and parameters), oldest first. */
    public static synchronized List<Map.Entry<String, Map<String, String>>> getLoggedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
