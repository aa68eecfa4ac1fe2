package com.mimenix.yjtool.util.tool;

import android.content.Context;

import java.io.File;

/**
 * Wipes the app's own data: what the cache, files, databases and shared_prefs folders hold.
 */
public class ClearData {
	Context context;

	public ClearData(Context context) {
		this.context = context;
	}

	/**
	 * @param filepaths further folders to empty, may be null
	 */
	public void clearAllDataOfApplication(String[] filepaths) {
		File data = context.getFilesDir().getParentFile();
		clear(context.getCacheDir());
		clear(context.getFilesDir());
		clear(new File(data, "databases"));
		clear(new File(data, "shared_prefs"));
		if (filepaths != null) {
			for (String path : filepaths) {
				clear(new File(path));
			}
		}
	}

	/**
	 * Deletes what the folder holds, keeping the folder itself.
	 */
	private void clear(File folder) {
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				clear(child);
				child.delete();
			}
		}
	}
}
