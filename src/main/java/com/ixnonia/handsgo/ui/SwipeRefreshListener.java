/*
 * On pull-to-refresh, starts a server reload unless the source is still loading, in which case a
 * hint toast is shown and no load starts.
 */
package com.ixnonia.handsgo.ui;

final class SwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final TVListFragment fragment;
	
	SwipeRefreshListener(TVListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		if (!TVListFragment.isRefreshingWithHint(fragment)) {
			fragment.loadServers();
		}
	}

}
