/*
 * Checks that CrashHandler writes crash.txt before it hands the exception to the default handler.
 * The test reads the private static crashDir by reflection, installs a recording default handler
 * that reads the log the moment it is called, calls CrashHandler directly with an unstarted
 * thread, and restores the saved default in finally.
 */
package com.ixnonia.handsgo.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Test
	public void uncaughtExceptionIsLoggedBeforeItIsHandedOn() throws Exception {
		// The handler keeps the folder it found when its class loaded (an earlier test's, in one JVM).
		Field dir = CrashHandler.class.getDeclaredField("crashDir");
		dir.setAccessible(true);
		// The log is crash.txt in whatever folder the static field names.
		final File log = new File((String) dir.get(null), "crash.txt");
		final Throwable[] handed = new Throwable[1];
		final String[] logged = new String[1];
		// Saved so the process-wide default handler is restored even if the call throws.
		Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				// The previous handler may end the process, so the log must be written by now.
				handed[0] = e;
				try {
					logged[0] = new String(Files.readAllBytes(log.toPath()), "UTF-8");
				} catch (IOException notThere) {
					logged[0] = notThere.toString();
				}
			}
		});
		// nanoTime makes the message unique, so a crash.txt left by an earlier run can't satisfy
		// the check.
		String message = "opt crash test " + System.nanoTime();
		RuntimeException crash = new IllegalStateException(message);
		try {
			// The thread is only named, never started; CrashHandler is built after the recording
			// handler is installed, so that is the default it can find.
			new CrashHandler(RuntimeEnvironment.getApplication()).uncaughtException(new Thread("worker"), crash);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(saved);
		}
		assertSame(crash, handed[0]);
		assertTrue(logged[0], logged[0].contains("java.lang.IllegalStateException: " + message));
	}
}
