/*
 * Runs on the UI thread with the registration result code: restores the screen title, then shows
 * one toast, and closes the screen only for code 0.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.util.Logger;

final class RegisterResultRunnable implements Runnable {

	final RegisterThread registerThread;
	/**
	 * Value returned by UserApi.register; 0 and 1004 get their own messages, and any other value
	 * gets the generic warning.
	 */
	private final int resultCode;
	
	RegisterResultRunnable(RegisterThread registerThread, int resultCode) {
		this.registerThread = registerThread;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		// The title was switched to a progress text on submit; it is put back whatever the
		// outcome.
		registerThread.listener.activity.titleView.setText(R.string.register_to_weiqi_hands);
		
		Logger.debug("RegisterActivity", "code:" + resultCode);
		
		// Only success finishes the activity; on other codes the form stays open for another
		// attempt.
		if (resultCode == 0) {
			Toast.makeText(registerThread.listener.activity, R.string.register_success, Toast.LENGTH_LONG).show();
			registerThread.listener.activity.finish();
		} else if (resultCode == 1004) {
			Toast.makeText(registerThread.listener.activity, R.string.register_nickname_warning, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(registerThread.listener.activity, R.string.register_warning, Toast.LENGTH_LONG).show();
		}
	}

}
