/*
 * Mutable record of one file's name, path, size, time, flags and child count.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

public final class FileInfo {
	public boolean directory;
	public boolean hidden;
	public long modifiedTime;
	public String name;
	public String path;
	public long size;
	public int childCount;
	public boolean readable;
	public boolean writable;
}
