/*
 * Click handler that forwards any tap to the manual screen's finishManual method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualFinishClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualFinishClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finishManual();
	}

}
