/*
 * Renders a Board as a square grid with a margin of offsetX and offsetY around it, and onMeasure
 * asks for exactly that size. onDraw reads colour and style settings from Prefs on each pass. It
 * paints the background, optional grain, grid, star points and coordinates, then has drawPoint
 * paint each intersection. Taps are converted back to points by the inverse of the centring
 * formula and passed on only when they land on the board. A single Paint is shared by every step,
 * so each step sets the style, colour, shader and width it relies on.
 */
package com.ixnonia.handsgo.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.ixnonia.handsgo.util.Prefs;

/**
 * Draws a Board: grid, star points, coordinates, stones, move numbers, the last-move marker, the
 * selected point, marks, labels, variation markers and territory, in the colour and styles the
 * options set. A tap is handed to the BoardListener as the point it falls on (x column, y row).
 * Point (x, y) is centred at (offsetX + cellSize / 2 + x * cellSize, offsetY + ...).
 */
public class BoardView extends View {
	/**
	 * The letters skip I, following the usual Go coordinate convention.
	 */
	private static final String COLUMNS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";

	private final Board board;
	private final int cellSize;
	private final int offsetX;
	private final int offsetY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private BoardListener boardListener;

	public BoardView(Context context, Board board, int cellSize, int offsetX, int offsetY) {
		super(context);
		this.board = board;
		this.cellSize = cellSize;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setBoardListener(BoardListener listener) {
		boardListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, size 19, cellSize 40 and offsets 10 ask for 780 by 780 pixels.
		setMeasuredDimension(2 * offsetX + board.getSize() * cellSize,
				2 * offsetY + board.getSize() * cellSize);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Floor rather than a plain cast. A tap 5 pixels into the left margin with cellSize 40
			// gives -0.125, which floors to -1 and is rejected, while a cast would give column 0.
			int x = (int) Math.floor((event.getX() - offsetX) / cellSize);
			int y = (int) Math.floor((event.getY() - offsetY) / cellSize);
			if (boardListener != null && x >= 0 && y >= 0 && x < board.getSize() && y < board.getSize())
				boardListener.playMove(x, y);
		}
		// Returning true keeps the gesture's later events coming to this view, including the
		// ACTION_UP handled above.
		return true;
	}

	private float cx(int x) {
		// For example, offsetX 10 and cellSize 40 put column 0 at 30 and column 18 at 750.
		return offsetX + cellSize / 2f + x * cellSize;
	}

