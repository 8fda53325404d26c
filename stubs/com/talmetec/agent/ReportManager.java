// Stand-in for the analytics SDK's ReportManager: reports go to a collector server, which is not
// rebuilt, so each call does nothing.
package com.talmetec.agent;

/**
 * Report hooks of the SDK; without a collector server they do nothing.
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void onData(Object obj) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onReport(Object obj) {
    }
}
