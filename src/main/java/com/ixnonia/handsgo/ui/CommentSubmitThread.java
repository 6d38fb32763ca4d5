/*
 * Builds a Comment from the dialog's text, the manual's SGF URL and the current user's id and
 * name. It submits it through UserApi on its own thread and posts the boolean result as a
 * CommentResultRunnable.
 */
package com.ixnonia.handsgo.ui;

import android.widget.EditText;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.model.Comment;
import com.ixnonia.handsgo.model.User;

final class CommentSubmitThread extends Thread {

  private final EditText commentText;
  final CommentDialogListener owner;

  CommentSubmitThread(CommentDialogListener listener, EditText commentText) {
    this.owner = listener;
    this.commentText = commentText;
  }

  @Override
  public final void run() {
    // The current user is read when run starts, so the comment carries the id and name of whoever
    // is logged in at that moment.
    User user = UserApi.getInstance().getCurrentUser();
    Comment comment = new Comment();
    comment.setComment(commentText.getText().toString());
    comment.setCommentSgf(owner.activity.manualInfo.getSgfUrl());
    comment.setUserId(user.getId());
    comment.setUserName(user.getName());
    boolean result = UserApi.getInstance().submitComment(comment);
    owner.activity.runOnUiThread(new CommentResultRunnable(this, result));
  }
}
