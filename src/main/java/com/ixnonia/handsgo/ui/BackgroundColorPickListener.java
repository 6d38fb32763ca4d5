/*
 * Handles a colour chosen in the background colour dialog. It logs the int colour, closes that
 * dialog and stores the colour in Prefs.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.ui.view.OnColorSelectedListener;
import com.ixnonia.handsgo.util.Prefs;

final class BackgroundColorPickListener implements OnColorSelectedListener {

  final OptionsActivity activity;

  BackgroundColorPickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onColorSelected(int color) {
    String info = "打谱背景设置:" + "彩色背景:" + color;
    Analytics.onOptionsEvent(info);
    // Expects activity.backgroundColorDialog to be the open dialog when a colour arrives.
    activity.backgroundColorDialog.cancel();
    Prefs.setBackgroundColor(activity, color);
  }
}
