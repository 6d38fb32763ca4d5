package com.ixnonia.handsgo.manuals.source;

import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of game records that a screen shows: refresh reloads it, loadNextPage appends the next
 * page, addBuiltIn restores the copy kept in the database. isLoading is true while a load runs.
 */
public interface ManualTask extends Serializable {
	ArrayList<ChessManual> getManuals();

	ManualSource getSource();

	boolean refresh();

	boolean isLoading();

	boolean isLoadingMore();

	boolean canDelete();

	boolean canRemove(ChessManual manual);

	boolean loadNextPage();

	boolean canSave();

	boolean hasMore();

	void addBuiltIn();

	/** The lists change in place while they load, so there is nothing left to publish. */
	default void commit() {
	}

	default boolean isBusy() {
		return isLoading() || isLoadingMore();
	}
}
