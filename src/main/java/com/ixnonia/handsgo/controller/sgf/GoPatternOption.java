package com.ixnonia.handsgo.controller.sgf;

/**
 * The payload of every SgfNode: the node's SGF properties, the undo records of what the node
 * changed on the board, and whether the node belongs to the loaded record (isInRecord) rather
 * than to moves tried in research.
 */
public final class GoPatternOption
{
	public int capturedBlack;
	public int capturedWhite;
	private int moveNumber;
	private boolean inRecord;
	private SgfNode parentNode;
	private LinkList properties = new LinkList();
	private LinkList moves = new LinkList();

	public GoPatternOption(int moveNumber) {
		this.moveNumber = moveNumber;
	}
	public final int getMoveNumber() {
		return moveNumber;
	}
	/** The first property cell, or null when the node has none. */
	public final ListNode getProperties() {
		return properties.first();
	}
	public final void addProperty(SgfProperty property) {
		properties.append(new ListNode(property));
	}
	/** Sets a single-valued property, replacing one of the same name; an empty value only removes it. */
	public final void addProperty(String name, String value) {
		ListNode n = find(name);
		if (n != null) properties.remove(n);
		if (value == null || value.length() == 0) return;
		addProperty(new SgfProperty(name, value));
	}
	/** Adds the values to the property of the same name, or adds the property. */
	public final void mergeProperty(SgfProperty property) {
		ListNode n = find(property.getName());
		if (n == null) {
			addProperty(property);
			return;
		}
		for (ListNode v = property.getValues(); v != null; v = v.getNext())
			((SgfProperty) n.getValue()).addValue((String) v.getValue());
	}
	/**
	 * Toggles each value in the property of the same name: a value it holds is removed, another is
	 * added. A property left without values is dropped.
	 */
	public final void appendProperty(SgfProperty property) {
		ListNode n = find(property.getName());
		if (n == null) {
			addProperty(property);
			return;
		}
		SgfProperty own = (SgfProperty) n.getValue();
		for (ListNode v = property.getValues(); v != null; v = v.getNext()) {
			ListNode found = findValue(own, (String) v.getValue());
			if (found != null) own.removeValue(found); else own.addValue((String) v.getValue());
		}
		if (own.getValues() == null) properties.remove(n);
	}
	public final boolean hasProperty(String name) {
		return find(name) != null;
	}
	public final boolean hasPropertyValue(String name, String value) {
		ListNode n = find(name);
		return n != null && findValue((SgfProperty) n.getValue(), value) != null;
	}
	public final void addMove(MoveRecord record) {
		moves.append(new ListNode(record));
	}
	/** The last undo record (walk back with getPrevious), or null. */
	public final ListNode getMoves() {
		return moves.last();
	}
	public final void clearMoves() {
		moves.clear();
	}
	/** Links the payload to the node it hangs under. */
	public final void setParentNode(SgfNode node) {
		parentNode = node;
	}
	public final boolean isInRecord() {
		return inRecord;
	}
	public final void setInRecord(boolean inRecord) {
		this.inRecord = inRecord;
	}
	public final void clearAll() {
		properties.clear();
		moves.clear();
	}
	private ListNode find(String name) {
		for (ListNode n = properties.first(); n != null; n = n.getNext())
			if (((SgfProperty) n.getValue()).getName().equals(name)) return n;
		return null;
	}
	private static ListNode findValue(SgfProperty property, String value) {
		for (ListNode v = property.getValues(); v != null; v = v.getNext())
			if (value.equals(v.getValue())) return v;
		return null;
	}
}
