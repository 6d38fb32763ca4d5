package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Handles the "开局" button by calling goToStart and logs the action.
 */
final class CreateOpenClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateOpenClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.goToStart();
		
		Analytics.logCreateAction("开局");
	}

}
