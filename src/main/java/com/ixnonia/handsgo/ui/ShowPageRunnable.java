/*
 * A Runnable that calls refresh on the adapter of the host's activity.
 */
package com.ixnonia.handsgo.ui;

final class ShowPageRunnable implements Runnable {
	final SearchResultLoader host;

	ShowPageRunnable(SearchResultLoader host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.activity.adapter.refresh();
	}
}
