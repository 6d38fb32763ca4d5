/*
 * Click handler that asks the create screen's game controller to move to the next variation, then
 * logs the action as an analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

final class CreateSwitchBranchClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateSwitchBranchClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.selectNextVariation();
		
		Analytics.logCreateAction("切换分支");
	}

}
