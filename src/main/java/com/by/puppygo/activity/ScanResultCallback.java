/*
 * LE scan callback that ignores the RSSI and the scan record. It hands each device found to a
 * ScanDeviceMatchTask, so all matching and UI updates run on the activity's UI thread.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class ScanResultCallback implements BluetoothAdapter.LeScanCallback {
    final BleConnectActivity activity;

    ScanResultCallback(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.activity.runOnUiThread(new ScanDeviceMatchTask(this, device));
    }
}
