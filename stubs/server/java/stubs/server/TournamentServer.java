/*
 * Stands in for the servers the app talks to, which can't be reached here: the tournament data
 * service (form POSTs to .../query.php routed on "requestName", from RemoteExecutor, DataManager's
 * Retrofit services and TwitterUtils), the score-guessing game with its leaderboards, the social
 * feeds read by the data.social loaders and the venue service of the Foursquare client stand-in.
 * Every answer is built from the JSON files of a data folder (stubs/server/data) and the state sent
 * to it (guesses, cheers, check-ins, notification choices), selected by the request's fields, in the
 * JSON shapes the app's data/io handlers and response beans read.
 *
 * Run: java -cp <test class path> stubs.server.TournamentServer [port, default 8080] and start the
 * app with -Dapp.server=http://127.0.0.1:<port>.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubs.server.DataFolder.dbl;
import static stubs.server.DataFolder.list;
import static stubs.server.DataFolder.num;
import static stubs.server.DataFolder.str;
import static stubs.server.DataFolder.where;
import static stubs.server.Feeds.intParam;

public final class TournamentServer {

    /** An answer other than 200: its status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Player statistics types: rank field, position kept (null: all but goalkeepers), sort key. */
    private static final Map<String, String[]> PLAYER_STATISTICS = new HashMap<>();

    static {
        PLAYER_STATISTICS.put("points", new String[]{"rankPoints", null, "rankStatPoints"});
        PLAYER_STATISTICS.put("goals", new String[]{"rankGoals", null, "rankStatGoals"});
        PLAYER_STATISTICS.put("assists", new String[]{"assistRank", null, "assists"});
        PLAYER_STATISTICS.put("plusminus", new String[]{"plusMinusRank", null, "plusMinus"});
        PLAYER_STATISTICS.put("penalties", new String[]{"penRank", null, "pim"});
        PLAYER_STATISTICS.put("saves", new String[]{"rankGoalkeeping", "GK", "svs"});
        PLAYER_STATISTICS.put("defense", new String[]{"defRank", "D", "rankStatPoints"});
        PLAYER_STATISTICS.put("faceoff", new String[]{"faceoffRank", "F", "faceoffPerc"});
    }

    private static final String[] TEAM_STATISTICS = {"gk", "pen", "pk", "pp", "se"};

    private final DataFolder mData;
    private final GuessingGame mGuessing;
    private final Feeds mFeeds;
    /** Per game ("tournament:game") and device: the side cheered for (1 home, 2 guest). */
    private final Map<String, Map<String, Integer>> mBids = new HashMap<>();
    private final Map<String, Set<String>> mCheckIns = new HashMap<>();
    /** Notification choices {goal, period, game, penalty, local} per game or team and device. */
    private final Map<String, Map<String, int[]>> mGameAlerts = new HashMap<>();
    private final Map<String, Map<String, int[]>> mTeamAlerts = new HashMap<>();
    /** Per team ("tournament:noc"): the devices that cheered. */
    private final Map<String, Set<String>> mCheers = new HashMap<>();
    /** Registered devices and their push ids. */
    private final Map<String, String> mDevices = new HashMap<>();
    private HttpServer mHttp;

    /** Reads the data folder named by the system property stubs.server.data, or stubs/server/data. */
    public TournamentServer() {
        this(new File(System.getProperty("stubs.server.data", "stubs/server/data")));
    }

    public TournamentServer(File dataFolder) {
        mData = new DataFolder(dataFolder);
        mGuessing = new GuessingGame(mData);
        mFeeds = new Feeds(mData);
    }

    /** Starts listening on this machine; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
        return mHttp.getAddress().getPort();
    }

    /** The venue check-ins received, oldest first. */
    public JsonArray checkins() {
        return mFeeds.mCheckins;
    }

    public void stop() {
        if (mHttp != null) {
            mHttp.stop(0);
            mHttp = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new TournamentServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Tournament server on http://127.0.0.1:" + port
                + " (start the app with -Dapp.server=http://127.0.0.1:" + port + ")");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = params(exchange);
            if (path.startsWith("/img/")) {
                type = "image/png";
                body = mFeeds.image(path);
            } else {
                JsonElement answer = path.startsWith("/social/") ? mFeeds.social(path.substring(8), p)
                        : path.startsWith("/foursquare/") ? mFeeds.foursquare(path.substring(12), p)
                        : answer(p.get("requestName"), p);
                body = withBase(answer.toString(), exchange).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure | NumberFormatException e) {
            status = e instanceof Failure ? ((Failure) e).status : 400;
            body = error(status, e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = error(status, e.toString()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // The app drops the first character and keeps the rest as its last-update mark.
        exchange.getResponseHeaders().set("X-IIHF-LastUpdate", "t" + mData.version());
        exchange.getResponseHeaders().set("X-IIHF-DataActual", "1");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Addresses in the data written "@/..." point at this server, as the client reached it. */
    private static String withBase(String json, HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return json.replace("\"@/", "\"http://" + host + "/");
    }

    private static String error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ERROR");
        answer.addProperty("code", status);
        answer.addProperty("message", message);
        answer.add("error", error);
        return answer.toString();
    }

    /** The query's and the form body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    // ------------------------------------------------------------------ tournament service

    private JsonElement answer(String request, Map<String, String> p) {
        if (request == null) {
            throw new Failure(400, "No requestName.");
        }
        String t = p.get("tournamentId");
        String n = p.get("gameNumber");
        String device = p.get("deviceId");
        switch (request) {
            case "tournamentList":
                List<JsonObject> tournaments = where(mData.array("tournaments.json"));
                tournaments.sort(Comparator.comparingInt(o -> num(o, "sort")));
                return list(tournaments);
            case "games":
                return games(p);
            case "bid":
                game(t, n);
                map(mBids, GuessingGame.key(t, n)).put(required(device), Integer.valueOf(p.get("bid")));
                return games(p);
            case "checkIn":
                game(t, n);
                mCheckIns.computeIfAbsent(GuessingGame.key(t, n), k -> new HashSet<>()).add(required(device));
                return games(p);
            case "notificationGameRegister":
                game(t, n);
                map(mGameAlerts, GuessingGame.key(t, n)).put(required(device), alerts(p));
                return games(p);
            case "teamList":
                return list(teams(t, p.get("noc"), device));
            case "cheer":
                mCheers.computeIfAbsent(t + ":" + p.get("teamCode"), k -> new HashSet<>()).add(required(device));
                return list(teams(t, p.get("teamCode"), device));
            case "notificationTeamRegister":
                map(mTeamAlerts, t + ":" + p.get("noc")).put(required(device), alerts(p));
                return list(teams(t, p.get("noc"), device));
            case "teamMembers":
                return list(where(mData.array("players.json"), "tournamentID", t, "noc", p.get("noc"),
                        "memberID", p.get("memberId")));
            case "teamStandings":
                return list(standings(t));
            case "finalRanking":
                return list(finalRanking(t));
            case "gameResults":
                return list(where(mData.array("gameResults.json"), "tournamentID", t, "gameNumber", n));
            case "gameLineup":
                return list(lineup(game(t, n)));
            case "gameSituations":
                // The game's events; the extended list is its shots, placed on the rink (x, y).
                List<JsonObject> events = situations(t, n);
                events.removeIf(o -> o.has("x"));
                return list(events);
            case "gameSituationsExtended":
                List<JsonObject> shots = situations(t, n);
                shots.removeIf(o -> !o.has("x"));
                return list(shots);
            case "gameOfficials":
                return list(where(mData.array("officials.json"), "tournamentID", t, "gameNumber", n));
            case "scoreboard":
                return scoreboard(game(t, n));
            case "statistics":
                return list(statistics(t, p.get("type")));
            case "historicalData":
                return historicalData(p.get("memberID"));
            case "historicalGames":
                return list(historicalGames(p.get("homeTeam"), p.get("guestTeam")));
            case "gameDetailPlayerComparison":
                return playerComparison(game(t, n));
            case "gameDetailTeamStats":
                return teamComparison(game(t, n));
            case "gameDetailTeamRankHistory":
                return list(rankHistory(game(t, n)));
            case "bestPlayerGame":
                return bestPlayerGame(t, p.get("memberId"));
            case "calendar":
                return calendar(p.get("offset"));
            case "whatsNew":
                return list(news(t, null, time(p.get("dateFrom")), time(p.get("dateTo"))));
            case "myTeamNews":
                return list(news(t, p.get("noc"), -1, -1));
            case "myTeam":
                return myTeam(p);
            case "podcasts":
                List<JsonObject> podcasts = where(mData.array("podcasts.json"), "tournamentID", t);
                podcasts.sort(Comparator.comparingLong(o -> -o.get("publishedAt").getAsLong()));
                return list(podcasts);
            case "actualAppVersion":
                JsonObject version = new JsonObject();
                version.addProperty("version", num(mData.object("meta.json"), "appVersion"));
                JsonArray versions = new JsonArray();
                versions.add(version);
                return versions;
            case "bannedTweets":
                return mData.array("bannedTweets.json");
            case "deviceReg":
            case "notificationRegister":
            case "notificationRegisterDevice":
                mDevices.put(required(device), p.getOrDefault("registerId", ""));
                return result();
            case "notificationUnregisterDevice":
                mDevices.remove(required(device));
                return result();
            default:
                return guessing(request, p);
        }
    }

    private JsonElement guessing(String request, Map<String, String> p) {
        String t = p.get("tournamentId");
        GuessingGame.User me = mGuessing.user(p.get("accessToken"));
        switch (request) {
            case "loginFB":
                return mGuessing.login("fb", p.get("accessToken"));
            case "loginVK":
                return mGuessing.login("vk", p.get("accessToken"));
            case "guess": {
                JsonObject game = game(t, p.get("gameNumber"));
                mGuessing.guess(mGuessing.requireUser(p.get("accessToken")), game,
                        Integer.parseInt(p.get("homeTeamGuess")), Integer.parseInt(p.get("guestTeamGuess")));
                return withState(game, p);
            }
            case "addExtraPoints":
                return mGuessing.addExtraPoints(mGuessing.requireUser(p.get("accessToken")),
                        game(t, p.get("gameNumber")));
            case "guessPointsChanges":
                return mGuessing.pointsChanges(p.get("accessToken"), t, Long.parseLong(p.get("dateTimeStart")),
                        Long.parseLong(p.get("dateTimeEnd")), game -> withState(game, p));
            case "leaderboardTotal":
                return mGuessing.leaderboardTotal(me, t, "1".equals(p.get("onlyMyFriends")),
                        intParam(p, "page", 1), intParam(p, "size", 20));
            case "leaderboardGame":
                return mGuessing.leaderboardGame(me, game(t, p.get("gameNumber")),
                        "1".equals(p.get("onlyMyFriends")), intParam(p, "page", 1), intParam(p, "size", 20));
            case "leaderboardUserDetail":
                return mGuessing.userDetail(me, t, Integer.parseInt(p.get("userId")), game -> withState(game, p));
            default:
                throw new Failure(400, "Unknown request " + request + ".");
        }
    }

    private static String required(String device) {
        if (device == null || device.isEmpty()) {
            throw new Failure(400, "No deviceId.");
        }
        return device;
    }

    private static <V> Map<String, V> map(Map<String, Map<String, V>> maps, String key) {
        return maps.computeIfAbsent(key, k -> new HashMap<>());
    }

    private static JsonArray result() {
        JsonObject result = new JsonObject();
        result.addProperty("result", 1);
        JsonArray answer = new JsonArray();
        answer.add(result);
        return answer;
    }

    /** "yyyy-MM-dd HH:mm:ss" on this machine's clock as epoch seconds; -1 when absent. */
    private static long time(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (ParseException e) {
            throw new Failure(400, "Bad date " + text + ".");
        }
    }

    // ------------------------------------------------------------------ games and teams

    private JsonObject game(String t, String n) {
        List<JsonObject> games = where(mData.array("games.json"), "tournamentID", t, "gameNumber", n);
        if (t == null || n == null || games.isEmpty()) {
            throw new Failure(404, "No game " + n + " in tournament " + t + ".");
        }
        return games.get(0);
    }

    /** Games by tournament, number and time span, each with what this device and user did. */
    private JsonArray games(Map<String, String> p) {
        long from = time(p.get("dateFrom"));
        long to = time(p.get("dateTo"));
        JsonArray answer = new JsonArray();
        for (JsonObject game : where(mData.array("games.json"), "tournamentID", p.get("tournamentId"),
                "gameNumber", p.get("gameNumber"))) {
            long at = game.get("dateTime").getAsLong();
            if ((from < 0 || at >= from) && (to < 0 || at <= to)) {
                answer.add(withState(game, p));
            }
        }
        return answer;
    }

    private JsonObject withState(JsonObject game, Map<String, String> p) {
        String key = GuessingGame.key(game);
        String device = p.get("deviceId");
        Map<String, Integer> bids = map(mBids, key);
        int home = 0;
        for (int side : bids.values()) {
            home += side == 1 ? 1 : 0;
        }
        game.addProperty("homeTeamGuess", home);
        game.addProperty("guestTeamGuess", bids.size() - home);
        game.addProperty("userGuess", bids.getOrDefault(device, 0));
        Set<String> checkIns = mCheckIns.getOrDefault(key, new HashSet<>());
        game.addProperty("checkInsCount", num(game, "checkInsCount") + checkIns.size());
        game.addProperty("userCheckIn", checkIns.contains(device) ? 1 : 0);
        game.addProperty("notificationsCount", map(mGameAlerts, key).size());
        withAlerts(game, map(mGameAlerts, key).get(device));
        // Guesses are taken until the face-off.
        game.addProperty("guessAvailable", num(game, "progressPerc") == 0 ? 1 : 0);
        return mGuessing.withGuess(game, mGuessing.user(p.get("accessToken")));
    }

    private List<JsonObject> teams(String t, String noc, String device) {
        List<JsonObject> teams = where(mData.array("teams.json"), "tournamentID", t, "noc", noc);
        for (JsonObject team : teams) {
            String key = str(team, "tournamentID") + ":" + str(team, "noc");
            Set<String> cheers = mCheers.getOrDefault(key, new HashSet<>());
            team.addProperty("cheersCount", num(team, "cheersCount") + cheers.size());
            team.addProperty("userCheer", cheers.contains(device) ? 1 : 0);
            withAlerts(team, map(mTeamAlerts, key).get(device));
        }
        return teams;
    }

    private static int[] alerts(Map<String, String> p) {
        String[] keys = {"goal", "period", "game", "penalty", "local"};
        int[] alerts = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            alerts[i] = intParam(p, keys[i], 0);
        }
        return alerts;
    }

    private static void withAlerts(JsonObject o, int[] alerts) {
        int[] a = alerts == null ? new int[5] : alerts;
        o.addProperty("notification", a[0] + a[1] + a[2] + a[3] + a[4] > 0 ? 1 : 0);
        o.addProperty("notifGoal", a[0]);
        o.addProperty("notifPeriod", a[1]);
        o.addProperty("notifGame", a[2]);
        o.addProperty("notifPenalty", a[3]);
        o.addProperty("notifLocal", a[4]);
    }

    private List<JsonObject> players(String t, String noc, String position) {
        return where(mData.array("players.json"), "tournamentID", t, "noc", noc, "position", position);
    }

    private JsonObject player(String t, String memberId) {
        List<JsonObject> players = where(mData.array("players.json"), "tournamentID", t, "memberID", memberId);
        return memberId == null || memberId.isEmpty() || players.isEmpty() ? null : players.get(0);
    }

    /** The group table from the finished games: 3 points a win, 2 and 1 after overtime. */
    private List<JsonObject> standings(String t) {
        Map<String, int[]> table = new LinkedHashMap<>(); // played, won, lost, otw, otl, for, against, points
        Map<String, String> groups = new HashMap<>();
        int phase = 0;
        for (JsonObject team : where(mData.array("teams.json"), "tournamentID", t)) {
            table.put(str(team, "noc"), new int[8]);
        }
        for (JsonObject game : where(mData.array("games.json"), "tournamentID", t)) {
            phase = num(game, "tournamentPhase");
            groups.put(str(game, "homeTeam"), str(game, "group"));
            groups.put(str(game, "guestTeam"), str(game, "group"));
            if (num(game, "progressPerc") == 100) {
                String[] periods = str(game, "scoreByPeriod").split("\\|");
                boolean overtime = periods.length > 3 && !periods[3].startsWith("-");
                int home = num(game, "homeTeamScore");
                int guest = num(game, "guestTeamScore");
                record(table.get(str(game, "homeTeam")), home, guest, overtime);
                record(table.get(str(game, "guestTeam")), guest, home, overtime);
            }
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> -e.getValue()[7])
                .thenComparingInt(e -> e.getValue()[6] - e.getValue()[5])
                .thenComparingInt(e -> -e.getValue()[5]));
        List<JsonObject> standings = new ArrayList<>();
        for (Map.Entry<String, int[]> row : rows) {
            int[] r = row.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("tournamentID", Integer.parseInt(t));
            o.addProperty("noc", row.getKey());
            o.addProperty("uniqueID", t + "_" + row.getKey());
            o.addProperty("group", groups.getOrDefault(row.getKey(), ""));
            o.addProperty("phase", phase);
            o.addProperty("rank", standings.size() + 1);
            o.addProperty("gamesPlayed", r[0]);
            o.addProperty("gamesWon", r[1]);
            o.addProperty("gamesLost", r[2]);
            o.addProperty("otw", r[3]);
            o.addProperty("otl", r[4]);
            o.addProperty("goalsFor", r[5]);
            o.addProperty("goalsAgainst", r[6]);
            o.addProperty("gdf", (r[5] >= r[6] ? "+" : "") + (r[5] - r[6]));
            o.addProperty("points", r[7]);
            standings.add(o);
        }
        return standings;
    }

    private static void record(int[] row, int scored, int conceded, boolean overtime) {
        if (row == null) {
            return;
        }
        row[0]++;
        row[5] += scored;
        row[6] += conceded;
        int index = scored > conceded ? (overtime ? 3 : 1) : (overtime ? 4 : 2);
        row[index]++;
        row[7] += index == 1 ? 3 : index == 3 ? 2 : index == 4 ? 1 : 0;
    }

    /** The final ranking of the data; for a tournament still running, its current order. */
    private List<JsonObject> finalRanking(String t) {
        List<JsonObject> ranking = where(mData.array("finalRanking.json"), "tournamentID", t);
        if (ranking.isEmpty() && t != null) {
            for (JsonObject row : standings(t)) {
                JsonObject o = new JsonObject();
                o.addProperty("tournamentID", Integer.parseInt(t));
                o.addProperty("noc", str(row, "noc"));
                o.addProperty("position", num(row, "rank"));
                o.addProperty("uniqueID", str(row, "uniqueID"));
                ranking.add(o);
            }
        }
        return ranking;
    }

    // ------------------------------------------------------------------ game centre

    private List<JsonObject> situations(String t, String n) {
        return where(mData.array("situations.json"), "tournamentID", t, "gameNumber", n);
    }

    /** Both teams' players side by side: goalkeepers on line 0, the others on line 1. */
    private List<JsonObject> lineup(JsonObject game) {
        String t = str(game, "tournamentID");
        List<JsonObject> rows = new ArrayList<>();
        String[] positions = {"GK", "D", "F"};
        for (int p = 0; p < positions.length; p++) {
            List<JsonObject> home = players(t, str(game, "homeTeam"), positions[p]);
            List<JsonObject> guest = players(t, str(game, "guestTeam"), positions[p]);
            for (int i = 0; i < Math.max(home.size(), guest.size()); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("tournamentID", num(game, "tournamentID"));
                row.addProperty("gameNumber", num(game, "gameNumber"));
                row.addProperty("uniqueID", num(game, "gameNumber") * 100 + rows.size());
                row.addProperty("lineNumber", p == 0 ? 0 : 1);
                // Defenders take the first places of a line, forwards from the fourth (centre).
                row.addProperty("linePosition", (p == 2 ? 4 : 1) + i);
                lineupSide(row, "home", i < home.size() ? home.get(i) : null);
                lineupSide(row, "guest", i < guest.size() ? guest.get(i) : null);
                rows.add(row);
            }
        }
        return rows;
    }

    private static void lineupSide(JsonObject row, String side, JsonObject player) {
        row.addProperty(side + "PlayerMemberId", num(player, "memberID"));
        if (player != null) {
            row.addProperty(side + "PlayerNumber", num(player, "jerseyNumber"));
            row.addProperty(side + "PlayerName", str(player, "familyName") + " " + str(player, "givenName"));
            row.addProperty(side + "PlayerImageUrl", str(player, "imageUrl"));
            row.addProperty(side + "PlayerSmallImageUrl", str(player, "smallImageUrl"));
        }
    }

    private JsonObject scoreboard(JsonObject game) {
        String t = str(game, "tournamentID");
        String n = str(game, "gameNumber");
        JsonObject board = new JsonObject();
        for (String key : new String[]{"gameNumber", "homeTeam", "guestTeam", "homeTeamScore",
                "guestTeamScore", "progressPerc", "progressCode", "progressCodeName"}) {
            board.add(key, game.get(key));
        }
        List<JsonObject> periods = where(mData.array("gameResults.json"), "tournamentID", t, "gameNumber", n);
        if (!periods.isEmpty()) {
            JsonObject stats = periods.get(periods.size() - 1);
            // The totals row, labelled with the period being played while the game is on.
            if (num(game, "progressPerc") < 100 && periods.size() > 1) {
                stats.add("period", periods.get(periods.size() - 2).get("period"));
            }
            board.add("gamestats", stats);
        }
        JsonArray penalties = new JsonArray();
        for (JsonObject s : situations(t, n)) {
            if ("p".equals(str(s, "type"))) {
                JsonObject penalty = new JsonObject();
                for (String key : new String[]{"period", "time", "noc", "jerseyNumber", "playerName",
                        "actionCode1", "actionCode2", "actionCode3"}) {
                    penalty.add(key, s.get(key));
                }
                penalties.add(penalty);
            }
        }
        board.add("penalties", penalties);
        for (String type : TEAM_STATISTICS) {
            List<JsonObject> both = teamStatistics(type, t);
            both.removeIf(o -> !str(o, "noc").equals(str(game, "homeTeam")) && !str(o, "noc").equals(str(game, "guestTeam")));
            board.add("stats_" + type, list(both));
        }
        return board;
    }

    private JsonObject playerComparison(JsonObject game) {
        String t = str(game, "tournamentID");
        JsonObject answer = new JsonObject();
        answer.addProperty("tournamentID", num(game, "tournamentID"));
        answer.addProperty("gameNumber", num(game, "gameNumber"));
        answer.add("homeBestPlayerOfTheGame", player(t, str(game, "homeBestPlayer")));
        answer.add("guestBestPlayerOfTheGame", player(t, str(game, "guestBestPlayer")));
        for (String side : new String[]{"home", "guest"}) {
            List<JsonObject> skaters = players(t, str(game, side + "Team"), null);
            skaters.removeIf(o -> "GK".equals(str(o, "position")));
            skaters.sort(Comparator.comparingInt(o -> -num(o, "rankStatPoints")));
            List<JsonObject> goalies = players(t, str(game, side + "Team"), "GK");
            goalies.sort(Comparator.comparingInt(o -> -num(o, "svs")));
            answer.add(side + "ScoringLeader", skaters.isEmpty() ? null : skaters.get(0));
            answer.add(side + "BestGoalkeeper", goalies.isEmpty() ? null : goalies.get(0));
        }
        return answer;
    }

    private JsonObject teamComparison(JsonObject game) {
        JsonObject answer = new JsonObject();
        for (String side : new String[]{"home", "guest"}) {
            answer.add(side + "Team", teamStatisticsOf(str(game, "tournamentID"), str(game, side + "Team")));
        }
        return answer;
    }

    /** The team's statistic of each type, as {gk: ..., pen: ..., pk: ..., pp: ..., se: ...}. */
    private JsonObject teamStatisticsOf(String t, String noc) {
        JsonObject all = new JsonObject();
        for (String type : TEAM_STATISTICS) {
            for (JsonObject o : teamStatistics(type, t)) {
                if (noc.equals(str(o, "noc"))) {
                    all.add(type, o);
                }
            }
        }
        return all;
    }

    /** The teams' ranks in earlier tournaments' final rankings. */
    private List<JsonObject> rankHistory(JsonObject game) {
        List<JsonObject> history = new ArrayList<>();
        for (JsonObject tournament : where(mData.array("tournaments.json"))) {
            String earlier = str(tournament, "tournamentID");
            List<JsonObject> ranking = where(mData.array("finalRanking.json"), "tournamentID", earlier);
            if (earlier.equals(str(game, "tournamentID")) || ranking.isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            // The earlier tournament's ranks, referenced to the game asked about.
            o.addProperty("tournamentID", earlier);
            o.addProperty("referencedTournamentID", str(game, "tournamentID"));
            o.addProperty("referencedGameNumber", str(game, "gameNumber"));
            o.addProperty("longName", str(tournament, "longName"));
            o.addProperty("shortName", str(tournament, "shortName"));
            o.addProperty("category", str(tournament, "category"));
            o.addProperty("seasonYear", String.valueOf(Instant.ofEpochMilli(tournament.get("startDate").getAsLong())
                    .atZone(ZoneOffset.UTC).getYear()));
            for (JsonObject row : ranking) {
                if (str(row, "noc").equals(str(game, "homeTeam"))) {
                    o.addProperty("homeTeamRank", str(row, "position"));
                }
                if (str(row, "noc").equals(str(game, "guestTeam"))) {
                    o.addProperty("guestTeamRank", str(row, "position"));
                }
            }
            history.add(o);
        }
        return history;
    }

    /** The finished games where the player was named best player and scored the most. */
    private JsonObject bestPlayerGame(String t, String memberId) {
        JsonObject player = player(t, memberId);
        if (player == null) {
            throw new Failure(404, "No player " + memberId + " in tournament " + t + ".");
        }
        String noc = str(player, "noc");
        JsonObject answer = new JsonObject();
        answer.addProperty("tournamentId", Integer.parseInt(t));
        answer.addProperty("memberId", num(player, "memberID"));
        int mostGoals = 0;
        for (JsonObject game : where(mData.array("games.json"), "tournamentID", t)) {
            boolean home = noc.equals(str(game, "homeTeam"));
            if (num(game, "progressPerc") != 100 || !home && !noc.equals(str(game, "guestTeam"))) {
                continue;
            }
            String against = str(game, home ? "guestTeam" : "homeTeam");
            if (!answer.has("bestPlayerGame") && memberId.equals(str(game, home ? "homeBestPlayer" : "guestBestPlayer"))) {
                JsonObject best = new JsonObject();
                best.addProperty("against", against);
                best.add("game", game);
                answer.add("bestPlayerGame", best);
            }
            int goals = 0;
            for (JsonObject s : situations(t, str(game, "gameNumber"))) {
                goals += "g".equals(str(s, "type")) && noc.equals(str(s, "noc"))
                        && num(s, "jerseyNumber") == num(player, "jerseyNumber") ? 1 : 0;
            }
            if (goals > mostGoals) {
                mostGoals = goals;
                JsonObject most = new JsonObject();
                most.addProperty("against", against);
                most.addProperty("numGoals", goals);
                most.add("game", game);
                answer.add("mostGoalsGame", most);
            }
        }
        return answer;
    }

    // ------------------------------------------------------------------ statistics

    private List<JsonObject> statistics(String t, String type) {
        if (type != null && java.util.Arrays.asList(TEAM_STATISTICS).contains(type)) {
            return teamStatistics(type, t);
        }
        String[] how = type == null ? null : PLAYER_STATISTICS.get(type);
        if (how == null) {
            throw new Failure(400, "Unknown statistics type " + type + ".");
        }
        List<JsonObject> players = players(t, null, how[1]);
        players.removeIf(o -> how[1] == null && "GK".equals(str(o, "position")));
        players.sort(Comparator.comparingInt(o -> -value(o, how[2])));
        for (int i = 0; i < players.size(); i++) {
            players.get(i).addProperty("rank", i + 1);
            players.get(i).addProperty(how[0], i + 1);
        }
        return players;
    }

    private static int value(JsonObject player, String key) {
        return "pim".equals(key) ? 2 * num(player, "penTwo") + 5 * num(player, "penFive")
                + 10 * num(player, "penTen") + 20 * num(player, "penGameMisconduct")
                + 25 * num(player, "penMatchPenalty") : num(player, key);
    }

    /** One team statistic, ranked: by efficiency, penalties by fewest minutes. */
    private List<JsonObject> teamStatistics(String type, String t) {
        List<JsonObject> teams = where(mData.object("teamStats.json").getAsJsonArray(type), "tournamentID", t);
        teams.sort("pen".equals(type) ? Comparator.comparingDouble(o -> dbl(o, "totalMin"))
                : Comparator.comparingDouble(o -> -dbl(o, "efficiency")));
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).addProperty("rank", i + 1);
        }
        return teams;
    }

    private JsonObject historicalData(String memberId) {
        List<JsonObject> found = where(mData.array("historicalData.json"), "memberID", memberId);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject none = new JsonObject();
        none.addProperty("memberID", memberId);
        none.add("records", new JsonArray());
        return none;
    }

    /** Earlier games between the two teams, either at home, newest first. */
    private List<JsonObject> historicalGames(String home, String guest) {
        List<JsonObject> games = where(mData.array("historicalGames.json"));
        games.removeIf(o -> !(str(o, "homeTeam").equals(home) && str(o, "guestTeam").equals(guest)
                || str(o, "homeTeam").equals(guest) && str(o, "guestTeam").equals(home)));
        games.sort(Comparator.comparingLong(o -> -o.get("dateTime").getAsLong()));
        return games;
    }

    /** The days with games, in the client's time offset ("+3600"), as UTC midnights. */
    private JsonArray calendar(String offset) {
        int seconds = offset == null ? 0 : Integer.parseInt(offset);
        Set<Long> days = new TreeSet<>();
        for (JsonObject game : where(mData.array("games.json"))) {
            long local = game.get("dateTime").getAsLong() + seconds;
            days.add(Instant.ofEpochSecond(local).atZone(ZoneOffset.UTC).toLocalDate()
                    .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        }
        JsonArray answer = new JsonArray();
        for (long day : days) {
            JsonObject dot = new JsonObject();
            dot.addProperty("date", day);
            answer.add(dot);
        }
        return answer;
    }

    // ------------------------------------------------------------------ news and my team

    /** News of the tournament, newest first, in a time span; with a team, its own stories ("news" naming it). */
    private List<JsonObject> news(String t, String noc, long from, long to) {
        List<JsonObject> news = where(mData.array("news.json"), "tournamentID", t);
        news.removeIf(o -> {
            long at = o.get("time").getAsLong();
            return from >= 0 && at < from || to >= 0 && at > to
                    || noc != null && !("news".equals(str(o, "type")) && names(o.get("data"), noc));
        });
        news.sort(Comparator.comparingLong(o -> -o.get("time").getAsLong()));
        return news;
    }

    private static boolean names(JsonElement json, String noc) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (names(e.getValue(), noc)) {
                    return true;
                }
            }
        } else if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                if (names(e, noc)) {
                    return true;
                }
            }
        }
        return json.isJsonPrimitive() && noc.equalsIgnoreCase(json.getAsString());
    }

    private JsonObject myTeam(Map<String, String> p) {
        String t = p.get("tournamentId");
        String noc = p.get("noc");
        List<JsonObject> team = teams(t, noc, p.get("deviceId"));
        if (t == null || noc == null || team.isEmpty()) {
            throw new Failure(404, "No team " + noc + " in tournament " + t + ".");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("code", 200);
        answer.addProperty("tournamentID", Integer.parseInt(t));
        answer.addProperty("noc", noc);
        answer.addProperty("date_time", System.currentTimeMillis());
        answer.add("team", team.get(0));
        JsonArray games = new JsonArray();
        JsonObject live = null;
        JsonObject next = null;
        JsonObject last = null;
        for (JsonElement e : games(p)) {
            JsonObject game = e.getAsJsonObject();
            if (noc.equalsIgnoreCase(str(game, "homeTeam")) || noc.equalsIgnoreCase(str(game, "guestTeam"))) {
                games.add(game);
                int progress = num(game, "progressPerc");
                live = live == null && progress > 0 && progress < 100 ? game : live;
                next = next == null && progress == 0 ? game : next;
                last = progress == 100 ? game : last;
            }
        }
        // The game on now, else the next one, else the last one played.
        JsonObject selected = live != null ? live : next != null ? next : last;
        answer.add("games", games);
        answer.addProperty("selectedGameNumber", num(selected, "gameNumber"));
        List<JsonObject> best = players(t, noc, null);
        best.removeIf(o -> "GK".equals(str(o, "position")));
        best.sort(Comparator.comparingInt(o -> -num(o, "rankStatPoints")));
        answer.add("best_players", list(best));
        answer.add("news", list(news(t, noc, -1, -1)));
        answer.add("highlights", list(where(mData.array("highlights.json"), "tournamentID", t, "noc", noc)));
        answer.add("medals", list(where(mData.array("medals.json"), "tournamentID", t, "noc", noc)));
        answer.add("statistics", teamStatisticsOf(t, noc));
        return answer;
    }
}
