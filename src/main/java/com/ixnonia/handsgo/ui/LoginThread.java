/*
 * Background thread for one login attempt. It calls UserApi.login away from the UI thread, then
 * posts the returned user, possibly null, to a LoginResultRunnable on the UI thread.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.model.User;

final class LoginThread extends Thread {
	final LoginClickListener clickListener;

	private final String username;

	private final String password;

	LoginThread(LoginClickListener aLoginButtonClickListener, String aUsername, String aPassword) {
		clickListener = aLoginButtonClickListener;
		username = aUsername;
		password = aPassword;
	}

	@Override
	public final void run() {
		User user = UserApi.getInstance().login(username, password);
		clickListener.activity.runOnUiThread(new LoginResultRunnable(this, user));
	}

}
