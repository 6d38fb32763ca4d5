package com.ixnonia.handsgo.ui;

import android.view.View;

/**
 * Delegates this entry's click to OptionsActivity.
 */
final class OptionsEntryClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  OptionsEntryClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionsActivity.showThirdChoiceDialog(activity);
  }
}
