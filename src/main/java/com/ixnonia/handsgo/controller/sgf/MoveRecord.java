package com.ixnonia.handsgo.controller.sgf;

/**
 * An undo record: what a point held (color and move number) before a node changed it.
 */
public final class MoveRecord
{
	public int x;
	public int y;
	public int color;
	public int moveNumber;

	public MoveRecord(int x, int y, int color, int moveNumber) {
		this.x = x;
		this.y = y;
		this.color = color;
		this.moveNumber = moveNumber;
	}
	public MoveRecord(int x, int y, int color) {
		this(x, y, color, 0);
	}
}
