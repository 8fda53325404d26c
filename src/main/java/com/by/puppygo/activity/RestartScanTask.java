/*
 * Restarts scanning and the connected-profile check unconditionally, unlike
 * RestartScanIfDisconnectedTask, which first checks connected.
 */
package com.by.puppygo.activity;

final class RestartScanTask implements Runnable {
    @Override
    public final void run() {
        activity.startScan();
        activity.checkConnectedProfiles();
    }

    RestartScanTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
