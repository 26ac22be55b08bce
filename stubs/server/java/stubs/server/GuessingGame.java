// Part of the replacement server (stand-in for the score-guessing service): sign-in, guesses, scoring, leaderboards.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.UnaryOperator;

import static stubs.server.DataFolder.num;
import static stubs.server.DataFolder.str;

/**
 * The score-guessing game of the replacement server: sign-in by a social token, guesses kept in
 * memory (users.json seeds some), points once a game is finished (5 for the exact score, 3 for the
 * winner and goal difference, 2 for the winner, 1 more for a shared guess) and the leaderboards.
 */
final class GuessingGame {

    private static final long GAME_LENGTH_MS = 3 * 3600 * 1000L;

    static final class User {
        final int id;
        final String first;
        final String last;
        final String photo;
        final String fbId;
        final String vkId;
        final boolean friend;
        String provider;
        /** Guesses by "tournament:game", each {home, guest}. */
        final Map<String, int[]> guesses = new LinkedHashMap<>();
        /** Games whose guess was shared, worth an extra point. */
        final Set<String> shared = new HashSet<>();

        User(int id, String first, String last, String photo, String fbId, String vkId, boolean friend) {
            this.id = id;
            this.first = first;
            this.last = last;
            this.photo = photo;
            this.fbId = fbId;
            this.vkId = vkId;
            this.friend = friend;
        }
    }

    private final DataFolder mData;
    private final List<User> mUsers = new ArrayList<>();
    private final Map<String, User> mByToken = new HashMap<>();
    private final Map<String, User> mBySocialToken = new HashMap<>();
    /** When each game was first seen finished (ms): points for it were given then. */
    private final Map<String, Long> mFinishedAt = new HashMap<>();
    private boolean mStarted;

    GuessingGame(DataFolder data) {
        mData = data;
        for (JsonElement e : data.array("users.json")) {
            JsonObject o = e.getAsJsonObject();
            User user = new User(num(o, "userId"), str(o, "firstName"), str(o, "lastName"),
                    str(o, "photoUrl"), str(o, "fbId"), str(o, "vkId"), num(o, "friend") != 0);
            for (JsonElement g : o.getAsJsonArray("guesses")) {
                JsonObject guess = g.getAsJsonObject();
                user.guesses.put(key(str(guess, "tournamentId"), str(guess, "gameNumber")),
                        new int[]{num(guess, "homeTeamGuess"), num(guess, "guestTeamGuess")});
            }
            for (JsonElement s : o.getAsJsonArray("shared")) {
                user.shared.add(key(str(s.getAsJsonObject(), "tournamentId"), str(s.getAsJsonObject(), "gameNumber")));
            }
            mUsers.add(user);
        }
        // Games already over at start were scored when they ended, about three hours after the
        // face-off.
        for (JsonObject game : games().values()) {
            if (finished(game)) {
                mFinishedAt.put(key(game), num(game, "dateTime") * 1000L + GAME_LENGTH_MS);
            }
        }
        mStarted = true;
    }

    static String key(String tournamentId, String gameNumber) {
        return tournamentId + ":" + gameNumber;
    }

    static String key(JsonObject game) {
        return key(str(game, "tournamentID"), str(game, "gameNumber"));
    }

    private static boolean finished(JsonObject game) {
        return num(game, "progressPerc") == 100;
    }

    /** The games by key; a game seen finished for the first time is scored now. */
    private Map<String, JsonObject> games() {
        Map<String, JsonObject> games = new HashMap<>();
        for (JsonElement e : mData.array("games.json")) {
            JsonObject game = e.getAsJsonObject();
            games.put(key(game), game);
            if (mStarted && finished(game) && !mFinishedAt.containsKey(key(game))) {
                mFinishedAt.put(key(game), System.currentTimeMillis());
            }
        }
        return games;
    }

    User user(String token) {
        return token == null ? null : mByToken.get(token);
    }

    User requireUser(String token) {
        User user = user(token);
        if (user == null) {
            throw new TournamentServer.Failure(401, "Sign in first.");
        }
        return user;
    }

    /** Points of the user's guess of the game, null without a guess. */
    private Integer points(User user, String key, JsonObject game) {
        int[] guess = user.guesses.get(key);
        if (guess == null || game == null) {
            return null;
        }
        int points = 0;
        if (finished(game)) {
            int home = num(game, "homeTeamScore");
            int guest = num(game, "guestTeamScore");
            if (guess[0] == home && guess[1] == guest) {
                points = 5;
            } else if (Integer.signum(guess[0] - guess[1]) == Integer.signum(home - guest)) {
                points = guess[0] - guess[1] == home - guest ? 3 : 2;
            }
        }
        return user.shared.contains(key) ? points + 1 : points;
    }

