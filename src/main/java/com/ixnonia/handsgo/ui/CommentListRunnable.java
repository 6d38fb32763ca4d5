/*
 * Hands a loaded comment list to ManualActivity.showComments on the UI thread.
 */
package com.ixnonia.handsgo.ui;

import java.util.ArrayList;

final class CommentListRunnable implements Runnable {

  private final ArrayList comments;
  final CommentLoadThread owner;

  CommentListRunnable(CommentLoadThread thread, ArrayList comments) {
    this.owner = thread;
    this.comments = comments;
  }

  @Override
  public final void run() {
    // A null list skips the call, leaving the shown comments as they were.
    if (comments != null) {
      owner.activity.showComments(comments);
    }
  }
}
