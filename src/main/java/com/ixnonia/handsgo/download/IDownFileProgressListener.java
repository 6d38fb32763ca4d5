package com.ixnonia.handsgo.download;

/**
 * Told how far a download has come: bytes downloaded of the total.
 */
public interface IDownFileProgressListener {
	void onProgress(long downloaded, long total);
}
