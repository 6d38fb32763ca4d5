package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates this item's click to OptionsActivity.
 */
final class OptionsItemClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  OptionsItemClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showSecondaryPickerDialog(activity);
  }
}
