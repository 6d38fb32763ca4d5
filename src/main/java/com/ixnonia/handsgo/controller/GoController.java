/*
 * Maps an SGF game tree onto a Board and edits that tree from touches. The cursor node holds the
 * shown position. Moving away from a node first undoes that node's recorded changes with
 * applyNodeToBoard, which must run while the cursor still points at it. Moving onto a node replays
 * its properties with rebuildPosition. After either step, refreshBoard redraws marks, labels and
 * sibling hints, updateMarks flags the last move, and the listener is told. Touch behaviour
 * depends on mode and researching. computeScore loads the stones into GnuGo, and auto-play is
 * posted on a Handler.
 */
package com.ixnonia.handsgo.controller;

import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.ListNode;
import com.ixnonia.handsgo.controller.sgf.MoveRecord;
import com.ixnonia.handsgo.controller.sgf.SgfNode;
import com.ixnonia.handsgo.controller.sgf.SgfPoint;
import com.ixnonia.handsgo.controller.sgf.SgfProperty;
import com.ixnonia.handsgo.util.Logger;
import com.ixnonia.handsgo.util.Prefs;
import com.ixnonia.handsgo.util.SoundPlayer;
import com.ralnonix.swiftgo.gnugo.GnuGo;

import java.util.Locale;

// 围棋棋盘控制器。它响应事件，协调棋盘和逻辑，改变对弈状态。
// 对弈状态记录在sgf节点中，当手指点击或者切换节点时，这里会把节点信息映射到绑定的棋盘上，同时衍生出局部数据。
// 它还根据偏好设置控制自动播放的间隔和落子声音。
public final class GoController {
	
	/**
	 * Number of stones removed by the latest placeStone. After a single capture it is reset to 0
	 * unless the placed stone then has exactly one liberty.
	 */
	private int captureCount = 0;
	
	/**
	 * Notified after each action that changes the board; it may be null, and every call site
	 * checks for that.
	 */
	private BoardChangeListener listener;
	
	/**
	 * Text of the cursor node's C property, set at the end of refreshBoard; it is an empty string
	 * when the node has none.
	 */
	private String result;
	
	// 这是精髓，所有对弈状态都记录其中
	private SgfNode cursor;
	
	// 当前图形上手数
	private int moveNumber = 1;
	
	/**
	 * Point of the cursor node's B or W move; -1 means none. updateMarks only flags it when both
	 * values are inside the board.
	 */
	private int lastX = -1, lastY = 0;
	
	/**
	 * Cleared by hideLastMove; nothing in this class sets it back to true.
	 */
	private boolean markLastMove = true;
	
	// 对应的棋盘尺寸
	private int boardSize;
	
	// 棋盘
	private Board board;
	
	// 操作模式，0：观看点去下一手，1：添加黑子，2：添加白子，3：试下，4：新分支，5：删除棋子
	private int mode = 0;
	
	/**
	 * In researching mode 0, this is set by the first legal tap that plays a move. Later legal
	 * taps then go through tryPlay. It is reset when researching is switched off.
	 */
	private boolean variationMode;
	
	// 贴目
	private float komi;
	
	/**
	 * When true, mode-0 taps play trial moves instead of advancing to the next node.
	 */
	private boolean researching = false; 
	
	// 声音执行者
	private SoundPlayer soundPlayer;
	
	/**
	 * Posted on handler by scheduleAutoPlay and removed by cancelAutoPlay; the task is built with
	 * this controller.
	 */
	private Runnable autoPlayTask;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that runs the constructor, so the
	 * controller must be created on a thread that has one.
	 */
	private Handler handler ;
	
	/**
	 * Only stored and reported here.
	 */
	boolean locked;
	
	public GoController() {
		autoPlayTask = new AutoPlayTask(this);
		soundPlayer = new SoundPlayer(HandsGoApplication.getInstance());
		// Sounds are loaded once here, before redoMove, skipForwardTen or goToEnd can play them.
		soundPlayer.loadSound(); // 初始化声音播放器
		handler = new Handler();
	}
	
	/**
	 * Returns the sibling that follows node in its link list. It returns null when node is null,
	 * has no link (a root-branch node) or is the last sibling.
	 */
	public static SgfNode getSecondBranch(SgfNode node) {
		SgfNode secondBranch = null;
		if (node != null) {
			ListNode brotherLink = node.getLink();
			if (brotherLink != null) {
				brotherLink = brotherLink.getNext();
				if (brotherLink != null) {
					secondBranch = (SgfNode) brotherLink.getValue();
				}
			}
		}
		return secondBranch;
	}
	
	private void undoToParent() {
		// The node's own changes are undone before the cursor moves, because applyNodeToBoard
		// reads the cursor's move records. At the root nothing happens, which lets skipBackTen and
		// goToStart stop there.
		SgfNode parent = (SgfNode) cursor.getParent();
		if (parent != null) {
			applyNodeToBoard();
			cursor = parent;
			restoreLastMove();
		}
	}
	
