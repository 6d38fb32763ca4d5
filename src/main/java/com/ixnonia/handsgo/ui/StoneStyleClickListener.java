/*
 * Routes a click to the static OptionsActivity.showStoneStyleDialog, passing the activity stored
 * at construction.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class StoneStyleClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  StoneStyleClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showStoneStyleDialog(activity);
  }
}
