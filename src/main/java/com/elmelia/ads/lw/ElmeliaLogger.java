/*
 * Wraps android.util.Log behind an on/off switch that is read from the boolean resource
 * R.bool.enable_elmelia_logs. Until enable has read that resource, the switch stays null and every
 * log method writes nothing. Each method except info prefixes the caller's tag with TAG and passes
 * the message, and the throwable when one is given, to the Log call of the same level.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.util.Log;

/**
 * This class contains the various utility methods for logging
 * through Log.d, Log.i, so on
 *
 */
public class ElmeliaLogger {
	/**
	 * Boxed so that null can mean "not yet read". enable only assigns it while it is null, so the
	 * first successful read sticks and later calls change nothing.
	 */
	private static Boolean enabled;
	public static final String TAG = "ElmeliaSDK:";
	
	private ElmeliaLogger(){}

	/*
	 * Enable logging
	 */
	public static void enable(Context context){ 
		// With a null context, or resources that come back null, enabled stays null, so a later
		// call can still try to read it.
		if(enabled == null && context != null) {
			try{
			    if(context.getResources() != null){
			    	enabled = context.getResources().getBoolean(R.bool.enable_elmelia_logs);
			    }
			}catch(Exception e){
			    e(TAG, "Could not enable logger: " + e);
			}
		}
	}

	/*
	 * Debug log statements
	 */
	public static void d(final String tag, final String message) {
		// Comparing with true unboxes enabled, so the null check must come first or a
		// NullPointerException would follow.
		if (enabled != null && enabled == true) {
			Log.d(TAG + tag, message);
		}
	}

	public static void d(final String tag, final String message, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.d(TAG + tag, message, tr);
		}
	}
	
	/*
	 * Verbose log statements
	 */
	public static void v(final String tag, final String message) {
		if (enabled != null && enabled == true) {
			Log.v(TAG + tag, message);
		}
	}

	public static void v(final String tag, final String message, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.v(TAG + tag, message, tr);
		}
	}
	
	/*
	 * Info log statements
	 */
	public static void i(final String tag, final String message) {
		if (enabled != null && enabled == true) {
			Log.i(TAG + tag, message);
		}
	}

	public static void i(final String tag, final String message, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.i(TAG + tag, message, tr);
		}
	}

	/*
	 * Warn log statements
	 */
	public static void w(final String tag, final String message) {
		if (enabled != null && enabled == true) {
			Log.w(TAG + tag, message);
		}
	}

	public static void w(final String tag, final String message, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.w(TAG + tag, message, tr);
		}
	}

	/*
	 * Error log statements
	 */
	public static void e(final String tag, final String message) {
		if (enabled != null && enabled == true) {
			Log.e(TAG + tag, message);
		}
	}
	
	public static void e(final String tag, final String message, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.e(TAG + tag, message, tr);
		}
	}
	
	/**
	 * Unlike the other methods, this writes at error level under the caller's tag as given,
	 * without the TAG prefix, and with an empty message.
	 */
	public static void info(final String tag, final Throwable tr) {
		if (enabled != null && enabled == true) {
			Log.e(tag, "", tr);
		}
	}
}
