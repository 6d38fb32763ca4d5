/*
 * Supplies four TV list pages, each a new TVListFragment given one video list source from
 * SimpleTaskRegistry under "EXTRA_SERVER", with titles from string resources.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.SimpleTaskRegistry;

public final class TVPagerAdapter extends FragmentPagerAdapter {
	final WeiQiTVActivity activity;
	
	public TVPagerAdapter(WeiQiTVActivity activity, FragmentManager fm) {
		super(fm);
        this.activity = activity;
	}

	@Override
    public final int getCount() {
        // Must agree with the cases in getItem and getPageTitle; raising it alone would make
        // getItem return null.
        return 4;
    }

	@Override
    public final Fragment getItem(int position) {
		// Positions map to sources 0→Type0, 1→Type2, 2→Type3, 3→Type1; getPageTitle uses the same
		// positions, so reordering one needs the other changed too.
		TVListFragment fragment = null;
		
        switch (position) {
        case 0:
        	fragment = new TVListFragment();
        	Bundle args = new Bundle();
        	args.putSerializable("EXTRA_SERVER", SimpleTaskRegistry.getVideoListType0());
        	fragment.setArguments(args);
        	return fragment;
        case 1:
        	fragment = new TVListFragment();
        	// A fresh Bundle for each page, so no two fragments share arguments.
        	args = new Bundle();
        	args.putSerializable("EXTRA_SERVER", SimpleTaskRegistry.getVideoListType2());
        	fragment.setArguments(args);
        	return fragment;
        case 2:
        	fragment = new TVListFragment();
        	args = new Bundle();
        	args.putSerializable("EXTRA_SERVER", SimpleTaskRegistry.getVideoListType3());
        	fragment.setArguments(args);
        	return fragment;
        case 3:
        	fragment = new TVListFragment();
        	args = new Bundle();
        	args.putSerializable("EXTRA_SERVER", SimpleTaskRegistry.getVideoListType1());
        	fragment.setArguments(args);
        	return fragment;
        default:
        	break;
        	
        	
        }
        
        // Positions outside 0..3 return null.
        return null;
    }
	
	@Override
	public final CharSequence getPageTitle(int position) {
		String title = null;
		
        switch (position) {
        case 0:
        	title = activity.getString(R.string.video_title_1);
        	break;
        case 1:
        	title = activity.getString(R.string.video_title_2);
        	break;
        case 2:
        	title = activity.getString(R.string.video_title_3);
        	break;
        case 3:
        	title = activity.getString(R.string.yike_video);
        	break;
        }
        // null for any position outside 0..3.
        return title;
    }

}
