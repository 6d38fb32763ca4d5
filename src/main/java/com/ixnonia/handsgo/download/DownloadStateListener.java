/*
 * Callbacks for the start and the end of a download.
 */
package com.ixnonia.handsgo.download;

/**
 * 下载开始和结束时的操作接口。
 * 
 */
public interface DownloadStateListener {
	public void onStart();

	public void onFinish();
}
