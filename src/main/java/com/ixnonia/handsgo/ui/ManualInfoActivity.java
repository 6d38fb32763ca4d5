/*
 * Fills the form from the MatchInfo in the intent and, in editable mode, writes the fields back
 * into that same object and returns it as the result. Every field goes through show, which also
 * sets whether it can be edited, so editable must be read before the first show call. The board
 * size field is disabled in both modes and is never copied back on save.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.MatchInfo;

/**
 * Shows a record's match info ("extra_match_info"); when "extra_editable" is set the fields can be
 * changed, and the menu's save returns the edited MatchInfo under the same key. The board size
 * belongs to the board and stays as it is.
 */
public class ManualInfoActivity extends BaseActivity {
	private MatchInfo matchInfo;
	private boolean editable;

	@Override
	public final String getPageName() {
		return "棋谱信息界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_info);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.menu_match_info);
		// The intent must carry a MatchInfo; the calls below read it without a null check.
		matchInfo = (MatchInfo) getIntent().getSerializableExtra("extra_match_info");
		editable = getIntent().getBooleanExtra("extra_editable", false);

		show(R.id.gameNameEdt, matchInfo.getGameName());
		show(R.id.gameCommentEdt, matchInfo.getGameComment());
		// show returns the field so it can be disabled afterwards, overriding the editable
		// setting.
		show(R.id.boardSizeEdt, String.valueOf(matchInfo.getBoardSize())).setEnabled(false);
		show(R.id.komiEdt, matchInfo.getKomi());
		show(R.id.handicapEdt, matchInfo.getHandicap());
		show(R.id.dateEdt, matchInfo.getDate());
		show(R.id.matchNameEdt, matchInfo.getMatchName());
		show(R.id.placeEdt, matchInfo.getPlace());
		show(R.id.resultEdt, matchInfo.getResult());
		show(R.id.timeEdt, matchInfo.getTime());
		show(R.id.whiteNameEdt, matchInfo.getWhiteName());
		show(R.id.whiteTeamEdt, matchInfo.getWhiteTeam());
		show(R.id.whiteRankEdt, matchInfo.getWhiteRank());
		show(R.id.blackNameEdt, matchInfo.getBlackName());
		show(R.id.blackTeamEdt, matchInfo.getBlackTeam());
		show(R.id.blackRankEdt, matchInfo.getBlackRank());
		show(R.id.sourceEdt, matchInfo.getSource());
	}

	private EditText show(int id, String value) {
		EditText edit = (EditText) findViewById(id);
		edit.setText(value);
		// Read-only mode comes from disabling each field rather than from a separate layout.
		edit.setEnabled(editable);
		return edit;
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Without editable no menu is inflated, so the save item can only be reached in edit mode.
		if (editable) {
			getSupportMenuInflater().inflate(R.menu.manual_info, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_match_info_save) {
			// Every text field except board size is copied back, as entered, into the object
			// passed in.
			matchInfo.setGameName(text(R.id.gameNameEdt));
			matchInfo.setGameComment(text(R.id.gameCommentEdt));
			matchInfo.setKomi(text(R.id.komiEdt));
			matchInfo.setHandicap(text(R.id.handicapEdt));
			matchInfo.setDate(text(R.id.dateEdt));
			matchInfo.setMatchName(text(R.id.matchNameEdt));
			matchInfo.setPlace(text(R.id.placeEdt));
			matchInfo.setResult(text(R.id.resultEdt));
			matchInfo.setTime(text(R.id.timeEdt));
			matchInfo.setWhiteName(text(R.id.whiteNameEdt));
			matchInfo.setWhiteTeam(text(R.id.whiteTeamEdt));
			matchInfo.setWhiteRank(text(R.id.whiteRankEdt));
			matchInfo.setBlackName(text(R.id.blackNameEdt));
			matchInfo.setBlackTeam(text(R.id.blackTeamEdt));
			matchInfo.setBlackRank(text(R.id.blackRankEdt));
			matchInfo.setSource(text(R.id.sourceEdt));
			// The same MatchInfo goes back under the key it came in with, so the caller reads the
			// result the same way it built the request.
			setResult(Activity.RESULT_OK, new Intent().putExtra("extra_match_info", matchInfo));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
