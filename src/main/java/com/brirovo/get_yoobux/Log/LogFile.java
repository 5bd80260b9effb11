/*
 * Writes ad event records from Logger objects to logcat, a toast and a daily text file, and holds
 * cache and file cleanup helpers. The logging methods do nothing while Logger.isProBuild is true.
 * createLogFile keeps one static writer, which initializeExceptionLogFile reopens whenever the day
 * of month changes.
 */
package com.brirovo.get_yoobux.Log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.brirovo.utilities.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class LogFile {

	/**
	 * Shared by all createLogFile calls; it stays null after a failed open, so writes are then
	 * skipped.
	 */
	private static PrintWriter exceptionLogWriter = null;
	/**
	 * Day of month, as "dd", of the last write; it is compared on each call.
	 */
	static String DateChange = "";

	public static void showToast(final String msg, final Activity ctx) {
		if (!Logger.isProBuild) {
			if (ctx != null && msg != null) {
				ctx.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A toast must be shown from the UI thread.
						Toast.makeText(ctx.getBaseContext(), "Provider:-" + msg, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

	}

	public static void createLogLocal(Logger objLogger) {
		if (!Logger.isProBuild) {
			Log.v("-" + objLogger.getAdActivity(),
					"-adType-" + objLogger.getAdType() + "-Mediator-" + objLogger.getAdNetworkMediator() + "-event-" + objLogger.getAdEvent());
		}
	}

	public static void createLogFile(Logger objLog) {
		if (!Logger.isProBuild) {
			try {
				SimpleDateFormat simpleDateFormatd = new SimpleDateFormat("dd");
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(objLog.dateFormat);
				// Reopen when nothing is open or the day has changed, e.g. the last write was on
				// "14" and now it is "15", so the "_15.txt" file is opened.
				if (exceptionLogWriter == null || !DateChange.equalsIgnoreCase(simpleDateFormatd.format(new Date()))) {
					initializeExceptionLogFile();
				}
				if (exceptionLogWriter != null) {
					StringBuffer logBuffer = new StringBuffer();
					DateChange = simpleDateFormatd.format(new Date());
					// Lines look like "10:05:33 15 Mar==Banner==adsense==plc==requested".
					logBuffer.append(simpleDateFormat.format(new Date()) + objLog.delimator);
					logBuffer.append(objLog.getAdType() + objLog.delimator);
					logBuffer.append(objLog.getAdNetwork() + objLog.delimator);
					logBuffer.append(objLog.getAdNetworkMediator() + objLog.delimator);
					logBuffer.append(objLog.getAdEvent());
					exceptionLogWriter.println(logBuffer.toString());
				}
			} catch (Throwable e) {
				Log.e("Utilities", "exception in writing to exception log file.", e);
			}
		}
	}

	private static void initializeExceptionLogFile() {
		try {
			// The previous day's writer is closed first, so its file is not left open.
			if (exceptionLogWriter != null)
				exceptionLogWriter.close();
			exceptionLogWriter = null;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");

			File directory = new File(Environment.getExternalStorageDirectory().toString() + "/YooRewardDir");
			// mkdirs also returns false when the folder already exists, so one retry follows and
			// the result is not checked further.
			boolean created = directory.mkdirs();
			if (!created) {
				created = directory.mkdirs();
			}
			// E.g. "v_2.3_60_15.txt"; since only the day of month is used, the same name recurs in
			// later months.
			String file_name = "v_" + Logger.versionName + "_" + Logger.versionCode + "_" + simpleDateFormat.format(new Date()) + ".txt";
			File file = new File(directory, file_name);
			if (!file.exists()) {
				file.createNewFile();
			}
			// Append mode keeps earlier lines, and auto-flush writes each println to the file at
			// once.
			exceptionLogWriter = new PrintWriter(new FileOutputStream(file, true), true);
		} catch (Throwable e) {
			Log.e("Utilities ", "initializing exception log file", e);
		}
	}

	public static void deleteCache(Context context) {

		try {
			Logger logEntry = new Logger();
			logEntry.setAdEvent("cache");
			logEntry.setAdNetworkMediator("Utilities");
			logEntry.setAdNetwork(logEntry.mDefault);
			logEntry.setAdActivity("cache");

			File dir = context.getCacheDir();

			// deleteDir also removes the cache folder itself; any failure or a missing folder is
			// logged as "empty".
			if (deleteDir(dir)) {
				logEntry.setAdType("deleted");
			} else {
				logEntry.setAdType("empty");
			}
			LogFile.createLogFile(logEntry);
			LogFile.createLogLocal(logEntry);

		} catch (Exception e) {

		}

	}

	/**
	 * Deletes depth first and returns false at the first child that cannot be deleted; null or
	 * non-existent paths also return false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	public static void deleteExterNalStorageFile() {
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.brirovo/files");
			if (dir.isDirectory()) {
				FileUtils.deleteFiles(dir);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void knowMemory(Context ctx) {
		Runtime rt = Runtime.getRuntime();
		long maxMemory = rt.maxMemory();

		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = am.getMemoryClass();
	}

}
