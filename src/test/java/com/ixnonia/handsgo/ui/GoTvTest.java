/*
 * Runs the video screens against the server rule. From the main menu it opens a four-tab video
 * activity whose first list row starts playback. A page without a stream leaves the player unset,
 * and a failed cloud query returns an empty list. Waits use AppDriver's polling helpers or a fixed
 * sleep.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixnonia.handsgo.AppDriver;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.service.VideoService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.StandInServerRule;

/** Go TV: the four video lists and playing a video, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoTvTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	@Test
	public void videoListsShowAndATapPlaysTheStreamFromTheVideosPage() throws Exception {
		MainActivity main = (MainActivity) AppDriver.start();
		shadowOf(main).clickMenuItem(R.id.wqtvzb);
		Activity tv = AppDriver.follow(main);
		assertEquals(4, ((WeiQiTVActivity) tv).getSupportActionBar().getTabCount());
		AppDriver.waitFor(AppDriver.listsShown(tv));
		ListView list = (ListView) tv.findViewById(R.id.lv_server_list);
		// The click goes to the video_layout view inside a freshly built first row, not to the
		// list's item click.
		list.getAdapter().getView(0, null, list).findViewById(R.id.video_layout).performClick();
		final VideoActivity video = (VideoActivity) AppDriver.follow(tv);
		AppDriver.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(video.videoView).getVideoURIString() != null;
			}
		});
		// The Java string holds [^\\\\], the regex for any character but a backslash, so the host
		// part may be anything without one, followed by /tv/stream/ and a numeric .mp4 name.
		assertTrue(shadowOf(video.videoView).getVideoURIString().matches("http://[^\\\\]+/tv/stream/\\d+\\.mp4"));
		assertEquals(video.getString(R.string.playing_video), video.loadingText.getText().toString());
	}

	@Test
	public void aPageWithoutAStreamLeavesTheLoadingState() throws Exception {
		ChessVideo none = new ChessVideo();
		none.setVideoUrl("http://api.weiqicloud.com/tv/missing.html");
		final VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
				new Intent().putExtra("extra_video", none)).setup().get();
		// A fixed 1.5 second sleep gives the page fetch time before the looper is idled once;
		// afterwards no URI may be set and the loading layout must still be visible.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(video.videoView).getVideoURIString());
		assertEquals(View.VISIBLE, video.loadingLayout.getVisibility());
	}

	@Test
	public void aCloudErrorGivesNoVideos() {
		// Calling isEmpty on the result means the call must return an empty list, not null, when
		// the cloud query fails.
		assertTrue(VideoService.getInstance().getVideos(9).isEmpty());
	}
}
