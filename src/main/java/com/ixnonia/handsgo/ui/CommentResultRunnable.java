/*
 * Reports the outcome of a comment submission on the UI thread with a long toast.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;

final class CommentResultRunnable implements Runnable {

  private final boolean result;
  final CommentSubmitThread owner;

  CommentResultRunnable(CommentSubmitThread thread, boolean result) {
    this.owner = thread;
    this.result = result;
  }

  @Override
  public final void run() {
    // Success also calls refreshComments on the activity. Failure only shows comment_failed and
    // calls nothing else.
    if (result) {
      Toast.makeText(owner.owner.activity, R.string.comment_posted, Toast.LENGTH_LONG)
           .show();
      owner.owner.activity.refreshComments();
    } else {
      Toast.makeText(owner.owner.activity, R.string.comment_failed, Toast.LENGTH_LONG)
           .show();
    }
  }
}
