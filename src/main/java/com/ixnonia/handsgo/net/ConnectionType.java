package com.ixnonia.handsgo.net;

/**
 * Same values as NetworkType; HttpUtil returns this one.
 */
public enum ConnectionType {
	/**没网*/
	NOTHING,
	/**移动数据网络*/
	MOBILE,
	/**WiFi网络*/
	WIFI;
}
