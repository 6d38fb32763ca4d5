package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates the reset to OptionsActivity.
 */
final class ResetOptionsClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  ResetOptionsClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showIntervalDialog(activity);
  }
}
