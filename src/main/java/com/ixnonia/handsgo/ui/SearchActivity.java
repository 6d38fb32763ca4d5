/*
 * Hosts the game record search pages in a ViewPager with one action bar tab for each adapter page.
 * Picking a tab moves the pager, and SearchPageChangeListener receives the action bar so the tabs
 * can stay in step with swipes.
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
 * 搜谱主界面
 */
public class SearchActivity extends BaseFragmentActivity implements
		ActionBar.TabListener {
	private ViewPager viewPager;
	private SearchPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_search);
		pagerAdapter = new SearchPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
	    // Count minus one keeps all pages alive off screen, so their views and any typed text
	    // survive tab switches.
	    viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);
		viewPager.setOnPageChangeListener(new SearchPageChangeListener(this, actionBar));
		// Adding the first tab selects it and calls onTabSelected, which needs viewPager assigned
		// above.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
		// Leaving for any tab other than index 1 hides the soft keyboard, using the focused view's
		// window token; with no focus nothing is hidden.
		if (tab.getPosition() != 1) {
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
		return "棋谱搜索界面";
	}
}
