/*
 * Keeps the listed entries in fileList, a list shared with FileListAdapter, and refills it in
 * place through showDirectory whenever the folder changes. currentDir and rootDir drive
 * navigation. A row tap descends into a folder or opens an SGF record in ManualActivity, and the
 * up button and onBackPressed move to the parent until currentDir equals rootDir. The adapter
 * reads rows back through the FileListCallback methods.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.ui.ManualActivity;

/**
 * Lists one folder of the storage: its sub-folders first, then its files, each by name. A folder
 * row opens that folder, an .sgf row opens the record in the viewer; Back and the up button go to
 * the parent folder until the storage root is reached.
 */
public class FileListFragment extends Fragment implements FileListCallback, View.OnClickListener {
	/**
	 * This list is shared with the adapter and is only cleared and refilled, never replaced, so
	 * the adapter keeps seeing the current rows.
	 */
	private final ArrayList<FileInfo> fileList = new ArrayList<FileInfo>();
	private final FileCategoryManager categoryManager = new FileCategoryManager();
	private FileListAdapter adapter;
	private File rootDir;
	private File currentDir;
	private TextView pathView;
	private View emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.file_explorer_list, container, false);
		pathView = (TextView) view.findViewById(R.id.current_path_view);
		emptyView = view.findViewById(R.id.empty_view);
		view.findViewById(R.id.path_pane_up_level).setOnClickListener(this);
		ListView listView = (ListView) view.findViewById(R.id.file_path_list);
		adapter = new FileListAdapter(getActivity(), fileList, this,
				new FileIconBinder(getActivity()));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FileItemClickListener(this));
		// Without mounted external storage, rootDir and currentDir stay null: the browser is
		// hidden, the notice is shown, and onBackPressed returns false.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			rootDir = Environment.getExternalStorageDirectory();
			showDirectory(rootDir);
		} else {
			view.findViewById(R.id.file_browse_frame).setVisibility(View.GONE);
			view.findViewById(R.id.navigation_bar).setVisibility(View.GONE);
			view.findViewById(R.id.sd_not_available_page).setVisibility(View.VISIBLE);
		}
		return view;
	}

	private void showDirectory(File dir) {
		currentDir = dir;
		pathView.setText(dir.getPath());
		fileList.clear();
		// listFiles returns null if the folder cannot be read, which leaves the list empty.
		File[] files = dir.listFiles(categoryManager.getFilter());
		if (files != null) {
			for (File file : files) {
				// Hidden files (".name") are not listed.
				if (!file.getName().startsWith(".")) {
					fileList.add(toFileInfo(file));
				}
			}
		}
		// Folders sort before files, then names compare ignoring case; e.g. b.sgf, Docs and a.sgf
		// become Docs, a.sgf, b.sgf.
		Collections.sort(fileList, new Comparator<FileInfo>() {
			@Override
			public int compare(FileInfo a, FileInfo b) {
				if (a.directory != b.directory) {
					return a.directory ? -1 : 1;
				}
				return a.name.compareToIgnoreCase(b.name);
			}
		});
		// The adapter holds the same list, so it must be told after the refill; the empty notice
		// follows the new size.
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private static FileInfo toFileInfo(File file) {
		FileInfo info = new FileInfo();
		info.name = file.getName();
		info.path = file.getAbsolutePath();
		info.directory = file.isDirectory();
		info.hidden = file.isHidden();
		info.modifiedTime = file.lastModified();
		info.size = file.length();
		info.readable = file.canRead();
		info.writable = file.canWrite();
		if (info.directory) {
			String[] children = file.list();
			// childCount is only set for folders and is 0 when the folder cannot be listed.
			info.childCount = children == null ? 0 : children.length;
		}
		return info;
	}

	/** Goes to the parent folder; false at the storage root (or without storage). */
	public boolean onBackPressed() {
		// The root check uses File.equals, which compares paths.
		if (currentDir == null || currentDir.equals(rootDir)) {
			return false;
		}
		showDirectory(currentDir.getParentFile());
		return true;
	}

	@Override
	public void onClick(View view) {
		// The up button shares Back's logic; at the root it does nothing.
		onBackPressed();
	}

	@Override
	public void onListItemClick(int position) {
		FileInfo info = fileList.get(position);
		if (info.directory) {
			showDirectory(new File(info.path));
		} else if ("sgf".equalsIgnoreCase(FileUtils.getExtension(info.name))) {
			ChessManual manual = new ChessManual();
			// The viewer gets a new ChessManual whose only set field is the file path, as its SGF
			// URL.
			manual.setSgfUrl(info.path);
			Intent intent = new Intent(getActivity(), ManualActivity.class);
			intent.putExtra("extra_manual", manual);
			startActivity(intent);
		}
	}

	@Override
	public FileInfo getFileInfo(int position) {
		// This indexes the same list the adapter shows, so positions agree.
		return fileList.get(position);
	}
}
