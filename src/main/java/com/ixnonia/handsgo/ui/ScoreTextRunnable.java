package com.ixnonia.handsgo.ui;

/**
 * Shows the score estimate and redraws the board on the UI thread.
 */
final class ScoreTextRunnable implements Runnable {

  private final String text;
  final ScoreEstimateThread owner;

  ScoreTextRunnable(ScoreEstimateThread thread, String text) {
    this.owner = thread;
    this.text = text;
  }

  @Override
  public final void run() {
    owner.activity.sgfTextView.setText(text);
    owner.activity.boardView.postInvalidate();
  }
}
