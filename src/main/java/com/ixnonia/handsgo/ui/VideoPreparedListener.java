/*
 * Hides the video screen's loading overlay once MediaPlayer reports the stream prepared.
 */
package com.ixnonia.handsgo.ui;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoActivity activity;
	
	VideoPreparedListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		activity.loadingLayout.setVisibility(View.GONE);
	}

}
