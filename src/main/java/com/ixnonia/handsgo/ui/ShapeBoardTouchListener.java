package com.ixnonia.handsgo.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the shape board: the BoardView itself maps a tap to its point and hands it to the
 * fragment's playMove, so the touch is left to it (one dispatch a tap).
 */
final class ShapeBoardTouchListener implements View.OnTouchListener {
	final ShapeSearchFragment fragment;

	ShapeBoardTouchListener(ShapeSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
