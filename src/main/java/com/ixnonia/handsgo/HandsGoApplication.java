package com.ixnonia.handsgo;

import android.app.Application;
import android.content.Context;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.download.NetworkMonitor;
import com.ixnonia.handsgo.util.CrashHandler;

/**
 * The application: holds the one instance for the code that has no context of its own, and starts
 * what every screen needs before the first one opens.
 */
public class HandsGoApplication extends Application {
	private static HandsGoApplication instance;

	public static HandsGoApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ChessDao.init();
		NetworkMonitor.getInstance().register();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}
}
