package com.brirovo.utilities;

import java.io.File;

/**
 * File helpers for the log and cache folders.
 */
public class FileUtils {

	/**
	 * Deletes everything inside the directory, sub-folders included, and keeps the directory
	 * itself.
	 */
	public static void deleteFiles(File dir) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteFiles(child);
			}
			child.delete();
		}
	}
}
