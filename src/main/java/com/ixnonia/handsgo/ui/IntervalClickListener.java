/*
 * A click calls the static showIntervalDialog with the activity kept at construction, ignoring the
 * view.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates the auto-play interval setting to OptionsActivity.
 */
final class IntervalClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  IntervalClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showIntervalDialog(activity);
  }
}
