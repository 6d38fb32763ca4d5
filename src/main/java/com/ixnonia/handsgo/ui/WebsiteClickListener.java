/*
 * Logs an options event and opens WebViewActivity from the options screen. No URL or extra is put
 * in the intent.
 */
package com.ixnonia.handsgo.ui;

import android.content.Intent;
import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class WebsiteClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  WebsiteClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Analytics.onOptionsEvent("围棋网站推荐");
    Intent addCommentIntent = new Intent(activity, WebViewActivity.class);
    activity.startActivity(addCommentIntent);
  }
}
