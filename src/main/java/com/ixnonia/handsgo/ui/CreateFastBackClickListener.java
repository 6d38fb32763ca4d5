/*
 * Click handler that asks the create screen's game controller to run skipBackTen, then logs the
 * action as an analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

final class CreateFastBackClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateFastBackClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.skipBackTen();
		
		Analytics.logCreateAction("快退");
	}

}
