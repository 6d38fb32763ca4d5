package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

/**
 * Handles the "下一手" button by calling redoMove and logs the action.
 */
final class CreateNextMoveClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateNextMoveClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.redoMove();
		
		Analytics.logCreateAction("下一手");
	}

}
