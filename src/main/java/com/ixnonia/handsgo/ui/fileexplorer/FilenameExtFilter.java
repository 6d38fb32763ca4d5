/*
 * Filters a directory listing: names that are directories under dir always pass, and other names
 * pass only when their extension matches one given to the constructor, ignoring case.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.Locale;

/**
 * Lets folders and the files with one of the given extensions through.
 */
public final class FilenameExtFilter implements FilenameFilter {
	private final HashSet<String> extensions = new HashSet<String>();

	public FilenameExtFilter(String[] exts) {
		for (String ext : exts) {
			extensions.add(ext.toLowerCase(Locale.ENGLISH));
		}
	}

	@Override
	public final boolean accept(File dir, String filename) {
		if (new File(dir, filename).isDirectory()) {
			return true;
		}
		return extensions.contains(FileUtils.getExtension(filename).toLowerCase(Locale.ENGLISH));
	}
}