    private int total(User user, String tournamentId, Map<String, JsonObject> games) {
        int sum = 0;
        for (String key : user.guesses.keySet()) {
            if (key.startsWith(tournamentId + ":")) {
                sum += points(user, key, games.get(key));
            }
        }
        return sum;
    }

    /** Adds the guessing numbers of the game and, when the user guessed it, the user's guess. */
    JsonObject withGuess(JsonObject game, User user) {
        String key = key(game);
        Map<String, JsonObject> games = games();
        int count = 0;
        for (User u : mUsers) {
            count += u.guesses.containsKey(key) ? 1 : 0;
        }
        game.addProperty("guessingUsersCount", count);
        if (user != null && user.guesses.containsKey(key)) {
            game.addProperty("homeTeamGuessScore", user.guesses.get(key)[0]);
            game.addProperty("guestTeamGuessScore", user.guesses.get(key)[1]);
            Map<User, Integer> points = new HashMap<>();
            List<User> board = board(u -> points(u, key, games.get(key)), points);
            game.addProperty("points", points.get(user));
            game.addProperty("rank", rank(board, points, user));
        }
        return game;
    }

    // ------------------------------------------------------------------ requests

    JsonObject login(String provider, String socialToken) {
        if (socialToken == null || socialToken.isEmpty()) {
            throw new TournamentServer.Failure(400, "A " + provider + " token is needed.");
        }
        User user = mBySocialToken.get(provider + ":" + socialToken);
        for (User u : mUsers) {
            if (user == null && socialToken.equals("fb".equals(provider) ? u.fbId : u.vkId)) {
                user = u;
            }
        }
        if (user == null) {
            int id = mUsers.size() + 1;
            user = new User(id, "Fan", String.valueOf(id), "@/img/user_" + id + ".png",
                    "fb".equals(provider) ? socialToken : null, "vk".equals(provider) ? socialToken : null, false);
            mUsers.add(user);
        }
        user.provider = provider;
        mBySocialToken.put(provider + ":" + socialToken, user);
        String token = UUID.randomUUID().toString();
        mByToken.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("tokenType", "Bearer");
        answer.addProperty("accessToken", token);
        answer.add("user", guessUser(user, 0, 0, 0, 0, user));
        return answer;
    }

    void guess(User user, JsonObject game, int home, int guest) {
        if (num(game, "progressPerc") != 0) {
            throw new TournamentServer.Failure(409, "Guessing is closed for this game.");
        }
        if (home < 0 || guest < 0) {
            throw new TournamentServer.Failure(400, "A score can't be negative.");
        }
        user.guesses.put(key(game), new int[]{home, guest});
    }

    JsonObject addExtraPoints(User user, JsonObject game) {
        user.shared.add(key(game));
        JsonObject answer = new JsonObject();
        answer.addProperty("tournamentId", num(game, "tournamentID"));
        answer.add("user", rankedUser(user, str(game, "tournamentID"), user));
        return answer;
    }

