package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Goes to the record's first position and logs the start event.
 */
final class ManualStartClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualStartClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.manualController.goToStart();
		Analytics.logEvent("开局");
	}

}
