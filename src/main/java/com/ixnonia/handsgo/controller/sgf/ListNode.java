package com.ixnonia.handsgo.controller.sgf;

/**
 * A cell of a doubly linked LinkList, holding one value.
 */
public final class ListNode
{
	Object value;
	ListNode next;
	ListNode previous;

	public ListNode(Object value) {
		this.value = value;
	}
	public final Object getValue() {
		return value;
	}
	public final ListNode getNext() {
		return next;
	}
	public final ListNode getPrevious() {
		return previous;
	}
}
