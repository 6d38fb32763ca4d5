package com.ixnonia.handsgo.controller;

import com.ixnonia.handsgo.controller.sgf.SgfNode;

/**
 * One auto-play step: unless the controller is locked, moves to the next move and schedules the
 * following step; at the end of the line it stops.
 */
final class AutoPlayTask implements Runnable {
	private final GoController controller;

	AutoPlayTask(GoController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		SgfNode cursor = controller.getCursor();
		if (controller.locked || cursor == null || !cursor.hasChildren()) return;
		controller.redoMove();
		controller.scheduleAutoPlay();
	}
}
