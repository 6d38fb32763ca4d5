/*
 * Stand-in for the Umeng feedback SDK (no registry serves it): it logs what the app asks of it;
 * there are no replies to sync and no feedback screen of Umeng's to open.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	private static final String TAG = "FeedbackAgent";
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
		Log.i(TAG, "sync: no replies");
	}

	public void startFeedbackActivity() {
		Log.i(TAG, "feedback screen asked for by " + context);
	}
}
