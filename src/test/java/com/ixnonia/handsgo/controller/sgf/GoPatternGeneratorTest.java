/*
 * Checks GoPatternGenerator's SGF reading and writing: read builds a tree of SgfNode objects with
 * GoPatternOption payloads, and write captures writeTo's output as a string.
 */
package com.ixnonia.handsgo.controller.sgf;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.PrintWriter;
import java.io.StringWriter;

public class GoPatternGeneratorTest {
	private static String write(GoPatternGenerator g) {
		StringWriter s = new StringWriter();
		g.writeTo(new PrintWriter(s));
		return s.toString();
	}

	@Test
	public void roundTripKeepsVariationsMarksAndComments() {
		String sgf = "(;FF[4]SZ[19]PB[A]C[root \\\\ x];B[pd]C[see \\]here]TR[dd][pp]LB[qq:1]"
				+ "\n(;W[dp];B[])(;W[dd]SQ[aa]\n(;B[cc])(;B[tt])))";
		GoPatternGenerator g = GoPatternGenerator.read(sgf);
		String out = write(g);
		// Writing, reading that output and writing again must give the same text.
		assertEquals(out, write(GoPatternGenerator.read(out)));
		// The writer keeps escapes as read, starts each later variation on a new line, and ends
		// with a newline.
		assertEquals("(;FF[4]SZ[19]PB[A]C[root \\\\ x];B[pd]C[see \\]here]TR[dd][pp]LB[qq:1]"
				+ "\n(;W[dp];B[])\n(;W[dd]SQ[aa]\n(;B[cc])\n(;B[tt])))\n", out);
		SgfNode move = (SgfNode) g.getRootNode().firstChild();
		GoPatternOption o = (GoPatternOption) move.getPayload();
		// Property values are kept with their escapes removed.
		assertTrue(o.hasPropertyValue("C", "see ]here"));
		assertTrue(o.isInRecord());
		assertEquals(4, ((GoPatternOption) move.lastChild().lastChild().getPayload()).getMoveNumber());
	}

	@Test
	public void compressedPointListsExpandAndLongNamesShorten() {
		// AddBlack must shorten to AB, and aa:bc must expand to the six points of that rectangle.
		// The C value holds a backslash before a newline.
		GoPatternGenerator g = GoPatternGenerator.read("(;AddBlack[aa:bc]LB[cc:A]\nC[a\\\nb])");
		GoPatternOption root = (GoPatternOption) g.getRootNode().getPayload();
		for (String p : new String[] { "aa", "ab", "ac", "ba", "bb", "bc" })
			assertTrue(p, root.hasPropertyValue("AB", p));
		// A label's colon is not a range, so cc:A stays whole.
		assertTrue(root.hasPropertyValue("LB", "cc:A"));
		// The escaped line break is dropped, joining a and b.
		assertTrue(root.hasPropertyValue("C", "ab"));
	}

	@Test
	public void malformedRecordGivesNull() {
		// An unclosed value and a page that is not SGF both give null rather than an exception.
		assertNull(GoPatternGenerator.read("(;SZ[19];B[pd];W[dp"));
		assertNull(GoPatternGenerator.read("<html>not found</html>"));
	}
}
