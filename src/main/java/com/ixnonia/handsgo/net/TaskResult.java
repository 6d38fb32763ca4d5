package com.ixnonia.handsgo.net;

/**
 * 事件任务返回结果对象封装类。
 */
public final class TaskResult {
	private CallbackTask task;
	/**返回码*/
	private int statusCode;
	/**操作中的消息文本*/
	private String message = "";
	/**结果对象*/
	private Object result;
	
	/**
	 * 直接创建实例
	 */
	public TaskResult() {	}
	
	/**
	 * 由指定的异步任务对象创建实例。
	 * @param task 相关异步任务对象
	 */
	public TaskResult(CallbackTask task) {
		// -1 marks not yet successful until markSuccess sets 200; the no-argument constructor
		// leaves 0.
		this.statusCode = -1;
		this.task = task;
		this.result = null;
	}
	
	/**
	 * 获得返回码
	 */
	public final int getStatusCode() {
		return this.statusCode;
	}
	
	/**
	 * 设置结果对象
	 * @param result 结果对象
	 */
	public final void setResult(Object result) {
		this.result = result;
	}
	
	/**
	 * 标记此结果为成功。
	 */
	public final void markSuccess() {
		this.statusCode = 200;
	}
	/**
	 * 获取结果对象
	 */
	public final Object getResult() {
		return result;
	}
}
