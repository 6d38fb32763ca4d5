/*
 * Checks FileExplorerActivity's browsing on Robolectric's external storage. makeFolder mounts
 * storage and creates a folder holding one record before every test; names reads the list as one
 * space-separated string of FileInfo names, and open clicks the row whose name matches. The tests
 * walk into the folder, open a record, go back up, survive a recreate, and check ordering and
 * hidden files.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.ui.ManualActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
	/**
	 * Set in makeFolder before each test; the expected record path is built from it.
	 */
	private File folder;

	@Before
	public void makeFolder() throws IOException {
		// The mounted state is set before any path is used, so storage reads as available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		folder = new File(Environment.getExternalStorageDirectory(), "opt-test");
		folder.mkdirs();
		new File(folder, "game.sgf").createNewFile();
	}

	private static String names(ListView list) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Names are joined by single spaces and the trailing one trimmed so open can split
			// them back; this holds only for names without spaces.
			text.append(((FileInfo) list.getAdapter().getItem(i)).name).append(' ');
		}
		return text.toString().trim();
	}

	private static void open(ListView list, String name) {
		// indexOf gives -1 when no row has the name, and the click then goes to position -1.
		int row = Arrays.asList(names(list).split(" ")).indexOf(name);
		list.performItemClick(null, row, row);
	}

	@Test
	public void walksIntoAFolderOpensARecordAndGoesBackUp() {
		FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.file_path_list);
		open(list, "opt-test");
		// The new folder holds only game.sgf, so the list must show just that name.
		assertEquals("game.sgf", names(list));
		assertEquals("game.sgf", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.list_item_file_name)).getText().toString());
		list.performItemClick(null, 0, 0);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ManualActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(new File(folder, "game.sgf").getAbsolutePath(),
				((ChessManual) viewer.getSerializableExtra("extra_manual")).getSgfUrl());
		// The first back goes up to the parent listing and keeps the screen open; only the second
		// back, at the starting folder, finishes it.
		activity.onBackPressed();
		assertTrue(names(list).contains("opt-test"));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesUpAFolderAfterTheScreenIsRecreated() {
		// recreate() destroys and rebuilds the activity before browsing, so back must still go up
		// one folder afterwards.
		FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().recreate().get();
		ListView list = (ListView) activity.findViewById(R.id.file_path_list);
		open(list, "opt-test");
		activity.onBackPressed();
		assertTrue(names(list).contains("opt-test"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void foldersComeFirstByNameAndHiddenFilesStayOut() throws IOException {
		new File(folder, "b-sub").mkdir();
		new File(folder, "A.txt").createNewFile();
		new File(folder, ".hidden").createNewFile();
		new File(folder, "z-sub").mkdir();
		FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.file_path_list);
		open(list, "opt-test");
		// Folders come first, then files, each group by name, with the dot file left out.
		assertEquals("b-sub z-sub A.txt game.sgf", names(list));
	}
}
