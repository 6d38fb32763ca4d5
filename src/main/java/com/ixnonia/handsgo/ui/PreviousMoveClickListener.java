/*
 * Steps the manual one move back through undoMove on the controller, then logs a manual analytics
 * event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class PreviousMoveClickListener implements View.OnClickListener {

  final ManualActivity activity;

  PreviousMoveClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.manualController.undoMove();
    Analytics.onManualEvent("上一手");
  }
}
