/*
 * One comment on a game record: who wrote it, its text, the record's SGF URL it belongs to and
 * when it was written.
 */
package com.ixnonia.handsgo.model;

public class Comment {
	private int mUserId;
	private String mUserName;
	private String mComment;
	private String mCommentSgf;
	private String mTime;

	public int getUserId() {
		return mUserId;
	}

	public void setUserId(int userId) {
		this.mUserId = userId;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String userName) {
		this.mUserName = userName;
	}

	public String getComment() {
		return mComment;
	}

	public void setComment(String comment) {
		this.mComment = comment;
	}

	public String getCommentSgf() {
		return mCommentSgf;
	}

	public void setCommentSgf(String commentSgf) {
		this.mCommentSgf = commentSgf;
	}

	public String getTime() {
		return mTime;
	}

	public void setTime(String time) {
		this.mTime = time;
	}
}
