/*
 * On one tap, hides the guide panel and records in Prefs that the guide has been shown.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.util.Prefs;

final class DismissPanelClickListener implements View.OnClickListener {

  final ManualActivity activity;

  DismissPanelClickListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.guidePanel.setVisibility(View.GONE);
    Prefs.setGuideShown(activity);
  }
}
