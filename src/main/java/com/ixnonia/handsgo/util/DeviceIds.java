/*
 * Returns the telephony device ID, or the secure ANDROID_ID setting when that ID is null or empty.
 */
package com.ixnonia.handsgo.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceIds {
	public static String getDeviceId(Context context) {
		String deviceId = null;
		// Any Throwable here, such as a SecurityException without phone permission, leaves
		// deviceId null and triggers the fallback.
		try {
			deviceId = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Throwable e) {
		}
		return TextUtils.isEmpty(deviceId) ? Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID) : deviceId;
	}
}
