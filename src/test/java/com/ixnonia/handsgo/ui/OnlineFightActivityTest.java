/*
 * Builds the online fight screen and checks its three action bar tabs by their string resources.
 * It also checks that selecting the third tab moves the view pager to page 2, and that the search
 * box view exists.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineFightActivityTest {
	@Test
	public void showsHallUsersAndChatTabs() {
		OnlineFightActivity activity = Robolectric.buildActivity(OnlineFightActivity.class).setup().get();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals(activity.getString(R.string.tab_game_hall), bar.getTabAt(0).getText());
		assertEquals(activity.getString(R.string.tab_user_list), bar.getTabAt(1).getText());
		assertEquals(activity.getString(R.string.tab_chat), bar.getTabAt(2).getText());
		// The pager's current item is expected to follow the selected tab's index, so selecting
		// index 2 must show page 2.
		bar.selectTab(bar.getTabAt(2));
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		assertNotNull(activity.findViewById(R.id.searchbox));
	}
}
