/*
 * UI-thread task posted by SearchThread when a search succeeds but has no results. It shows the
 * no-result toast on the fragment's activity, looked up when the task runs.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class SearchEmptyToast implements java.lang.Runnable {
	final SearchThread searchThread;

	SearchEmptyToast(SearchThread aHandsGoHandler) {
		searchThread = aHandsGoHandler;
	}

	@Override
	public final void run() {
		Toast.makeText(searchThread.owner.getActivity(),
				R.string.no_search_result, Toast.LENGTH_LONG).show();
	}

}
