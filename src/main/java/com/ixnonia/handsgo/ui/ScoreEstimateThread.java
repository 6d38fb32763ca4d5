package com.ixnonia.handsgo.ui;

/**
 * Computes the score estimate off the UI thread.
 */
final class ScoreEstimateThread extends Thread {

  final ManualActivity activity;

  ScoreEstimateThread(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    String scoreText = activity.manualController.computeScore();
    // The text view may only be set on the UI thread.
    activity.runOnUiThread(new ScoreTextRunnable(this, scoreText));
  }
}
