/*
 * Hosts the online play pages in a ViewPager with the Up button shown, and adds one action bar tab
 * for each adapter page. Choosing a tab moves the pager, and the page change listener is given the
 * action bar so that swipes can report back to the tabs.
 */
package com.ixnonia.handsgo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;

/**
 * 在线对弈界面
 */
public class OnlineFightActivity extends BaseFragmentActivity implements ActionBar.TabListener {
	private ViewPager viewPager;
	private OnlineFightPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_fight);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setTitle(R.string.title_online_fight);
		pagerAdapter = new OnlineFightPagerAdapter(this,
				getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		// A limit of count minus one keeps every page in memory, so switching tabs never rebuilds
		// a page's fragment.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);
		viewPager.setOnPageChangeListener(new OnlineFightPageChangeListener(this, actionBar));
		// Adding the first tab selects it and calls onTabSelected, so viewPager must already be
		// assigned before this loop runs.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(pagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
		// The soft keyboard is hidden for every tab except index 2. Hiding it needs a focused
		// view's window token, so nothing happens when no view has focus.
		if (tab.getPosition() != 2) {
			InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != m) {
				View view = getCurrentFocus();
				if (null != view) {
					m.hideSoftInputFromWindow(view.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public final String getPageName() {
		return "在线对弈界面";
	}
}
