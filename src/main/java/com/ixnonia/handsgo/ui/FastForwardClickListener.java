/*
 * Advances the manual by calling skipForwardTen on the manual controller, then logs a manual
 * analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class FastForwardClickListener implements View.OnClickListener {

  final ManualActivity activity;

  FastForwardClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.manualController.skipForwardTen();
    Analytics.onManualEvent("快进");
  }
}
