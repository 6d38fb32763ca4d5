/*
 * Opens the about screen from the options screen, after first logging an options analytics event
 * for it. The clicked view itself is not used.
 */
package com.ixnonia.handsgo.ui;

import android.content.Intent;
import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class AboutClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  AboutClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Analytics.onOptionsEvent("关于界面");
    Intent addCommentIntent = new Intent(activity, AboutActivity.class);
    activity.startActivity(addCommentIntent);
  }
}
