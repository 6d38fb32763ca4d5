package com.ixnonia.handsgo.net;

/**
 * 结果回调接口
 */
public interface ResultCallback {
	/**
	 * 方法体是想要在指定操作完成后执行的操作。
	 * @param result 此操作执行完成后返回的结果对象。
	 */
	public void onResult(TaskResult result);
}
