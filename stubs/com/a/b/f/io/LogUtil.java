// Stand-in for the analytics SDK's LogUtil: logs with android.util.Log.
package com.a.b.f.io;

import android.util.Log;

/**
 * Log helper of the analytics SDK; every message goes to android.util.Log under one tag.
 */
public final class LogUtil {
    private static final String TAG = "Analytics";
    public static boolean DEBUG = false;

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void logThrowable(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logException(Exception e) {
        Log.w(TAG, e);
    }
}
