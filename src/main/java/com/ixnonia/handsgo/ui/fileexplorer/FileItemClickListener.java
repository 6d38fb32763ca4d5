/*
 * Forwards the position of a tapped list row to FileListCallback.onListItemClick and ignores the
 * clicked view and row id.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击响应
 *
 */
final class FileItemClickListener implements AdapterView.OnItemClickListener {

	final FileListCallback callback;
	
	/**
	 * 构造器
	 * @param callback
	 */
	FileItemClickListener(FileListCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.callback.onListItemClick(position);

	}

}
