package com.ixnonia.handsgo.controller;

/**
 * Receives the point a tap on a BoardView falls on.
 */
public interface BoardListener {
	void playMove(int x, int y);
}
