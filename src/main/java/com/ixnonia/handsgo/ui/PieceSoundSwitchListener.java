/*
 * Persists the move-sound switch. Each toggle logs the checked state appended to a label, then
 * writes it via setMoveSound.
 */
package com.ixnonia.handsgo.ui;

import android.widget.CompoundButton;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class PieceSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

  final OptionsActivity activity;

  PieceSoundSwitchListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    String value = "开启落子音效:" + isChecked;
    Analytics.onOptionsEvent(value);
    Prefs.setMoveSound(activity, isChecked);
  }
}
