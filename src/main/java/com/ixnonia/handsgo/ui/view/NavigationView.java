package com.ixnonia.handsgo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixnonia.handsgo.controller.GoController;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.SgfNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Draws the game tree around the current move.
 */
public class NavigationView extends View {
	/** The view's height */
	private int viewHeight;
	/** The view's width */
	private int viewWidth;
	/** Size of each cell, derived from the smaller screen dimension */
	private int cellSize;
	/** Whether or not this view overflowed horizontally */
	private boolean overflowed;
	/** Whether or not the current move is beyond the horizontal view space */
	private boolean markerFound;
	/** Horizontal distance from center of screen to current move */
	private int markerX;
	/** The paint to use when drawing everything */
	private TextPaint textPaint = new TextPaint();
	/** Set when we have already calculated the overflows and markers */
	private boolean secondPass;
	/** Nodes on the current path shown in the view */
	private Vector<SgfNode> pathNodes = new Vector<SgfNode>();
	/** The sgf controller */
	private GoController navigator;

	public NavigationView(Context context) {
		this(context, null);
	}

	public NavigationView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public NavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint.setAntiAlias(true);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Each node box is 2 cells wide and rows are 3 cells apart. For example, a 720x1280 screen
		// gives 720 / 48 = 15 px cells.
		cellSize = Math.min(metrics.widthPixels, metrics.heightPixels) / 48;
	}

	/**
	 * Draws node and its subtree, and returns the rightmost column x used. The caller places the
	 * next sibling variation three cells to the right of that value. On the first pass, nodes past
	 * viewWidth are not drawn and only set overflowed.
	 */
	private int drawTree(Canvas g, SgfNode node, int left, int top,
			SgfNode cursor, int depth, int pathLength) {
		// See if we are beyond our horizontal bounds
		if (secondPass || left <= viewWidth) {
			// Draw the current piece
			if (node == cursor) {
				textPaint.setColor(Color.RED);
				textPaint.setStyle(Style.FILL);
				g.drawRect(left - cellSize, top - cellSize, left - cellSize
						+ (cellSize * 2), top - cellSize + (cellSize * 2),
						textPaint);
				textPaint.setColor(Color.WHITE);
				// The move number to draw.
				int move = ((GoPatternOption) node.getPayload()).getMoveNumber() - 1;
				String s = move + "";
				// Depending on the size of the move number, adjust our font
				if (move / 100 > 0) {
					textPaint.setTextSize(cellSize);
				} else if (move / 10 > 0) {
					textPaint.setTextSize(cellSize + 2);
				} else {
					textPaint.setTextSize(cellSize + 4);
				}
				// Draw the move number
				g.drawText(s, left - (textPaint.measureText(s) / 2), cellSize
						/ 3 + top, textPaint);
				// Set up the horizontal position for later checks.
				if (secondPass == true) {
					// Only the first cursor hit past the edge counts. markerX is the shift that
					// moves it to mid view. For example, viewWidth 400 and left 520 give markerX
					// 320, and the third pass draws it at 200.
					if (markerFound == false && left > viewWidth) {
						markerFound = true;
						markerX = left - viewWidth / 2;
						return left;
					}
				}
			} else if (((GoPatternOption) node.getPayload()).isInRecord()) {
				textPaint.setColor(Color.LTGRAY);
				textPaint.setStyle(Style.FILL);
				g.drawRect(left - cellSize, top - cellSize, left - cellSize
						+ (cellSize * 2), top - cellSize + (cellSize * 2),
						textPaint);
			} else {
				textPaint.setColor(Color.GRAY);
				textPaint.setStyle(Style.FILL);
				g.drawRect(left - cellSize, top - cellSize, left - cellSize
						+ (cellSize * 2), top - cellSize + (cellSize * 2),
						textPaint);
			}
			// Outline the node.
			textPaint.setColor(Color.BLACK);
			textPaint.setStyle(Style.STROKE);
			g.drawRect(left - cellSize, top - cellSize, left - cellSize
					+ (cellSize * 2), top - cellSize + (cellSize * 2),
					textPaint);
			// Now, if we have children, we want to either draw them or jump off
			// the edge because we've reached the bottom
			if (node.hasChildren()) {
				// We've reached the bottom
				if (top + (cellSize * 2) >= viewHeight) {
					textPaint.setColor(Color.BLACK);
					g.drawLine(left, top + cellSize, left, top + (cellSize * 2),
							textPaint);
				} else {
					// ------- MAIN LINE ------------------------
					int halfLeft = left;
					int counter = 0;
					SgfNode child = (SgfNode) node.firstChild();
					// If we're the second pass and we're not on the main path
					// don't show variations
					if (secondPass == true && isOnPath(node) == false) {
						textPaint.setColor(Color.BLACK);
						// Draw vertical line down from node to child
						g.drawLine(halfLeft, top + cellSize, halfLeft, top
								+ (cellSize * 2), textPaint);
						// Recurse into the first child
						halfLeft = drawTree(g, child, halfLeft, top
								+ (cellSize * 3), cursor, depth + 1, pathLength);
						if (navigator.getSecondBranch(child) != null) {
							// Draw horizontal line towards the next variation
							textPaint.setColor(Color.BLACK);
							g.drawLine(left, top + (cellSize * 3 / 2),
									left + cellSize,
									top + (cellSize * 3 / 2), textPaint);
						}
					} else {
						// Each later sibling is placed three cells right of halfLeft, the
						// rightmost column of the previous sibling's subtree, so subtrees never
						// overlap.
						while (child != null) {
							if (counter == 0) {
								textPaint.setColor(Color.BLACK);
								// Draw vertical line down from node to child
								g.drawLine(halfLeft, top + cellSize, halfLeft,
										top + (cellSize * 2), textPaint);
								// Recurse for each variation
								halfLeft = drawTree(g, child, halfLeft, top
										+ (cellSize * 3), cursor, depth + 1,
										pathLength);
							} else {
								textPaint.setColor(Color.BLACK);
								// Draw horizontal line to next variation
								g.drawLine(left, top + (cellSize * 3 / 2),
										halfLeft + (cellSize * 3), top
												+ (cellSize * 3 / 2), textPaint);
								// Draw vertical line down from node to child
								g.drawLine(halfLeft + (cellSize * 3), top
										+ (cellSize * 3 / 2), halfLeft
										+ (cellSize * 3), top + (cellSize * 2),
										textPaint);
								// Next horizontal line starts from this variation
								left = halfLeft;
								// Recurse for each variation
								halfLeft = drawTree(g, child, halfLeft
										+ (cellSize * 3), top + (cellSize * 3),
										cursor, depth + 1, pathLength);
							}
							child = navigator.getSecondBranch(child);
							counter++;
						}
					}
					// The value returned is the rightmost column, so the caller can place its next
					// sibling.
					left = halfLeft;
				}
			}
		} else {
			overflowed = true;
		}
		return left;
	}

	private boolean isOnPath(SgfNode node) {
		// Identity comparison; pathNodes holds only the few nodes collected in onDraw.
		for (Enumeration<SgfNode> e = pathNodes.elements(); e
				.hasMoreElements();) {
			SgfNode pathNode = e.nextElement();
			if (pathNode == node) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the navigation controller
	 * 
	 * @param navigator
	 *            The controller
	 */
	public final void setNavigator(GoController navigator) {
		this.navigator = navigator;
	}

	/**
	 * Draws in up to three passes. The first detects horizontal overflow. The second draws
	 * everything to locate the cursor. The third shifts the tree left by markerX to center the
	 * cursor. Each pass repaints the background first, hiding the earlier pass.
	 */
	public void onDraw(Canvas g) {
		overflowed = false;
		markerFound = false;
		secondPass = false;
		// The first box is centered 2 cells from the left and 3 down, so it spans cellSize to 3 *
		// cellSize.
		int left = 2 * cellSize;
		int top = 3 * cellSize;
		markerX = 0;
		pathNodes.clear();
		int pathLength = 0;
		// Draw the surrounding rectangle
		textPaint.setColor(Color.LTGRAY);
		textPaint.setStyle(Style.FILL);
		g.drawRect(0, 0, viewWidth, viewHeight, textPaint);
		SgfNode node = null;
		// setNavigator must be called before the view is first drawn.
		SgfNode cursor = navigator.getCursor();
		if (cursor != null) {
			// First, we want to make a tree of the nodes that will be
			// shown in the view
			pathNodes.addElement(cursor);
			node = (SgfNode) cursor.getParent();
			if (node != null) {
				// Now add as much path as can be seen in the viewport
				pathNodes.addElement(node);
				pathLength++;
				// Walks up at most a third of the rows that fit. For example, viewHeight 600 with
				// 15 px cells gives 600 / 45 = 13 rows, 13 / 3 = 4 more steps.
				for (int i = 0; i < (viewHeight / (3 * cellSize)) / 3; i++) {
					if (node.getParent() != null) {
						node = (SgfNode) node.getParent();
						pathNodes.addElement(node);
						pathLength++;
					} else {
						break;
					}
				}
				if (node.getParent() != null) {
					// Draw a line upwards to indicate more moves
					textPaint.setColor(Color.BLACK);
					g.drawLine(cellSize * 2, cellSize * 2, cellSize * 2,
							cellSize, textPaint);
				}
			} else {
				// A cursor with no parent is drawn as the top of the tree.
				node = cursor;
			}
			// Now call our drawing routine
			drawTree(g, node, left, top, cursor, 0, pathLength);
			if (overflowed == true) {
				secondPass = true;
				textPaint.setColor(Color.LTGRAY);
				textPaint.setStyle(Style.FILL);
				g.drawRect(0, 0, viewWidth, viewHeight, textPaint);
				drawTree(g, node, left, top, cursor, 0, pathLength);
				if (markerFound == true) {
					textPaint.setColor(Color.LTGRAY);
					textPaint.setStyle(Style.FILL);
					g.drawRect(0, 0, viewWidth, viewHeight, textPaint);
					drawTree(g, node, left - markerX, top, cursor, 0,
							pathLength);
				}
			}
		}
	}

	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Cached for drawing; both stay 0 until the first size change.
		viewWidth = width;
		viewHeight = height;
	}
}
