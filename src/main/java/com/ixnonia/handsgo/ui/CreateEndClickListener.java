package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Handles the "终局" button by calling goToEnd and logs the action.
 */
final class CreateEndClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateEndClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.goToEnd();
		
		Analytics.logCreateAction("终局");
	}

}
