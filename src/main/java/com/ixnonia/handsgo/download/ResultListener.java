/*
 * Delivers the final DownloadEvent of a download once.
 */
package com.ixnonia.handsgo.download;

/**
 * 返回结果时调用一次，返回结果为success or failed
 * 
 */
public interface ResultListener {
  public abstract void onResult(DownloadEvent result);
}
