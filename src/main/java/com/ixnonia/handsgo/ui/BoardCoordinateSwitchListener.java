/*
 * Persists the board-coordinate switch. On each toggle it logs the new checked state with a label,
 * then writes it to Prefs through setShowCoordinates.
 */
package com.ixnonia.handsgo.ui;

import android.widget.CompoundButton;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class BoardCoordinateSwitchListener implements CompoundButton.OnCheckedChangeListener {

  final OptionsActivity activity;

  BoardCoordinateSwitchListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    String value = "显示棋盘坐标:" + isChecked;
    Analytics.onOptionsEvent(value);
    Prefs.setShowCoordinates(activity, isChecked);
  }
}
