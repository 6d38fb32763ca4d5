/*
 * Click handler that forwards any tap to the manual screen's resign method.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class ManualResignClickListener implements android.view.View.OnClickListener {
	final ManualActivity activity;

	ManualResignClickListener(ManualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.resign();
	}

}
