/*
 * Background thread that saves the manual screen's current record info through UserApi. It does
 * nothing when the activity holds no record info.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.UserApi;

final class ManualSaveThread extends Thread {

	final ManualActivity activity;
	
	ManualSaveThread(ManualActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.manualInfo != null) {
			UserApi.getInstance().saveManual(activity.manualInfo);
		}
	}
	
}
