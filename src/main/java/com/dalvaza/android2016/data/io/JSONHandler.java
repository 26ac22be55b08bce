package com.dalvaza.android2016.data.io;

import android.content.Context;

/**
 * An interface for handlers that take a JSON string, parse it into one or more
 * objects and apply the result to the database through a ContentResolver batch
 * operation.
 */
public interface JSONHandler {
    /**
     * Handle a {@link String} response by parsing and applying it.
     *
     * @param json    The JSON data to parse.
     * @param context Context to work with.
     */
    public void parseAndApply(String json, Context context) throws HandlerException;
}
