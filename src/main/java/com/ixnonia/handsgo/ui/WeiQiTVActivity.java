/*
 * Hosts the Go TV pages in a ViewPager with one action bar tab for each adapter page. Picking a
 * tab moves the pager, and TVPageChangeListener gets the action bar so the tabs can follow swipes.
 * Unlike the search screens, no keyboard handling is done on tab change.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;

/**
 * 围棋TV界面
 */
public class WeiQiTVActivity extends BaseFragmentActivity implements
		ActionBar.TabListener {
	private ViewPager viewPager;
	private TVPagerAdapter pagerAdapter;

	@Override
	public final String getPageName() {
		return "围棋TV界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);
		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.title_weiqi_tv);
		pagerAdapter = new TVPagerAdapter(this, getSupportFragmentManager());
		this.viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		// Keeps every page alive off screen, so tab switches do not recreate fragments.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);
		viewPager.setOnPageChangeListener(new TVPageChangeListener(this, bar));
		// The first tab added is selected at once, which calls onTabSelected and needs viewPager
		// to be set.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			ActionBar.Tab tab = bar
					.newTab()
					.setText(pagerAdapter.getPageTitle(i))
					.setTabListener(this);
			bar.addTab(tab);
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}
