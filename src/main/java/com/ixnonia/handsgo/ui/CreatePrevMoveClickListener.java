package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Handles the "上一手" button by calling undoMove and logs the action.
 */
final class CreatePrevMoveClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreatePrevMoveClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.undoMove();
		
		Analytics.logCreateAction("上一手");
	}

}
