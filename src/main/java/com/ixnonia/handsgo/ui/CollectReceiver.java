/*
 * Broadcast receiver tied to a CollectActivity. Any broadcast it receives, whatever the intent
 * holds, makes the activity's collect adapter redraw its list.
 */
package com.ixnonia.handsgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CollectReceiver extends BroadcastReceiver {

	final CollectActivity activity;

	CollectReceiver(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.collectAdapter.notifyDataSetChanged();
	}

}
