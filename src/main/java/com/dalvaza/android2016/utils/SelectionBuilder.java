package com.dalvaza.android2016.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the table, WHERE clause and bound arguments of one provider request. Every where call is
 * wrapped in parentheses and joined with AND, so a clause holding OR, such as
 * "member_noc IN (?,?) OR fav_favorited=1", cannot widen the filters around it. Values are only
 * ever bound as selection arguments, never pasted into the SQL.
 */
public class SelectionBuilder {

    private static final String TAG = LogUtils.makeLogTag(SelectionBuilder.class);

    private String mTable;
    private final Map<String, String> mProjectionMap = new HashMap<>();
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();
    private String mGroupBy;
    private String mLimit;
    private boolean mDistinct;

    /**
     * An empty selection adds nothing; it must then come without arguments, because they would
     * have no "?" to bind to.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        mSelection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            Collections.addAll(mSelectionArgs, selectionArgs);
        }
        return this;
    }

    /**
     * The table may be a join, for example "games LEFT OUTER JOIN teams ON ...".
     */
    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /**
     * Pins a projected column that exists in several joined tables to one of them: "_id" mapped
     * to "news" is queried as "news._id AS _id", so the cursor still names it "_id".
     */
    public SelectionBuilder mapToTable(String column, String table) {
        mProjectionMap.put(column, table + "." + column + " AS " + column);
        return this;
    }

    public void setGroupBy(String groupBy) {
        mGroupBy = groupBy;
    }

    public void setSelectionLimit(String limit) {
        mLimit = limit;
    }

    public void setDisinctFlag(boolean distinct) {
        mDistinct = distinct;
    }

    /**
     * The caller's projection array is left unchanged; mapped columns are replaced in a copy.
     */
    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        assertTable();
        String[] projection = null;
        if (columns != null) {
            projection = Arrays.copyOf(columns, columns.length);
            for (int i = 0; i < projection.length; i++) {
                String mapped = mProjectionMap.get(projection[i]);
                if (mapped != null) {
                    projection[i] = mapped;
                }
            }
        }
        LogUtils.LOGD(TAG, "query(columns=" + Arrays.toString(projection) + ", distinct=" + mDistinct
                + ") " + this);
        return db.query(mDistinct, mTable, projection, getSelection(), getSelectionArgs(), mGroupBy,
                null, orderBy, mLimit);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        assertTable();
        LogUtils.LOGD(TAG, "update() " + this);
        return db.update(mTable, values, getSelection(), getSelectionArgs());
    }

    /**
     * With no where clause every row of the table is deleted.
     */
    public int delete(SQLiteDatabase db) {
        assertTable();
        LogUtils.LOGD(TAG, "delete() " + this);
        return db.delete(mTable, getSelection(), getSelectionArgs());
    }

    private String getSelection() {
        return mSelection.length() == 0 ? null : mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.isEmpty() ? null : mSelectionArgs.toArray(new String[0]);
    }

    private void assertTable() {
        if (mTable == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    @Override
    public String toString() {
        return "SelectionBuilder[table=" + mTable + ", selection=" + getSelection()
                + ", selectionArgs=" + mSelectionArgs + "]";
    }
}
