/*
 * Maps the shape-search colour radio buttons to a GoController mode, logs each choice as an
 * analytics event, then asks the board view to redraw so the change shows.
 */
package com.ixnonia.handsgo.ui;

import android.widget.RadioGroup;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;

final class BoardColorChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ShapeSearchFragment fragment;
	
	BoardColorChangeListener(ShapeSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checked id outside the four known buttons sets no mode and logs nothing, but the
		// redraw below still runs.
		switch(checkedId) {
		case R.id.rb_black:
			fragment.boardController.setMode(1);
			Analytics.logShapeSearchAction("添加黑子");
			break;
		case R.id.rb_white:
			fragment.boardController.setMode(2);
			Analytics.logShapeSearchAction("添加白子");
			break;
		case R.id.rb_empty:
			fragment.boardController.setMode(5);
			Analytics.logShapeSearchAction("添加空白");
			break;
		case R.id.rb_all:
			fragment.boardController.setMode(3);
			Analytics.logShapeSearchAction("添加黑白");
			break;
		}
		// postInvalidate only queues a redraw and may be called from any thread.
		fragment.board.postInvalidate();
	}

}
