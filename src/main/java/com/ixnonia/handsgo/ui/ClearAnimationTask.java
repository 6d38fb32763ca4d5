/*
 * Runnable posted to the UI thread by SearchThread once a keyword search ends; it stops the search
 * button's animation.
 */
package com.ixnonia.handsgo.ui;

final class ClearAnimationTask implements java.lang.Runnable {
	final SearchThread searchThread;

	ClearAnimationTask(SearchThread aHandsGoHandler) {
		searchThread = aHandsGoHandler;
	}

	@Override
	public final void run() {
		searchThread.owner.searchButton.clearAnimation();
	}

}
