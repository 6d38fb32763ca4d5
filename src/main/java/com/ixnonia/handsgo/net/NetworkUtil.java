/*
 * Answers connectivity questions: the active network type, whether that network is a connected
 * Wi-Fi network, and the preferred APN together with the system default proxy. getNetworkType uses
 * the passed context. isWifi instead uses a ConnectivityManager fetched once from the application
 * instance when the class loads.
 */
package com.ixnonia.handsgo.net;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.text.TextUtils;

import com.ixnonia.handsgo.HandsGoApplication;

/**
 * 网络相关信息查询工具类
 */
public final class NetworkUtil {
	/**
	 * 系统连接管理服务
	 */
	private static ConnectivityManager connectivityManager = 
		(ConnectivityManager)HandsGoApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
	
	/**
	 * 返回当前网络类型。
	 */
	public static NetworkType getNetworkType(Context context) {		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo currentNetwork = connectivityManager.getActiveNetworkInfo();
		if (null == currentNetwork || !currentNetwork.isAvailable()) {
			return NetworkType.NOTHING;
		} else {
			return currentNetwork.getType() == ConnectivityManager.TYPE_MOBILE
					? NetworkType.MOBILE : NetworkType.WIFI;
		}
	}
	
	/**
	 * 是否为Wifi
	 * @return True if activity network type is Wifi
	 */
	public static boolean isWifi() {
		// Unlike getNetworkType, which only checks availability, this requires the network to be
		// connected.
		NetworkInfo currentNetwork = connectivityManager.getActiveNetworkInfo();
		if (null != currentNetwork && currentNetwork.isConnected()) {
			return currentNetwork.getType() == ConnectivityManager.TYPE_WIFI;
		}
		return false;
	}
	
	/**
	 * 代理信息查询
	 */
	public static ProxyInfo getApnInfo(Context context) {		
		ProxyInfo info = new ProxyInfo();
		Cursor cursor = null;
		try {
			// Query failures are swallowed, which leaves the cursor null so that name and apn fall
			// back to N/A.
			cursor = context.getContentResolver().query(
					Uri.parse("content://telephony/carriers/preferapn"), 
					new String[] { "name", "apn", "proxy", "port" }, null, null, null);
		} catch (Exception e) {
		}
		if (cursor != null) {
			cursor.moveToFirst();
			// An empty result leaves the cursor past the last row, and that case is reported as
			// N/A as well.
			if (cursor.isAfterLast()) {
				info.name = info.apn = "N/A";
			} else {
				info.name = (cursor.getString(0) == null) ? "" : cursor
						.getString(0).trim();
				info.apn = (cursor.getString(1) == null) ? "" : cursor
						.getString(1).trim();
			}
			cursor.close();
		} else {
			info.name = info.apn = "N/A";
		}
		info.proxy = Proxy.getDefaultHost();
		info.proxy = TextUtils.isEmpty(info.proxy) ? "" : info.proxy;
		
		info.port = Proxy.getDefaultPort();
		// A default port of zero or below, as returned when no proxy is set, becomes 80.
		info.port = info.port > 0 ? info.port : 80;
		return info;
	}
	
}
