/*
 * Two file categories: all files, and other files.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

public enum FileCategory {
	All, Other
}
