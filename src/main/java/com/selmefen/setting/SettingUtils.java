/*
 * Offers a recursive delete that removes children before their folder, since a folder that still
 * has entries cannot be deleted.
 */
package com.selmefen.setting;

import java.io.File;

public final class SettingUtils {
	/**
	 * Deletes a file, or a folder with all it holds. A path that does not exist is left alone.
	 */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
