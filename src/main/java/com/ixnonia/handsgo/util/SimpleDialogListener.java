/*
 * Base dialog listener with empty hooks for subclasses to override. onClick is final and sends
 * only the positive button to onPositiveClick. Cancel and dismiss arrive through their own
 * overridable methods.
 */
package com.ixnonia.handsgo.util;

import android.content.DialogInterface;

public class SimpleDialogListener implements DialogInterface.OnCancelListener,
		DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
	public void onPositiveClick() {
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		default:
			return;
		// Other buttons do nothing.
		case DialogInterface.BUTTON_POSITIVE:
			onPositiveClick();
		}

	}
}
