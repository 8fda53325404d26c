/*
 * Ends a BLE scan: clears MainActivity.scanning and, when a Bluetooth adapter exists, stops the
 * scan for leScanCallback; with a null adapter only the flag changes.
 */
package com.by.puppygo.activity;

final class MainStopScanRunnable implements Runnable {
    private final MainActivity activity;

    MainStopScanRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scanning = false;
        if ((activity.bluetoothAdapter != null)) {
            activity.bluetoothAdapter.stopLeScan(activity.leScanCallback);
        }
    }
}
