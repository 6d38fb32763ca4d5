/*
 * Validates the two password fields when the dialog button is pressed and starts a
 * ChangePasswordThread only if they pass. That thread and ChangePasswordResultRunnable reach the
 * activity back through this listener's activity field.
 */
package com.ixnonia.handsgo.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class ChangePasswordDialogListener implements DialogInterface.OnClickListener {

  final OptionsActivity activity;
  private final EditText oldPassword;
  private final EditText newPassword;

  ChangePasswordDialogListener(OptionsActivity activity, EditText oldPassword, EditText newPassword) {
    this.activity = activity;
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  @Override
  public final void onClick(DialogInterface dismissInterface, int dialogInterface) {
    String oldPwd = this.oldPassword.getText().toString();
    String newPwd = this.newPassword.getText().toString();
    // Checks run in order and stop at the first failure with a long toast: empty old, empty new,
    // then identical. For example, old "abc" with new "abc" shows the same-password message and
    // starts no thread.
    if (TextUtils.isEmpty(oldPwd)) {
      Toast.makeText(this.activity, R.string.old_password_empty, Toast.LENGTH_LONG).show();
    } else if (TextUtils.isEmpty(newPwd)) {
      Toast.makeText(this.activity, R.string.new_password_empty, Toast.LENGTH_LONG).show();
    } else if (oldPwd.equals(newPwd)) {
      Toast.makeText(activity, R.string.new_password_same, Toast.LENGTH_LONG).show();
    } else {
      new ChangePasswordThread(this, oldPwd, newPwd).start();
    }
  }
}
