/*
 * Click handler that forwards any tap to the manual screen's undo method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualUndoClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualUndoClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.undo();
	}

}
