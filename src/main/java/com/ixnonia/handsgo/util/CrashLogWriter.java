/*
 * Holds a target file and text and writes them when doInBackground runs. CrashHandler calls that
 * method directly, so the write happens on the crashing thread.
 */
package com.ixnonia.handsgo.util;

import com.ixnonia.handsgo.net.CallbackTask;
import com.ixnonia.handsgo.net.RequestParams;
import com.ixnonia.handsgo.net.TaskResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Appends one timestamped entry to the crash log file.
 */
final class CrashLogWriter extends CallbackTask {

	private final File logFile;
	private final String logContent;

	CrashLogWriter(File logFile, String logContent) {
		this.logFile = logFile;
		this.logContent = logContent;
	}

	/**
	 * Opens in append mode so earlier crashes are kept. The entry gets a second timestamp from
	 * logTimeFormat, two spaces, then the text and a CRLF. IO errors are swallowed and the result
	 * is always null.
	 */
	private TaskResult writeLog() {
		FileWriter writer = null;
		try {
			writer = new FileWriter(logFile, true);
			writer.append(new StringBuilder(String.valueOf(
					CrashHandler.logTimeFormat.format(new Date())))
					.append("  ").append(logContent).append("\r\n").toString());
			writer.flush();
		} catch (IOException e) {
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	/**
	 * The params are ignored; the file and text come from the constructor.
	 */
	@Override
	protected final TaskResult doInBackground(RequestParams... params) {
		return writeLog();
	}

}
