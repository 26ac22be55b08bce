package com.dalvaza.android2016.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.dalvaza.android2016.R;

/**
 * Base class for activities used for a single purpose which is to show a fragment.
 */
public class BaseFragmentActivity extends SkodaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must hold R.id.container, which inflateFragment replaces into.
		setContentView(R.layout.activity_fragment_container);
	}

	/**
	 * Call this method in order to inflate child fragment.
	 */
	@Override
	protected void inflateFragment(Fragment fragment, String tag) {
		// Replace, not add, so only one fragment is ever in the container.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment, tag)
				.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			// Both the up button and back report RESULT_CANCELED to the starting activity.
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

}
