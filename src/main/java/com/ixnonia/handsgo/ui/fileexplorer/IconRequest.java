/*
 * Pairs a file path with its category for one pending icon.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

public final class IconRequest{
	public String path;
	public FileCategory fileCategory;
}
