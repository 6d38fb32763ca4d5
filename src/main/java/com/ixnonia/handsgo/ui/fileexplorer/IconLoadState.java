/*
 * Abstract record of load progress for one path: a state among three constants, plus checks for
 * loaded and failed.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

abstract class IconLoadState {
	public static final int ICON_INITED = 0;
	public static final int ICON_LOADING = 1;
	public static final int ICON_LOADED = 2;


	int state;

	private IconLoadState() {
	}

	public abstract boolean isLoaded();
	public abstract boolean isFailed(); 

}
