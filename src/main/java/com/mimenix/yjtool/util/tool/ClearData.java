package com.mimenix.yjtool.util.tool;

import android.content.Context;

import java.io.File;

/**
 * Wipes the app's own data: cache, files, databases and shared_prefs.
 */
public class ClearData {
	Context context;

	public ClearData(Context context) {
		this.context = context;
	}

	/**
	 * @param filepaths further files or folders to delete, may be null
	 */
	public void clearAllDataOfApplication(String[] filepaths) {
		File data = context.getFilesDir().getParentFile();
		delete(context.getCacheDir());
		delete(context.getFilesDir());
		delete(new File(data, "databases"));
		delete(new File(data, "shared_prefs"));
		if (filepaths != null) {
			for (String path : filepaths) {
				delete(new File(path));
			}
		}
	}

	private void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
