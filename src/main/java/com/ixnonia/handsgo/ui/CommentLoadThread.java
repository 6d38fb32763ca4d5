/*
 * Fetches comments for the current manual's SGF URL on a background thread. It posts whatever list
 * comes back through CommentListRunnable, which ignores null.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.model.Comment;

import java.util.ArrayList;

final class CommentLoadThread extends Thread {

  final ManualActivity activity;

  CommentLoadThread(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ArrayList<Comment> comments = UserApi.getInstance().getComments(activity.manualInfo.getSgfUrl());
    activity.runOnUiThread(new CommentListRunnable(this, comments));
  }
}
