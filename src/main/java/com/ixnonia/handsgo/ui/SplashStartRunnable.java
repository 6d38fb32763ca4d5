/*
 * Runnable posted on the splash handler that opens the main screen through
 * SplashActivity.startMainActivity when it runs.
 */
package com.ixnonia.handsgo.ui;

final class SplashStartRunnable implements Runnable {
	final SplashActivity splashActivity;
	
	SplashStartRunnable(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public final void run() {
		SplashActivity.startMainActivity(splashActivity);	
	}

}
