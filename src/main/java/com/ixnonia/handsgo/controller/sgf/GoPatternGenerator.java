package com.ixnonia.handsgo.controller.sgf;

import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Holds a game tree by its root node. read turns the first game tree of an SGF text into such a
 * tree, and writeTo writes the tree back as SGF.
 */
public final class GoPatternGenerator
{
	/** Properties whose values may be FF4 compressed point lists ("aa:cc"). */
	private static final String POINT_LISTS = ",AB,AW,AE,TR,SQ,CR,MA,M,SL,TW,TB,";

	private SgfNode root;
	private String text;
	private int pos;

	public GoPatternGenerator(GoPatternOption rootPayload) {
		root = new SgfNode(rootPayload);
	}

	public final SgfNode getRootNode() {
		return root;
	}

	/**
	 * Reads the first game tree of an SGF text. Every node read is marked as part of the record
	 * (isInRecord); a node holding a B or W move is numbered one past its parent. Gives null when the
	 * text has no game tree or is malformed.
	 */
	public static GoPatternGenerator read(String sgf) {
		GoPatternGenerator g = new GoPatternGenerator(null);
		g.text = sgf;
		g.pos = sgf.indexOf('(') + 1;
		if (g.pos == 0) return null;
		g.skipSpace();
		if (g.pos >= sgf.length() || sgf.charAt(g.pos) != ';') return null;
		ArrayDeque<SgfNode> stack = new ArrayDeque<SgfNode>();
		SgfNode current = null;
		while (true) {
			g.skipSpace();
			if (g.pos >= sgf.length()) break;
			char c = sgf.charAt(g.pos++);
			if (c == ';') {
				SgfNode node = g.readNode(current);
				if (node == null) return null;
				if (current == null) g.root = node; else current.addChild(node);
				current = node;
			} else if (c == '(' && current != null) {
				stack.push(current);
			} else if (c == ')') {
				if (stack.isEmpty()) break;
				current = stack.pop();
			} else {
				return null;
			}
		}
		g.text = null;
		return g;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private SgfNode readNode(SgfNode parent) {
		ArrayList<SgfProperty> list = new ArrayList<SgfProperty>();
		boolean move = false;
		while (true) {
			skipSpace();
			if (pos >= text.length() || ";()".indexOf(text.charAt(pos)) >= 0) break;
			StringBuilder name = new StringBuilder();
			// FF3 long names such as AddBlack keep only their capitals: AB.
			while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
				char c = text.charAt(pos++);
				if (c >= 'A' && c <= 'Z') name.append(c);
			}
			skipSpace();
			if (name.length() == 0 || pos >= text.length() || text.charAt(pos) != '[') return null;
			SgfProperty property = new SgfProperty(name.toString());
			boolean points = POINT_LISTS.contains("," + name + ",");
			while (pos < text.length() && text.charAt(pos) == '[') {
				String value = readValue();
				if (value == null) return null;
				if (points && value.length() == 5 && value.charAt(2) == ':') {
					for (char x = value.charAt(0); x <= value.charAt(3); x++)
						for (char y = value.charAt(1); y <= value.charAt(4); y++)
							property.addValue(new String(new char[] { x, y }));
				} else {
					property.addValue(value);
				}
				skipSpace();
			}
			move |= property.getName().equals("B") || property.getName().equals("W");
			list.add(property);
		}
		int number = parent == null ? 1
				: ((GoPatternOption) parent.getPayload()).getMoveNumber() + (move ? 1 : 0);
		GoPatternOption option = new GoPatternOption(number);
		option.setInRecord(true);
		for (SgfProperty property : list) option.mergeProperty(property);
		return new SgfNode(option);
	}

	/** Reads one [value] from pos: escapes resolved, soft line breaks dropped; null if unclosed. */
	private String readValue() {
		StringBuilder b = new StringBuilder();
		pos++;
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == ']') return b.toString();
			if (c == '\\' && pos < text.length()) {
				c = text.charAt(pos++);
				if (c == '\r' || c == '\n') {
					if (pos < text.length() && c == '\r' && text.charAt(pos) == '\n') pos++;
					continue;
				}
			}
			b.append(c);
		}
		return null;
	}

	/** Writes the tree as SGF: variations in ( ) in child order, ] and \ escaped, nulls skipped. */
	public final void writeTo(PrintWriter out) {
		out.print('(');
		writeNode(out, root);
		out.println(')');
		out.flush();
	}

	private static void writeNode(PrintWriter out, TreeNode node) {
		while (true) {
			out.print(';');
			for (ListNode p = ((GoPatternOption) node.getPayload()).getProperties(); p != null; p = p.getNext()) {
				SgfProperty property = (SgfProperty) p.getValue();
				StringBuilder values = new StringBuilder();
				for (ListNode v = property.getValues(); v != null; v = v.getNext()) {
					if (v.getValue() == null) continue;
					values.append('[').append(((String) v.getValue()).replace("\\", "\\\\")
							.replace("]", "\\]")).append(']');
				}
				if (values.length() > 0) out.print(property.getName() + values);
			}
			if (!node.hasChildren()) return;
			if (node.firstChild() == node.lastChild()) {
				node = node.firstChild();
				continue;
			}
			for (ListNode c = node.getChildren().first(); c != null; c = c.getNext()) {
				out.print("\n(");
				writeNode(out, (TreeNode) c.getValue());
				out.print(')');
			}
			return;
		}
	}
}
