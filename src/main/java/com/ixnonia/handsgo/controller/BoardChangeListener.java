package com.ixnonia.handsgo.controller;

/**
 * Told by GoController after the board or the current node changed.
 */
public interface BoardChangeListener {
	void onBoardChanged();
}
