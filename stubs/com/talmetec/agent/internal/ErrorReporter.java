// Stand-in for the analytics SDK's ErrorReporter: error reports go to a collector server, which is
// not rebuilt, so it does nothing.
package com.talmetec.agent.internal;

import android.content.Context;

/**
 * Error report hook; does nothing without a collector server.
 */
public final class ErrorReporter {
    public static void report(Context context) {
    }
}
