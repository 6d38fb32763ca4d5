/*
 * Routes a click to the static OptionsActivity.showMoveNumberDialog for the activity passed at
 * construction.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class MoveNumberClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  MoveNumberClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showMoveNumberDialog(activity);
  }
}
