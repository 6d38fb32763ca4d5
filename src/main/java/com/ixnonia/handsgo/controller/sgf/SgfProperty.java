package com.ixnonia.handsgo.controller.sgf;

/**
 * One SGF property: its identifier and its values (Strings, without brackets or escapes), in order.
 */
public final class SgfProperty
{
	private String name;
	private LinkList values = new LinkList();

	public SgfProperty(String name) {
		this.name = name;
	}
	public SgfProperty(String name, String value) {
		this(name);
		addValue(value);
	}
	public final String getName() {
		return name;
	}
	public final ListNode getValues() {
		return values.first();
	}
	public final void addValue(String value) {
		values.append(new ListNode(value));
	}
	final void removeValue(ListNode n) {
		values.remove(n);
	}
}
