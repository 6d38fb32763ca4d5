/*
 * Records uncaught exceptions in a size-capped crash.txt, then passes them to the handler that was
 * the default when this one was built. On a crash it prints the stack trace into memory and adds a
 * header with time, thread and device details. It then appends the entry through CrashLogWriter.
 * Exceptions thrown while logging are swallowed, so the crash still reaches the previous handler.
 */
package com.ixnonia.handsgo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ixnonia.handsgo.net.NetworkType;
import com.ixnonia.handsgo.net.NetworkUtil;
import com.ixnonia.handsgo.net.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Used for the header line. logTimeFormat is shared with CrashLogWriter for the per-entry
	 * prefix.
	 */
	private SimpleDateFormat timeFormat;
	private static final String crashDir = FileUtils.getDirectory(2);
	static final SimpleDateFormat logTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context appContext;

	/**
	 * Construct this before installing it as the default handler. If this instance were already
	 * the default, it would capture itself, and uncaughtException would call itself again.
	 */
	public CrashHandler(Context context) {
		this.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Produces one comma-separated line: version name and code, device model, OS release, then
	 * "wifi" or the APN name. If any step throws, building stops and the text appended so far is
	 * returned, which may be empty.
	 */
	private String buildDeviceInfo(Context context) {
		StringBuilder deviceInfo = new StringBuilder();

		try {
			PackageInfo localPackageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			deviceInfo.append("版本").append(localPackageInfo.versionName)
					.append(",").append(localPackageInfo.versionCode)
					.append(",");
			deviceInfo.append("型号").append(Build.MODEL).append(",");
			deviceInfo.append("系统").append(Build.VERSION.RELEASE).append(",");
			deviceInfo
					.append(NetworkUtil.getNetworkType(this.appContext) == NetworkType.WIFI ? "wifi"
							: NetworkUtil.getApnInfo(this.appContext).name);

		} catch (Exception e) {
		}

		return deviceInfo.toString();
	}

	@Override
	public final void uncaughtException(Thread paramThread,
			Throwable paramThrowable) {
		ByteArrayOutputStream bos = null;
		PrintStream stream = null;
		StringBuilder logBuffer = new StringBuilder();
		try {
			bos = new ByteArrayOutputStream();
			stream = new PrintStream(bos);
			paramThrowable.printStackTrace(stream);
			byte[] arrayOfByte = bos.toByteArray();
			for (Throwable throwable = paramThrowable.getCause(); throwable != null;) {
				throwable.printStackTrace(stream);
				throwable = throwable.getCause();
			}
			// The header line holds the time from timeFormat, the thread's name and its numeric
			// id.
			logBuffer.append("Exception time:"
					+ this.timeFormat.format(new Date())
					+ " Thread Name:" + paramThread.getName() + " Thread id:"
					+ paramThread.getId() + "\n");
			logBuffer.append(new StringBuilder(String.valueOf(buildDeviceInfo(this.appContext))).append("\n").toString());
			logBuffer.append(new StringBuilder(String.valueOf(new String(arrayOfByte))).append("\n").toString());
			try {
				if (FileUtils.isStorageWritable()) {
					File crashLog = new File(crashDir, "crash.txt");
					// A log over 524288 bytes (512 KiB) is deleted so the entry starts a fresh
					// file. A 600 KB file is removed, while a 400 KB file is appended to.
					if ((crashLog.exists()) && (crashLog.length() > 524288)) {
						crashLog.delete();
					}
					if (!crashLog.exists()) {
						// Creates the crash directory on first use, since createNewFile fails when
						// the parent is absent.
						crashLog.getParentFile().mkdirs();
						crashLog.createNewFile();
					}
					CrashLogWriter logWriter = new CrashLogWriter(crashLog,
							logBuffer.toString());
					// Written before the crash is passed on, as the previous handler may end the
					// process at once.
					logWriter.doInBackground(new RequestParams[0]);
				}
			} catch (Exception e) {

			}
		} catch (Exception e) {

		} finally {
			// Runs whether or not logging succeeded. Errors while closing are ignored so the
			// hand-off below still happens.
			try {
				if (stream != null) {
					stream.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e) {
			}
		}
		// Sits outside every try block, so the previous handler always receives the crash after
		// logging is attempted.
		defaultHandler.uncaughtException(paramThread, paramThrowable);
	}
}
