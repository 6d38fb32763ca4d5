/*
 * Stores the stone style picked from a list by its position through setStoneStyle, after logging
 * the item's text.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.ItemSelectListener;
import com.ixnonia.handsgo.util.Prefs;

final class PieceStyleSettingListener implements ItemSelectListener {

  final OptionsActivity activity;

  PieceStyleSettingListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(String item, int position) {
    String info = "棋子样式设置:" + item;
    Analytics.onOptionsEvent(info);
    Prefs.setStoneStyle(activity, position);
  }
}
