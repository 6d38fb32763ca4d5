/*
 * Passes a single-choice pick to an ItemSelectListener and cancels the dialog, so one tap both
 * selects and closes.
 */
package com.ixnonia.handsgo.util;

import android.content.DialogInterface;

final class SingleChoiceClickListener implements DialogInterface.OnClickListener {
	private final ItemSelectListener callback;
	private final String[] items;

	SingleChoiceClickListener(ItemSelectListener callback, String[] items) {
		this.callback = callback;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the index of the tapped choice in items. A null callback just closes the
		// dialog.
		if (callback != null) {
			callback.onItemSelected(items[which], which);
		}
		dialog.cancel();
	}
}
