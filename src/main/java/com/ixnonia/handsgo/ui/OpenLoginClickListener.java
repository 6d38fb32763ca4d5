/*
 * Logs an options event and then starts LoginActivity from the options screen. No extras are put
 * in the intent.
 */
package com.ixnonia.handsgo.ui;

import android.content.Intent;
import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class OpenLoginClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  OpenLoginClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Analytics.onOptionsEvent("登录账号");
    Intent loginIntent = new Intent(activity, LoginActivity.class);
    activity.startActivity(loginIntent);
  }
}
