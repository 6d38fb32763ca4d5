/*
 * Stores the board style picked from a list by its position, and logs the item's text.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.ItemSelectListener;
import com.ixnonia.handsgo.util.Prefs;

final class BoardStyleSettingListener implements ItemSelectListener {

  final OptionsActivity activity;

  BoardStyleSettingListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(String item, int position) {
    String info = "棋盘样式设置:" + item;
    Analytics.onOptionsEvent(info);
    Prefs.setBoardStyle(activity, position);
    // Position 0 is stored first and then also opens the board colour dialog, whose
    // BoardColorPickListener saves the colour. Other positions stop here.
    if (position == 0) {
      OptionsActivity.showBoardColorDialog(activity);
    }
  }
}
