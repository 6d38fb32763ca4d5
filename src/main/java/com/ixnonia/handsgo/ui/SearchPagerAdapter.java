/*
 * Supplies the two search pages, shape search at position 0 and keyword search at 1, with titles
 * from string resources read through the activity.
 */
package com.ixnonia.handsgo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnonia.handsgo.R;

public final class SearchPagerAdapter extends FragmentPagerAdapter {
	final SearchActivity activity;
	
	public SearchPagerAdapter(SearchActivity activity, FragmentManager fm) {
		super(fm);
        this.activity = activity;
	}

	@Override
    public final int getCount() {
        // Must agree with the cases in getItem and getPageTitle; raising it alone would make
        // getItem return null for the new position.
        return 2;
    }

	@Override
    public final Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
		// so each call builds a new instance.
		BaseFragment fragment = null;
		
        switch (position) {
        case 0:
        	fragment = new ShapeSearchFragment();
        	return fragment;
        case 1:
        	fragment = new KeywordSearchFragment();
        	return fragment;
        default:
        	break;
        }
        
        // Reached only for positions outside 0..1, and then returns null.
        return fragment;
    }
	
	@Override
	public final CharSequence getPageTitle(int position) {
		String title = null;
		
        switch (position) {
        case 0:
        	title = activity.getString(R.string.shape_search_title);
        	break;
        case 1:
        	title = activity.getString(R.string.game_search_title);
        	break;
        }
        // null for any position outside 0..1.
        return title;
    }

}
