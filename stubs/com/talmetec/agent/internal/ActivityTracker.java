// Stand-in for the analytics SDK's ActivityTracker: page tracking is reported to a collector
// server, which is not rebuilt, so it does nothing.
package com.talmetec.agent.internal;

import android.content.Context;

/**
 * Page tracking hook; does nothing without a collector server.
 */
public final class ActivityTracker {
    public static void track(Context context) {
    }
}
