package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Despite the name, this fast-backward button rewinds the manual.
 */
final class FastExitClickListener implements View.OnClickListener {

  final ManualActivity activity;

  FastExitClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.manualController.skipBackTen();
    Analytics.onManualEvent("快退");
  }
}
