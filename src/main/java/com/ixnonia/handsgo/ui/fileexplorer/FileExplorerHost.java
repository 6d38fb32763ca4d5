package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Context;
import android.view.View;

/**
 * 控制文件浏览器的宿主接口
 *
 */
public interface FileExplorerHost {
	
	/**
	 * 文件是否能被打开
	 * @param path
	 * @param operation
	 * @return
	 */
	public boolean canOpen(String path, FileOperation operation);

	/**
	 * 获取上下文
	 * @return
	 */
	public Context getContext();

	/**
	 * 返回要显示的文件的信息
	 * @param position
	 * @return
	 */
	public FileInfo getFileInfo(int position);
	
	/**
	 * 获取页面的列表项视图控件，用于操作界面
	 * @param position
	 * @return
	 */
	public View getItemView(int position);
	
	/**
	 * 返回视图中文件的标题
	 * @param path
	 * @return
	 */
	public String getLabel(final String path);
	
	/**
	 * 返回要打开的文件的路径
	 * @param name
	 * @return
	 */
	public String getPathFor(String name);
}
