package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Goes to the record's last position and logs the end event.
 */
final class ManualEndClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualEndClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.manualController.goToEnd();
		Analytics.logEvent("终局");
	}

}
