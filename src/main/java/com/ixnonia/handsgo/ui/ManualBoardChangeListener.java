package com.ixnonia.handsgo.ui;

/**
 * Keeps the text view, board, tree and collect button in step with every board change.
 */
final class ManualBoardChangeListener implements com.ixnonia.handsgo.controller.BoardChangeListener {

  final ManualActivity activity;

  ManualBoardChangeListener(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBoardChanged() {
    activity.sgfTextView.setText(activity.manualController.getResult());
    activity.boardView.postInvalidate();
    activity.treeView.postInvalidate();
    // The variation button follows hasBranches on every change, so it can be disabled again as
    // well as enabled.
    if ( activity.manualController.hasBranches() ) {
      activity.variationButton.setEnabled(true);
    } else {
      activity.variationButton.setEnabled(false);
    }
  }
}
