/*
 * Runs on the UI thread with the user a login returned. It restores the button label first. A
 * non-null user then gets a success toast and the login screen closes; null gets a failure toast
 * and the screen stays open for another try.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.User;

final class LoginResultRunnable implements Runnable {
	final LoginThread loginThread;

	private final User user;

	LoginResultRunnable(LoginThread aLoginClickListener,
			User aUser) {
		loginThread = aLoginClickListener;
		user = aUser;
	}

	@Override
	public final void run() {
		// Reset before branching so the label is restored on both outcomes.
		loginThread.clickListener.activity.loginButton.setText(R.string.login_button);
		if (user != null) {
			Toast.makeText(loginThread.clickListener.activity, R.string.login_success, Toast.LENGTH_LONG).show();
			loginThread.clickListener.activity.finish();
		} else {
			Toast.makeText(loginThread.clickListener.activity, R.string.login_failed, Toast.LENGTH_LONG).show();
		}
	}

}
