package com.ixnonia.handsgo.controller;

/**
 * Thrown by Board for a point off the board.
 */
public class BoardException extends Exception {
	public BoardException(String message) {
		super(message);
	}
}
