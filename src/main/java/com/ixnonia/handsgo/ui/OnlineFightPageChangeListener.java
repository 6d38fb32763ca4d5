/*
 * Keeps the action bar's navigation selection in step with the pager. Each selected page index
 * becomes the selected navigation item, so page and tab indexes must match.
 */
package com.ixnonia.handsgo.ui;

import com.actionbarsherlock.app.ActionBar;

final class OnlineFightPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

  private final ActionBar actionBar;
  final OnlineFightActivity activity;

  OnlineFightPageChangeListener(OnlineFightActivity activity, ActionBar actionBar) {
    this.activity = activity;
    this.actionBar = actionBar;
  }

  @Override
  public final void onPageSelected(int position) {
    actionBar.setSelectedNavigationItem(position);
  }
}
