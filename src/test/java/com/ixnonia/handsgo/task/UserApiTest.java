/*
 * Exercises the UserApi account client against StandInServerRule: registering, logging in and out,
 * changing passwords, comments, hot keywords and the live manual lists. Calls answer with numeric
 * codes, 0 meaning success, or with null when a login fails. A successful login or password change
 * stores the password in Prefs.
 */
package com.ixnonia.handsgo.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Comment;
import com.ixnonia.handsgo.model.HotKeyword;
import com.ixnonia.handsgo.model.User;
import com.ixnonia.handsgo.util.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;

/** The account client against the stand-in sign-in service. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	/**
	 * The shared singleton, so login state and loaded keywords carry over between calls.
	 */
	private final UserApi api = UserApi.getInstance();
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void registerLoginChangePasswordAndLogout() {
		// 0 means registered; reusing the first account's nickname gives 1004.
		assertEquals(0, UserApi.register("li", "pw1", "dev", "xiaoli", "0"));
		assertEquals(1004, UserApi.register("li2", "pw", "dev", "xiaoli", "1"));
		api.logout();
		// A wrong password returns null and leaves no one logged in.
		assertNull(api.login("li", "wrong"));
		assertFalse(api.isLoggedIn());
		User user = api.login("li", "pw1");
		assertEquals("li", api.getCurrentUser().getName());
		assertEquals("pw1", Prefs.getPassword(context));
		// A wrong old password is refused with 1005 and changes nothing.
		assertEquals(1005, api.changePassword(user.getName(), "wrong", "pw2"));
		assertEquals(0, api.changePassword(user.getName(), "pw1", "pw2"));
		assertEquals("pw2", Prefs.getPassword(context));
		api.logout();
		assertFalse(api.isLoggedIn());
		// After the change only the new password logs in, and it reaches the same user id.
		assertNull(api.login("li", "pw1"));
		assertEquals(user.getId(), api.login("li", "pw2").getId());
	}

	@Test
	public void twoCommentsAreReadBackInOrder() {
		UserApi.register("wang", "pw", "dev", "xiaowang", "1");
		User user = api.login("wang", "pw");
		String sgf = "http://www.tygem.com/ewgibo/sgffile.asp?seq=1003";
		for (String text : new String[] { "好棋", "第31手是败着" }) {
			Comment comment = new Comment();
			comment.setComment(text);
			comment.setCommentSgf(sgf);
			comment.setUserId(user.getId());
			comment.setUserName(user.getName());
			// Each submission must succeed for the read-back count to hold.
			assertTrue(api.submitComment(comment));
		}
		ArrayList<Comment> comments = api.getComments(sgf);
		assertEquals(2, comments.size());
		// Comments come back in the order they were submitted.
		assertEquals("第31手是败着", comments.get(1).getComment());
		assertEquals("wang", comments.get(1).getUserName());
	}

	@Test
	public void hotKeywordsOnTheUiThreadAnswerFromWhatIsLoaded() throws Exception {
		// the UI thread (the test's) gets only what is loaded: nothing before the first fetch
		if (!api.hasHotKeywords("0")) {
			assertTrue(api.getHotKeywords("0").isEmpty());
		}
		final List<ArrayList<HotKeyword>> fetched = new ArrayList<ArrayList<HotKeyword>>();
		// A thread other than the UI thread fetches from the server; join waits for its answer.
		Thread worker = new Thread(() -> fetched.add(api.getHotKeywords("0")));
		worker.start();
		worker.join();
		assertFalse(fetched.get(0).isEmpty());
		assertTrue(api.hasHotKeywords("0"));
		// After the fetch, the UI thread answers from the loaded list, which has the same size.
		assertEquals(fetched.get(0).size(), api.getHotKeywords("0").size());
	}

	@Test
	public void theFourLiveListsAreDistinct() throws Exception {
		HashSet<String> seen = new HashSet<String>();
		for (String type : new String[] { "live", "china", "korea", "japan" }) {
			ArrayList<ChessManual> manuals = api.loadManuals(type);
			assertFalse(type, manuals.isEmpty());
			// The first URL plus the count serve as a key: a repeat would mean two types share one
			// list.
			assertTrue(type, seen.add(manuals.get(0).getSgfUrl() + manuals.size()));
			// loadManuals has finished loading that type by the time it returns.
			assertFalse(api.isLoading(type));
		}
	}
}
