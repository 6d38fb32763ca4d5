package com.ixnonia.handsgo.util;

import android.os.Environment;

import com.ixnonia.handsgo.HandsGoApplication;

import java.io.File;

/**
 * The app's folders on storage: the shared storage when it is mounted, else the app's own files
 * folder, so the app keeps working on a device without a card.
 */
public final class FileUtils {
	// 1 shared board images, 2 crash log, 3 database, 4 record cache, 7 saved records
	private static final String[] DIRECTORIES = { "", "image", "crash", "database", "cache",
			"download", "temp", "sgf" };

	private static File getRoot() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return new File(Environment.getExternalStorageDirectory(), "HandsGo");
		}
		return new File(HandsGoApplication.getContext().getFilesDir(), "HandsGo");
	}

	/** The folder for one kind of file, made if missing, without a trailing slash. */
	public static String getDirectory(int type) {
		File dir = new File(getRoot(), DIRECTORIES[type]);
		dir.mkdirs();
		return dir.getPath();
	}

	public static boolean isStorageAvailable() {
		File root = getRoot();
		return root.isDirectory() || root.mkdirs();
	}

	public static boolean isStorageWritable() {
		return isStorageAvailable() && getRoot().canWrite();
	}

	/** 0 no storage, 1 read only, 2 writable (downloads may start). */
	public static int getStorageState() {
		return isStorageWritable() ? 2 : isStorageAvailable() ? 1 : 0;
	}
}
