package com.ixnonia.handsgo.controller.sgf;

/**
 * Where TreeNode.addChild puts a new child: children keep the file's order, so the main line is
 * always the first child.
 */
public final class NodeOrder
{
	public static boolean insertAtFront() {
		return false;
	}
}
