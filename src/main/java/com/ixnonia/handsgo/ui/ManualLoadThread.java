/*
 * Background thread that loads a game record for the manual screen through GameLoader. It stores
 * the record in the activity's loadedGame, logs the elapsed milliseconds, and posts a
 * ManualLoadedRunnable carrying the start time. loadedGame is written here before the post, so the
 * UI-thread step sees it.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.game.loader.GameLoader;
import com.ixnonia.handsgo.util.Logger;

final class ManualLoadThread extends Thread {
	final ManualActivity activity;

	private final boolean fromSaved;

	ManualLoadThread(ManualActivity activity, boolean aFromSaved) {
		this.activity = activity;
		fromSaved = aFromSaved;
	}

	@Override
	public void run() {
		long startTime = System.currentTimeMillis();
		activity.loadedGame = GameLoader
				.load(activity, activity.manualInfo, fromSaved);
		Logger.log("ManualActivity",
				"UseTime:" + (System.currentTimeMillis() - startTime));
		// startTime is passed on rather than the elapsed time, so the reported time also covers
		// posting and applying the game.
		activity.runOnUiThread(new ManualLoadedRunnable(this, fromSaved,
				startTime));
	}

}
