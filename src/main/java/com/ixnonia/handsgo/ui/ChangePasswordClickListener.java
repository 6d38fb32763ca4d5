/*
 * A click calls the static showChangePasswordDialog with the stored activity; the clicked view is
 * ignored.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates the password change to OptionsActivity.
 */
final class ChangePasswordClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  ChangePasswordClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showChangePasswordDialog(activity);
  }
}
