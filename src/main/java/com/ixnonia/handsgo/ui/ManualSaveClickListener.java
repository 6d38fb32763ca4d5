/*
 * Click handler that forwards any tap to the manual screen's saveManual method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualSaveClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualSaveClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveManual();
	}

}
