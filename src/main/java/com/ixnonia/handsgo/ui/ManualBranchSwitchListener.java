/*
 * Click handler on the manual screen. It tells the manual controller to select the next variation,
 * then logs a branch-switch analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

final class ManualBranchSwitchListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualBranchSwitchListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.manualController.selectNextVariation();
		Analytics.logEvent("切换分支");
	}

}
