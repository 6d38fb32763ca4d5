/*
 * Keeps the action-bar navigation in step with the search ViewPager: when a page is selected, the
 * bar item at the same index is selected.
 */
package com.ixnonia.handsgo.ui;

import com.actionbarsherlock.app.ActionBar;

final class SearchPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final SearchActivity activity;
	
	private final ActionBar actionBar;

	SearchPageChangeListener(SearchActivity activity, ActionBar actionBar) {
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
