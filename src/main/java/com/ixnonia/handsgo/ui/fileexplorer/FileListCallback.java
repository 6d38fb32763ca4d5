package com.ixnonia.handsgo.ui.fileexplorer;

/**
 * The file list's owner: answers for the rows of the list and handles a click on one.
 */
public interface FileListCallback {
	void onListItemClick(int position);

	FileInfo getFileInfo(int position);
}
