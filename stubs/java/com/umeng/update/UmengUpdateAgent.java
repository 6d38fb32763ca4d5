/*
 * Stand-in for the Umeng update SDK (no registry serves it): it logs the check and reports no
 * update.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update check: no update");
	}
}
