/*
 * Builds the options of a games filter from one cursor row. Comma-separated groups, venues and the
 * two team columns are split, deduplicated and sorted. getList then flattens them into display
 * strings plus a parallel list of type/value pairs. The position lookups getType, getValue and
 * getIndexByTypeAndValue read that parallel list, so they return defaults until getList has run.
 * The cursor must already sit on a row, since columns 1 to 4 are read by index.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GamesFilter {

    private static final String TAG = LogUtils.makeLogTag(GamesFilter.class);

    /**
     * Type codes stored with each entry; FILTER_TYPE_ALL marks the single first entry, whose value
     * is the empty string.
     */
    public static final short FILTER_TYPE_ALL = 0;
    public static final short FILTER_TYPE_GROUPS = 1;
    public static final short FILTER_TYPE_VENUES = 2;
    public static final short FILTER_TYPE_TEAMS = 3;

    /**
     * Display strings and their filter values share positions, and each getList call rebuilds both
     * lists together.
     */
    List<String> mList;
    List<FilterValue> mListValues;

    private List<String> mGroups = new ArrayList<String>();
    private List<String> mVenues;
    private List<String> mTeams;

    public GamesFilter(Cursor data) {

        String groups = data.getString(3);

        if (groups != null && groups.length() > 0) {
            String[] temp_groups = groups.split(",");
            if (temp_groups != null && temp_groups.length > 0) {
                // The TreeSet removes duplicates and sorts in natural order, so "B,A,B" becomes
                // [A, B]; empty tokens from input such as "A,,B" are skipped.
                TreeSet set = new TreeSet();
                for (String group : temp_groups) {
                    if (group != null && group.length() > 0) {
                        set.add(group);
                    }
                }
                mGroups = new ArrayList(set);
            }
        }

        mVenues = new ArrayList<>();
        String venue = data.getString(4);
        if (venue != null && venue.length() > 0) {
            String[] temp_venues = venue.split(",");
            if (temp_venues != null && temp_venues.length > 0) {
                TreeSet set = new TreeSet();
                for (String t_venue : temp_venues) {
                    if (t_venue != null && t_venue.length() > 0) {
                        set.add(t_venue);
                    }
                }
                mVenues = new ArrayList(set);
            }
        }

        mTeams = new ArrayList<>();
        String t1 = data.getString(1);
        String t2 = data.getString(2);
        // A null team column becomes the text "null" in the joined string, so "CAN" and null give
        // "CAN,null"; isValidTeamName drops that token, leaving only real names.
        String teams = t1 + "," + t2;
        String[] temp_teams = teams.split(",");
        if (temp_teams != null && temp_teams.length > 0) {
            TreeSet set = new TreeSet();
            for (String team : temp_teams) {
                if (isValidTeamName(team)) {
                    set.add(team);
                }
            }
            mTeams = new ArrayList(set);
        }

    }

    /**
     * Rejects empty names, the placeholders "null" and "tbd" in any letter case, and any name
     * containing a digit, such as "W12". The test runs on a lowercased copy, while the caller
     * keeps the original spelling.
     */
    private boolean isValidTeamName(String team) {

        String check_str = team.toLowerCase();

        if (check_str != null && check_str.length() > 0 && !check_str.equals("null") && !check_str.equals("tbd")) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(check_str);
            return !matcher.find();
        } else {
            return false;
        }

    }

    /**
     * Returns 0, the FILTER_TYPE_ALL code, when getList has not run or pos is past the end.
     */
    public int getType(int pos) {
        if (mListValues != null && mListValues.size() > pos) {
            return mListValues.get(pos).type;
        }
        return 0;
    }

    public String getValue(int pos) {
        if (mListValues != null && pos < mListValues.size()) {
            return mListValues.get(pos).value;
        }
        LogUtils.LOGD(TAG, "missing list values----------" + mTeams.size());
        return null;
    }

    /**
     * Scans every entry and keeps the last match. With no match, or before getList, it returns 0,
     * the "all" entry.
     */
    public int getIndexByTypeAndValue(int type, String value) {
        int pos = 0;
        if (mListValues != null && value != null) {
            for (int i = 0; i < mListValues.size(); i++) {
                if (type == getType(i) && value.equals(mListValues.get(i).value)) {
                    pos = i;
                }
            }
        }
        return pos;
    }


    /**
     * Entry 0 is always the "all" option. Groups and venues are listed only when there are at
     * least two of them, but teams are listed when there is at least one, and as bare names
     * without a prefix.
     */
    public List<String> getList(Context context) {
        mList = new ArrayList<>();
        mListValues = new ArrayList<>();


        Resources res = context.getResources();


        mList.add(res.getString(R.string.game_sort_all));
        mListValues.add(new FilterValue("", FILTER_TYPE_ALL));

        if (mGroups != null && mGroups.size() > 1) {
            for (String group : mGroups) {
                if (group != null && group.length() > 0) {
                    mList.add(res.getString(R.string.game_sort_group) + " " + group);
                    mListValues.add(new FilterValue(group, FILTER_TYPE_GROUPS));
                }
            }
        }

        if (mVenues != null && mVenues.size() > 1) {
            for (String venue : mVenues) {
                mList.add(res.getString(R.string.game_sort_venue) + " " + venue);
                mListValues.add(new FilterValue(venue, FILTER_TYPE_VENUES));
            }
        }

        if (mTeams != null && mTeams.size() > 0) {
            for (String team : mTeams) {
                mList.add(team);
                mListValues.add(new FilterValue(team, FILTER_TYPE_TEAMS));
            }
        }

        return mList;
    }

    public List<String> getGroups() {
        return mGroups;
    }

    /**
     * Replacing groups or venues affects only the next getList call.
     */
    public void setGroups(List<String> mGroups) {
        this.mGroups = mGroups;
    }

    public List<String> getVenues() {
        return mVenues;
    }

    public void setVenues(List<String> mVenues) {
        this.mVenues = mVenues;
    }

    private class FilterValue {
        public FilterValue(String value, int type) {
            this.value = value;
            this.type = type;
        }

        public String value;
        public int type;
    }

}
