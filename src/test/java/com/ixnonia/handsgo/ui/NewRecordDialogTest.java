/*
 * Drives the main screen's new-record dialog and reads the intent it starts, checking the default
 * size, a typed size and a rejected entry. create returns the next started intent, or null when
 * the dialog starts nothing.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.MatchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewRecordDialogTest {
	private MainActivity main;

	/** Opens the main menu's new-record dialog, types the size if given, and presses OK. */
	private Intent create(String size) {
		shadowOf(main).clickMenuItem(R.id.createGame);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (size != null) {
			((EditText) dialog.findViewById(R.id.whiteTeam)).setText(size);
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity also takes the intent off Robolectric's queue, so each create
		// call sees only its own start.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void newRecordsOfBothSizesAndTheSizeCheck() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = create(null); // the prefilled size
		MatchInfo info = (MatchInfo) intent.getSerializableExtra("EXTRA_INFO");
		assertEquals(19, info.getBoardSize());
		assertEquals(main.getString(R.string.new_game), info.getGameName());
		// Building the editor from the same intent checks that the game name becomes its action
		// bar title.
		CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
		assertEquals(info.getGameName(), editor.getSupportActionBar().getTitle());

		intent = create("9");
		assertEquals(9, ((MatchInfo) intent.getSerializableExtra("EXTRA_INFO")).getBoardSize());
		Robolectric.buildActivity(CreateActivity.class, intent).setup();

		// A non-numeric size starts nothing and shows a toast, whose text is compared with the
		// string resource that has that numeric id.
		assertNull(create("九"));
		assertEquals(main.getString(2131427583), ShadowToast.getTextOfLatestToast());
	}
}
