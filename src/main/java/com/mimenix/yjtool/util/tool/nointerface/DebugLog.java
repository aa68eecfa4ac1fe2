package com.mimenix.yjtool.util.tool.nointerface;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugLog {

	/**
	 * Logs the message and shows it in a toast.
	 */
	public static void log(Context context, String message) {
		Log.d("DebugLog", message);
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
