/*
 * Holds one lazily created settings object that reports an enabled flag; the flag stays false
 * because nothing in this class assigns it.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

public final class FileExplorerSettings {
	
	private boolean enabled;
	
	private FileExplorerSettings(){
	}
	
	private static FileExplorerSettings instance = null;
	
	public static FileExplorerSettings getInstance(){
		if (instance == null){
			instance = new FileExplorerSettings();
		}
		return instance;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}
}
