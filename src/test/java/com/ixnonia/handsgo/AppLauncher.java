package com.ixnonia.handsgo;

import android.app.Activity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServerRule;

/**
 * The start command (README): starts the stand-in server, then the app from its launcher, follows
 * the splash to the main screen, and prints and screenshots each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	@Test
	public void start() throws Exception {
		Activity splash = AppDriver.launch();
		show(splash, "screen-1-splash");
		Activity main = AppDriver.follow(splash);
		AppDriver.waitFor(AppDriver.listsShown(main));
		show(main, "screen-2-main");
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + " shows: "
				+ AppDriver.texts(activity));
		System.out.println("   screenshot: " + AppDriver.screenshot(activity, name));
	}
}
