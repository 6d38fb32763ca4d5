/*
 * Completion callback for a live list load. Success and failure are handled alike: the refresh
 * spinner is stopped and the adapter is refreshed, so the list is redrawn either way.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.TaskCallback;

final class LiveLoadCallback implements TaskCallback {
	
	final LiveFragment fragment;
	
	LiveLoadCallback(LiveFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.adapter.refresh();
	}
	
	@Override
	public void onFailure() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.adapter.refresh();
	}
	
}
