/*
 * Receives each BLE scan result on the thread the adapter reports on. It drops the scan record and
 * hands the device and signal strength to SettingScanResultRunnable on the UI thread.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class SettingLeScanCallback implements BluetoothAdapter.LeScanCallback {
    final SettingActivity activity;

    SettingLeScanCallback(SettingActivity activity) { this.activity = activity; }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.runOnUiThread(new SettingScanResultRunnable(this, device, rssi));
    }
}
