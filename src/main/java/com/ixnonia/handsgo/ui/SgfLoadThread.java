package com.ixnonia.handsgo.ui;

/**
 * Loads the SGF text off the UI thread.
 */
final class SgfLoadThread extends Thread {

  final ManualActivity activity;

  SgfLoadThread(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    String sgfText = activity.manualController.computeScore();
    // The text view may only be set on the UI thread.
    activity.runOnUiThread(new SgfTextRunnable(this, sgfText));
  }
}
