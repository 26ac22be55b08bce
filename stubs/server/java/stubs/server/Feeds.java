// Part of the replacement server (stand-in for the tournament data service): social feeds, venue calls and images.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubs.server.DataFolder.list;
import static stubs.server.DataFolder.str;
import static stubs.server.DataFolder.where;

/**
 * The social feeds (social.json), the venue service (venues.json) and the pictures the data names
 * ("@/img/..."), as the replacement server answers them.
 */
final class Feeds {

    private final DataFolder mData;
    private final Set<String> mVenueTokens = new HashSet<>();
    /** The check-ins received, oldest first. */
    final JsonArray mCheckins = new JsonArray();

    Feeds(DataFolder data) {
        mData = data;
    }

    /**
     * /social/{network}: the network's posts, newest first, one page ("page" from 1, "size"). With
     * "accounts" (comma separated) or "noc" the posts of those accounts or that team, else those
     * of "tournamentId"; "q" keeps the posts whose text or name holds it or whose team it names.
     */
    JsonObject social(String network, Map<String, String> p) {
        Set<String> accounts = new HashSet<>();
        if (p.get("accounts") != null && !p.get("accounts").isEmpty()) {
            accounts.addAll(Arrays.asList(p.get("accounts").split(",")));
        }
        String noc = p.get("noc");
        boolean bySource = !accounts.isEmpty() || noc != null;
        String q = p.get("q") == null ? null : p.get("q").toLowerCase(Locale.ROOT);
        List<JsonObject> posts = where(mData.array("social.json"), "network", network,
                "tournamentId", bySource ? null : p.get("tournamentId"));
        posts.removeIf(post -> bySource && !accounts.contains(str(post, "account"))
                && (noc == null || !noc.equalsIgnoreCase(str(post, "noc"))));
        if (q != null) {
            posts.removeIf(post -> !(str(post, "message").toLowerCase(Locale.ROOT).contains(q)
                    || str(post, "name").toLowerCase(Locale.ROOT).contains(q)
                    || !str(post, "noc").isEmpty() && q.contains(str(post, "noc").toLowerCase(Locale.ROOT))));
        }
        posts.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        int page = Math.max(intParam(p, "page", 1), 1);
        int size = Math.max(intParam(p, "size", 10), 1);
        int from = Math.min((page - 1) * size, posts.size());
        int to = Math.min(from + size, posts.size());
        JsonObject answer = new JsonObject();
        answer.add("items", list(posts.subList(from, to)));
        answer.addProperty("page", page);
        answer.addProperty("more", to < posts.size());
        return answer;
    }

    /**
     * /foursquare/...: "oauth2/token" grants a token, "venues/{id}" is the venue with its tips and
     * photo addresses, "venues/{id}/photos" a page of them ("offset", "limit"), "checkins/add" a
     * check-in at "venueId" with the "shout" message, for a granted "oauth_token".
     */
    JsonObject foursquare(String path, Map<String, String> p) {
        JsonObject answer = new JsonObject();
        String[] parts = path.split("/");
        if (path.equals("oauth2/token")) {
            String token = UUID.randomUUID().toString();
            mVenueTokens.add(token);
            answer.addProperty("access_token", token);
        } else if (parts.length == 2 && parts[0].equals("venues")) {
            answer.add("venue", venue(parts[1]));
        } else if (parts.length == 3 && parts[0].equals("venues") && parts[2].equals("photos")) {
            JsonArray photos = venue(parts[1]).getAsJsonArray("photos");
            int offset = Math.max(intParam(p, "offset", 0), 0);
            int limit = Math.max(intParam(p, "limit", 20), 1);
            JsonArray items = new JsonArray();
            for (int i = offset; i < Math.min(offset + limit, photos.size()); i++) {
                items.add(photos.get(i));
            }
            answer.addProperty("count", photos.size());
            answer.add("items", items);
        } else if (path.equals("checkins/add")) {
            if (!mVenueTokens.contains(p.get("oauth_token"))) {
                throw new TournamentServer.Failure(401, "Grant access first.");
            }
            venue(p.get("venueId"));
            JsonObject checkin = new JsonObject();
            checkin.addProperty("id", "c-" + (mCheckins.size() + 1));
            checkin.addProperty("createdAt", System.currentTimeMillis() / 1000);
            checkin.addProperty("venueId", p.get("venueId"));
            checkin.addProperty("shout", p.get("shout"));
            mCheckins.add(checkin);
            answer.add("checkin", checkin);
        } else {
            throw new TournamentServer.Failure(404, "No such venue call: " + path);
        }
        return answer;
    }

    private JsonObject venue(String id) {
        List<JsonObject> venues = where(mData.array("venues.json"), "id", id);
        if (id == null || venues.isEmpty()) {
            throw new TournamentServer.Failure(404, "No such venue: " + id);
        }
        return venues.get(0);
    }

    /** A square PNG in a colour picked by the name, for every picture the data names. */
    byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int intParam(Map<String, String> p, String key, int fallback) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
