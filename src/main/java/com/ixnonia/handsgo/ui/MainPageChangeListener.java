/*
 * Keeps the main screen's action bar tab in step with the selected ViewPager page and logs an
 * analytics page view for it. Positions 0 to 6 each log a fixed page name that follows
 * MainPagerAdapter. Any other position only moves the tab.
 */
package com.ixnonia.handsgo.ui;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.task.Analytics;

final class MainPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final MainActivity activity;

	private final ActionBar actionBar;

	MainPageChangeListener(MainActivity activity, ActionBar actionBar) {
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void onPageSelected(int position) {
		// The tab index is taken straight from the page position, so tabs must be added in page
		// order.
		actionBar.setSelectedNavigationItem(position);
		// The cases follow MainPagerAdapter's page order.
		switch (position) {
		case 0:
			Analytics.logPageView("新浪");
			break;
		case 1:
			Analytics.logPageView("TOM");
			break;
		case 2:
			Analytics.logPageView("XGOO");
			break;
		case 3:
			Analytics.logPageView("新浪直播");
			break;
		case 4:
			Analytics.logPageView("弈城");
			break;
		case 5:
			Analytics.logPageView("解说");
			break;
		case 6:
			Analytics.logPageView("热门");
			break;
		default:
			break;
		}
	}
	
}
