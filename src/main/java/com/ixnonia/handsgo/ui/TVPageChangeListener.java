/*
 * Keeps the action-bar navigation in step with the TV ViewPager: when a page is selected, the bar
 * item at the same index is selected.
 */
package com.ixnonia.handsgo.ui;

import com.actionbarsherlock.app.ActionBar;

final class TVPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final WeiQiTVActivity activity;
	
	private final ActionBar actionBar;

	TVPageChangeListener(WeiQiTVActivity activity, ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void onPageSelected(int arg0) {
		// Works only while page positions and navigation item indices line up one to one.
		actionBar.setSelectedNavigationItem(arg0);
	}

}
