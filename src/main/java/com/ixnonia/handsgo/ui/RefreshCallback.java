/*
 * Task callback that tells its GameRecordFragment that loading has finished, calling
 * onLoadFinished the same way whether the task succeeded or failed.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.TaskCallback;

/**
 * 任务结束后通知加载完成
 *
 */
final class RefreshCallback implements TaskCallback {
	final GameRecordFragment fragment;
	/**
	 * 构造器
	 * @param fragment
	 */
	RefreshCallback(GameRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess() {
		fragment.onLoadFinished();
	}
	
	@Override
	public final void onFailure() {
		fragment.onLoadFinished();
	}
}
