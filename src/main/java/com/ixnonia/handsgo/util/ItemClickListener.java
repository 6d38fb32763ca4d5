/*
 * Passes the tapped item's text and index to an ItemSelectListener, then cancels the dialog.
 */
package com.ixnonia.handsgo.util;

import android.content.DialogInterface;

final class ItemClickListener implements DialogInterface.OnClickListener {
	private final ItemSelectListener callback;
	private final String[] items;

	ItemClickListener(ItemSelectListener callback, String[] items) {
		this.callback = callback;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes items, so items must be the array the dialog shows. With a null callback
		// the tap only closes the dialog.
		if (callback != null) {
			callback.onItemSelected(items[which], which);
		}
		dialog.cancel();
	}
}
