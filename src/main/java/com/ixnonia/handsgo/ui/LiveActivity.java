/*
 * Pairs action-bar tabs with a ViewPager of live pages. Selecting a tab moves the pager to the
 * same index, and page changes go to LivePageChangeListener, which is given the action bar. All
 * pages are kept in memory, and tabs are built in adapter order so tab and page indices match.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.ixnonia.handsgo.R;

public class LiveActivity extends BaseFragmentActivity implements TabListener {
	private LivePagerAdapter pagerAdapter;
	private ViewPager viewPager;

	@Override
	public final String getPageName() {
		return "大赛直播";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live);

		final ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		actionBar.setTitle(R.string.activity_live);

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		pagerAdapter = new LivePagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// The limit is the page count minus one, so every page stays loaded; with three pages, the
		// limit is two.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

		viewPager.setOnPageChangeListener(new LivePageChangeListener(this, actionBar));

		// For each of the sections in the app, add a tab to the action bar.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			Tab tab = actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this);

			actionBar.addTab(tab);

		}
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {

	}
}
