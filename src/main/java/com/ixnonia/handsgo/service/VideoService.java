/*
 * Turns the cloud's list of string maps for one category into ChessVideo objects, tagging each
 * with the category number it was asked for. One eagerly created instance serves all callers.
 */
package com.ixnonia.handsgo.service;

import com.b.a.cloud.CloudWeiQiTVVideos;
import com.b.a.error.StatusException;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches the Go TV videos of one category from the cloud.
 */
public final class VideoService {
	private static final VideoService instance = new VideoService();

	public static VideoService getInstance() {
		return instance;
	}

	/** The category's videos; empty when the cloud cannot be reached or reports an error. */
	public ArrayList<ChessVideo> getVideos(int type) {
		ArrayList<ChessVideo> videos = new ArrayList<ChessVideo>();
		try {
			List<Map<String, String>> list = CloudWeiQiTVVideos.getWeiQiTVVideos(type);
			// A null list is treated like an empty one.
			if (list != null) {
				for (Map<String, String> item : list) {
					ChessVideo video = new ChessVideo();
					video.setVideoUrl(item.get("videoUrl"));
					video.setVideoImageUrl(item.get("videoImageUrl"));
					video.setVideoTitle(item.get("videoTitle"));
					// The watch count arrives as text; toInt makes it a number, falling back to 0.
					video.setVideoWatchCount(toInt(item.get("videoWatchCount")));
					video.setGroupId(type);
					videos.add(video);
				}
			}
		} catch (StatusException e) {
			// Only StatusException is caught; any other exception leaves the method.
			Logger.error("VideoService", e);
		}
		return videos;
	}

	/**
	 * Parses through double, so "1234.7" gives 1234. Null or non-numeric text gives 0, and values
	 * past the int range saturate at the int limits in the cast.
	 */
	private static int toInt(String value) {
		try {
			return (int) Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
