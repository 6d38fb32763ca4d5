package com.ixnonia.handsgo.ui;

import android.widget.Toast;

/**
 * Shows the no-results toast, taking the activity from the fragment at the time it runs.
 */
final class SearchEmptyToast implements java.lang.Runnable {
	final SearchThread searchThread;

	SearchEmptyToast(SearchThread aHandsGoHandler) {
		searchThread = aHandsGoHandler;
	}

	@Override
	public final void run() {
		Toast.makeText(searchThread.owner.getActivity(),
				2131427584, Toast.LENGTH_LONG).show();
	}

}
