/*
 * Drives GoController over a Board built from SGF text and checks what the board shows after each
 * navigation step. open wires a fresh Board and the parsed root node into a new controller and
 * refreshes it. color reads the stone shown on a point; the tests take 1 as black, -1 as white and
 * 0 as empty. The cases cover captures and ko with undo, marks and labels with variations, and how
 * passes and setup stones affect numbering. They also cover auto-play, research mode off the
 * record, and two calls into GnuGo for scoring and passes.
 */
package com.ixnonia.handsgo.controller;

import static org.junit.Assert.*;

import android.graphics.Point;

import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.SgfNode;
import com.ixnonia.handsgo.util.Prefs;
import com.ralnonix.swiftgo.gnugo.GnuGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with ManualActivityTest: libGnugo loads in one class loader only
public class GoControllerTest {
	/**
	 * Kept from open so that color and the assertions read the board the controller draws on.
	 */
	private Board board;

	private GoController open(String sgf, int size) {
		GoController c = new GoController();
		board = new Board(size);
		c.setBoard(board);
		c.setBoardSize(size);
		c.setCursor(GoPatternGenerator.read(sgf).getRootNode());
		// Shows the root position, setup stones included, before any move is made.
		c.refreshAll();
		return c;
	}

	private int color(int x, int y) {
		return board.getIntersection(x, y).getColor();
	}

	@Test
	public void capturesKoAndUndoRestore() {
		// Black's cb captures white's bb, and white's later bb recaptures cb: a ko fought over
		// points (1,1) and (2,1).
		GoController c = open("(;SZ[9]AB[ba][ab][bc]AW[ca][bb][db][cc];B[cb];W[gg];B[gh];W[bb])", 9);
		assertEquals(-1, color(1, 1));
		c.redoMove();
		assertEquals(0, color(1, 1)); // B takes the ko
		assertEquals(1, color(2, 1));
		c.redoMove();
		c.redoMove();
		c.redoMove();
		assertEquals(-1, color(1, 1)); // W takes back
		assertEquals(0, color(2, 1));
		// Moves are numbered from the root: cb is 1, gg 2, gh 3, and the retaking bb 4.
		assertEquals(4, board.getIntersection(1, 1).getMoveNumber());
		// Undoing the retake must bring back the black stone it captured, with its old number 1.
		c.undoMove();
		assertEquals(0, color(1, 1));
		assertEquals(1, color(2, 1));
		assertEquals(1, board.getIntersection(2, 1).getMoveNumber());
		c.goToStart(); // to the root
		assertEquals(-1, color(1, 1));
		assertEquals(0, color(2, 1));
	}

	@Test
	public void marksLabelsCommentAndVariations() {
		// TR, SQ, CR and MA mark (0,0) to (3,0), LB labels (4,0), and L labels (5,0) and (6,0).
		// The second variation plays dd.
		GoController c = open("(;SZ[9](;B[ee]C[a \\] b]TR[aa]SQ[ba]CR[ca]MA[da]LB[ea:X]L[fa][ga])(;B[dd]))", 9);
		c.redoMove();
		// getResult gives the node's comment with the escape removed.
		assertEquals("a ] b", c.getResult());
		// Each mark type has its own negative value: triangle -2, square -3, circle -4, cross -5.
		assertEquals(-2, board.getIntersection(0, 0).getMarkValue());
		assertEquals(-3, board.getIntersection(1, 0).getMarkValue());
		assertEquals(-4, board.getIntersection(2, 0).getMarkValue());
		assertEquals(-5, board.getIntersection(3, 0).getMarkValue());
		assertEquals("X", board.getIntersection(4, 0).getLabel());
		// L labels are numbered by their place in the list, so ga, the second, gets 2.
		assertEquals(2, board.getIntersection(6, 0).getLabelValue());
		assertEquals(1, board.getIntersection(4, 4).getStatus()); // last move
		assertNotNull(board.getIntersection(3, 3).getNode()); // the other variation
		assertTrue(c.hasBranches());
		c.selectNextVariation();
		assertEquals(1, color(3, 3));
		assertEquals(0, color(4, 4));
		// After the switch, the triangle's point reads -1 because the marked node is no longer
		// shown.
		assertEquals(-1, board.getIntersection(0, 0).getMarkValue());
	}

