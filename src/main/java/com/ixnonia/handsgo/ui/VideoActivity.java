/*
 * Plays a ChessVideo passed under extra_video. With an empty URL the activity just finishes;
 * otherwise it wires a MediaController to the video view, shows a loading message and starts
 * VideoUrlThread with the URL.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.ui.view.FullScreenVideoView;

public class VideoActivity extends BaseActivity {
	private ChessVideo video;
	FullScreenVideoView videoView;
	LinearLayout loadingLayout;
	TextView loadingText;
	private MediaController mediaController;

	@Override
	public final String getPageName() {
		return "视频播放界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		video = (ChessVideo) getIntent().getSerializableExtra(
				"extra_video");
		String url = video.getVideoUrl();
		if (TextUtils.isEmpty(url)) {
			finish();
		} else {
			videoView = (FullScreenVideoView) findViewById(R.id.video_view);
			loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
			loadingText = (TextView) findViewById(R.id.loading_text);
			mediaController = new MediaController(this);
			// The controller and view are linked both ways: the view shows the controller, and the
			// controller drives playback through the view as its player.
			videoView.setMediaController(mediaController);
			mediaController.setMediaPlayer(videoView);
			videoView.setOnPreparedListener(new VideoPreparedListener(this));
			loadingLayout.setVisibility(View.VISIBLE);
			loadingText.setText(R.string.loading);
			new VideoUrlThread(this, url).start();
		}
	}
}
