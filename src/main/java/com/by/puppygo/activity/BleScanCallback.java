package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Scan results are handed to the UI thread, where the activity's fields are read and connectDevice
 * is called.
 */
final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    BleScanCallback(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.runOnUiThread(new BleDeviceMatchTask(this, device));
    }
}
