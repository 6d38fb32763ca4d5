/*
 * Supplies the seven pages of the main screen. Each page is a GameRecordFragment given a different
 * TaskRegistry task under "EXTRA_SERVER", and getPageTitle returns the string resource for the
 * same position. These positions also fix the page-view names that MainPageChangeListener logs.
 * Adding, removing or reordering a page therefore means changing getCount, getItem, getPageTitle
 * and that listener together.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.TaskRegistry;

public final class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Positions run from 0 to 6. A larger count would reach the defaults below and return a
		// null fragment and a null title.
		return 7;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		// FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
		// called for a position whose fragment does not already exist there.
		switch (position) {
		case 0:
			fragment = new GameRecordFragment();
			// A switch body is one scope. This Bundle variable is declared in case 0 and reused by
			// name in the later cases, each of which assigns a fresh Bundle.
			Bundle arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getSinaTask());
			// setArguments is only allowed before a fragment is attached, which holds here because
			// the fragment has just been created.
			fragment.setArguments(arguments);
			break;
		case 1:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getTomTask());
			fragment.setArguments(arguments);
			break;
		case 2:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getXgooTask());
			fragment.setArguments(arguments);
			break;
		case 3:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getSinaLiveTask());
			fragment.setArguments(arguments);
			break;
		case 4:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getEweiqiTask());
			fragment.setArguments(arguments);
			break;
		case 5:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getFlyingFolderTask());
			fragment.setArguments(arguments);
			break;
		case 6:
			fragment = new GameRecordFragment();
			arguments = new Bundle();
			arguments.putSerializable("EXTRA_SERVER",
					TaskRegistry.getHotTask());
			fragment.setArguments(arguments);
			break;
		// Any position outside 0 to 6 returns null.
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
			title = activity.getString(R.string.tab_sina);
			break;
		case 1:
			title = activity.getString(R.string.tab_tom);
			break;
		case 2:
			title = activity.getString(R.string.tab_xgoo);
			break;
		case 3:
			title = activity.getString(R.string.tab_sina_live);
			break;
		case 4:
			title = activity.getString(R.string.tab_yicheng);
			break;
		case 5:
			title = activity.getString(R.string.tab_commentary);
			break;
		case 6:
			title = activity.getString(R.string.tab_hot);
			break;
		// Out-of-range positions get a null title.
		default:
			break;
		}
		return title;
	}

}
