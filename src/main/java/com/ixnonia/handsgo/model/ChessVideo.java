package com.ixnonia.handsgo.model;

/**
 * One Go TV video: its title, watch count, picture, the address of its page (which names the
 * stream) and the category it is listed under.
 */
public class ChessVideo extends ChessModel {
	private static final long serialVersionUID = 1L;

	private String videoUrl;
	private String videoImageUrl;
	private String videoTitle;
	private int videoWatchCount;
	private int groupId;

	public String getVideoUrl() { return videoUrl; }
	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
	public String getVideoImageUrl() { return videoImageUrl; }
	public void setVideoImageUrl(String videoImageUrl) { this.videoImageUrl = videoImageUrl; }
	public String getVideoTitle() { return videoTitle; }
	public void setVideoTitle(String videoTitle) { this.videoTitle = videoTitle; }
	public int getVideoWatchCount() { return videoWatchCount; }
	public void setVideoWatchCount(int videoWatchCount) { this.videoWatchCount = videoWatchCount; }
	public int getGroupId() { return groupId; }
	public void setGroupId(int groupId) { this.groupId = groupId; }
}
