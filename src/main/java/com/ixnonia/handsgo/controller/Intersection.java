package com.ixnonia.handsgo.controller;

import com.ixnonia.handsgo.controller.sgf.SgfNode;

/**
 * One point of the board: stone color (1 black, -1 white, 0 empty), the stone's move number, and
 * what is drawn on it. mark: -1 none, -2 triangle, -3 square, -4 circle, -5 cross. labelValue: an
 * L label number (0 or -1 none). status: 1 last move, 2 selected. score: 1 black territory, -1
 * white territory. node: a sibling variation that plays here.
 */
public final class Intersection {
	private int color;
	private int moveNumber;
	private SgfNode node;
	private int mark = -1;
	private int labelValue;
	private String label = "";
	private int status;
	private int score;
	boolean pendingRemoval;

	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public int getMoveNumber() {
		return moveNumber;
	}
	public void setMoveNumber(int moveNumber) {
		this.moveNumber = moveNumber;
	}
	public SgfNode getNode() {
		return node;
	}
	public void setNode(SgfNode node) {
		this.node = node;
	}
	public int getMarkValue() {
		return mark;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	public int getLabelValue() {
		return labelValue;
	}
	public void setLabelValue(int labelValue) {
		this.labelValue = labelValue;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public boolean isPendingRemoval() {
		return pendingRemoval;
	}
}
