package com.dalvaza.android2016.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

/**
 * Builds CursorLoader instances bound to the context given at construction.
 */
public class LoaderProvider {
	private Context mContext;

	public LoaderProvider(Context context) {
		mContext = context;
	}

	/**
	 * Gets a new CursorLoader that runs query on a separate thread and provides
	 * cursor when finished. Supports all CursorLoader features.
	 */
	public CursorLoader createCursorLoader(Uri uri, String[] projection, String selection,
	                                       String[] selectionArgs, String sortOrder) {
		// Arguments are passed straight through, so null projection, selection or sort order keep
		// CursorLoader's meaning for null.
		return new CursorLoader(mContext, uri, projection, selection, selectionArgs, sortOrder);
	}


}
