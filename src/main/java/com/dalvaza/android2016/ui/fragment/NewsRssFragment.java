/*
 * Shows a single news item whose content URI is passed in through the fragment arguments.
 * newInstance stores the URI, onCreateView inflates the layout and binds the views, and
 * onActivityCreated starts a loader with the arguments bundle. onCreateLoader reads the URI back
 * out of that bundle and queries the four CustomQuery columns. onLoadFinished fills title, date
 * and description from the first row and makes the content view visible. Views must be bound
 * before any load result arrives, because setupLayoutData uses them directly.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.concurrent.TimeUnit;

public class NewsRssFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LogUtils.makeLogTag(NewsRssFragment.class);
    public static final String ARG_URI = "arg_uri";
    public static final int LOADER = 1001;

    @InjectView(R.id.titleTV) TextView mTitle;
    @InjectView(R.id.dateTV) TextView mDate;
    @InjectView(R.id.descriptionTV) TextView mDesc;
    @InjectView(R.id.content_view) View mContent;

    /**
     * The bundle is sized for exactly one entry, the URI that onCreateLoader later reads.
     */
    public static Fragment newInstance(Uri uri){
        NewsRssFragment fragment = new NewsRssFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_rss, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments bundle is handed to the loader as its args, which is how onCreateLoader
        // receives the URI. The fragment must therefore be created through newInstance.
        getLoaderManager().initLoader(LOADER, getArguments(), this);
    }

    private void setupLayoutData(Cursor data){
        // The content view is shown only once a row has arrived. Until then it keeps whatever
        // visibility the layout gives it.
        mContent.setVisibility(View.VISIBLE);
        DateFormat.getDateFormat(getActivity());
        mTitle.setText(data.getString(CustomQuery.TITLE));
        // The time column holds seconds and is converted to milliseconds, so 86400 becomes
        // 86,400,000. DAY_IN_MILLIS as the minimum resolution makes the text count whole days
        // rather than hours or minutes.
        mDate.setText(String.valueOf(DateUtils.getRelativeTimeSpanString( TimeUnit.SECONDS.toMillis(data.getLong(CustomQuery.TIME_LONG)), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)));
        // fromHtml parses the markup, and toString then drops the styling spans, so only the plain
        // text is shown.
        mDesc.setText((Html.fromHtml(data.getString(CustomQuery.TEXT))).toString());
    }

    //Loader Callbacks
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri mUri = args.getParcelable(ARG_URI);
        return new CursorLoader(getActivity(), mUri, CustomQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null activity means the fragment is detached, so it returns before touching any views.
        if(getActivity() == null){
            return;
        }
        switch (loader.getId()){
            case LOADER:
                // moveToFirst is false for an empty cursor, in which case nothing is shown.
                if(data != null && data.moveToFirst()){
                    setupLayoutData(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * The index constants must match the order of PROJECTION; the getString and getLong calls in
     * setupLayoutData rely on them.
     */
    public interface CustomQuery {

        String[] PROJECTION = {
                "_id",
                "News_TITLE",
                "News_TIME_LONG",
                "News_TEXT"
        };

        int _ID                     = 0;
        int TITLE                   = 1;
        int TIME_LONG               = 2;
        int TEXT                    = 3;
    }
}