	@Test
	public void passesAndSetupKeepNumbering() {
		// On a 9 board both B[] and W[tt] are passes. AB[aa:bb] is a compressed setup of aa, ab,
		// ba and bb.
		GoController c = open("(;SZ[9];B[];W[tt];AB[aa:bb];B[cc])", 9);
		c.goToEnd();
		assertEquals(1, color(0, 0));
		assertEquals(1, color(1, 1));
		// The passes take numbers 1 and 2 and the setup node takes none, so cc is move 3.
		assertEquals(3, board.getIntersection(2, 2).getMoveNumber());
	}

	@Test
	public void autoPlayAdvancesAndStopsAtTheEnd() {
		GoController c = open("(;SZ[9];B[aa];W[bb])", 9);
		c.startAutoPlay();
		// Runs the posted auto-play steps over 10 seconds of looper time, enough to reach the last
		// node.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(-1, color(1, 1));
		// Auto-play stops at a leaf, with white's bb shown.
		assertFalse(c.getCursor().hasChildren());
	}

	@Test
	public void researchMovesLeaveTheRecordLine() {
		GoController c = open("(;SZ[9];B[aa];W[bb];B[cc])", 9);
		c.redoMove();
		SgfNode recordNode = c.getCursor();
		// From here on, taps play new moves instead of following the record.
		c.setResearching(true);
		c.onTouch(5, 5); // the first tap selects
		c.onTouch(5, 5); // the second plays
		// White is to move after B[aa], so the stone played is white.
		assertEquals(-1, color(5, 5));
		assertFalse(((GoPatternOption) c.getCursor().getPayload()).isInRecord());
		// Leaving research removes the off-record stone and puts the cursor on the record move
		// after B[aa].
		c.setResearching(false);
		assertEquals(0, color(5, 5));
		assertSame(recordNode.firstChild(), c.getCursor());
	}

	@Test
	public void leavingResearchWithAutoUndoShowsTheLastVariation() {
		// Turns on the preference under which leaving research shows the last variation.
		Prefs.setYichengCompatible(RuntimeEnvironment.getApplication(), true);
		GoController c = open("(;SZ[9];B[aa](;W[bb])(;W[cc]))", 9);
		c.redoMove();
		c.setResearching(true);
		c.setResearching(false);
		assertEquals(-1, color(2, 2)); // the last variation's stone
		assertEquals(0, color(1, 1));
	}

	@Test
	public void scoreEstimateThroughGnuGo() {
		// Black walls column c, White column e (column d is neutral); the white stone at a5 is dead.
		GoController c = open("(;SZ[9]KM[0]AB[ca][cb][cc][cd][ce][cf][cg][ch][ci]"
				+ "AW[ea][eb][ec][ed][ee][ef][eg][eh][ei][ae])", 9);
		c.setKomi(0);
		// computeScore gives black's area 1 and white's area -1; the black stone at (2,0) itself
		// reads 0.
		String text = c.computeScore();
		assertEquals(1, board.getIntersection(0, 0).getScore());
		assertEquals(1, board.getIntersection(0, 4).getScore()); // the dead white stone
		assertEquals(-1, board.getIntersection(8, 8).getScore());
		assertEquals(0, board.getIntersection(2, 0).getScore());
		// The text reports both totals and white's 18-point win at zero komi.
		assertTrue(text, text.contains("黑 27.0 目，白 45.0 目") && text.contains("白胜 18.0"));
	}

	@Test
	public void passReachesGnuGo() {
		GnuGo.configureBoard(9, 0);
		// A null point and (-1,-1) must both reach GnuGo as a pass.
		GnuGo.playMove(true, null, 9);
		GnuGo.playMove(false, new Point(-1, -1), 9);
		// move_history lists the newest move first, so white's pass comes before black's.
		assertTrue(GnuGo.playGTP("move_history").startsWith("= white PASS\nblack PASS"));
	}
}
