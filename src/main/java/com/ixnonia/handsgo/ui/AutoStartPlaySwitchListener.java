/*
 * Persists the auto-start-play switch. Each toggle logs the new state appended to a label, then
 * writes it to Prefs.
 */
package com.ixnonia.handsgo.ui;

import android.widget.CompoundButton;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class AutoStartPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {

  final OptionsActivity activity;

  AutoStartPlaySwitchListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Boolean concatenation gives a label ending in ":true" or ":false".
    String value = "自动开始打谱:" + isChecked;
    Analytics.onOptionsEvent(value);
    Prefs.setAutoStartPlay(activity, isChecked);
  }
}
