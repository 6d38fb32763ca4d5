/*
 * Background thread that sends the registration, including the device id, and posts the returned
 * code back to the UI thread as a RegisterResultRunnable.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.util.DeviceIds;

final class RegisterThread extends Thread {
	final RegisterSubmitClickListener listener;
	private final String account;
	private final String password;
	private final String nickname;
	private final String gender;
	
	RegisterThread(RegisterSubmitClickListener listener, String account, String password, String nickname,
			String gender) {
		super();
		this.listener = listener;
		this.account = account;
		this.password = password;
		this.nickname = nickname;
		this.gender = gender;
	}

	@Override
	public final void run() {
		// Runs on this worker thread, so the UI thread is not held while the request is made.
		int code = UserApi.register(account, password, DeviceIds.getDeviceId(listener.activity), nickname, gender);
		
		// Toasts and view changes must happen on the UI thread, so the code is handed back rather
		// than handled here.
		listener.activity.runOnUiThread(new RegisterResultRunnable(this, code));
	}
}
