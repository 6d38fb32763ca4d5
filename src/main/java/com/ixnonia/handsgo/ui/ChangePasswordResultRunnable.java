/*
 * Runs on the UI thread with the code returned by ChangePasswordThread and shows one of three long
 * toasts. It reaches the activity through owner.owner.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.util.Logger;

final class ChangePasswordResultRunnable implements Runnable {

  private final int code;
  final ChangePasswordThread owner;

  ChangePasswordResultRunnable(ChangePasswordThread thread, int code) {
    this.owner = thread;
    this.code = code;
  }

  @Override
  public final void run() {
    Logger.debug("OptionsActivity", "code:" + code);
    // Code 0 shows password_changed and 1005 shows password_old_wrong. Every other value,
    // negatives included, shows password_change_failed.
    if (code == 0) {
      Toast.makeText(owner.owner.activity, R.string.password_changed, Toast.LENGTH_LONG)
           .show();
    } else if (code == 1005) {
      Toast.makeText(owner.owner.activity, R.string.password_old_wrong,
                     Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(owner.owner.activity, R.string.password_change_failed, Toast.LENGTH_LONG)
           .show();
    }
  }
}
