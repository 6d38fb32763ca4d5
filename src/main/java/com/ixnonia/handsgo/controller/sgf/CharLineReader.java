/*
 * Splits a string into lines on demand: each readLine returns the text from pos up to the next
 * '\n', without the break, and moves pos past it. atEnd turns true once pos reaches limit, so an
 * empty string starts at its end. A '\r' before the '\n' stays in the returned text.
 */
package com.ixnonia.handsgo.controller.sgf;

public final class CharLineReader
{
	int limit;
	boolean atEnd;
	char[] chars;
	int pos;
	
	public CharLineReader(String charString) {
        chars = charString.toCharArray();
        pos = 0;
        limit = this.chars.length;
        atEnd = pos >= limit;
	}
	
	/** Returns the next line from the current position, without the line break. */
	public final String readLine() {
		int start, i;
        String s;
        s = "";
        start = pos; i = pos;
        // Example: for "ab\ncd" the first call returns "ab" with pos 3, the second returns "cd"
        // with pos 5 and atEnd set, and later calls return "".
        for (;;) {
                if (i >= limit) break;
                if (chars[i] ==  '\n') {
                	s = new String(chars, pos, i - pos);
                	pos = i + 1;
                    break;
                }
                ++i;
                if (i >= limit) {
                	if (i > pos) {
                		s = new String(chars, pos, i - pos);
                	}
                	pos = i;
                    break;
                }
                if (i - pos >= 60 && start > pos) {
                	s = new String(chars, pos, start - pos);
                	pos = start + 1;
                	if ((pos < limit) && (chars[pos] != '\n')) {
                	   s += "\\";
                	}
                    break;
                }
        }
        if (pos >= limit) atEnd = true;
        return s;
	}
}
