package com.ixnonia.handsgo.datalist;

import java.io.Serializable;

/**
 * A list of items that a screen loads, with what the screen may ask of it.
 */
public interface VideoSource<T> extends Serializable {
	boolean isLoading();

	boolean hasError();

	boolean load();

	boolean isRefreshable();

	boolean isCacheable();

	boolean isMultiPage();

	boolean isOffline();
}
