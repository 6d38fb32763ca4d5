/*
 * Keeps the live screen's action bar in step with the ViewPager. Each newly selected page selects
 * the navigation item at the same index, so the tabs and pages must be added in one order.
 */
package com.ixnonia.handsgo.ui;

import com.actionbarsherlock.app.ActionBar;

final class LivePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final LiveActivity activity;

	private final ActionBar actionBar;

	LivePageChangeListener(LiveActivity activity, ActionBar actionBar) {
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}

}
