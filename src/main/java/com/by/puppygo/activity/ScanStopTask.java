/*
 * Runnable that calls the static BleConnectActivity.stopScan for its activity each time it runs.
 */
package com.by.puppygo.activity;

final class ScanStopTask implements Runnable {
    final BleConnectActivity activity;

    ScanStopTask(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void run() {
        BleConnectActivity.stopScan(activity);
    }
}
