/*
 * Click handler that forwards any tap to the manual screen's displayHint method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualHintClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualHintClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.displayHint();
	}

}
