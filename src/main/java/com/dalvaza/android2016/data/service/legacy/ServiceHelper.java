/*
 * Routes the app's data requests to two background Android services and relays their progress to
 * listeners registered per request id. Each public fetch or send method builds a string parameter
 * map and, for some ids, a LastUpdate, then hands them to fetchService with an integer id and a
 * request type name. fetchService checks connectivity, skips ids already marked running, and
 * otherwise starts the service chosen by getService with an Intent carrying the id, request,
 * params, LastUpdate and one shared ResultReceiver. That receiver's callbacks update the per-id
 * running flag in mSyncArray and notify the listeners in mListeners, so listeners must be
 * registered before a fetch to hear about it.
 */
package com.dalvaza.android2016.data.service.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.LastUpdate;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.NetUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each id constant below keys the running flag, the listener list and the service class choice for
 * one request kind. The values are neither contiguous nor in declaration order, and each is
 * distinct; a duplicate would make two request kinds share one running flag and one listener list.
 */
public final class ServiceHelper {
	/**
	 * Intent extra key for the id, and also the key the receiver reads back from the result
	 * Bundle, so the service has to echo the id under this same key or the receiver throws.
	 */
	protected static final String SERVICE_ID = "serviceId";
	/**
	 * Default passed to Bundle.getInt, so a result Bundle without the id key yields this value,
	 * which no request id uses.
	 */
	public static final int NO_SERVICE_ID = -1;
	public static final int TOURNAMENT_LIST = 0;
	public static final int TEAM_MEMBER_LIST_BY_TOURNAMENT = 1;
	public static final int TEAM_MEMBER_LIST_BY_TEAM = 2;
	public static final int TEAM_MEMBER = 3;
	public static final int TEAM_STANDING = 4;
	public static final int TEAMS_LIST = 5;
	public static final int GAMES_LIST = 7;
	public static final int SEND_CHECKIN = 13;
	public static final int GAMES_LIST_IN_TIME = 9;
	public static final int LINEUPS_LIST = 10;
	public static final int SEND_BID = 11;
	public static final int NEWS = 14;
	public static final int GAME = 15;
	public static final int CALENDAR = 12;
	public static final int NEWS_TODAY = 19;
	public static final int SITUATIONS = 16;
	public static final int SITUATIONS_EXTENDED = 40;
	public static final int GAME_RESULTS = 17;
	public static final int NOTIFICATION = 22;
	public static final int DEVICE_REG = 23;
	public static final int SCOREBOARD = 36;
	public static final int HISTORICAL_DATA = 37;
	public static final int FINAL_RANKINGS = 26;
	public static final int HISTORICAL_GAMES = 41;
	public static final int PODCAST = 55;
	public static final int ACTUAL_APP = 20;
    public static final int NOTIFICATION_SET = 21;
    public static final int NOTIFICATION_GAME_SET = 27;
    public static final int NOTIFICATION_TEAM_SET = 28;
    public static final int TEAM = 25;
    public static final int STATISTICS_SE = 29;
    public static final int STATISTICS_PP = 30;
    public static final int STATISTICS_PK = 31;
    public static final int STATISTICS_GK = 32;
    public static final int STATISTICS_PEN = 33;
    public static final int STATISTICS_POINTS = 34;
    public static final int STATISTICS_GOALS = 35;
    public static final int STATISTICS_ASSISTS = 50;
    public static final int STATISTICS_PLUSMINUS = 52;
    public static final int STATISTICS_PENALTIES = 53;
    public static final int STATISTICS_DEFENSE = 54;
    public static final int STATISTICS_SAVES = 49;
    public static final int STATISTICS_FACEOFF = 51;

    public static final int CHEER = 38;
    public static final int TWITTER_BANNED = 39;
    public static final int GAME_OFFICIALS = 42;
    public static final int MY_TEAM = 43;
    public static final int MY_TEAM_NEWS = 44;

    public static final int GAME_DETAIL_PLAYER_COMPARISON = 45;
    public static final int GAME_DETAIL_TEAM_STATISTICS = 46;
    public static final int GAME_DETAIL_TEAM_RANK_HISTORY = 47;
    public static final int PLAYER_DETAIL_BEST_PLAYER_GAME = 48;

    /**
     * Used to build Intents, start services, resolve the no-connection string and read the device
     * id; with getInstance this is whatever context the first caller passed.
     */
    private final Context mContext;

