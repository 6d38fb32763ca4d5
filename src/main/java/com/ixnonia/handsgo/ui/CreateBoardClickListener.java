/*
 * Click handler that hands the tap straight to the create screen's editMatchInfo; it holds no
 * state besides the activity reference.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CreateBoardClickListener implements OnClickListener {
	final CreateActivity activity;
	
	CreateBoardClickListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.editMatchInfo();
	}

}
