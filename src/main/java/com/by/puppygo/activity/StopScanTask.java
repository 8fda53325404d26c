/*
 * Clears the activity's scanning flag, then stops the LE scan that used leScanCallback. With a
 * null bluetoothAdapter, only the flag changes.
 */
package com.by.puppygo.activity;

final class StopScanTask
implements Runnable {
    private final BleConnectActivity activity;
    
    StopScanTask(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void run() {
        this.activity.scanning = false;
        if (this.activity.bluetoothAdapter != null) {
            this.activity.bluetoothAdapter.stopLeScan(this.activity.leScanCallback);
        }
    }
}
