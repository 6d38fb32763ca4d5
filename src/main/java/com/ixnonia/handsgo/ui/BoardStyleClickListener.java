/*
 * Routes a click to the static OptionsActivity.showBoardStyleDialog for the activity passed at
 * construction.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class BoardStyleClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  BoardStyleClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showBoardStyleDialog(activity);
  }
}