	// 把节点数据映射到实际棋盘上
	private void refreshBoard() {
		// First pass clears every point: the stone's variation node, the mark back to -1, the
		// label number back to 0 and the label text to empty.
		if (cursor == null) return;
		GoPatternOption data = (GoPatternOption) cursor.getPayload();
		moveNumber = data.getMoveNumber();
		Intersection it;
		for (int row = 0; row < boardSize; row++) {
			for (int column = 0; column < boardSize; column++) {
				it = board.getIntersection(row, column);
				// Removes the sibling-move hints left by the previous refresh.
				if (it.getNode() != null) {
					board.getIntersection(row, column).setNode(null);
				}
				if (it.getMarkValue() != -1) {
					board.getIntersection(row, column).setMark(-1);
				}
				if (it.getLabelValue() != -1) {
					board.getIntersection(row, column).setLabelValue(0);
				}
				if (!TextUtils.isEmpty(it.getLabel())) {
					board.getIntersection(row, column).setLabel("");
				}
			}
		}
		// Numbering for L properties starts at 1 and runs in list order across every L value of
		// the node.
		ListNode listNode = data.getProperties();
		int label = 1;
		SgfProperty property;
		String name;
		String value;
		String numberString;
		int x, y;
		ListNode it2;
		String tempString = "";
		do {
			if (listNode == null) break;
			property = (SgfProperty) listNode.getValue();
			name = property.getName();
			// Only the first value of a C property is read; if the node has several C properties,
			// the last one wins.
			if (name.equals("C")) {
				tempString = (String) property.getValues().getValue();
			} else if (name.equals("SQ") || name.equals("SL")) {
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y)) {
						board.getIntersection(x, y).setMark(-3);
					}
					it2 = it2.getNext();
				} while (true);
			}
			else if (name.equals("MA") || name.equals("M")
					|| name.equals("TW") || name.equals("TB")) {
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y)) {
						board.getIntersection(x, y).setMark(-5);
					}
					it2 = it2.getNext();
				} while (true);
			} else if (name.equals("TR")) {
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y))
						board.getIntersection(x, y).setMark(-2);
					it2 = it2.getNext();
				} while (true);
			} else if (name.equals("CR")) {
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y))
						board.getIntersection(x, y).setMark(-4);
					it2 = it2.getNext();
				} while (true);
			} else if (name.equals("L")) {
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y)) {
						// Example: a node with L values at two on-board points labels them 1 and
						// 2; an off-board value does not use up a number.
						board.getIntersection(x, y).setLabelValue(label);
						label++;
					}
					it2 = it2.getNext();
				} while (true);
			} else if (name.equals("LB")) { // 文字标签，格式为"坐标:文字"
				it2 = property.getValues();
				do {
					if (it2 == null) break;
					numberString = (String) it2.getValue();
					x = SgfPoint.parseX(numberString);
					y = SgfPoint.parseY(numberString);
					if (isOnBoard(x, y)) {
						// A value such as "cc:xy" puts the text after the colon, here "xy", on the
						// point. A value shorter than four characters, or without a colon at index
						// 2, is ignored.
						if (numberString.length() >= 4
								&& numberString.charAt(2) == ':') {
							board.getIntersection(x, y).setLabel(
									numberString.substring(3));
						}
					}
					it2 = it2.getNext();
				} while (true);
			}
			listNode = listNode.getNext();
		} while (true);

		// 在棋盘上标出同级其他分支的落子点
		ListNode otherBranch = null;
		// Sibling hints walk the link list starting at the parent's first child. For every sibling
		// except the cursor, the point of its first B or W property points at that sibling. The
		// root has no parent, so it shows none.
		SgfNode parent = (SgfNode) cursor.getParent();
		if (parent != null) {
			otherBranch = ((SgfNode) parent.firstChild()).getLink();
		}
		while (otherBranch != null) {
			SgfNode variationNode = (SgfNode) otherBranch.getValue();
			if (variationNode != cursor) {
				data = (GoPatternOption) variationNode.getPayload();
				listNode = data.getProperties();
				while (listNode != null) {
					property = (SgfProperty) listNode.getValue();
					name = property.getName();
					if (name.equals("W") || name.equals("B")) {
						value = (String) property.getValues().getValue();
						x = SgfPoint.parseX(value);
						y = SgfPoint.parseY(value);
						if (isOnBoard(x, y)) {
							board.getIntersection(x, y).setNode(variationNode);
						}
						// Only the first move property of a sibling is used.
						break;
					}
					listNode = listNode.getNext();
				}
			}
			otherBranch = otherBranch.getNext();
		}
		result = tempString;
	}

	/**
	 * The loop body runs at most once, and break serves as an early exit. When the neighbour has
	 * the given color and its chain has no liberty, every intersection the board has flagged
	 * pending removal is cleared. Each one is recorded as a MoveRecord so applyNodeToBoard can
	 * restore it, and is counted in the node's captured totals and in captureCount.
	 */
	private void markGroup(int x, int y, int color, GoPatternOption data) {
		do {
			if (board.getIntersection(x, y).getColor() != color
					|| board.hasLiberty(x, y))
				break;
			for (int row = 0; row < boardSize; row++) {
				for (int column = 0; column < boardSize; column++) {
					Intersection it = board.getIntersection(row, column);
					if (it.isPendingRemoval()) {
						data.addMove(new MoveRecord(row, column, it.getColor(),
								it.getMoveNumber()));
						// Positive colours count as black, as in placeStone where B moves are
						// played with colour 1.
						if (it.getColor() > 0) {
							data.capturedBlack++;
						} else {
							data.capturedWhite++;
						}
						board.clearStone(row, column);
						captureCount++;
					}
				}
			}
			break;
		} while (true);
	}

	private void placeStone(GoPatternOption data, SgfProperty property, int color) {
		// Only the first value of the B or W property is read.
		String string = (String) property.getValues().getValue();
		int x = SgfPoint.parseX(string);
		int y = SgfPoint.parseY(string);
		if (isOnBoard(x, y)) {
			Intersection it = board.getIntersection(x, y);
			// The point's previous colour and number are recorded before the change, so
			// applyNodeToBoard can put them back.
			data.addMove(new MoveRecord(x, y, it.getColor(), it.getMoveNumber()));
			if (color == 0) {
				try {
					board.removeStone(x, y);
				} catch (BoardException bexception) {
					bexception.printStackTrace();
				}
			} else {
				Intersection it2 = new Intersection();
				it2.setColor(color);
				// The stone gets one less than the node's move number; for example, a node
				// numbered 5 shows its stone as 4.
				it2.setMoveNumber(data.getMoveNumber() - 1);
				try {
					board.setIntersection(x, y, it2);
				} catch (BoardException bexception1) {
					bexception1.printStackTrace();
				}
			}
			// 记录最新一手并设置棋盘上将要落子的颜色
			lastX = x;
			lastY = y;
			// Example: black (1) just played, so white (-1) is next.
			board.setNextColor(-color);
			// 提取当前落子
			Intersection currentIntersection = board.getIntersection(x, y);
			
			// 看一下落子周围是否有需要杀死的棋子
			int opponent = -currentIntersection.getColor();
			// Reset so that the count covers only this placement.
			captureCount = 0;
			// Each neighbour is checked only when it lies inside the board; opponent chains are
			// tested before the placed stone's own chain.
			if (x > 0) {
				markGroup(x - 1, y, opponent, data);
			}
			if (y > 0) {
				markGroup(x, y - 1, opponent, data);
			}
			if (x < boardSize - 1) {
				markGroup(x + 1, y, opponent, data);
			}
			if (y < boardSize - 1) {
				markGroup(x, y + 1, opponent, data);
			}
			// 自杀规则
			if (currentIntersection.getColor() == -opponent) {
				markGroup(x, y, -opponent, data);
			}
			// 若是提一个子，检查有否打劫
			if ((captureCount == 1) && (board.getLibertyCount(x, y) != 1)) {
				captureCount = 0;
			}
		}
	}

	/**
	 * Returns false without changes when there is no cursor, the cursor has children, or the point
	 * is occupied. A node that already holds a B or W move gets a new child, so the setup stone
	 * goes into its own node.
	 */
	private boolean setupStone(int x, int y, int color) {
		if (cursor == null) return false;
		if (cursor.hasChildren()) return false;
		if (board.getIntersection(x, y).getColor() != 0) return false;
		GoPatternOption data =  (GoPatternOption) cursor.getPayload();
		if (data.hasProperty("B") || data.hasProperty("W")) {
			data = appendBranch();
		}
		// Records the point as empty before the setup. The caller then undoes and replays the
		// node, which draws the new AB or AW stone.
		data.addMove(new MoveRecord(x, y, 0));
		if (color > 0) {
			data.mergeProperty(new SgfProperty("AB", SgfPoint.toSgf(x, y)));
		} else {
			data.mergeProperty(new SgfProperty("AW", SgfPoint.toSgf(x, y)));
		}
		return true;
	}

	/**
	 * Puts each listed stone straight onto the board with putIntersection. Unlike placeStone, it
	 * runs no capture check and sets no move number. The earlier contents of every point are
	 * recorded for undo.
	 */
	private void applySetupStones(GoPatternOption data,
			SgfProperty property, int color) {
		ListNode values = property.getValues();
		do {
			if (values == null) break;
			String string = (String) values.getValue();
			int x = SgfPoint.parseX(string);
			int y = SgfPoint.parseY(string);
			if (isOnBoard(x, y)) {
				Intersection it = board.getIntersection(x, y);
				data.addMove(new MoveRecord(x, y, it.getColor(), it
						.getMoveNumber()));
				Intersection it2 = new Intersection();
				it2.setColor(color);
				board.putIntersection(x, y, it2);
			}
			values = values.getNext();
		} while (true);
	}

	private boolean isLegalPoint(int x, int y) {
		// Status 2 is set only by selectPoint on an empty point, so acting on a point takes two
		// taps: the first selects it and the second confirms.
		return board.getIntersection(x, y).getStatus() == 2;
	}

	/**
	 * Selects the tapped point if it is empty. Every other point drops to status 0, except one
	 * with status 1 (the last-move flag). Tapping an occupied point clears any earlier selection
	 * and selects nothing.
	 */
	private void selectPoint(int x, int y) {
		Intersection it;
		for (int row = 0; row < boardSize; row++) {
			for (int column = 0; column < boardSize; column++) {
				it = board.getIntersection(row, column);
				if (row == x && column == y) {
					if (it.getColor() == 0) {
						it.setStatus(2);
					}
				} else if (it.getStatus() != 1) {
					it.setStatus(0);
				}
			}
		}
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	/**
	 * Plays only at a leaf, so it cannot insert a move between existing nodes.
	 */
	private boolean tryPlay(int x, int y) {
		boolean success = false;
		if (cursor != null && !cursor.hasChildren()) {
			success = playMove(x, y);
			if (success) {
				refreshBoard();
				updateMarks();
				if (listener != null)
					listener.onBoardChanged();
			}
		}
		return success;
	}

	// 在该区真正地往节点下棋
	private boolean playMove(int x, int y) {
		boolean success = false;
		if (board.getIntersection(x, y).getColor() == 0) { // 能走子的位置才走
			// A non-root node with no properties receives the move itself; otherwise a child node
			// is created.
			if (((GoPatternOption) cursor.getPayload()).getProperties() == null
					&& (SgfNode) cursor.getParent() != null) {
				// 当前节点还没有任何属性，则直接在该节点落子
				GoPatternOption data = (GoPatternOption) cursor.getPayload();
				SgfProperty property;
				if (board.getNextColor() > 0) {
					property = new SgfProperty("B", SgfPoint.toSgf(x, y));
				} else {
					property = new SgfProperty("W", SgfPoint.toSgf(x, y));
				}
				data.addProperty(property);
				placeStone(data, property, board.getNextColor());
			} else {
				// The pre-increment gives the child the next number; for example, a cursor
				// numbered 7 creates child 8.
				GoPatternOption data = new GoPatternOption(++moveNumber);
				SgfProperty property;
				if (board.getNextColor() == 1) {
					property = new SgfProperty("B", SgfPoint.toSgf(x, y));
				} else {
					property = new SgfProperty("W", SgfPoint.toSgf(x, y));
				}
				data.addProperty(property);
				placeStone(data, property, board.getNextColor());
				SgfNode node = new SgfNode(data);
				// The capture records were written into data, which becomes the new cursor's
				// payload, so undoing that node also restores captured stones.
				cursor.addChild(node);
				data.setParentNode(cursor);
				cursor = node;
			}
			success = true;
		}
		return success;
	}

	// 是否在棋盘上
	private boolean isOnBoard(int x, int y) {
		return x < boardSize && x >= 0 && y < boardSize && y >= 0;
	}

	final void scheduleAutoPlay() {
		int delay;
		try {
			// The preference is read as milliseconds. A value that does not parse falls back to
			// 2000, and zero or a negative value becomes 1.
			delay = Integer.valueOf(Prefs.getInterval(HandsGoApplication.getInstance()));
		} catch (Exception ex) {
			delay = 2000;
		}
		if (delay <= 0) {
			delay = 1;
		}
		// Removing the pending task first keeps at most one auto-play step queued.
		handler.removeCallbacks(autoPlayTask);
		handler.postDelayed(autoPlayTask, delay);
	}

	/**
	 * Creates an empty child under the cursor and moves onto it. restoreLastMove on the empty node
	 * resets lastX and lastY to -1 and syncs moveNumber.
	 */
	private GoPatternOption appendBranch() {
		GoPatternOption data = new GoPatternOption(++moveNumber);
		SgfNode node = new SgfNode(data);
		cursor.addChild(node);
		data.setParentNode(cursor);
		cursor = node;
		restoreLastMove();
		return data;
	}

	/**
	 * Replays the cursor's properties in list order after clearing its move records and capture
	 * totals. The board must already show the parent position with this node's earlier changes
	 * undone; otherwise the records would hold its own stones.
	 */
	private void rebuildPosition() {
		if (cursor == null)
			return;
		GoPatternOption data = (GoPatternOption) cursor.getPayload();
		data.clearMoves();
		data.capturedBlack = 0;
		data.capturedWhite = 0;
		ListNode node = data.getProperties();
		SgfProperty property;
		String name;
		String value;
		int x;
		int y;
		Intersection it;
		while (node != null) {
			property = (SgfProperty) node.getValue();
			name = property.getName();
			if (name.equals("B")) {
				placeStone(data, property, 1);
			} else if (name.equals("W")) {
				placeStone(data, property, -1);
			} else if (name.equals("AB")) {
				applySetupStones(data, property, 1);
			} else if (name.equals("AW")) {
				applySetupStones(data, property, -1);
			} else if (name.equals("AE")) {
				// AE clears each listed on-board point. It records the old stone for undo and adds
				// a removed stone to the node's capture totals.
				ListNode values = property.getValues();
				while (values != null) {
					value = (String) values.getValue();
					x = SgfPoint.parseX(value);
					y = SgfPoint.parseY(value);
					if (isOnBoard(x, y)) {
						it = board.getIntersection(x, y);
						data.addMove(new MoveRecord(x, y, it.getColor(), it.getMoveNumber()));
						if (it.getColor() < 0) {
							data.capturedWhite++;
						} else if (it.getColor() > 0) {
							data.capturedBlack++;
						}
						board.clearStone(x, y);
					}
					values = values.getNext();
				}
			}
			node = node.getNext();
		}
	}

	// 撤销当前节点在棋盘上记录下的变化
	private void applyNodeToBoard() {
		if (cursor == null) {
			return;
		}
		GoPatternOption data = (GoPatternOption) cursor.getPayload();
		// Follows getPrevious links from the node that getMoves returns, restoring each recorded
		// colour and number; colour 0 clears the point. When one point has several records, the
		// one visited last decides it.
		ListNode it = data.getMoves();
		while (it != null) {
			MoveRecord moveRecord = (MoveRecord) it.getValue();
			Intersection it2 = new Intersection();
			it2.setColor(moveRecord.color);
			it2.setMoveNumber(moveRecord.moveNumber);
			if (moveRecord.color == 0) {
				board.clearStone(moveRecord.x, moveRecord.y);
			} else {
				board.putIntersection(moveRecord.x, moveRecord.y, it2);
			}
			it = it.getPrevious();
		}
		// Records are dropped so they are not applied twice; rebuildPosition creates them again.
		data.clearMoves();
	}

	// 清除所有交叉点的状态，并标记最新的一手
	private void updateMarks() {
		for (int row = 0; row < boardSize; row++) {
			for (int column = 0; column < boardSize; column++) {
				// This also clears a pending status-2 selection, so a new tap is needed to select
				// again.
				board.getIntersection(row, column).setStatus(0);
			}
		}
		if (lastX >= 0 && lastY >= 0 && lastX < boardSize && lastY < boardSize) {
			Intersection it = board.getIntersection(lastX, lastY);
			if (it != null && markLastMove) {
				it.setStatus(1);
			}
		}
	}

	private void restoreLastMove() {
		if (cursor == null)
			return;
		GoPatternOption data = (GoPatternOption) cursor.getPayload();
		ListNode node = data.getProperties();
		// oldX and oldY are assigned but not read.
		int oldX = lastX, oldY = lastY;
		lastX = -1;
		lastY = -1;
		// Every property is scanned and the last on-board B or W point wins. The next colour is
		// set opposite to the stone now on that point.
		for (; node != null; node = node.getNext()) {
			SgfProperty property = (SgfProperty) node.getValue();
			if (property.getName().equals("B")
					|| property.getName().equals("W")) {
				String string = (String) property.getValues().getValue();
				int x = SgfPoint.parseX(string);
				int y = SgfPoint.parseY(string);
				if (isOnBoard(x, y)) {
					lastX = x;
					lastY = y;
					board.setNextColor(-board.getIntersection(x, y).getColor());
				}
			}
		}
		moveNumber = data.getMoveNumber();
	}

	/**
	 * Clears the territory marks that computeScore sets to 1 or -1.
	 */
	private void clearMarks() {
		for (int x = 0; x < boardSize; x++) {
			for (int y = 0; y < boardSize; y++) {
				board.getIntersection(x, y).setScore(0);
			}
		}
	}

	/**
	 * Moves forward to the first child. It replays that child's properties onto the board, so it
	 * assumes the board currently shows the cursor node.
	 */
	private void stepForward() {
		// Does nothing at a leaf, so goToEnd and skipForwardTen stop at the end of the line.
		if (cursor.hasChildren()) {
			cursor = (SgfNode) cursor.firstChild();
			rebuildPosition();
			restoreLastMove();
		}
	}

	public final void setKomi(float komi) {
		this.komi = komi;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * 处理各种对弈状态下点击棋盘的事件
	 * @param x
	 * @param y
	 */
	public final void onTouch(int x, int y) {
		Logger.debug("GoController", mode + " touch:" + x + "x" + y);
		switch (mode) { // 根据操作模式来决定下一手行为
		case 0:
			// 同时支持传统点击手数的方法和在棋盘上落子演练两种模式
			if (researching) {
				if (!variationMode) {
					if (isLegalPoint(x, y)) {
						if (cursor != null && board.getIntersection(x, y).getColor() == 0) {
							playMove(x, y);
							variationMode = true;
						} else {
							variationMode = false;
						}
						if (variationMode) {
							refreshBoard();
							updateMarks();
							if (listener != null)
								listener.onBoardChanged();
						}
					} else {
						selectPoint(x, y);
					}
				} else {
					if (isLegalPoint(x, y)) {
						tryPlay(x, y);
					} else {
						selectPoint(x, y);
					}
				}
				Analytics.logEvent("点击棋盘->研讨");
			} else {
				// When not researching, any tap advances one node, the same as redoMove.
				redoMove();
				Analytics.logEvent("点击棋盘->下一手");
			}
			break;

		// 添加黑子
		case 1:
			if (isLegalPoint(x, y)) {
				if (setupStone(x, y, +1)) {
					// The node is undone and replayed from its properties, so the added stone
					// appears; the next colour is then forced to the other side.
					applyNodeToBoard();
					rebuildPosition();
					board.setNextColor(-1);
					refreshBoard();
					updateMarks();
					if (listener != null) {
						listener.onBoardChanged();
					}
				}
			} else {
				selectPoint(x, y);
			}
			break;

		// 添加白子
		case 2:
			if (isLegalPoint(x, y)) {
				if (setupStone(x, y, -1)) {
					applyNodeToBoard();
					rebuildPosition();
					board.setNextColor(1);
					refreshBoard();
					updateMarks();
					if (listener != null) {
						listener.onBoardChanged();
					}
				}
			} else {
				selectPoint(x, y);
			}
			break;

		// 试下
		case 3:
			if (isLegalPoint(x, y)) {
				tryPlay(x, y);
			} else {
				selectPoint(x, y);
			}
			break;

		// 新分支
		case 4:
			if (isLegalPoint(x, y)) {
				boolean updated = false; // 是否更新了当前节点
				// Example: the cursor holds a black move, so nextColor is -1. undoToParent moves
				// to the parent and resets the next colour from the parent's move. setNextColor(1)
				// then makes the new sibling move black again, like the move it replaces. At the
				// root nothing happens.
				if (cursor != null && (SgfNode) cursor.getParent() != null && board.getIntersection(x, y).getColor() == 0) {
					int nextColor = board.getNextColor(); // 先缓存要落子的颜色，回到父节点后会改变
					undoToParent();
					board.setNextColor(-nextColor);
					playMove(x, y);
					updated = true;
				}

				if (updated) {
					refreshBoard();
					updateMarks();
					if (listener != null) {
						listener.onBoardChanged();
					}
				}
			} else {
				selectPoint(x, y);
			}
			break;

		// 删除棋子
		case 5:
			boolean updated = false;
			// Deletion works only at a leaf and only on an occupied point; a node that holds a
			// move gets a new child to carry the change.
			if (cursor != null && !cursor.hasChildren()) {
				Intersection it = board.getIntersection(x, y);
				if (it.getColor() != 0) {
					GoPatternOption data = (GoPatternOption) cursor.getPayload();
					if (data.hasProperty("B") || data.hasProperty("W")) {
						data = appendBranch();
					}

					// 若该子是本节点放上的，则撤销对应属性，否则添加AE属性把它移除
					String prefix = SgfPoint.toSgf(x, y);
					if (data.hasPropertyValue("AB", prefix)) {
						// When the point appears in one of this node's own stone properties, the
						// node is undone before its property list is edited, so the replay starts
						// from the parent position.
						applyNodeToBoard();
						data.appendProperty(new SgfProperty("AB", prefix));
						rebuildPosition();
						updated = true;
					} else if (data.hasPropertyValue("AW", prefix)) {
						applyNodeToBoard();
						data.appendProperty(new SgfProperty("AW", prefix));
						rebuildPosition();
						updated = true;
					} else if (data.hasPropertyValue("B", prefix)) {
						applyNodeToBoard();
						data.appendProperty(new SgfProperty("B", prefix));
						rebuildPosition();
						updated = true;
					} else if (data.hasPropertyValue("W", prefix)) {
						applyNodeToBoard();
						data.appendProperty(new SgfProperty("W", prefix));
						rebuildPosition();
						updated = true;
					} else {
						data.mergeProperty(new SgfProperty("AE", prefix));
						// Otherwise the stone is removed through an AE property, and its colour is
						// recorded.
						data.addMove(new MoveRecord(x, y, it.getColor()));
						updated = true;
					}
				}
			}
			if (updated) {
				// Undo and replay again so the board matches the edited properties.
				applyNodeToBoard();
				rebuildPosition();
				refreshBoard();
				updateMarks();
				if (listener != null) {
					listener.onBoardChanged();
				}
			}
			break;
		}
	}

	public final void setBoard(Board board) {
		this.board = board;
	}

	public final void setListener(BoardChangeListener listener) {
		this.listener = listener;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final void setBoardSize(int boardSize) {
		this.boardSize = boardSize;
	}

	public final void setCursor(SgfNode cursor) {
		this.cursor = cursor;
	}

	public final void setResearching(boolean researching) {
		this.researching = researching;
		// Switching on only sets the flag.
		if (researching) {return;}
		variationMode = false;
		if (cursor == null) {return;}
		// Climbs out of nodes that are not part of the record, leaving the trial moves.
		while ((SgfNode) cursor.getParent() != null
				&& !((GoPatternOption) cursor.getPayload()).isInRecord()) {
			undoToParent();
		}
		// One step forward after the climb, when the node has children.
		if (cursor.hasChildren()) {stepForward();}
		// With the preference on and the cursor among siblings, the cursor jumps to the parent's
		// last child (see below).
		if (Prefs.isCompatExplainOn(HandsGoApplication.getInstance())){
			if (cursor.getLink() != null) {
				undoToParent();
				// With auto-undo enabled and the cursor among siblings, the cursor jumps to the
				// parent's last child, whose stones are replayed before the refresh.
				cursor = (SgfNode) cursor.lastChild();
				rebuildPosition();
				restoreLastMove();
			}
		}
		refreshBoard();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	public final boolean isResearching() {
		return researching;
	}

	public final void startAutoPlay() {
		scheduleAutoPlay();
	}

	public final void cancelAutoPlay() {
		handler.removeCallbacks(autoPlayTask);
	}

	public final String getResult() {
		return result;
	}

	public final void undoMove() {
		if (cursor == null) return;
		// Each navigation method first clears the score overlay left by computeScore.
		clearMarks();
		undoToParent();
		refreshBoard();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	public final void redoMove() {
		if (cursor == null) return;
		clearMarks();
		stepForward();
		refreshBoard();
		// The sound plays whenever the preference is on, including at a leaf where stepForward
		// moves nowhere.
		if (Prefs.isPieceSoundOn(HandsGoApplication.getInstance()))
			soundPlayer.playSound();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	/**
	 * Moves up to ten nodes forward along the first children, stopping early at the end of the
	 * line.
	 */
	public final void skipForwardTen() {
		if (cursor == null) return;
		clearMarks();
		// Extra calls at a leaf do nothing, so a line with three nodes left ends after three
		// steps.
		for (int i = 0; i < 10; i++) {
			stepForward();
		}
		refreshBoard();
		if (Prefs.isPieceSoundOn(HandsGoApplication.getInstance()))
			soundPlayer.playSound();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	/**
	 * Moves up to ten nodes back toward the root, stopping early at the top.
	 */
	public final void skipBackTen() {
		if (cursor == null) return;
		clearMarks();
		for (int i = 0; i < 10; i++) {
			// undoToParent does nothing at the root, so extra iterations are harmless.
			undoToParent();
		}
		refreshBoard();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	public final void goToStart() {
		if (cursor == null)
			return;
		clearMarks();
		while ((SgfNode) cursor.getParent() != null) {
			undoToParent();
		}
		refreshBoard();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	public final void goToEnd() {
		if (cursor == null) return;
		clearMarks();
		// Follows first children only, so the main line is taken at every branch.
		while (cursor.hasChildren()) {
			stepForward();
		}
		refreshBoard();
		if (Prefs.isPieceSoundOn(HandsGoApplication.getInstance()))
			soundPlayer.playSound();
		updateMarks();
		if (listener != null) {
			listener.onBoardChanged();
		}
	}

	public final boolean hasBranches() {
		if (cursor != null) {
			ListNode brotherLink = cursor.getLink();
			// True when the cursor has at least one sibling. A root-branch node has no link and
			// returns false.
			if (brotherLink != null
					&& (brotherLink.getNext() != null || brotherLink
							.getPrevious() != null))
				return true;
		}
		return false;
	}

	public final void selectNextVariation() {
		if (cursor == null)
			return;
		clearMarks();
		ListNode brotherLink = cursor.getLink();
		if (brotherLink == null) {
			// currentNode is in the root branch
			return;
		}

		// Cycles through siblings, wrapping from the last back to the first. Example: with
		// siblings A, B and C, cursor C moves to A and cursor A moves to B.
		if (brotherLink.getNext() == null) {
			// currentNode was the last branch. Go back to the first branch.
			if (cursor.getLink() != null) {
				undoToParent();
				cursor = (SgfNode) cursor.firstChild();
			}
		} else {
			brotherLink = cursor.getLink();
			if (brotherLink != null) {
				brotherLink = brotherLink.getNext();
				if (brotherLink != null) {
					// The sibling is taken before undoToParent moves the cursor up.
					SgfNode secondBranch = (SgfNode) brotherLink.getValue();
					undoToParent();
					cursor = secondBranch;
				}
			}
		}
		// The board now shows the parent position, so the chosen sibling's properties are replayed
		// on top of it.
		rebuildPosition();
		refreshBoard();
		updateMarks();
		if (listener != null)
			listener.onBoardChanged();
	}

	public final void deleteCurrentNode() {
		boolean updated = false;
		SgfNode node = cursor;
		if (cursor != null && node == cursor) {
			SgfNode parent = (SgfNode) cursor.getParent();
			// At the root, the node's changes are undone, its children cut and its payload
			// cleared; the cursor stays on it.
			if (parent == null) {
				applyNodeToBoard();
				cursor.clearChildren();
				((GoPatternOption) cursor.getPayload()).clearAll();
				updated = true;
			} else {
				SgfNode node2 = cursor;
				// Otherwise the board returns to the parent, which becomes the cursor, and the old
				// node is removed from its children.
				undoToParent();
				cursor.removeChild(node2);
				updated = true;
			}
		}
		if (updated) {
			refreshBoard();
			updateMarks();
			if (listener != null) {
				listener.onBoardChanged();
			}
		}
	}

	public final SgfNode getCursor() {
		return cursor;
	}

	public final void refreshAll() {
		// Replays the cursor node; rebuildPosition first clears its move records.
		rebuildPosition();
		refreshBoard();
		updateMarks();
	}

	public final void hideLastMove() {
		markLastMove = false;
	}

	public final String computeScore() {
		// GnuGo's board is set to this size and komi, then every stone is played in row and column
		// order while stones are counted per colour.
		GnuGo.configureBoard(boardSize, komi);
		int blacks = 0;
		int whites = 0;
		for (int i = 0; i < boardSize; i++)
			for (int j = 0; j < boardSize; j++) {
				Intersection it = board.getIntersection(i, j);
				Point point = new Point(i, j);
				int color = it.getColor();
				if (color == 1) {
					GnuGo.playMove(true, point, boardSize);
					blacks += 1;
				} else if (color == -1) {
					GnuGo.playMove(false, point, boardSize);
					whites += 1;
				}
			}

		StringBuilder builder = new StringBuilder();
		// The local result hides the field, so the comment text kept by refreshBoard is untouched.
		String result = GnuGo.estimateScore().trim();
		// Tokens are split on runs of spaces; only those starting with "TW:" or "TB:" are used,
		// and the point after the prefix is upper-cased before GnuGo parses it.
		final String groups[] = result.split(" +");
		int blackTerritory = 0;
		int whiteTerritory = 0;
		for (String v : groups) {
			if (v.startsWith("TW:")) {
				final String str = v.substring(3).toUpperCase(Locale.getDefault());
				if (!TextUtils.isEmpty(str)) {
					Point point = GnuGo.parsePoint(str);
					int x = point.x;
					int y = point.y;
					Intersection it = board.getIntersection(x, y);
					// The point is marked as white territory; clearMarks removes the mark on the
					// next navigation.
					it.setScore(-1);
					int color = it.getColor();
					// A black stone inside white territory is taken off black's stone count.
					if (color == 1) blacks -= 1; // 白空中的黑子不计入黑子数
					whiteTerritory++; //白方目数
				}
			} else if (v.startsWith("TB:")) {
				final String str = v.substring(3).toUpperCase(Locale.getDefault());
				if (!TextUtils.isEmpty(str)) {
					Point point = GnuGo.parsePoint(str);
					int x = point.x;
					int y = point.y;
					Intersection it = board.getIntersection(x, y);
					it.setScore(1);
					int color = it.getColor();
					if (color == -1) whites -= 1; // 黑空中的白子不计入白子数
					
					blackTerritory++; //黑方目数
				}
			}
		}
		// Each side scores its stones plus its territory, and komi goes to white. Example: 40
		// black stones and 30 points give 70; 38 white stones, 28 points and 6.5 komi give 72.5;
		// the margin is then -2.5.
		float score = blacks + blackTerritory;
		float distance = whites + whiteTerritory + komi;
		float margin = score - distance;
		Logger.debug("GoController", "黑子：" + blacks + " 黑空：" + blackTerritory);
		Logger.debug("GoController", "白子：" + whites + " 白空：" + whiteTerritory + " 贴目：" + komi);
		builder.append(HandsGoApplication.getInstance().getString(R.string.score_result, score, distance)).append(" ");
		// A positive margin picks the first string; otherwise the second gets the margin's
		// absolute value.
		builder.append(margin > 0 ? HandsGoApplication.getInstance().getString(R.string.white_pick_black, margin)
				: HandsGoApplication.getInstance().getString(R.string.black_pick_white, -margin));
		return builder.toString();
	}
}
