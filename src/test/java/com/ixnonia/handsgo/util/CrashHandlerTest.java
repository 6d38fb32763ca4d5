package com.ixnonia.handsgo.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Test
	public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
		final Throwable[] handed = new Throwable[1];
		Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				handed[0] = e;
			}
		});
		try {
			RuntimeException crash = new IllegalStateException("opt crash test");
			new CrashHandler(RuntimeEnvironment.getApplication()).uncaughtException(new Thread("worker"), crash);
			assertSame(crash, handed[0]);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(saved);
		}
		// The handler keeps the folder it found when its class loaded (an earlier test's, in one JVM).
		Field dir = CrashHandler.class.getDeclaredField("crashDir");
		dir.setAccessible(true);
		File log = new File((String) dir.get(null), "crash.txt");
		String text = "";
		for (int i = 0; i < 100 && !text.contains("opt crash test"); i++) {
			Thread.sleep(50);
			text = log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8") : "";
		}
		assertTrue(text, text.contains("java.lang.IllegalStateException: opt crash test"));
	}
}
