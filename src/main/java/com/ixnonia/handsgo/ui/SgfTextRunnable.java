package com.ixnonia.handsgo.ui;

/**
 * Shows loaded SGF text and redraws the board on the UI thread.
 */
final class SgfTextRunnable implements Runnable {

  private final String text;
  final SgfLoadThread owner;

  SgfTextRunnable(SgfLoadThread thread, String text) {
    this.owner = thread;
    this.text = text;
  }

  @Override
  public final void run() {
    owner.activity.sgfTextView.setText(text);
    owner.activity.boardView.postInvalidate();
  }
}
