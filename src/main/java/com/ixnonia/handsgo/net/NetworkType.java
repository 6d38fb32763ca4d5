package com.ixnonia.handsgo.net;

/**
 * Same values as ConnectionType; NetworkUtil returns this one.
 */
public enum NetworkType {
	/**没网*/
	NOTHING,
	/**移动数据网络*/
	MOBILE,
	/**WiFi网络*/
	WIFI;
}
