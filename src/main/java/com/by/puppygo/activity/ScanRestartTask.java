/*
 * Runnable that calls the static BleConnectActivity.restartScan for its activity each time it
 * runs.
 */
package com.by.puppygo.activity;

final class ScanRestartTask implements Runnable {
    final BleConnectActivity activity;

    ScanRestartTask(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void run() {
        BleConnectActivity.restartScan(activity);
    }
}
