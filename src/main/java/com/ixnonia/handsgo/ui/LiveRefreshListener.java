/*
 * Swipe-to-refresh handler for a LiveFragment. While the fragment's task is still running it shows
 * a "refreshing" toast instead of starting another load; otherwise it calls loadData.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class LiveRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

	final LiveFragment fragment;

	LiveRefreshListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// loadData checks busy as well, but only this path tells the user why no new load starts.
		if (fragment.server.isBusy()) {
			Toast.makeText(fragment.getActivity(),
					R.string.live_refreshing, Toast.LENGTH_SHORT)
					.show();
		} else {
			fragment.loadData();
		}
	}

}
