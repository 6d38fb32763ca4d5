/*
 * Logs out through UserApi and only then refreshes the account view, so the view is rebuilt after
 * logout. The analytics event is sent first.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.task.UserApi;

final class LogoutClickListener implements View.OnClickListener {

  final OptionsActivity activity;

  LogoutClickListener(OptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Analytics.onOptionsEvent("退出登录");
    UserApi.getInstance().logout();
    activity.refreshAccountView();
  }
}
