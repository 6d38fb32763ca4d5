package com.ixnonia.handsgo.controller;

/**
 * The points of a square board, indexed (x = column from the left, y = row from the top), and the
 * color to play next (1 black, -1 white; black first).
 */
public final class Board {
	private final int size;
	private final Intersection[][] points;
	private int nextColor = 1;

	public Board(int size) {
		this.size = size;
		points = new Intersection[size][size];
		for (int x = 0; x < size; x++)
			for (int y = 0; y < size; y++)
				points[x][y] = new Intersection();
	}

	public int getSize() {
		return size;
	}

	public Intersection getIntersection(int x, int y) {
		return points[x][y];
	}

	/**
	 * Flags the chain at (x, y) as pending removal (every other flag is cleared) and tells whether
	 * the chain has a liberty, that is, whether it stays on the board.
	 */
	public boolean hasLiberty(int x, int y) {
		for (Intersection[] column : points)
			for (Intersection it : column)
				it.pendingRemoval = false;
		return flood(x, y, points[x][y].getColor()) > 0;
	}

	/** Liberties of the chain at (x, y). */
	public int getLibertyCount(int x, int y) {
		hasLiberty(x, y);
		int count = 0;
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				if (points[i][j].getColor() == 0 && (flagged(i - 1, j) || flagged(i + 1, j)
						|| flagged(i, j - 1) || flagged(i, j + 1)))
					count++;
		for (Intersection[] column : points)
			for (Intersection it : column)
				it.pendingRemoval = false;
		return count;
	}

	private boolean flagged(int x, int y) {
		return x >= 0 && y >= 0 && x < size && y < size && points[x][y].pendingRemoval;
	}

	/** Flags the chain of the given color from (x, y); returns how many liberty touches it met. */
	private int flood(int x, int y, int color) {
		if (x < 0 || y < 0 || x >= size || y >= size) return 0;
		Intersection it = points[x][y];
		if (it.getColor() == 0) return 1;
		if (it.getColor() != color || it.pendingRemoval) return 0;
		it.pendingRemoval = true;
		return flood(x - 1, y, color) + flood(x + 1, y, color) + flood(x, y - 1, color)
				+ flood(x, y + 1, color);
	}

	public void clearStone(int x, int y) {
		points[x][y] = new Intersection();
	}

	public void removeStone(int x, int y) throws BoardException {
		check(x, y);
		clearStone(x, y);
	}

	public void setIntersection(int x, int y, Intersection it) throws BoardException {
		check(x, y);
		points[x][y] = it;
	}

	public void putIntersection(int x, int y, Intersection it) {
		points[x][y] = it;
	}

	public void setNextColor(int color) {
		nextColor = color;
	}

	public int getNextColor() {
		return nextColor;
	}

	private void check(int x, int y) throws BoardException {
		if (x < 0 || y < 0 || x >= size || y >= size)
			throw new BoardException("off the board: " + x + "," + y);
	}
}
