// Stand-in for the analytics SDK's AppCloser: the hook run before the process is killed.
package com.talmetec.agent;

import android.content.Context;

/**
 * Saves the queued events before the app kills its process.
 */
public final class AppCloser {
    public static void onKillProcess(Context context) {
        // 4105: persist the event queue
        EventDispatcher.getInstance(context).onEvent(null, 4105);
    }
}
