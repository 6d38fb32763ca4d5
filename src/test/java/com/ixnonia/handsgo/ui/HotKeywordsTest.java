/*
 * Opens the search page and polls until the hot keyword list fills from the server, then checks
 * the first entry's keyword and count.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.HotKeyword;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServerRule;

/** The keyword-search page lists the cloud's hot keywords. */
@RunWith(RobolectricTestRunner.class)
public class HotKeywordsTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	@Test
	public void hotKeywordsShowOnTheSearchPage() throws Exception {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.hot_keyword_list);
		// getCount is called before any wait, so the adapter must already be set when setup
		// returns; the loop gives up after 500 tries 20 ms apart.
		for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		HotKeyword top = (HotKeyword) list.getAdapter().getItem(0);
		assertEquals("陈思远", top.getKeyword());
		// The count comes back as the string 3, not as a number.
		assertEquals("3", top.getCount());
	}
}
