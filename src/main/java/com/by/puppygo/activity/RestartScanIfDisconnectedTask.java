/*
 * Restarts scanning and the connected-profile check only if the main activity is still unconnected
 * when this runs; if it is connected, nothing happens.
 */
package com.by.puppygo.activity;

final class RestartScanIfDisconnectedTask implements Runnable {
    @Override
    public final void run() {
        if (!activity.connected) {
            activity.startScan();
            activity.checkConnectedProfiles();
        }
    }

    RestartScanIfDisconnectedTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
