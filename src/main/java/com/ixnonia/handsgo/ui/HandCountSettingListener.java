/*
 * Stores the move-number display choice in Prefs after logging the item's text. The list position,
 * not the label, is what gets saved.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.ItemSelectListener;
import com.ixnonia.handsgo.util.Prefs;

final class HandCountSettingListener implements ItemSelectListener {

  final OptionsActivity activity;

  HandCountSettingListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(String item, int position) {
    Analytics.onOptionsEvent("手数显示设置:" + item);
    Prefs.setMoveNumberDisplay(activity, position);
  }
}
