/*
 * Login button handler. It reads the account and password from the login screen and rejects either
 * one when empty with a toast. Otherwise it relabels the button as busy and starts a LoginThread
 * with both values.
 */
package com.ixnonia.handsgo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class LoginClickListener implements android.view.View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String account = activity.usernameField.getText().toString();
		String userPassword = activity.passwordField.getText().toString();
		// The account is checked first, so when both fields are empty only the account message
		// appears.
		if (TextUtils.isEmpty(account)) {
			Toast.makeText(activity, R.string.account_empty,
					Toast.LENGTH_LONG).show();
			return;
		} else {
			if (TextUtils.isEmpty(userPassword)) {
				Toast.makeText(activity, R.string.password_empty,
						Toast.LENGTH_LONG).show();
				return;
			}
		}
		// LoginResultRunnable puts the normal label back once the login returns.
		activity.loginButton.setText(R.string.login_button_busy);
		LoginThread loginThread = new LoginThread(this, account, userPassword);
		loginThread.start();
	}
}
