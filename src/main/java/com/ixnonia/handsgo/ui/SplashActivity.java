/*
 * Shows a full-screen splash, asks the launcher for a home-screen shortcut when preferences say
 * one is still needed, then starts SplashInitThread with the creation time. The Back key is
 * swallowed while the splash shows. startMainActivity opens MainActivity and finishes the splash,
 * and the launched flag ensures only the first call does anything.
 */
package com.ixnonia.handsgo.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.util.Prefs;

public class SplashActivity extends BaseActivity {
	/**
	 * Created with the activity on the main thread, so Runnables posted to it run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	boolean launched = false;
	Runnable launchTask = new SplashStartRunnable(this);

	@Override
	public final String getPageName() {
		return "闪屏界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		// Taken before the shortcut work and passed to SplashInitThread along with the activity.
		final long startTime = System.currentTimeMillis();
		if (Prefs.needCreateShortcut(this)) {
			// The preference is marked before the broadcast is sent, whatever the launcher does
			// with the broadcast.
			Prefs.setShortcutCreated(this);
			final Intent shortcut = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");
			final String title = getString(R.string.app_name);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
			shortcut.putExtra("duplicate", false);
			final Intent componentIntent = new Intent(Intent.ACTION_MAIN, null);
			componentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			componentIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			final String packageName = getPackageName();
			// getLocalClassName is relative to the package. For example, package
			// com.ixnonia.handsgo and local name ui.SplashActivity give
			// com.ixnonia.handsgo.ui.SplashActivity.
			final String className = new StringBuilder(packageName).append(".")
					.append(getLocalClassName()).toString();
			componentIntent.setComponent(new ComponentName(packageName,
					className));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, componentIntent);
			final Intent.ShortcutIconResource icon = Intent.ShortcutIconResource
					.fromContext(this, R.drawable.ic_launcher);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			sendBroadcast(shortcut);
		}
		new SplashInitThread(this, startTime).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes Back, so the user cannot leave the splash with it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	static void startMainActivity(SplashActivity activity) {
		// 只跳转一次主界面
		if (!activity.launched) {
			activity.launched = true;
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
