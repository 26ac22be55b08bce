/*
 * Shows one news item's image and description by loading a single row from the content URI passed
 * in its arguments. onCreateView inflates the layout and binds views with ButterKnife, then
 * onActivityCreated starts a CursorLoader with the arguments bundle. onLoadFinished fills the
 * views from the first row, reveals the content view and loads the image with Picasso.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.squareup.picasso.Picasso;

public class NewsImageFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(NewsImageFragment.class);

    /**
     * Key under which newInstance stores the URI and from which onCreateLoader reads it back.
     */
    public static final String ARG_URI = "arg_uri";

    @InjectView(R.id.description)
    TextView mDesc;
    @InjectView(R.id.news_image)
    ImageView mImage;
    @InjectView(R.id.content_view)
    View mContent;

    public static Fragment newInstance(Uri newsUri) {
        Fragment f = new NewsImageFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_URI, newsUri);
        f.setArguments(args);
        return f;
    }

    public NewsImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_image, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing the arguments bundle as loader args means onCreateLoader receives the URI that
        // newInstance stored.
        getLoaderManager().initLoader(LOADER, getArguments(), this);
    }

    public static final int LOADER = 1001;

    private void setupLayoutData(Cursor data) {
        // The content view is revealed only once a row has arrived.
        mContent.setVisibility(View.VISIBLE);
        mDesc.setText(data.getString(NewsImageQuery.DESC));
        // Picasso shows the placeholder while loading and reuses it when the load fails.
        Picasso.with(getActivity())
                .load(data.getString(NewsImageQuery.IMAGE_URL))
                .placeholder(R.drawable.bg_fb_placeholder)
                .error(R.drawable.bg_fb_placeholder)
                .into(mImage);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // No selection, arguments or sort order are given: the URI alone picks the item.
        return new CursorLoader(getActivity(), bundle.<Uri>getParcelable(ARG_URI),
                NewsImageQuery.PROJECTION,
                null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (getActivity() == null) {
            return;
        }
        if (loader.getId() == LOADER) {
            // A null or empty cursor leaves the views untouched; moveToFirst also positions the
            // cursor for setupLayoutData.
            if (data != null && data.moveToFirst()) {
                setupLayoutData(data);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    /**
     * The index constants must match PROJECTION order, e.g. DESC = 1 reads "News_DESCRIPRION" and
     * IMAGE_URL = 2 reads "News_PHOTO_URL".
     */
    public interface NewsImageQuery {

        String[] PROJECTION = {
                "_id",
                "News_DESCRIPRION",
                "News_PHOTO_URL"
        };

        int _ID = 0;
        int DESC = 1;
        int IMAGE_URL = 2;
    }
}
