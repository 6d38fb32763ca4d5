/*
 * Builds and shows list dialogs whose taps reach an ItemSelectListener through ItemClickListener
 * or SingleChoiceClickListener. Resource lookups go through helpers that return null instead of
 * throwing, so a missing title gives an untitled dialog and a missing array an empty list.
 */
package com.ixnonia.handsgo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

import com.ixnonia.handsgo.R;

public final class AlertDialogs {

	/**
	 * The title is a fixed string resource. A null items array is shown as an empty list, but the
	 * listener gets the original reference.
	 */
	public static void showListDialog(Context context, String[] items,
			ItemSelectListener callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getStringOrNull(context, R.string.title_choose_group));
		builder.setIcon(R.drawable.ic_launcher);
		builder.setCancelable(true);
		builder.setItems(items == null ? new String[0] : items,
				new ItemClickListener(callback, items));
		builder.show();
	}

	/**
	 * An id of -1 or a missing resource yields null, which setTitle accepts.
	 */
	private static String getStringOrNull(Context context, int id) {
		String v = null;
		if (id != -1) {
			try {
				v = context.getResources().getString(id);
			} catch (Resources.NotFoundException e) {
			}
		}
		return v;
	}

	private static String[] getStringArrayOrNull(Context context, int id) {
		String[] v = null;
		if (id != -1) {
			try {
				v = context.getResources().getStringArray(id);
			} catch (Resources.NotFoundException e) {
			}
		}
		return v;
	}

	/**
	 * r1 names the title string and r2 the string-array of choices. checkedItem is the index
	 * marked when the dialog opens. The only button is cancel, which just closes the dialog.
	 */
	public static void showSingleChoiceDialog(Context context, int r1, int r2,
			int checkedItem, ItemSelectListener callback) {
		String title = getStringOrNull(context, r1);
		String[] items = getStringArrayOrNull(context, r2);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setSingleChoiceItems(items == null ? new String[0] : items,
				checkedItem, new SingleChoiceClickListener(callback, items));
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}
}
