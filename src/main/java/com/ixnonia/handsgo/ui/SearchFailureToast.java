/*
 * UI-thread task posted by SearchThread when the search call fails. It shows the search-failed
 * toast on the activity that SearchThread fetched after the search returned.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class SearchFailureToast implements java.lang.Runnable {
	final SearchThread searchThread;

	private final Activity activity;

	SearchFailureToast(SearchThread aHandsGoHandler, Activity aActivity) {
		searchThread = aHandsGoHandler;
		activity = aActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, R.string.search_failed,
				Toast.LENGTH_LONG).show();
	}

}
