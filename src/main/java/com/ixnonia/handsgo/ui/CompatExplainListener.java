/*
 * Persists a compatibility switch for commentary. Each toggle logs the checked state appended to a
 * label, then stores it in Prefs.
 */
package com.ixnonia.handsgo.ui;

import android.widget.CompoundButton;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class CompatExplainListener implements CompoundButton.OnCheckedChangeListener {

  final OptionsActivity activity;

  CompatExplainListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    String value = "兼容弈城解说:" + isChecked;
    Analytics.onOptionsEvent(value);
    Prefs.setYichengCompatible(activity, isChecked);
  }
}
