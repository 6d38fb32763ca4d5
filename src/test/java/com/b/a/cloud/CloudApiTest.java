/*
 * Calls three cloud wrappers against the server that StandInServerRule runs for the class and
 * checks the shapes they hand back: lists of string maps, a StatusException carrying the answer's
 * error code, and counts kept as text.
 */
package com.b.a.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.b.a.error.StatusException;

import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServerRule;

/** The cloud wrappers through CloudApi against the stand-in's cloud host. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
	/**
	 * As a class rule, the server starts once before the first test and stops after the last.
	 */
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	@Test
	public void hotManualsComeAsFlatMaps() throws Exception {
		List<Map<String, String>> hot = CloudHotManuals.getHotManuals();
		assertEquals(5, hot.size());
		assertEquals("陈思远", hot.get(0).get("blackName"));
		assertEquals("http://api.weiqicloud.com/sgf/1001.sgf", hot.get(0).get("sgfUrl"));
	}

	@Test
	public void anErrorCodeIsThrownWithItsCode() {
		try {
			// This status query is expected to fail, so reaching fail() means no exception was
			// thrown.
			CloudHotManualsByStatus.getHotManualsByStatus("finished");
			fail();
		} catch (StatusException e) {
			assertEquals(1002, e.getErrorCode());
		}
	}

	@Test
	public void videosOfACategoryCarryTheirCountAsText() throws Exception {
		List<Map<String, String>> videos = CloudWeiQiTVVideos.getWeiQiTVVideos(3);
		assertEquals(2, videos.size());
		assertEquals("8801", videos.get(0).get("videoWatchCount"));
	}
}
