/*
 * Click handler that deletes the controller's current node through deleteCurrentNode, then logs
 * the action as an analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnonia.handsgo.task.Analytics;

final class CreateUndoClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateUndoClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gameController.deleteCurrentNode();
		
		Analytics.logCreateAction("撤销");
	}

}
