/*
 * Supplies the three pages of the live screen. Each page is a LiveFragment given a different live
 * task from TaskRegistry under "EXTRA_SERVER", and its title comes from a string resource for the
 * same position. getItem and getPageTitle share the order 0, 1, 2, which LivePageChangeListener
 * relies on to match tabs to pages.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.TaskRegistry;

public final class LivePagerAdapter extends FragmentPagerAdapter {
	final LiveActivity activity;

	public LivePagerAdapter(LiveActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Must equal the number of cases in getItem and getPageTitle. A larger count would reach
		// their defaults and yield a null fragment and title.
		return 3;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new LiveFragment();
			Bundle arguments = new Bundle();
			// The task is set before the fragment is attached, so LiveFragment.onCreate can read
			// it back under the same key.
			arguments.putSerializable("EXTRA_SERVER", TaskRegistry.getChinaLiveTask());
			fragment.setArguments(arguments);
			break;
		case 1:
			fragment = new LiveFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER", TaskRegistry.getKoreaLiveTask());
			fragment.setArguments(arguments);
			break;
		case 2:
			fragment = new LiveFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER", TaskRegistry.getJapanLiveTask());
			fragment.setArguments(arguments);
			break;
		// Positions outside 0 to 2 return null. getCount keeps the pager from asking for them.
		default:
			break;
		}
		return fragment;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
		case 0:
			title = activity.getString(R.string.tab_live_china);
			break;
		case 1:
			title = activity.getString(R.string.tab_live_korea);
			break;
		case 2:
			title = activity.getString(R.string.tab_live_japan);
			break;
		default:
			break;
		}
		return title;
	}

}
