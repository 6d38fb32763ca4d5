/*
 * Keeps cells in order from first to last, each linked both ways, so append, prepend and remove
 * each run in constant time.
 */
package com.ixnonia.handsgo.controller.sgf;

/**
 * A doubly linked list of ListNodes; first and last are null when it is empty.
 */
public final class LinkList
{
	private ListNode first;
	private ListNode last;

	public final void clear() {
		first = null;
		last = null;
	}
	/**
	 * Unlinks n and clears its links; n must belong to this list, and a cell with no neighbours is
	 * dropped only when it is first or last.
	 */
	public final void remove(ListNode n) {
		if (n.previous != null) n.previous.next = n.next; else if (first == n) first = n.next;
		if (n.next != null) n.next.previous = n.previous; else if (last == n) last = n.previous;
		n.next = null;
		n.previous = null;
	}
	public final void prepend(ListNode n) {
		n.previous = null;
		n.next = first;
		if (first != null) first.previous = n; else last = n;
		first = n;
	}
	public final void append(ListNode n) {
		n.next = null;
		n.previous = last;
		if (last != null) last.next = n; else first = n;
		last = n;
	}
	public final ListNode first() {
		return first;
	}
	public final ListNode last() {
		return last;
	}
}
