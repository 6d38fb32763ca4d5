/*
 * Handles a colour chosen in the board colour dialog. It logs the int colour, cancels
 * activity.boardColorDialog and then stores the colour in Prefs.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.ui.view.OnColorSelectedListener;
import com.ixnonia.handsgo.util.Prefs;

final class BoardColorPickListener implements OnColorSelectedListener {

  final OptionsActivity activity;

  BoardColorPickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onColorSelected(int color) {
    String info = "棋盘样式设置:" + "彩色棋盘:" + color;
    Analytics.onOptionsEvent(info);
    activity.boardColorDialog.cancel();
    Prefs.setBoardColor(activity, color);
  }
}
