package com.xiaomi.hy.dj.log;

import android.util.Log;

/**
 * Writes the SDK's log messages to the Android log.
 */
public class DjLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
