/*
 * On the UI thread, takes the URL captured by VideoUrlThread's pattern, removes backslashes and
 * starts the activity's VideoView on it.
 */
package com.ixnonia.handsgo.ui;

import android.net.Uri;

import java.util.regex.Matcher;

import com.ixnonia.handsgo.R;

final class VideoUrlRunnable implements Runnable {
	final VideoUrlThread urlThread;
	private final Matcher matcher;
	
	VideoUrlRunnable(VideoUrlThread urlThread, Matcher matcher) {
		this.urlThread = urlThread;
		this.matcher = matcher;
	}

	@Override
	public final void run() {
		urlThread.activity.loadingText.setText(R.string.playing_video);
		
		// Valid only because VideoUrlThread posts this runnable after a successful find.
		String videoUrl = matcher.group(1);
		
		videoUrl = videoUrl.replaceAll("\\\\", "");
		
		urlThread.activity.videoView.setVideoURI(Uri.parse(videoUrl));
		urlThread.activity.videoView.start();
		urlThread.activity.videoView.requestFocus();
	}

}
