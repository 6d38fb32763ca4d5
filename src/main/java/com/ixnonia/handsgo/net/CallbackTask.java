/*
 * Binds the generic task to RequestParams and TaskResult, and passes whatever onPostExecute
 * receives to an optional listener.
 */
package com.ixnonia.handsgo.net;

/**
 * 带回调结果对象的异步任务父类。
 */
public abstract class CallbackTask extends BackgroundTask<RequestParams, Object, TaskResult> {
	/**结果回调*/
	private ResultCallback listener;
	/**
	 * 设置处理完成后的结果回调对象
	 * @param listener 结果回调对象
	 */
	public final void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onPostExecute(TaskResult result) {
		super.onPostExecute(result);
		if (this.listener != null) {
			listener.onResult(result);
		}
	}
	
	@Override
	protected final void onCancelled() {
		// Clearing the listener keeps it from being called once the task has been cancelled.
		this.listener = null;
		super.onCancelled();
	}
}
