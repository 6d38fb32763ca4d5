/*
 * Displays a single SGF game record. onCreate wires every button to small listener classes that
 * call back into this activity or its GoController, then starts ManualLoadThread. Once loadedGame
 * is set, applyLoadedGame builds the Board and BoardView, points the controller at the root node
 * and draws it; until then board stays null, and the menu, search and refreshView paths do
 * nothing. The controller is the shared state: navigation listeners step it, taps on the board
 * view reach it through playMove, and research mode lets moves leave the record.
 */
package com.ixnonia.handsgo.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.BoardListener;
import com.ixnonia.handsgo.controller.BoardView;
import com.ixnonia.handsgo.controller.GoController;
import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.ListNode;
import com.ixnonia.handsgo.controller.sgf.SgfNode;
import com.ixnonia.handsgo.controller.sgf.SgfPoint;
import com.ixnonia.handsgo.controller.sgf.SgfProperty;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Comment;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.search.ShapeSearchManager;
import com.ixnonia.handsgo.ui.view.NavigationView;
import com.ixnonia.handsgo.util.AlertDialogs;
import com.ixnonia.handsgo.util.Prefs;

import java.util.ArrayList;

/**
 * Shows one game record (the ChessManual under "extra_manual"): loads it off the UI thread, then
 * steps, branches, auto-plays, estimates the score and lets the user try moves (research).
 */
public class ManualActivity extends BaseActivity implements BoardListener {
	/**
	 * This is the intent key for the ChessManual to show; FileListFragment opens the viewer with
	 * the same literal key.
	 */
	public static final String EXTRA_MANUAL = "extra_manual";

	ChessManual manualInfo;
	/**
	 * Nothing in this class assigns it; applyLoadedGame does nothing while it is null.
	 */
	GoPatternGenerator loadedGame;
	GoController manualController;
	Board board;
	BoardView boardView;
	NavigationView treeView;
	TextView statusView;
	View loadingProgress;
	TextView sgfTextView;
	View variationButton;
	View guidePanel;
	View searchProgress;
	private View researchBar;
	private ListView commentList;

	@Override
	public String getPageName() {
		return "棋谱";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual);
		manualInfo = (ChessManual) getIntent().getSerializableExtra(EXTRA_MANUAL);
		manualController = new GoController();
		statusView = (TextView) findViewById(R.id.load_status);
		// The status text doubles as the loading indicator: both fields refer to the same view.
		loadingProgress = statusView;
		sgfTextView = (TextView) findViewById(R.id.text_comment);
		treeView = (NavigationView) findViewById(R.id.tree);
		treeView.setNavigator(manualController);
		variationButton = findViewById(R.id.change_var);
		variationButton.setEnabled(false);
		researchBar = findViewById(R.id.research_layout);
		commentList = (ListView) findViewById(R.id.listview_comment);
		searchProgress = findViewById(R.id.search);
		guidePanel = findViewById(R.id.tip);
		// The guide panel shows until Prefs records it as seen; tapping it goes to
		// DismissPanelClickListener.
		guidePanel.setVisibility(Prefs.isGuideShown(this) ? View.GONE : View.VISIBLE);
		guidePanel.setOnClickListener(new DismissPanelClickListener(this));