	/**
	 * One receiver shared by every request; the id carried in each result Bundle is what routes a
	 * callback to the right flag and listeners.
	 */
	private ResultReceiver mResultReceiver;

	/**
	 * Running flag per id. SparseBooleanArray.get returns false for keys never put, so an id that
	 * has never reported a start counts as idle.
	 */
	private SparseBooleanArray mSyncArray;
	/**
	 * Listener lists per id, created lazily by registerListener; an id with no registrations has
	 * no entry, which the notify loops check for null.
	 */
	private SparseArray<ArrayList<ServiceHelperListener>> mListeners;

	private static ServiceHelper instance;

	/**
	 * Lazy singleton without synchronization: the first call creates the instance with its context
	 * and later calls ignore their argument. The public constructor still allows separate
	 * instances, each with its own flags, listeners and receiver.
	 */
	public static ServiceHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ServiceHelper(context);
		}
		return instance;
	}

	public ServiceHelper(Context context) {
		this.mContext = context;
		mSyncArray = new SparseBooleanArray();
		mListeners = new SparseArray<>();

		// new Handler() binds to the Looper of the thread running this constructor, so result
		// callbacks, flag updates and listener calls all happen on that thread; constructing on a
		// thread without a Looper throws.
		mResultReceiver = createReceiver();
	}

	/**
	 * True from a result code 1 until a code 2 or 3 arrives for the same id; false for ids never
	 * started.
	 */
	public boolean getSync(int id) {
		return mSyncArray.get(id);
	}

	private ResultReceiver createReceiver() {
		return new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				// A null resultData would throw here before the id check.
				int serviceId = resultData.getInt(SERVICE_ID, NO_SERVICE_ID);

				if (serviceId == NO_SERVICE_ID) {
					throw new IllegalArgumentException("there is no defined service ID for receiver result");
				}

				// 1 = running, 2 = finished, 3 = error
				switch (resultCode) {
					// Result codes come from the started service. Code 1 marks the id running,
					// which makes later fetchService calls for it skip starting a service, then
					// tells each listener the work began.
					case 1:
						mSyncArray.put(serviceId, true);
						ArrayList<ServiceHelperListener> list = mListeners.get(serviceId);
						if (list != null) {
							for (ServiceHelperListener listener : list) {
								listener.onServiceStarted();
							}
						}
						break;
					// Clearing the flag here is what lets the next fetch for this id start a
					// service again.
					case 2:
						mSyncArray.put(serviceId, false);
						list = mListeners.get(serviceId);
						if (list != null) {
							for (ServiceHelperListener listener : list) {
								listener.onServiceFinished();
							}
						}
						break;
					// An error result clears the flag and calls onServiceFinished, the same
					// callback as code 2, so listeners can't tell error from success through this
					// path; onServiceError is only reached from checkOnline.
					case 3:
						mSyncArray.put(serviceId, false);
						list = mListeners.get(serviceId);
						if (list != null) {
							for (ServiceHelperListener listener : list) {
								listener.onServiceFinished();
							}
						}
						break;
					// Any other code throws on the Handler's thread, inside the receiver callback.
					default:
						throw new IllegalArgumentException("unknown result code " + resultCode);
				}
			}
		};
	}

	/**
	 * Offline calls notify listeners and return. Calls for an id already running are dropped
	 * silently, with no callback and their params discarded. Only otherwise is a service started.
	 */
	private void fetchService(int serviceId, String requestType, HashMap<String,String> params, LastUpdate lastUpdate) {
		// When offline, listeners for this id first get onServiceError from checkOnline and then
		// onNoConnection here, in that order.
		if (!checkOnline(serviceId)) {
			ArrayList<ServiceHelperListener> list = mListeners.get(serviceId);
			if (list != null) {
				for (ServiceHelperListener listener : list) {
					listener.onNoConnection();
				}
			}
			return;
		}

		// The flag is only set when the service reports code 1, so two calls made before that
		// first result arrives both start the service.
		if (!mSyncArray.get(serviceId)) {
			Intent intent = new Intent(mContext, getService(serviceId));
			intent.putExtra(SERVICE_ID, serviceId);
			intent.putExtra("request", requestType);
			// The service has to read the receiver under this exact key string to send results
			// back.
			intent.putExtra("com.dalvaza.android2016.api.rest.legacy.service.STATUS_RECEIVER", mResultReceiver);
			// Optional extras are omitted rather than stored as null, so the service sees absent
			// keys for requests with no LastUpdate or params.
			if (lastUpdate != null) {
				intent.putExtra("last_update", lastUpdate);
			}

			if(params != null){
				intent.putExtra("params", params);
			}

			// If the service is already running, Android delivers this Intent to the existing
			// instance instead of creating a new one.
			mContext.startService(intent);
		}
	}

	/**
	 * Game-related ids go to GamesSyncService; every other id, including one not declared above,
	 * falls to SyncService, so a new game-related id has to be added to this list.
	 */
	private Class<?> getService(int serviceId) {
		switch (serviceId) {
		case GAMES_LIST:
		case GAMES_LIST_IN_TIME:
		case LINEUPS_LIST:
		case SEND_BID:
		case GAME:
		case SITUATIONS:
		case SITUATIONS_EXTENDED:
        case HISTORICAL_GAMES:
        case MY_TEAM:
		case GAME_RESULTS:
        case SCOREBOARD:
        case GAME_OFFICIALS:
        case GAME_DETAIL_PLAYER_COMPARISON:
        case GAME_DETAIL_TEAM_RANK_HISTORY:
        case GAME_DETAIL_TEAM_STATISTICS:
        case PLAYER_DETAIL_BEST_PLAYER_GAME:
		case SEND_CHECKIN:
        case NOTIFICATION_GAME_SET:
            return GamesSyncService.class;
		default:
			return SyncService.class;
		}
	}

	public void fetchTournamentList() {
		fetchService(TOURNAMENT_LIST, "tournamentList", null, null);
	}
	
	public void fetchTeamMemberList(int tournamentId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
		fetchService(TEAM_MEMBER_LIST_BY_TOURNAMENT, "teamMembers", params, null);
	}
	
	public void fetchTeamMemberListByTeam(String tournamentId, String noc) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", tournamentId);
        params.put("noc", noc);
		// tournamentId is already a String here, and String.valueOf on a null String yields the
		// text "null" in LastUpdate while the params map holds null. The -1 fills the slot that
		// game-based requests fill with gameNumber.
		fetchService(TEAM_MEMBER_LIST_BY_TEAM, "teamMembers", params,
				new LastUpdate(
						String.valueOf(TEAM_MEMBER_LIST_BY_TEAM),
						String.valueOf(tournamentId),
						noc, -1, null));
	}
	
	/**
	 * Uses the same request type as the list fetches but its own id, so its running flag and
	 * listeners are independent of the team-member lists.
	 */
	public void fetchTeamMember(int tournamentId, int memberId, String noc) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("memberId", String.valueOf(memberId));
        params.put("noc", noc);
		fetchService(TEAM_MEMBER, "teamMembers", params, null);
	}

	public void fetchTeamStandingList(int tournamentId) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
		fetchService(TEAM_STANDING, "teamStandings", params, new LastUpdate(
				String.valueOf(TEAM_STANDING),
				String.valueOf(tournamentId),
				null, -1, null));
	}
	
	public void fetchTeamsList(int tournamentId) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
		fetchService(TEAMS_LIST, "teamList", params, new LastUpdate(
				String.valueOf(TEAMS_LIST),
				String.valueOf(tournamentId), null, -1, null));
	}
	
	public void fetchGamesList(int tournamentId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        // The access token is read at call time from the app's auth manager and sent as whatever
        // that call returns.
        params.put("accessToken", App.getInstance().getAuthManager().getAccessToken());
		fetchService(GAMES_LIST, "games", params, new LastUpdate(
				String.valueOf(GAMES_LIST),
				String.valueOf(tournamentId), null, -1, null));
	}

    /** Date format yyyy-MM-dd HH:mm:ss **/
    public void fetchGamesListInTime(String dateFrom, String dateTo) {
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("accessToken", App.getInstance().getAuthManager().getAccessToken());
        params.put("dateFrom", dateFrom);
        params.put("dateTo", dateTo);
        // No LastUpdate is attached, unlike fetchGamesList, even though the request type is the
        // same.
        fetchService(GAMES_LIST_IN_TIME, "games", params, null);
    }

	public void fetchLineupsList(int tournamentId, int gameNumber) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
		fetchService(LINEUPS_LIST, "gameLineup", params, new LastUpdate(
				String.valueOf(LINEUPS_LIST),
				String.valueOf(tournamentId), null, gameNumber, null));
	}

    public void sendGuess(int tournamentId, int gameNumber, int guess) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        params.put("bid", String.valueOf(guess));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        fetchService(SEND_BID, "bid", params, null);
    }

    public void sendCheer(String tournamentId, String teamCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", tournamentId);
        // toUpperCase() uses the device's default locale, and a null teamCode throws before any
        // request is made.
        params.put("teamCode", teamCode.toUpperCase());
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        fetchService(CHEER, "cheer", params, null);
    }

	public void fetchCaledar() {
		// getRawOffset is in milliseconds and excludes daylight saving; dividing gives seconds.
		// For UTC+1, 3600000 / 1000 = 3600 and the param is "+3600"; for UTC-5 it is -18000 and
		// valueOf already supplies the minus sign; UTC gives "+0".
		int timeOffset = (TimeZone.getDefault().getRawOffset() / 1000);

		String offset;
		if (timeOffset >= 0) {
			offset = "+" + String.valueOf(timeOffset);
		} else {
			offset = String.valueOf(timeOffset);
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("offset", offset);
		fetchService(CALENDAR, "calendar", params, null);
	}

	public void sendCheckIn(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
		params.put("gameNumber", String.valueOf(gameNumber));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
		fetchService(SEND_CHECKIN, "checkIn", params, null);
	}
	
	public void fetchNews(String tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        // tournamentId is already a String, so valueOf returns it unchanged, or the text "null"
        // for a null argument.
        params.put("tournamentId", String.valueOf(tournamentId));
		fetchService(NEWS, "whatsNew", params, null);
	}

    public void fetchMyTeamNews(int tournamentId, String teamNoc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("noc", teamNoc);
        fetchService(MY_TEAM_NEWS, "myTeamNews", params, new LastUpdate(
                String.valueOf(MY_TEAM_NEWS),
                String.valueOf(tournamentId),
                teamNoc, -1, null));
    }
	
	public void fetchGame(int tournamentId, int gameNumber) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("accessToken", App.getInstance().getAuthManager().getAccessToken());
		fetchService(GAME, "games", params, new LastUpdate(String.valueOf(GAME),
				String.valueOf(tournamentId), null, gameNumber, null));
	}

    public void fetchGameOfficials(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        fetchService(GAME_OFFICIALS, "gameOfficials", params, new LastUpdate(
                String.valueOf(GAME_OFFICIALS),
                String.valueOf(tournamentId),
                null, gameNumber, null));
    }
	
	public void fetchSituations(int tournamentId, int gameNumber) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
		fetchService(SITUATIONS, "gameSituations", params, new LastUpdate(
				String.valueOf(SITUATIONS),
				String.valueOf(tournamentId),
				null, gameNumber, null));
	}

    public void fetchSituationsExtended(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        fetchService(SITUATIONS_EXTENDED, "gameSituationsExtended", params, new LastUpdate(
                String.valueOf(SITUATIONS_EXTENDED),
                String.valueOf(tournamentId),
                null, gameNumber, null));
    }

    public void fetchGameDetailPlayersComparison(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        // Unlike fetchGame, this and the next two methods put gameNumber as text in the third
        // LastUpdate slot and -1 in the fourth.
        fetchService(GAME_DETAIL_PLAYER_COMPARISON, "gameDetailPlayerComparison", params, new LastUpdate(
                String.valueOf(GAME_DETAIL_PLAYER_COMPARISON),
                String.valueOf(tournamentId),
                String.valueOf(gameNumber), -1, null));
    }

    public void fetchGameDetailTeamStatistics(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        fetchService(GAME_DETAIL_TEAM_STATISTICS, "gameDetailTeamStats", params, new LastUpdate(
                String.valueOf(GAME_DETAIL_TEAM_STATISTICS),
                String.valueOf(tournamentId),
                String.valueOf(gameNumber), -1, null));
    }

    public void fetchGameDetailTeamRankHistory(int tournamentId, int gameNumber) {
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        fetchService(GAME_DETAIL_TEAM_RANK_HISTORY, "gameDetailTeamRankHistory", params, new LastUpdate(
                String.valueOf(GAME_DETAIL_TEAM_RANK_HISTORY),
                String.valueOf(tournamentId),
                String.valueOf(gameNumber), -1, null));
    }
	
	public void fetchGameResults(int tournamentId, int gameNumber) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
		fetchService(GAME_RESULTS, "gameResults", params, new LastUpdate(
				String.valueOf(GAME_RESULTS),
				String.valueOf(tournamentId),
				null, gameNumber, null));
	}
	
	public void fetchScoreboard(int tournamentId, int gameNumber) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
		fetchService(SCOREBOARD, "scoreboard", params, new LastUpdate(
				String.valueOf(SCOREBOARD),
				String.valueOf(tournamentId),
				null, gameNumber, null));
	}

	public void fetchHistoricalData(int tournamentId, String noc) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        // The noc argument is sent under the key "memberID".
        params.put("memberID", noc);
		fetchService(HISTORICAL_DATA, "historicalData", params, new LastUpdate(
				String.valueOf(HISTORICAL_DATA),
				String.valueOf(tournamentId),
				null, -1, null));
	}
	
	public void fetchFinalRankings(int tournamentId) {
		HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
		fetchService(FINAL_RANKINGS, "finalRanking", params, null);
	}

    public void fetchBestPlayerGame(int tournamentId, String memberId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("memberId", memberId);
        fetchService(PLAYER_DETAIL_BEST_PLAYER_GAME, "bestPlayerGame", params, new LastUpdate(
                String.valueOf(PLAYER_DETAIL_BEST_PLAYER_GAME),
                String.valueOf(tournamentId),
                null, -1, null));
    }
	
	public void fetchTodayGames(Date date) {
		// SimpleDateFormat uses the device's default time zone, so the day bounds are local
		// calendar days. The two strings match the yyyy-MM-dd HH:mm:ss form fetchGamesListInTime
		// expects.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = sf.format(date);
        // Delegating means this shares the GAMES_LIST_IN_TIME id, so it is skipped while any
        // ranged games fetch is running and notifies the same listeners.
        fetchGamesListInTime(currentDate + " 00:00:00", currentDate + " 23:59:59");
	}
	
	public void fetchTodayNews(Date date) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = sf.format(date);
        // Builds the same local day range as fetchTodayGames but without an access token, and runs
        // under NEWS_TODAY, so it doesn't block or get blocked by fetchNews, which uses the same
        // request type.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("dateFrom", currentDate + " 00:00:00");
        params.put("dateTo", currentDate + " 23:59:59");
		fetchService(NEWS_TODAY, "whatsNew", params, null);
	}
	
	public void fetchActualAppVersion() {
        fetchService(ACTUAL_APP, "actualAppVersion", null, null);
	}

    public void registerGameNotification(int tournamentId, int gameNumber, boolean goal, boolean period, boolean game, boolean penalties, boolean local) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("gameNumber", String.valueOf(gameNumber));
        // Language is fixed to "en" here, while registerTeamNotification sends the device's
        // language.
        params.put("lang", "en");
        // Each boolean is sent as "1" or "0"; local is sent as "15" when true and "0" when false.
        params.put("goal", goal ? "1" : "0");
        params.put("period", period ? "1" : "0");
        params.put("game", game ? "1" : "0");
        params.put("penalty", penalties ? "1" : "0");
        params.put("local", local ? "15" : "0");
        fetchService(NOTIFICATION_GAME_SET, "notificationGameRegister", params, null);
    }

    public void registerTeamNotification(int tournamentId, String teamNoc, boolean goal, boolean period, boolean game, boolean penalties, boolean local) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("noc", teamNoc);
        // Locale.getLanguage() gives the lowercase language code of the device's default locale.
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("goal", goal ? "1" : "0");
        params.put("period", period ? "1" : "0");
        params.put("game", game ? "1" : "0");
        params.put("penalty", penalties ? "1" : "0");
        params.put("local", local ? "15" : "0");
        fetchService(NOTIFICATION_TEAM_SET, "notificationTeamRegister", params, null);
    }

    public void registerDeviceOnServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        fetchService(DEVICE_REG, "deviceReg", params, null);
    }

    public void fetchTeam(int tournamentId, String noc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("noc", noc);
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        // Shares the "teamList" request type with fetchTeamsList but adds noc and uses the TEAM id
        // without a LastUpdate.
        fetchService(TEAM, "teamList", params, null);
    }

    /*STATISTICS*/

    public void fetchStatisticsSe(int tournamentId) {
        // Each statistics method sends the same "statistics" request with its own type string and
        // its own id, so different statistics can run at once while a repeat of the same one is
        // skipped.
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "se");
        fetchService(STATISTICS_SE, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_SE),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPP(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "pp");
        fetchService(STATISTICS_PP, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_PP),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPK(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "pk");
        fetchService(STATISTICS_PK, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_PK),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsGK(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "gk");
        fetchService(STATISTICS_GK, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_GK),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPEN(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "pen");
        fetchService(STATISTICS_PEN, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_PEN),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPoints(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "points");
        fetchService(STATISTICS_POINTS, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_POINTS),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsGoals(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "goals");
        fetchService(STATISTICS_GOALS, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_GOALS),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsSaves(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "saves");
        fetchService(STATISTICS_SAVES, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_SAVES),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsAssists(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "assists");
        fetchService(STATISTICS_ASSISTS, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_ASSISTS),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsFaceOff(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "faceoff");
        fetchService(STATISTICS_FACEOFF, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_FACEOFF),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPlusMinus(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "plusminus");
        fetchService(STATISTICS_PLUSMINUS, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_PLUSMINUS),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsPenalties(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "penalties");
        fetchService(STATISTICS_PENALTIES, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_PENALTIES),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    public void fetchStatisticsDefense(int tournamentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("type", "defense");
        fetchService(STATISTICS_DEFENSE, "statistics", params, new LastUpdate(
                String.valueOf(STATISTICS_DEFENSE),
                String.valueOf(tournamentId),
                null, -1, null));
    }

    /*OTHER*/

    public void fetchTwitterBanned() {
        HashMap<String, String> params = new HashMap<>();
        // An empty map rather than null, so the Intent carries a params extra with no entries.
        fetchService(TWITTER_BANNED, "bannedTweets", params, null);
    }

    public void fetchHistoricalGames(String homeTeam, String guestTeam, String tournamentId, int gameNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("homeTeam", homeTeam);
        params.put("guestTeam", guestTeam);
        params.put("tournamentId", tournamentId);
        // gameNumber is not sent in params; it only reaches the service through LastUpdate.
        fetchService(HISTORICAL_GAMES, "historicalGames", params, new LastUpdate(
                String.valueOf(HISTORICAL_GAMES),
                String.valueOf(tournamentId),
                null, gameNumber, null));
    }

    public void fetchMyTeam(int tournamentId, String myTeam) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        params.put("tournamentId", String.valueOf(tournamentId));
        params.put("noc", myTeam);
        fetchService(MY_TEAM, "myTeam", params, new LastUpdate(
                String.valueOf(MY_TEAM),
                String.valueOf(tournamentId),
                myTeam, -1, null));
    }

    public void fetchPodcast() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId(mContext));
        // No tournament applies, so the tournament slot of LastUpdate is null.
        fetchService(PODCAST, "podcasts", params, new LastUpdate(
                String.valueOf(PODCAST),
                null, null, -1, null));
    }

	/*LISTENER CONFIG*/

	private boolean checkOnline(int serviceId) {
		// Connectivity is checked through the application instance rather than mContext; the
		// no-connection message is resolved from mContext.
		boolean online = NetUtils.isOnline(App.getInstance());
		if (!online) {
			ArrayList<ServiceHelperListener> newArr = mListeners.get(serviceId);
			if (newArr != null) {
				for (ServiceHelperListener listener : newArr) {
					listener.onServiceError(mContext.getString(R.string.no_connection_message));
				}
			}
		}

		return online;
	}

	/**
	 * A listener is stored per id and can be registered for several ids. contains() uses equals(),
	 * so registering the same listener twice for one id adds it once. Listeners stay referenced by
	 * this object until unregistered.
	 */
	public void registerListener(ServiceHelperListener listener, int serviceId) {
		ArrayList<ServiceHelperListener> newArr = mListeners.get(serviceId);
		
		if (newArr == null) {
			newArr = new ArrayList<ServiceHelperListener>();
			mListeners.put(serviceId, newArr);
		}

		// Registering or unregistering for an id from inside one of its callbacks would modify the
		// list while the notify loop iterates it, which throws ConcurrentModificationException.
		if (!newArr.contains(listener)) {
			newArr.add(listener);
		}
	}
	
	public void unregisterListener(ServiceHelperListener listener, int id) {
		ArrayList<ServiceHelperListener> arr = mListeners.get(id);
		// Removes only this id's entry; the list stays in mListeners even when it becomes empty.
		if (arr != null && arr.contains(listener)) {
			arr.remove(listener);
		}
	}

	/*LISTENER CONFIG END*/

	public interface ServiceHelperListener {
		/**
		 * Called on result code 1; onServiceFinished is called on codes 2 and 3; onNoConnection
		 * and onServiceError are called only when fetchService finds the device offline.
		 */
		void onServiceStarted();
		void onNoConnection();
		void onServiceFinished();
		void onServiceError(String message);
	}

}
