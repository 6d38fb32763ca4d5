/*
 * Ends the TV list's pull-to-refresh spinner when a source load finishes and refreshes the list
 * adapter, doing the same on success and failure.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.SimpleTaskCallback;

final class ServerLoadCallbackImpl implements SimpleTaskCallback {
	final TVListFragment fragment;
	
	ServerLoadCallbackImpl(TVListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess() {
		fragment.swipeRefresh.setRefreshing(false);
		
		fragment.adapter.refresh();
	}

	@Override
	public final void onFailure() {
		// Failure also refreshes the adapter, so the list is redrawn from the source either way.
		fragment.swipeRefresh.setRefreshing(false);
		fragment.adapter.refresh();
	}

}
