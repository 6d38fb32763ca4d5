/*
 * Forwards log messages to android.util.Log at debug, warn or error level, but drops every call
 * unless DebugConfig.enabled is true, so one flag turns all logging on or off.
 */
package com.ixnonia.handsgo.util;

import android.util.Log;

public final class Logger {
    public static final void debug(String TAG, String msg) {
        if (DebugConfig.enabled) {
            Log.d(TAG, msg);
        }
    }

    public static final void error(String TAG, String msg, Throwable tr) {
        if (DebugConfig.enabled) {
            Log.e(TAG, msg, tr);
        }
    }

    public static final void warn(String TAG, Throwable tr) {
        if (DebugConfig.enabled) {
            Log.w(TAG, tr);
        }
    }

    /**
     * Logs at error level like error, but without a throwable.
     */
    public static final void logError(String TAG, String msg) {
        if (DebugConfig.enabled) {
            Log.e(TAG, msg);
        }
    }

    public static final void log(String TAG, String msg) {
        debug(TAG, msg);
    }

    public static final void log(String TAG, String msg, Throwable tr) {
        error(TAG, msg, tr);
    }

    public static final void error(String TAG, Throwable tr) {
        error(TAG, "", tr);
    }

    public static final void logException(String TAG, Throwable tr) {
        error(TAG, "", tr);
    }
}
