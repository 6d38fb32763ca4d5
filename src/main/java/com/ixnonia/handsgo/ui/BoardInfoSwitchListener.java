/*
 * Persists the game-info switch. Each toggle logs the checked state appended to a label, then
 * stores it in Prefs via setShowGameInfo.
 */
package com.ixnonia.handsgo.ui;

import android.widget.CompoundButton;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class BoardInfoSwitchListener implements CompoundButton.OnCheckedChangeListener {

  final OptionsActivity activity;

  BoardInfoSwitchListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    String value = "显示棋谱信息:" + isChecked;
    Analytics.onOptionsEvent(value);
    Prefs.setShowGameInfo(activity, isChecked);
  }
}
