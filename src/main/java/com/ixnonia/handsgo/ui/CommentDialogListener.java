package com.ixnonia.handsgo.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.util.Logger;

/**
 * Starts submitting the typed comment on a background thread when the dialog is confirmed.
 */
final class CommentDialogListener implements DialogInterface.OnClickListener {
	final ManualActivity activity;

	private final EditText commentInput;

	CommentDialogListener(ManualActivity activity, EditText commentInput) {
		this.activity = activity;
		this.commentInput = commentInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Logger.log("ManualActivity", "发表评论");
		// A comment is posted under the current user: logged out, the login screen opens instead,
		// as for the password change.
		if (!UserApi.getInstance().isLoggedIn()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		// The input view itself is passed, not its text, so the text is read when the thread runs.
		CommentSubmitThread commentSubmitThread = new CommentSubmitThread(
				this, commentInput);
		commentSubmitThread.start();
	}

}
