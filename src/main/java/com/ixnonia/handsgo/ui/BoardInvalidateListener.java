/*
 * Forwards board-change events from the controller to a queued redraw of the shape-search
 * fragment's board view.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.controller.BoardChangeListener;

final class BoardInvalidateListener implements BoardChangeListener {
	final ShapeSearchFragment fragment;
	
	BoardInvalidateListener(ShapeSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBoardChanged() {
		fragment.board.postInvalidate();
	}

}
