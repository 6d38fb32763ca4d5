/*
 * Routes a click to the activity's static showBackgroundColorDialog, passing the activity this
 * listener was built with.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class BackgroundColorClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  BackgroundColorClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showBackgroundColorDialog(activity);
  }
}
