package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Handles the "快进" button by calling skipForwardTen and logs the action.
 */
final class CreateForwardClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateForwardClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.skipForwardTen();
		
		Analytics.logCreateAction("快进");
	}

}
