/*
 * Stand-in for the Getui push SDK's entry point (no registry serves it): it logs the start and
 * delivers no messages.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		Log.i("PushManager", "push service started for " + context.getPackageName());
	}
}
