/*
 * Stand-in for the Umeng analytics SDK (no registry serves it): it only logs what the app hands
 * it, and answers as a service with nothing to report would (no online config value).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onPageStart(String page) {
		Log.i(TAG, "page start: " + page);
	}

	public static void onPageEnd(String page) {
		Log.i(TAG, "page end: " + page);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume: " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause: " + context);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, "event " + event + ": " + label);
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "online config requested");
	}

	/** No online configuration exists here, so every key answers null. */
	public static String getConfigParams(Context context, String key) {
		Log.i(TAG, "config param asked: " + key);
		return null;
	}
}