	private float cy(int y) {
		return offsetY + cellSize / 2f + y * cellSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Context context = getContext();
		int size = board.getSize();
		int boardColor = Prefs.getBoardColor(context);
		boolean flat = Prefs.getStoneStyle(context) == 1;
		int numbers = Prefs.getMoveNumberDisplay(context); // 0 none, 1 last move, 2 all
		float r = cellSize / 2f;
		// Starts from a plain fill because the shared Paint still carries state from the previous
		// frame.
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(boardColor);
		// Uses the laid-out size when there is one, otherwise the size onMeasure requests.
		canvas.drawRect(0, 0, getWidth() > 0 ? getWidth() : 2 * offsetX + size * cellSize,
				getHeight() > 0 ? getHeight() : 2 * offsetY + size * cellSize, paint);
		if (Prefs.getBoardStyle(context) == 1) { // wood grain
			paint.setStyle(Paint.Style.STROKE);
			// Keeps at most 0x30 of each RGB channel of the board colour at alpha 0x22, giving a
			// faint line tinted by the board.
			paint.setColor(0x22000000 | (boardColor & 0x00303030));
			paint.setStrokeWidth(Math.max(1, cellSize / 12f));
			Path grain = new Path();
			// One line every third of a cell down the full height, margins included. With cellSize
			// 40 the integer steps fall at 0, 13, 26, 40 and so on.
			for (int i = 0; i * cellSize / 3 < 2 * offsetY + size * cellSize; i++) {
				float y0 = i * cellSize / 3f;
				grain.reset();
				grain.moveTo(0, y0);
				// The control points bend by (i%3-1)/4 and (i%5-2)/6 of a cell, so neighbouring
				// lines curve differently and the pattern repeats every 15 lines.
				grain.cubicTo(size * cellSize / 3f, y0 + cellSize * ((i % 3) - 1) / 4f,
						2 * size * cellSize / 3f, y0 - cellSize * ((i % 5) - 2) / 6f,
						2 * offsetX + size * cellSize, y0);
				canvas.drawPath(grain, paint);
			}
		}
		// grid and star points
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1);
		for (int i = 0; i < size; i++) {
			// Lines run between the first and last point centres, not into the margins.
			canvas.drawLine(cx(0), cy(i), cx(size - 1), cy(i), paint);
			canvas.drawLine(cx(i), cy(0), cx(i), cy(size - 1), paint);
		}
		paint.setStyle(Paint.Style.FILL);
		if (size >= 9 && size % 2 == 1) {
			int edge = size >= 13 ? 3 : 2;
			int[] stars = { edge, size / 2, size - 1 - edge };
			for (int sx : stars)
				for (int sy : stars)
					if (size >= 13 || sx == sy || sx + sy == size - 1)
						canvas.drawCircle(cx(sx), cy(sy), Math.max(2, cellSize / 10f), paint);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		if (Prefs.isBoardCoordinateOn(context)) {
			paint.setTextSize(cellSize * 0.35f);
			for (int i = 0; i < size; i++) {
				// The modulo wraps letters for boards above 25.
				String column = String.valueOf(COLUMNS.charAt(i % COLUMNS.length()));
				canvas.drawText(column, cx(i), cy(0) - r - 2, paint);
				canvas.drawText(column, cx(i), cy(size - 1) + r + paint.getTextSize(), paint);
				// Rows are numbered from the bottom, so the top row y = 0 reads as size.
				String row = String.valueOf(size - i);
				canvas.drawText(row, cx(0) - r - paint.getTextSize() / 2, cy(i) + paint.getTextSize() / 3, paint);
				canvas.drawText(row, cx(size - 1) + r + paint.getTextSize() / 2, cy(i) + paint.getTextSize() / 3, paint);
			}
		}
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				// Drawn after the grid so stones and marks cover the lines.
				drawPoint(canvas, board.getIntersection(x, y), cx(x), cy(y), r, flat, numbers, boardColor);
			}
		}
	}

	private void drawPoint(Canvas canvas, Intersection it, float px, float py, float r,
			boolean flat, int numbers, int boardColor) {
		int color = it.getColor();
		if (color != 0) {
			paint.setStyle(Paint.Style.FILL);
			if (flat) {
				paint.setColor(color > 0 ? Color.BLACK : Color.WHITE);
			} else {
				// The gradient is centred up and left of the middle, so the shaded stone looks lit
				// from the upper left.
				paint.setShader(new RadialGradient(px - r / 3, py - r / 3, r * 1.2f,
						color > 0 ? 0xFF666666 : Color.WHITE, color > 0 ? Color.BLACK : 0xFFBBBBBB,
						Shader.TileMode.CLAMP));
			}
			canvas.drawCircle(px, py, r - 1, paint);
			paint.setShader(null);
			// Flat stones and shaded white stones get a black outline; a shaded black stone does
			// not.
			if (flat || color < 0) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.BLACK);
				canvas.drawCircle(px, py, r - 1, paint);
			}
		}
		// what is drawn on a point contrasts with the stone under it
		int ink = color > 0 ? Color.WHITE : Color.BLACK;
		String text = null;
		// Text precedence is a label string, then a label letter, then the move number. Move
		// numbers show on all stones with setting 2, or only on the status 1 stone with setting 1,
		// and that stone's number is red.
		if (it.getLabel() != null && it.getLabel().length() > 0) {
			text = it.getLabel();
		} else if (it.getLabelValue() > 0) {
			// Letters cycle from labelValue 1. For example, 1 gives A, 26 gives Z and 27 gives A
			// again.
			text = String.valueOf((char) ('A' + (it.getLabelValue() - 1) % 26));
		} else if (color != 0 && it.getMoveNumber() > 0
				&& (numbers == 2 || (numbers == 1 && it.getStatus() == 1))) {
			text = String.valueOf(it.getMoveNumber());
			if (it.getStatus() == 1) ink = Color.RED;
		}
		if (text != null) {
			// On an empty point a disc of board colour goes under the text, so grid lines do not
			// cross it.
			if (color == 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(boardColor);
				canvas.drawCircle(px, py, r * 0.6f, paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(ink);
			// Text of three or more characters is drawn smaller so it fits within the stone.
			paint.setTextSize(text.length() > 2 ? r * 0.8f : r);
			canvas.drawText(text, px, py + paint.getTextSize() / 3, paint);
		} else if (it.getStatus() == 1 && color != 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			canvas.drawCircle(px, py, r / 4, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(Math.max(1, r / 8));
		paint.setColor(ink);
		float m = r / 2;
		// Mark values -2 to -5 draw a triangle, square, circle and cross; any other value draws no
		// mark.
		switch (it.getMarkValue()) {
		case -2:
			Path triangle = new Path();
			triangle.moveTo(px, py - m);
			triangle.lineTo(px + m, py + m * 0.7f);
			triangle.lineTo(px - m, py + m * 0.7f);
			triangle.close();
			canvas.drawPath(triangle, paint);
			break;
		case -3:
			canvas.drawRect(px - m * 0.8f, py - m * 0.8f, px + m * 0.8f, py + m * 0.8f, paint);
			break;
		case -4:
			canvas.drawCircle(px, py, m, paint);
			break;
		case -5:
			canvas.drawLine(px - m, py - m, px + m, py + m, paint);
			canvas.drawLine(px - m, py + m, px + m, py - m, paint);
			break;
		}
		if (it.getStatus() == 2) { // the point chosen by a first tap
			paint.setColor(Color.BLUE);
			canvas.drawRect(px - r + 2, py - r + 2, px + r - 2, py + r - 2, paint);
		}
		if (it.getNode() != null) { // another variation plays here
			paint.setColor(0xFF1E88E5);
			canvas.drawCircle(px, py, r * 0.7f, paint);
		}
		// The stroke width is reset to 1 for the score boxes and the next point.
		paint.setStrokeWidth(1);
		// A positive score draws a black square and a negative one a white square, each with a
		// grey edge so it shows on either stone or the board.
		if (it.getScore() != 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(it.getScore() > 0 ? Color.BLACK : Color.WHITE);
			canvas.drawRect(px - r / 3, py - r / 3, px + r / 3, py + r / 3, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.GRAY);
			canvas.drawRect(px - r / 3, py - r / 3, px + r / 3, py + r / 3, paint);
		}
	}
}
