package com.ixnonia.handsgo.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the editor's board. The board view itself turns a tap into its point and
 * hands that to its BoardListener (the activity's playMove), so the event is passed on to it.
 */
final class BoardTouchListener implements View.OnTouchListener {
	final CreateActivity activity;

	BoardTouchListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
