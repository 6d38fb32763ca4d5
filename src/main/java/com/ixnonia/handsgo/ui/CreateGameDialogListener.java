/*
 * Dialog click handler that turns the board size and game name typed into a dialog into a
 * MatchInfo and opens CreateActivity with it under the "EXTRA_INFO" extra. The size text is
 * checked twice, once for digits and once by parsing. Either check can fail, and then a toast is
 * shown and nothing is built or started.
 */
package com.ixnonia.handsgo.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.MatchInfo;

final class CreateGameDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	private final EditText boardSizeInput;

	private final EditText nameInput;

	CreateGameDialogListener(MainActivity aActivity,
			EditText boardSizeInputView, EditText nameInputView) {
		activity = aActivity;
		boardSizeInput = boardSizeInputView;
		nameInput = nameInputView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String boardSizeText = boardSizeInput.getText().toString();
		// Requiring digits only rules out signs and decimals before parseInt; no range is checked,
		// and a digit string too long for an int gets the same message.
		if (TextUtils.isEmpty(boardSizeText) || !TextUtils.isDigitsOnly(boardSizeText)) {
			Toast.makeText(activity, R.string.board_size_not_number,
					Toast.LENGTH_LONG).show();
			return;
		}
		int boardSize;
		try {
			// The digit check cannot catch a value past int range, so this parse still needs its
			// own catch.
			boardSize = Integer.parseInt(boardSizeText);
		} catch (NumberFormatException e) {
			Toast.makeText(activity, R.string.board_size_not_number,
					Toast.LENGTH_LONG).show();
			return;
		}
		// Only the size is validated. The name goes in exactly as typed, so an empty name is
		// stored as an empty string.
		MatchInfo matchInfo = new MatchInfo();
		matchInfo.setGameName(nameInput.getText().toString());
		matchInfo.setBoardSize(boardSize);
		Intent intent = new Intent(activity, CreateActivity.class);
		// CreateActivity must read the match with the same "EXTRA_INFO" key.
		intent.putExtra("EXTRA_INFO", matchInfo);
		activity.startActivity(intent);
	}

}
