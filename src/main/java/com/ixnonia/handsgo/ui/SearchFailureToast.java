package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the search-failure toast; posted to the UI thread because toasts must be created there.
 */
final class SearchFailureToast implements java.lang.Runnable {
	final SearchThread searchThread;

	private final Activity activity;

	SearchFailureToast(SearchThread aHandsGoHandler, Activity aActivity) {
		searchThread = aHandsGoHandler;
		activity = aActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, 2131427562,
				Toast.LENGTH_LONG).show();
	}

}
