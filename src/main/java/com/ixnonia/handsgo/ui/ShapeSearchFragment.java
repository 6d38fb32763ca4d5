/*
 * Builds the shape-search page: a 19×19 board sized to the screen, a colour selector and a search
 * button. The BoardView and the GoController share one Board model; the view reports moves to
 * playMove as a BoardListener, the controller edits the model, and its changes come back through
 * BoardInvalidateListener as redraws. The colour selector changes the controller's mode, and the
 * search button sends the same boardModel to ShapeSearchManager.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.BoardListener;
import com.ixnonia.handsgo.controller.BoardView;
import com.ixnonia.handsgo.controller.GoController;
import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;

public final class ShapeSearchFragment extends BaseFragment implements BoardListener {

	/**
	 * Created with the fragment; onCreateView attaches it to boardModel before any mode or cursor
	 * is set.
	 */
	GoController boardController = new GoController();
	private RelativeLayout rootLayout;
	private RadioGroup colorGroup;
	/**
	 * Package-private so the search listener and its callback can start and clear the spin
	 * animation.
	 */
	Button searchButton;
	/**
	 * Read by the colour and invalidate listeners to queue redraws.
	 */
	BoardView board;
	/**
	 * The model that both the view draws and the controller edits, and the one passed to the
	 * search.
	 */
	Board boardModel;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_shape_search, container, false);
		
		rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new ShapeSearchClickListener(this));
		colorGroup = (RadioGroup) view.findViewById(R.id.rg_color);
		colorGroup.setOnCheckedChangeListener(new BoardColorChangeListener(this));
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		
		// Using the shorter screen side keeps the square board inside the screen in either
		// orientation.
		int width = Math.min(dm.widthPixels, dm.heightPixels);
		
		// Divides the side into 20 steps; e.g. 1080 px gives 54.0, rounded to 54, and the view
		// gets 54, 27 and 27.
		int scale = Math.round(width * 1.0F / 20.0F);
		
		boardModel = new Board(19);
		board = new BoardView(getActivity(), boardModel, scale, scale/2, scale/2);
		
		// The view is a width × width square, centred in the root layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		board.setFocusable(true);
		board.setClickable(true);
		board.setFocusableInTouchMode(true);
		board.setOnTouchListener(new ShapeBoardTouchListener(this));
		board.setBoardListener(this);
		rootLayout.addView(board, params);
		
        // The model is attached and sized before the cursor is set and refreshAll runs.
        boardController.setBoard(boardModel);
        boardController.setBoardSize(19);
        boardController.hideLastMove();
        boardController.setListener(new BoardInvalidateListener(this));
        
        // The generator supplies the root node the controller's cursor starts from; the option
        // value 1 is passed as is.
        GoPatternOption option = new GoPatternOption(1);
        GoPatternGenerator patternGenerator = new GoPatternGenerator(option);
        boardController.setCursor(patternGenerator.getRootNode());
	    
	    boardController.refreshAll();
        // Mode 3 is the same value BoardColorChangeListener sets for rb_all.
        boardController.setMode(3);
		
		return view;
	}

	@Override
	public final String getPageName() {
		return "棋型搜索界面";
	}
	
	@Override
	public final void playMove(int x, int y) {
		// Hands the point to the controller; any change it makes is redrawn through its listener.
		boardController.onTouch(x, y);
	}

}