		findViewById(R.id.first_step).setOnClickListener(new ManualStartClickListener(this));
		findViewById(R.id.fast_prev_step).setOnClickListener(new FastBackClickListener(this));
		findViewById(R.id.prev_step).setOnClickListener(new PreviousMoveClickListener(this));
		variationButton.setOnClickListener(new ManualBranchSwitchListener(this));
		findViewById(R.id.next_step).setOnClickListener(new NextMoveClickListener(this));
		findViewById(R.id.fast_next_step).setOnClickListener(new FastForwardClickListener(this));
		findViewById(R.id.last_step).setOnClickListener(new ManualEndClickListener(this));
		// An inner class is used here because toggleAutoPlay is private to this activity.
		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleAutoPlay();
			}
		});
		findViewById(R.id.hint).setOnClickListener(new ManualHintClickListener(this));
		findViewById(R.id.pass).setOnClickListener(new ManualPassClickListener(this));
		findViewById(R.id.resign).setOnClickListener(new ManualResignClickListener(this));
		findViewById(R.id.undo).setOnClickListener(new ManualUndoClickListener(this));
		findViewById(R.id.save).setOnClickListener(new ManualSaveClickListener(this));
		findViewById(R.id.finish).setOnClickListener(new ManualFinishClickListener(this));
		findViewById(R.id.comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The EditText is handed to CommentDialogListener so the typed text can be read
				// when OK is pressed; Cancel just closes the dialog.
				EditText input = new EditText(ManualActivity.this);
				new AlertDialog.Builder(ManualActivity.this).setView(input)
						.setPositiveButton(android.R.string.ok, new CommentDialogListener(ManualActivity.this, input))
						.setNegativeButton(android.R.string.cancel, null).show();
			}
		});
		findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				refreshComments();
			}
		});
		findViewById(R.id.collect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// names is built in the same order as groups, so a row index chosen in the dialog
				// lines up with the same index in the groups list passed along.
				ArrayList<Group> groups = ChessDao.getGroups();
				String[] names = new String[groups.size()];
				for (int i = 0; i < names.length; i++) names[i] = groups.get(i).getName();
				AlertDialogs.showListDialog(ManualActivity.this, names, new GroupSelectListener(ManualActivity.this, groups));
			}
		});
		searchProgress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Shape search needs a board, so taps before the record loads are ignored.
				if (board != null) ShapeSearchManager.getInstance().search(board, new SearchResultCallback(ManualActivity.this));
			}
		});
		// The record loads on its own thread; board is null until applyLoadedGame succeeds, which
		// is why several handlers check it first.
		new ManualLoadThread(this, false).start();
		refreshComments();
	}

	/** Builds the board for the loaded record and shows its first node; false if nothing loaded. */
	boolean applyLoadedGame() {
		if (loadedGame == null) return false;
		SgfNode root = loadedGame.getRootNode();
		// These are the defaults when the root has no SZ or KM: a 19 board and komi 0.
		int size = 19;
		float komi = 0;
		// Both values are parsed in one try. A bad SZ leaves size at 19 and skips KM, so komi
		// stays 0. A bad KM keeps the parsed size and leaves komi at 0.
		try {
			String sz = rootValue(root, "SZ");
			// SZ may be written as columns:rows; only the part before the colon is used, so
			// "19:19" gives 19 and "13" gives 13.
			if (sz != null) size = Integer.parseInt(sz.split(":")[0].trim());
			String km = rootValue(root, "KM");
			if (km != null) komi = Float.parseFloat(km.trim());
		} catch (NumberFormatException e) {
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The shorter screen side is divided by size + 1, leaving room for a margin; a 1080 px
		// side with a 19 board gives 54 px cells and a 27 px offset.
		int cell = Math.round(Math.min(dm.widthPixels, dm.heightPixels) * 1.0f / (size + 1));
		board = new Board(size);
		boardView = new BoardView(this, board, cell, cell / 2, cell / 2);
		boardView.setBoardListener(this);
		((ViewGroup) findViewById(R.id.board_layout)).addView(boardView);
		// Board, size, komi and cursor are set before the listener is attached and refreshAll
		// runs, so the refresh sees the complete setup.
		manualController.setBoard(board);
		manualController.setBoardSize(size);
		manualController.setKomi(komi);
		manualController.setCursor(root);
		ManualBoardChangeListener listener = new ManualBoardChangeListener(this);
		manualController.setListener(listener);
		manualController.refreshAll();
		// The listener is also invoked directly once, so the views show the root position right
		// away.
		listener.onBoardChanged();
		// With the auto-start preference on, playback begins as if the play button had been
		// pressed.
		if (Prefs.isAutoStartPlayOn(this)) toggleAutoPlay();
		return true;
	}

	private static String rootValue(SgfNode root, String name) {
		// Walks the root's property list and returns the first value of the first property with
		// that name, cast to String; it returns null when the name is absent.
		for (ListNode n = ((GoPatternOption) root.getPayload()).getProperties(); n != null; n = n.getNext()) {
			SgfProperty property = (SgfProperty) n.getValue();
			if (property.getName().equals(name)) return (String) property.getValues().getValue();
		}
		return null;
	}

	@Override
	public void playMove(int x, int y) {
		// BoardView reports a tapped point here; the controller decides what the tap does.
		manualController.onTouch(x, y);
	}

	/**
	 * This tracks only the requests made by this activity: each call to toggleAutoPlay flips it,
	 * so the first press starts playback and the next cancels it.
	 */
	private boolean autoPlaying;

	private void toggleAutoPlay() {
		autoPlaying = !autoPlaying;
		if (autoPlaying) manualController.startAutoPlay(); else manualController.cancelAutoPlay();
	}

	@Override
	protected void onDestroy() {
		// Auto-play is cancelled before teardown, so playback does not continue after the activity
		// is destroyed.
		manualController.cancelAutoPlay();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.manual, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Until the record has loaded there is no board, so analysis and research are not handled
		// here and the item goes to the superclass.
		if (board == null) return super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.action_manual_analyze:
			// Scoring runs on ScoreEstimateThread, which posts the text back to the UI thread.
			new ScoreEstimateThread(this).start();
			return true;
		case R.id.action_manual_seminar:
			// Research mode is a toggle, and the bar is visible exactly while it is on; resign
			// switches it off the same way.
			boolean on = !manualController.isResearching();
			manualController.setResearching(on);
			researchBar.setVisibility(on ? View.VISIBLE : View.GONE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Selects the point of the record's next move, so a second tap there plays it. */
	void displayHint() {
		SgfNode node = manualController.getCursor();
		// Climbs from the cursor to the nearest node that belongs to the record, so a hint still
		// works while trying moves off the record.
		for (; node != null && !((GoPatternOption) node.getPayload()).isInRecord(); node = (SgfNode) node.getParent());
		// There is no hint at the end of the record or when no record node is found.
		if (node == null || !node.hasChildren()) return;
		// Only the first B or W property of the first child counts; the method returns after it
		// whether or not a point could be marked.
		for (ListNode n = ((GoPatternOption) node.firstChild().getPayload()).getProperties(); n != null; n = n.getNext()) {
			SgfProperty property = (SgfProperty) n.getValue();
			if (property.getName().equals("B") || property.getName().equals("W")) {
				String value = (String) property.getValues().getValue();
				int x = SgfPoint.parseX(value), y = SgfPoint.parseY(value);
				// The point is marked only when both coordinates fall within 0 to size - 1 and the
				// intersection's color is 0; otherwise nothing changes.
				if (x >= 0 && y >= 0 && x < board.getSize() && y < board.getSize()
						&& board.getIntersection(x, y).getColor() == 0) {
					board.getIntersection(x, y).setStatus(2);
					boardView.postInvalidate();
				}
				return;
			}
		}
	}

	/** Passes: the other side is to play. */
	void pass() {
		// Negating swaps the side to move, e.g. 1 becomes -1 and back.
		board.setNextColor(-board.getNextColor());
	}

	/** Gives up the tried line: back to the record. */
	void resign() {
		// This has the same effect as switching research off from the menu: record mode again and
		// the bar hidden.
		manualController.setResearching(false);
		researchBar.setVisibility(View.GONE);
	}

	void undo() {
		manualController.undoMove();
	}

	void saveManual() {
		// Saving runs on ManualSaveThread, which skips the call when manualInfo is null.
		new ManualSaveThread(this).start();
	}

	void finishManual() {
		finish();
	}

	void showComments(ArrayList comments) {
		ArrayList<String> rows = new ArrayList<String>();
		// Each element must be a Comment and is shown as "user: text"; any other type throws
		// ClassCastException.
		for (Object o : comments) rows.add(((Comment) o).getUserName() + ": " + ((Comment) o).getComment());
		// A new adapter replaces the old one on each call, so the list shows only the latest set.
		commentList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	void refreshComments() {
		// A record opened without a ChessManual has nothing to load comments for.
		if (manualInfo != null) new CommentLoadThread(this).start();
	}

	void refreshView() {
		// A fresh listener redraws the current position; nothing happens before the board exists.
		if (board != null) new ManualBoardChangeListener(this).onBoardChanged();
	}
}
