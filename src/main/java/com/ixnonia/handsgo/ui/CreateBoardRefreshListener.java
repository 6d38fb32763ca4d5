/*
 * On each board change, queues redraws of the create screen's board and navigation views and
 * enables the branch button only when the game controller reports branches.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.controller.BoardChangeListener;

final class CreateBoardRefreshListener implements BoardChangeListener {
	final CreateActivity activity;
	
	CreateBoardRefreshListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBoardChanged() {
		activity.boardView.postInvalidate();
		activity.navigationView.postInvalidate();
				
		// Checked again on every change, so the button is disabled again as soon as hasBranches
		// turns false.
		if (activity.gameController.hasBranches()) {
			activity.branchButton.setEnabled(true);
		} else {
			activity.branchButton.setEnabled(false);
		}
	}

}
