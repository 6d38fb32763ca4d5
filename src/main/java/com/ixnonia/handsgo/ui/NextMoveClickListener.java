/*
 * Steps the manual one move forward through redoMove on the controller, then logs a manual
 * analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class NextMoveClickListener implements View.OnClickListener {

  final ManualActivity activity;

  NextMoveClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.manualController.redoMove();
    Analytics.onManualEvent("下一手");
  }
}
