/*
 * Background thread started with the main activity. It refreshes the Umeng online configuration,
 * then initializes ConfigManager with the activity, in that order.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.manager.ConfigManager;
import com.umeng.analytics.MobclickAgent;

final class MainStartupThread extends Thread {
	final MainActivity activity;

	MainStartupThread(MainActivity aHandsGoActivity) {
		activity = aHandsGoActivity;
	}

	@Override
	public final void run() {
		MobclickAgent.updateOnlineConfig(activity);
		ConfigManager.getInstance().init(activity);
	}

}
