/*
 * Holds the APN name, the APN, and the default proxy host and port as filled in by NetworkUtil,
 * and prints them as one brace-delimited string.
 */
package com.ixnonia.handsgo.net;

public final class ProxyInfo {
	/**
	 * 名称
	 */
	public String name;
	/**
	 * 类型，如cmwap
	 */
	public String apn;
	/**
	 * 代理地址
	 */
	public String proxy;
	/**
	 * 端口号
	 */
	public int port;

	ProxyInfo() {
	}

	/**
	 * 所有信息
	 */
	@Override
	public final String toString() {
		return "{name=" + this.name + ";apn=" + this.apn + ";proxy="
				+ this.proxy + ";port=" + this.port + "}";
	}
}
