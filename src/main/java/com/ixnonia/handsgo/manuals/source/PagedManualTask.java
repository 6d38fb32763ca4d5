package com.ixnonia.handsgo.manuals.source;

/**
 * A record list that can also reload without storing the first page in the database.
 */
public interface PagedManualTask extends ManualTask {
	boolean refreshSilently();
}
