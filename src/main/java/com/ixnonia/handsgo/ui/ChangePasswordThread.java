/*
 * Calls UserApi.changePassword with the current user's name on its own thread. It then posts the
 * returned code to the UI thread as a ChangePasswordResultRunnable.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.model.User;

final class ChangePasswordThread extends Thread {

  private final String oldPassword;
  private final String newPassword;
  final ChangePasswordDialogListener owner;

  ChangePasswordThread(ChangePasswordDialogListener listener, String oldPassword, String newPassword) {
    this.owner = listener;
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  @Override
  public final void run() {
    User user = UserApi.getInstance().getCurrentUser();
    int code = UserApi.getInstance().changePassword(user.getName(), oldPassword, newPassword);
    // Posting through runOnUiThread is needed because the Toast it leads to must be shown on the
    // UI thread.
    owner.activity.runOnUiThread(new ChangePasswordResultRunnable(this, code));
  }
}
