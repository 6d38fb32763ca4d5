/*
 * Background HandlerThread that, on each scheduled pass, marks the INITED load states of pending
 * icons as LOADED, then posts message 2 to the loader's UI handler to collect finished views.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 对各类图标的加载线程
 *
 */
final class IconWorkerThread extends HandlerThread implements Handler.Callback {

	private Handler workHandler;
	final FileIconLoader loader;

	/**
	 * 构造器
	 * @param loader the loader
	 */
	public IconWorkerThread(FileIconLoader loader) {
		super("FileIconLoader");
		this.loader = loader;
	}

	/**
	 * 通知工作线程开始加载
	 */
	public final void scheduleLoad() {
		if (this.workHandler == null) {
			// getLooper waits until the thread has started and has a looper, so the loader starts
			// the thread before it calls this method.
			this.workHandler = new Handler(getLooper(), this);
		}

		this.workHandler.sendEmptyMessage(0);
	}

	@Override
	public final boolean handleMessage(Message msg) {
		for (IconRequest request : loader.pendingIcons.values()) {
			IconLoadState state = FileIconLoader.loadStates.get(request.path);

			if (state != null && state.state == IconLoadState.ICON_INITED) {
				state.state = IconLoadState.ICON_LOADED;

				FileIconLoader.loadStates.put(request.path, state);
			}
		}

		loader.uiHandler.sendEmptyMessage(2);
		return true;
	}
}
