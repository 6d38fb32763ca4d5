package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates cache clearing to OptionsActivity.
 */
final class ClearCacheClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  ClearCacheClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showChangePasswordDialog(activity);
  }
}
