/*
 * Shows one Foursquare venue. The venue id from the launching intent is fetched asynchronously
 * with EasyFoursquareAsync. An info fragment built from the result is placed in a header slot of
 * the list, and the venue's tips fill the list below it. The intent extras are copied into the
 * fragment's arguments, so they reach the fragment together with the fetched values; nothing is
 * fetched when the intent has no extras.
 */
package com.dalvaza.android2016.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.condesales.EasyFoursquareAsync;
import br.com.condesales.listeners.FoursquareVenueDetailsRequestListener;
import br.com.condesales.models.Tip;
import br.com.condesales.models.Venue;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;
import com.dalvaza.android2016.ui.fragment.FoursquareInfoFragment;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FoursquareActivity extends SkodaActivity {


	/**
	 * Filled by ButterKnife.inject in onCreate and null before that call.
	 */
	@InjectView(R.id.list)
	ListView mList;

	/**
	 * showInfo writes PHOTOS, RATING, CHECKINS, PHONE and WEBSITE into the fragment arguments;
	 * FOURSQUARE_ID is read from the launching intent here and in GalleryActivity.
	 */
	public static final String PHOTOS = "photos";
	public static final String RATING = "rating";
	public static final String COUNT = "count";
	public static final String HOME_TEAM = "home_team";
	public static final String GUEST_TEAM = "guest_team";
	public static final String FOURSQUARE_ID = "foursquare_id";
	public static final String VENUE_LAT = "venue_lat";
	public static final String VENUE_LON = "venue_lon";
	public static final String VENUE_NAME = "venue_name";

	public static final String NAME = "name";
	public static final String PHONE = "phone";
	public static final String WEBSITE = "website";
	public static final String CHECKINS = "checkins";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated views use
		// it.
		UiUtils.setThemeByTournament(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foursquare_map);
		ButterKnife.inject(this);

		Bundle arg = getIntent().getExtras();
		// With no extras no header or adapter is set, so the screen stays empty.
		if (arg == null) {
			return;
		}

		FrameLayout layout = new FrameLayout(this);
		// 1234 is the container id that showFragments later replaces into; as the list's first
		// header, the info fragment scrolls together with the tips.
		layout.setId(1234);
		mList.addHeaderView(layout, null, true);

		String id = getIntent().getStringExtra(FOURSQUARE_ID);
		EasyFoursquareAsync async = new EasyFoursquareAsync(this);
		async.getVenueDetail(id, new FoursquareVenueDetailsRequestListener() {

					@Override
					public void onVenueDetailFetched(Venue result) {
						if (result != null) {
							// The likes count is what ends up stored under the CHECKINS key.
							Fragment fragment = showInfo(result.getLikes().getCount(), result.getContact().getPhone(), result.getUrl(), result.getPhotos(), result.getRating());
							showList(result.getTips());
							showFragments(fragment);
						}
					}

					@Override
					public void onError(String errorMsg) {
						Log.d(FoursquareActivity.class.getName(), errorMsg);
					}
				}
		);
	}

	private void showList(ArrayList<Tip> data) {


		ArrayList<FeedItem> mFeedItems = new ArrayList<FeedItem>();
		if (data != null) {
			for (Tip tip : data) {
				// createdAt is in seconds and Date takes milliseconds, so 1,500,000,000 s becomes
				// 1,500,000,000,000 ms.
				mFeedItems.add(new FeedItem(tip.getText(), tip.getUser().getFullName(), null, tip.getUser().getPhoto(), new Date(TimeUnit.SECONDS.toMillis(tip.getCreatedAt()))));
			}

			// Added after the 1234 header, so the tip count sits between the info fragment and the
			// tips, and before setAdapter below.
			View headerView = getLayoutInflater().inflate(R.layout.header_foursquare, null);
			mList.addHeaderView(headerView);

			TextView textView = ButterKnife.findById(headerView, R.id.text);
			textView.setText(getString(R.string.foursquare_info_tips, data.size()));
		}

		// Null tip data still gets an adapter, over an empty list.
		FeedAdapter adapter = new FeedAdapter(this, mFeedItems);
		mList.setAdapter(adapter);
	}

	private void showFragments(Fragment frag) {
		String tag = FoursquareInfoFragment.TAG;
		// commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws if
		// the async result arrives after the activity saved its state; that fragment change may
		// then be lost on restore.
		getSupportFragmentManager().beginTransaction().replace(1234, frag, tag).commitAllowingStateLoss();
	}

	private Fragment showInfo(int checkins, String phone, String url, ArrayList<String> photos, float rating) {
		// new Bundle(Bundle) copies the intent's extras, so the fragment gets them plus the five
		// fetched values without the intent being changed.
		Bundle args = new Bundle(getIntent().getExtras());
		args.putInt(CHECKINS, checkins);
		args.putString(PHONE, phone);
		args.putString(WEBSITE, url);
		args.putStringArrayList(PHOTOS, photos);
		args.putFloat(RATING, rating);
		return FoursquareInfoFragment.newInstance(args);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The Up button behaves like Back.
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
