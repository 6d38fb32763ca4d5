/*
 * UI-thread follow-up to ManualLoadThread. A game loaded from saved state only triggers a board
 * redraw. Otherwise the activity applies the loaded game. On failure the status shows a
 * load-failed message and the record's SGF URL is logged. On success the status is hidden and the
 * load time is reported to Umeng in one-second buckets. The loading animation is cleared in every
 * case.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;
import com.umeng.analytics.MobclickAgent;

final class ManualLoadedRunnable implements Runnable {
	final ManualLoadThread loadThread;

	private final boolean fromSaved;

	private final long startTime;

	ManualLoadedRunnable(ManualLoadThread loadThread, boolean fromSaved,
			long startTime) {
		this.loadThread = loadThread;
		this.fromSaved = fromSaved;
		this.startTime = startTime;
	}

	@Override
	public final void run() {
		if (fromSaved) {
			loadThread.activity.boardView.postInvalidate();
		} else {
			// Stays false unless applyLoadedGame returns true, so an exception also counts as a
			// failed load.
			boolean hasNormalLoaded = false;
			try {
				// A NullPointerException thrown while applying is swallowed, and the load is
				// treated as failed instead of crashing.
				hasNormalLoaded = loadThread.activity
						.applyLoadedGame();
			} catch (NullPointerException e) {

			}
			if (!hasNormalLoaded) {
				loadThread.activity.statusView.setText(R.string.manual_load_failed);
				String sgfUrl = loadThread.activity.manualInfo
						.getSgfUrl();
				Analytics.logEvent("棋谱加载失败:" + sgfUrl);
			} else {
				loadThread.activity.statusView.setVisibility(View.GONE);
				// Measured from before the load started. For example, 2500 ms fails the <1000 and
				// <2000 tests and is logged as "<3s"; anything from 5000 ms up lands in ">=5s".
				long timeUse = System.currentTimeMillis() - startTime;
				if (timeUse < 1000) {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:<1s");
				} else if (timeUse < 2000) {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:<2s");
				} else if (timeUse < 3000) {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:<3s");
				} else if (timeUse < 4000) {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:<4s");
				} else if (timeUse < 5000) {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:<5s");
				} else {
					MobclickAgent.onEvent(HandsGoApplication.getContext(),
							"EventInManual", "加载棋谱:>=5s");
				}
			}
		}
		// Runs after both branches, so the progress animation stops whether the load came from
		// saved state, failed or succeeded.
		loadThread.activity.loadingProgress.clearAnimation();
	}

}
