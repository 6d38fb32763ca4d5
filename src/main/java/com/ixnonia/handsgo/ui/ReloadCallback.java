/*
 * Task callback for reloads: on success or failure alike, it first turns off the fragment's
 * refresh indicator and then calls onLoadFinished.
 */
package com.ixnonia.handsgo.ui;

import com.ixnonia.handsgo.task.TaskCallback;

/**
 * 任务结束后停止刷新状态并通知加载完成
 *
 */
final class ReloadCallback implements TaskCallback {
	final GameRecordFragment fragment;
	
	/**
	 * 构造器
	 * @param fragment
	 */
	ReloadCallback(GameRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.onLoadFinished();
	}
	
	@Override
	public final void onFailure() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.onLoadFinished();
	}
}
