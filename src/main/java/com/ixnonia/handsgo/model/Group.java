package com.ixnonia.handsgo.model;

import java.util.ArrayList;

/**
 * A named group of collected records. Its id stays negative until the group is stored.
 */
public class Group extends ChessModel {
	private static final long serialVersionUID = 1L;

	private int id = -1;
	private String name;
	private ArrayList<ChessManual> chessManuals = new ArrayList<ChessManual>();

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public ArrayList<ChessManual> getChessManuals() { return chessManuals; }
}
