/*
 * Switches the game controller's placement mode when a stone-type radio button is picked, logs a
 * create event and redraws the board.
 */
package com.ixnonia.handsgo.ui;

import android.widget.RadioGroup;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;

final class CreateStoneTypeListener implements RadioGroup.OnCheckedChangeListener {

  final CreateActivity activity;

  CreateStoneTypeListener(CreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // Radio ids map to modes: stone_black 1, stone_white 2, stone_black_trigon 3, stone_allow 4.
    // Any other id changes no mode.
    switch ( checkedId ) {
      case R.id.stone_allow:
        activity.gameController.setMode(4);
        Analytics.onCreateEvent("添加分支");
        break;
      case R.id.stone_black:
        activity.gameController.setMode(1);
        Analytics.onCreateEvent("添加黑子");
        break;
      case R.id.stone_black_trigon:
        activity.gameController.setMode(3);
        Analytics.onCreateEvent("添加黑白");
        break;
      case R.id.stone_white:
        activity.gameController.setMode(2);
        Analytics.onCreateEvent("添加白子");
        break;
    }
    // The redraw runs after every checked change, whether or not the id matched.
    activity.boardView.postInvalidate();
  }
}
