// Part of the replacement server (stand-in for the tournament data service): reads the JSON data folder.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's data folder: JSON files read when first asked for and again after they
 * change, handed out as copies. With "shiftDates" in meta.json every date moves by whole days so
 * that meta's "anchorDay" is today.
 */
final class DataFolder {

    /** Date keys by file, with their unit: 1 for seconds, 1000 for milliseconds. */
    private static final Map<String, Map<String, Integer>> DATES = new HashMap<>();

    static {
        DATES.put("games.json", Collections.singletonMap("dateTime", 1));
        Map<String, Integer> tournament = new HashMap<>();
        tournament.put("startDate", 1000);
        tournament.put("endDate", 1000);
        DATES.put("tournaments.json", tournament);
        DATES.put("news.json", Collections.singletonMap("time", 1));
        DATES.put("podcasts.json", Collections.singletonMap("publishedAt", 1));
        DATES.put("social.json", Collections.singletonMap("created", 1));
        DATES.put("venues.json", Collections.singletonMap("createdAt", 1));
    }

    private final File mDir;
    private final Map<String, JsonElement> mCache = new HashMap<>();
    private final Map<String, Long> mLoaded = new HashMap<>();

    DataFolder(File dir) {
        mDir = dir;
    }

    synchronized JsonElement get(String name) {
        File file = new File(mDir, name);
        Long loaded = mLoaded.get(name);
        if (loaded == null || loaded != file.lastModified()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonElement json = JsonParser.parseReader(reader);
                if (DATES.containsKey(name)) {
                    shift(json, DATES.get(name), shiftSeconds());
                }
                mCache.put(name, json);
                mLoaded.put(name, file.lastModified());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mCache.get(name).deepCopy();
    }

    JsonArray array(String name) {
        return get(name).getAsJsonArray();
    }

    JsonObject object(String name) {
        return get(name).getAsJsonObject();
    }

    /** The data's version: seconds of the newest file in the folder. */
    long version() {
        long newest = 0;
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File file : files) {
                newest = Math.max(newest, file.lastModified());
            }
        }
        return newest / 1000;
    }

    private long shiftSeconds() {
        JsonObject meta = object("meta.json");
        if (!meta.has("shiftDates") || !meta.get("shiftDates").getAsBoolean()) {
            return 0;
        }
        LocalDate anchor = LocalDate.parse(str(meta, "anchorDay"));
        return ChronoUnit.DAYS.between(anchor, LocalDate.now()) * 86400L;
    }

    private static void shift(JsonElement json, Map<String, Integer> keys, long seconds) {
        if (seconds == 0) {
            return;
        }
        if (json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                shift(item, keys, seconds);
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Integer unit = keys.get(entry.getKey());
                JsonElement value = entry.getValue();
                if (unit != null && value.isJsonPrimitive()) {
                    long moved = value.getAsLong() + seconds * unit;
                    // News times are text, the others numbers; each keeps its kind.
                    entry.setValue(value.getAsJsonPrimitive().isString()
                            ? new JsonPrimitive(String.valueOf(moved)) : new JsonPrimitive(moved));
                } else {
                    shift(value, keys, seconds);
                }
            }
        }
    }

    // ------------------------------------------------------------------ small JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /**
     * The objects of the array whose keys hold the given values, compared as text (so 20 matches
     * "20"); pairs are key, value, and a null value leaves that key unchecked.
     */
    static List<JsonObject> where(JsonArray array, String... keyValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keyValues.length && match; i += 2) {
                match = keyValues[i + 1] == null || keyValues[i + 1].equalsIgnoreCase(str(o, keyValues[i]));
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) {
            array.add(o);
        }
        return array;
    }
}
