package com.ixnonia.handsgo.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.b.a.cloud.CloudConfig;
import com.ixnonia.handsgo.util.DeviceIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup configuration: hands the cloud client the parameters every cloud request carries (the
 * app's version and the device id).
 */
public final class ConfigManager {
	private static final ConfigManager instance = new ConfigManager();

	public static ConfigManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			params.put("version", "");
		}
		params.put("device", String.valueOf(DeviceIds.getDeviceId(context)));
		CloudConfig.setCommonParams(params);
	}
}
