/*
 * Checked exception carrying a message and an integer error code, which the constructor stores and
 * getErrorCode returns.
 */
package com.b.a.error;

/*** 状态异常。*/
public final class StatusException extends Exception{

	private static final long serialVersionUID = 1L;//能在序列化期间保证版本的一致性
	private int errorCode = 0;// 错误信息代码。

	//构造函数
	public StatusException(String errorInfo, int errorCode) {
		super(errorInfo);//初始化错误信息
		this.errorCode = errorCode;
	}

	public final int getErrorCode() {
		return this.errorCode;
	}
}
