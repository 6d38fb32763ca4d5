package com.ixnonia.handsgo.ui.fileexplorer;

/**
 * Holds what is known about each file category.
 */
public final class FileCategoryHelper {

	/**
	 * One category's figures, kept per category by FileCategoryManager.
	 */
	public static final class CategoryInfo {
	}
}
