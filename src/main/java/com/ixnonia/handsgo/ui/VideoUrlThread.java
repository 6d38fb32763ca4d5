/*
 * Fetches a page as UTF-8 on a background thread, pulls the first "url" value out of its text with
 * a regex, and hands the match to the UI thread for playback.
 */
package com.ixnonia.handsgo.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixnonia.handsgo.util.HttpUtil;

final class VideoUrlThread extends Thread {
	final VideoActivity activity;
	private final String url;
	
	VideoUrlThread(VideoActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		String content = HttpUtil.fetch(activity, url, "utf-8");
		
		// The lazy group stops at the first quote followed by a comma, so a url value that is not
		// followed by a comma is not matched.
		Pattern urlPattern = Pattern.compile("\"url\":\"(.*?)\",", Pattern.CASE_INSENSITIVE);
		
		Matcher matcher = urlPattern.matcher(content);
		
		// With no match nothing is posted, so no playback starts.
		if (matcher.find()) {
			activity.runOnUiThread(new VideoUrlRunnable(this, matcher));
		}
	}
}
