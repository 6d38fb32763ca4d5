/*
 * Tracks a current file category, which starts at All, and returns the filename filter registered
 * for it; a static map links All and Other to their label string resources.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import java.io.FilenameFilter;
import java.util.HashMap;

import com.ixnonia.handsgo.R;

public final class FileCategoryManager {

	public static FileCategory[] categories = new FileCategory[] {
			FileCategory.Other
	};

	public static HashMap<FileCategory, FilenameExtFilter> filterMap = new HashMap<FileCategory, FilenameExtFilter>();
	public static HashMap<FileCategory, Integer> labelResMap = new HashMap<FileCategory, Integer>();

	private HashMap<FileCategory, FileCategoryHelper.CategoryInfo> categoryInfos = new HashMap<FileCategory, FileCategoryHelper.CategoryInfo>();

	private FileCategory currentCategory = FileCategory.All;
	
	static {
		labelResMap.put(FileCategory.All, R.string.category_all);
		labelResMap.put(FileCategory.Other, R.string.category_other);
	}

	public final FilenameFilter getFilter() {
		// HashMap.get returns null when no filter is registered for the current category, so
		// callers receive null in that case.
		return filterMap.get(currentCategory);
	}
}
