/*
 * Click handler that forwards any tap to the manual screen's pass method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualPassClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualPassClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pass();
	}

}
