/*
 * Loads the app's startup data on a background thread, then schedules the activity's launchTask on
 * its handler so the splash lasts at least 1500 ms counted from startTime.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.SimpleTaskRegistry;
import com.ixnonia.handsgo.task.TaskRegistry;
import com.ixnonia.handsgo.util.Logger;

final class SplashInitThread extends Thread {
	final SplashActivity activity;
	private final long startTime;
	
	SplashInitThread(SplashActivity activity, long startTime) {
		super();
		this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public final void run() {
		// The calls run one after another on this thread, so the time measured below is their
		// total.
		TaskRegistry.getHotTask().addBuiltIn();
		TaskRegistry.getKoreaLiveTask().refresh();
		TaskRegistry.getSinaLiveTask().addBuiltIn();
		
		TaskRegistry.getHistoryRecords().addBuiltIn();
		TaskRegistry.getCollectionTask().addBuiltIn();
		TaskRegistry.getChinaLiveTask().refresh();
		
		TaskRegistry.getFlyingFolderTask().addBuiltIn();
		TaskRegistry.getJapanLiveTask().addBuiltIn();
		TaskRegistry.getEweiqiTask().addBuiltIn();
		TaskRegistry.getTomTask().addBuiltIn();
		TaskRegistry.getXgooTask().addBuiltIn();
		TaskRegistry.getSinaTask().addBuiltIn();
		SimpleTaskRegistry.getVideoListType0().load();
		SimpleTaskRegistry.getVideoListType2().load();

		SimpleTaskRegistry.getVideoListType1().load();
		SimpleTaskRegistry.getVideoListType3().load();
		
		// startTime comes from the creator, so any wait before this thread ran is counted too.
		long timeUsed = System.currentTimeMillis() - startTime;
		
		Logger.debug("SplashActivity", "初始化耗时：" + timeUsed);
		
		// Example: 400 ms used gives a 1100 ms delay; 2000 ms used posts the task at once.
		if (timeUsed < 1500) {
			activity.handler.postDelayed(activity.launchTask, 1500 - timeUsed);
		} else {
			activity.handler.post(activity.launchTask);
		}
		
	}

}
