package com.ixnonia.handsgo.ui;

/**
 * 刷新响应方法
 *
 */
final class RefreshListener2 implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final GameRecordFragment fragment;
	
	/**
	 * 构造器
	 * @param fragment
	 */
	RefreshListener2(GameRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		// The refresh is skipped whenever isTaskBusy returns true for the fragment.
		if (!fragment.isTaskBusy()) {
			fragment.refresh();
		}
	}
}
