package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

/**
 * Text helpers for the file list rows.
 */
public final class FileUtils {

	/** The part after the last dot, or "" when the name has none. */
	public static String getExtension(String filename) {
		int dot = filename.lastIndexOf('.');
		return dot < 0 ? "" : filename.substring(dot + 1);
	}

	public static void setText(View view, int id, String text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	/** Date and time in the device's formats. */
	public static String formatDate(Context context, long time) {
		Date date = new Date(time);
		return DateFormat.getDateFormat(context).format(date) + " "
				+ DateFormat.getTimeFormat(context).format(date);
	}

	/** For example 512 gives "512 B" and 1536 gives "1.5 KB". */
	public static String formatSize(long size) {
		if (size < 1024) {
			return size + " B";
		}
		String[] units = { "KB", "MB", "GB" };
		double value = size / 1024.0;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return String.format("%.1f %s", value, units[unit]);
	}
}
