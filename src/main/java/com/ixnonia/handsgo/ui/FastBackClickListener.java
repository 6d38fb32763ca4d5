/*
 * The click calls skipBackTen on the activity's manual controller before logging a manual
 * analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

/**
 * The fast-backward button: steps the manual back ten moves.
 */
final class FastBackClickListener implements View.OnClickListener {

  final ManualActivity activity;

  FastBackClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.manualController.skipBackTen();
    Analytics.onManualEvent("快退");
  }
}
