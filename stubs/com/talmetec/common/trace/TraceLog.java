// Stand-in for the analytics SDK's TraceLog: trace messages go to android.util.Log.
package com.talmetec.common.trace;

import android.util.Log;

/**
 * Trace log of the analytics SDK.
 */
public final class TraceLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