    /** The user's guessed games scored between from and to (ms). */
    JsonObject pointsChanges(String token, String tournamentId, long from, long to,
                             UnaryOperator<JsonObject> state) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tournamentId", Integer.parseInt(tournamentId));
        User user = user(token);
        answer.addProperty("tokenExpired", user == null);
        JsonArray list = new JsonArray();
        if (user == null) {
            answer.addProperty("tokenExpiredMessage", "Your sign-in has expired, please sign in again.");
        } else {
            Map<String, JsonObject> games = games();
            for (String key : user.guesses.keySet()) {
                Long at = mFinishedAt.get(key);
                JsonObject game = games.get(key);
                if (key.startsWith(tournamentId + ":") && at != null && at >= from && at <= to
                        && points(user, key, game) > 0) {
                    list.add(withGuess(state.apply(game), user));
                }
            }
            answer.add("user", rankedUser(user, tournamentId, user));
        }
        answer.add("games", list);
        return answer;
    }

    JsonObject leaderboardTotal(User me, String tournamentId, boolean friends, int page, int size) {
        Map<String, JsonObject> games = games();
        Map<User, Integer> points = new HashMap<>();
        List<User> board = board(u -> u == me || hasGuessIn(u, tournamentId) ? total(u, tournamentId, games) : null, points);
        return page(board, points, me, friends, page, size, (u, guessUser) -> {
            JsonObject entry = new JsonObject();
            entry.add("user", guessUser);
            entry.addProperty("tournamentId", Integer.parseInt(tournamentId));
            return entry;
        });
    }

    JsonObject leaderboardGame(User me, JsonObject game, boolean friends, int page, int size) {
        String key = key(game);
        Map<User, Integer> points = new HashMap<>();
        List<User> board = board(u -> points(u, key, game), points);
        return page(board, points, me, friends, page, size, (u, guessUser) -> {
            JsonObject entry = new JsonObject();
            entry.add("user", guessUser);
            entry.addProperty("tournamentId", num(game, "tournamentID"));
            entry.addProperty("gameNumber", num(game, "gameNumber"));
            entry.addProperty("homeTeamGuess", u.guesses.get(key)[0]);
            entry.addProperty("guestTeamGuess", u.guesses.get(key)[1]);
            return entry;
        });
    }

    JsonObject userDetail(User viewer, String tournamentId, int userId, UnaryOperator<JsonObject> state) {
        User user = null;
        for (User u : mUsers) {
            user = u.id == userId ? u : user;
        }
        if (user == null) {
            throw new TournamentServer.Failure(404, "No such user.");
        }
        Map<String, JsonObject> games = games();
        JsonArray list = new JsonArray();
        for (String key : user.guesses.keySet()) {
            if (key.startsWith(tournamentId + ":") && games.containsKey(key)) {
                list.add(withGuess(state.apply(games.get(key)), user));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("tournamentId", Integer.parseInt(tournamentId));
        answer.add("user", rankedUser(user, tournamentId, viewer));
        answer.add("games", list);
        return answer;
    }

    // ------------------------------------------------------------------ boards

    private boolean hasGuessIn(User user, String tournamentId) {
        for (String key : user.guesses.keySet()) {
            if (key.startsWith(tournamentId + ":")) {
                return true;
            }
        }
        return false;
    }

    /** Users with points (null leaves one out), best first; fills points. */
    private List<User> board(java.util.function.Function<User, Integer> pointsOf, Map<User, Integer> points) {
        List<User> board = new ArrayList<>();
        for (User u : mUsers) {
            Integer p = pointsOf.apply(u);
            if (p != null) {
                points.put(u, p);
                board.add(u);
            }
        }
        board.sort(Comparator.comparing((User u) -> -points.get(u)).thenComparingInt(u -> u.id));
        return board;
    }

    /** Rank with ties sharing a place: one more than the number of users with more points. */
    private static int rank(List<User> board, Map<User, Integer> points, User user) {
        if (!points.containsKey(user)) {
            return 0;
        }
        int better = 0;
        for (User u : board) {
            better += points.get(u) > points.get(user) ? 1 : 0;
        }
        return better + 1;
    }

    private JsonObject rankedUser(User user, String tournamentId, User viewer) {
        Map<String, JsonObject> games = games();
        Map<User, Integer> points = new HashMap<>();
        List<User> board = board(u -> u == user || hasGuessIn(u, tournamentId) ? total(u, tournamentId, games) : null, points);
        return guessUser(user, rank(board, points, user), points.get(user), 0, board.indexOf(user) + 1, viewer);
    }

    private JsonObject page(List<User> board, Map<User, Integer> points, User me, boolean onlyFriends,
                            int page, int size, BiFunction<User, JsonObject, JsonObject> entry) {
        List<User> friends = new ArrayList<>();
        for (User u : board) {
            if (u == me || isFriend(u, me)) {
                friends.add(u);
            }
        }
        List<User> shown = onlyFriends ? friends : board;
        int from = Math.max(page - 1, 0) * size;
        JsonArray users = new JsonArray();
        for (int i = from; i < Math.min(from + size, shown.size()); i++) {
            User u = shown.get(i);
            users.add(entry.apply(u, guessUser(u, rank(board, points, u), points.get(u),
                    rank(friends, points, u), i + 1, me)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", shown.size());
        if (me != null) {
            answer.add("me", guessUser(me, rank(board, points, me), points.getOrDefault(me, 0),
                    rank(friends, points, me), shown.indexOf(me) + 1, me));
        }
        answer.add("users", users);
        return answer;
    }

    private static boolean isFriend(User user, User viewer) {
        return viewer != null && user != viewer && user.friend;
    }

    private static JsonObject guessUser(User user, int rank, Integer points, int rankAmongFriends,
                                        int displayOrder, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.id);
        o.addProperty("firstName", user.first);
        o.addProperty("lastName", user.last);
        o.addProperty("photoUrl", user.photo);
        // Flags go out as numbers, as the app's Gson adapter expects.
        o.addProperty("isFbFriend", isFriend(user, viewer) && "fb".equals(viewer.provider) ? 1 : 0);
        o.addProperty("isVkFriend", isFriend(user, viewer) && "vk".equals(viewer.provider) ? 1 : 0);
        o.addProperty("fbId", user.fbId);
        o.addProperty("vkId", user.vkId);
        o.addProperty("rank", rank);
        o.addProperty("points", points == null ? 0 : points);
        o.addProperty("rankAmongFriends", rankAmongFriends);
        o.addProperty("displayOrder", displayOrder);
        return o;
    }
}
