/*
 * Supplies three online-play pages to a ViewPager. getItem builds a new fragment for each
 * position, and getPageTitle gives each page its tab title from string resources.
 */
package com.ixnonia.handsgo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnonia.handsgo.R;

public final class OnlineFightPagerAdapter extends FragmentPagerAdapter {

  final OnlineFightActivity activity;

  public OnlineFightPagerAdapter(OnlineFightActivity activity,
                          FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(int position) {
    // Position 0 is GameHallFragment, 1 is UserListFragment and 2 is FriendsFragment. Any other
    // position gets null.
    BaseFragment fragment;
    switch (position) {
      case 0:
        fragment = new GameHallFragment();
        break;
      case 1:
        fragment = new UserListFragment();
        break;
      case 2:
        fragment = new FriendsFragment();
        break;
      default:
        fragment = null;
        break;
    }
    return fragment;
  }

  @Override
  public final int getCount() {
    // Must stay equal to the number of cases handled in getItem and getPageTitle.
    return 3;
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    String str;
    switch (position) {
      case 0:
        str = this.activity.getString(R.string.tab_game_hall);
        break;
      case 1:
        str = this.activity.getString(R.string.tab_user_list);
        break;
      case 2:
        str = this.activity.getString(R.string.tab_chat);
        break;
      // Positions outside 0 to 2 get a null title, as they get a null fragment in getItem.
      default:
        str = null;
        break;
    }
    return str;
  }
}
