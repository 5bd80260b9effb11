/*
 * Routes log calls to android.util.Log under one fixed tag, gated by the static LOGGING_ENABLED
 * flag. While the flag is false, each method skips the platform call and returns 0. Otherwise it
 * returns the platform method's result. Messages pass through formatMessage, so a null message is
 * written as "(null)".
 */
package com.brirovo.utilities;

/**
 * This is a utility class responsible to log system-specific events.
 */
public class Log {
	private static String TAG = "YooLotto";

	private static boolean LOGGING_ENABLED = false;

	public static void disableLogging() {
		LOGGING_ENABLED = false;
	}

	private static String formatMessage(String message) {
		// Substitutes the text "(null)" so that a null message is never handed to the platform
		// logger.
		return message == null ? "(null)" : message;
	}

	public static int i(String message) {
		return LOGGING_ENABLED ? android.util.Log.i(TAG, formatMessage(message)) : 0;
	}

	public static int e(Throwable throwable) {
		// The throwable's class name serves as the message text, and passing the throwable itself
		// attaches its stack trace.
		return LOGGING_ENABLED ? android.util.Log.e(TAG, throwable.getClass().getName(), throwable) : 0;
	}

	public static int e(String message) {
		return LOGGING_ENABLED ? android.util.Log.e(TAG, formatMessage(message)) : 0;
	}

	public static int e(String message, Throwable throwable) {
		return LOGGING_ENABLED ? android.util.Log.e(TAG, formatMessage(message), throwable) : 0;
	}

	public static int w(String message) {
		return LOGGING_ENABLED ? android.util.Log.w(TAG, formatMessage(message)) : 0;
	}

	public static int w(String message, Throwable throwable) {
		return LOGGING_ENABLED ? android.util.Log.w(TAG, formatMessage(message), throwable) : 0;
	}

	public static int v(String message) {
		return LOGGING_ENABLED ? android.util.Log.v(TAG, formatMessage(message)) : 0;
	}

	public static int v(String message, Throwable throwable) {
		return LOGGING_ENABLED ? android.util.Log.v(TAG, formatMessage(message), throwable) : 0;
	}

    public static int d(String message) {
        return LOGGING_ENABLED ? android.util.Log.d(TAG, formatMessage(message)) : 0;
    }
}
