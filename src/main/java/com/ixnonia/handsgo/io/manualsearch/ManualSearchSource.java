package com.ixnonia.handsgo.io.manualsearch;

/**
 * Marks a manual source that accepts a search keyword.
 */
public interface ManualSearchSource extends ManualSource {

	void setKeyword(String keyword);

}
