package com.ixnonia.handsgo.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the Runnable that UiPoster puts in a message's obj (what = 1000) on the main thread.
 */
final class UiMessageHandler extends Handler {

	UiMessageHandler() {
		// Created in a static initializer, so the main looper is named rather than the caller's.
		super(Looper.getMainLooper());
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1000) {
			((Runnable) msg.obj).run();
		}
	}
}
