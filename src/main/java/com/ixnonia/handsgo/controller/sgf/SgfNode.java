/*
 * Tree node whose payload is a GoPatternOption; setProperty hands each name and value to that
 * payload's addProperty.
 */
package com.ixnonia.handsgo.controller.sgf;

public final class SgfNode extends TreeNode
{
	public SgfNode(GoPatternOption option) {
		super(option);
	}
	public final void setProperty(String name, String value) {
		((GoPatternOption)this.getPayload()).addProperty(name, value);
	}
}
