/*
 * ArrayAdapter for the file browser list that reuses or inflates a row view. It fills the row with
 * the FileInfo the callback returns for that position, not with the adapter's own list entry, so
 * the callback and the list must agree on positions.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import com.ixnonia.handsgo.R;

public final class FileListAdapter extends ArrayAdapter<FileInfo> {
	private LayoutInflater inflater;
	private FileListCallback callback;
	private Context context;
	private FileIconBinder iconBinder;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param fileList
	 * @param callback
	 * @param iconBinder
	 */
	public FileListAdapter(Context context, List<FileInfo> fileList,
			FileListCallback callback, FileIconBinder iconBinder) {
		super(context, R.layout.file_browser_item, fileList);

		inflater = LayoutInflater.from(context);
		this.callback = callback;
		this.iconBinder = iconBinder;

		this.context = context;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View listItem = convertView;

		if (convertView == null) {
			// Inflated with attachToRoot false because the ListView attaches the returned rows
			// itself.
			listItem = inflater.inflate(R.layout.file_browser_item, parent, false);
		}

		this.transformFileInfoToView(this.callback.getFileInfo(position), listItem);
		return listItem;
	}

	/**
	 * 将独立的文件信息渲染到视图中
	 * 
	 * @param info
	 * @param view
	 */
	private void transformFileInfoToView(FileInfo info, View view) {
		FileUtils.setText(view, R.id.list_item_file_name, info.name);
		// A directory shows its child count in parentheses, so childCount 3 gives "(3)", and an
		// empty size; a file shows no count and a formatted size.
		FileUtils.setText(view, R.id.list_item_file_count, info.directory ? ("("
				+ info.childCount + ")") : "");
		FileUtils.setText(view, R.id.list_item_time,
				FileUtils.formatDate(context, info.modifiedTime));
		FileUtils.setText(view, R.id.list_item_file_size, info.directory ? ""
				: FileUtils.formatSize(info.size));

		ImageView fileIconFrame = (ImageView) view
				.findViewById(R.id.file_icon_frame);
		ImageView fileIcon = (ImageView) view.findViewById(R.id.file_icon);

		// A directory gets the folder icon with its frame hidden; a file goes through the binder,
		// which also cancels any pending icon load on this recycled view.
		if (info.directory) {
			fileIconFrame.setVisibility(View.GONE);
			fileIcon.setImageResource(R.drawable.file_icon_dir);
		} else {
			iconBinder.showIcon(info, fileIcon, fileIconFrame);
		}
	}
}
