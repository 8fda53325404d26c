/*
 * Filters scan results on the UI thread. Devices whose name contains "puppy", "tbzble" or
 * "tbz_ble", in any letter case, are added to the activity's BLE list adapter unless already
 * present. Devices with no name are skipped.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.List;

final class SettingScanResultRunnable implements Runnable {
    final SettingLeScanCallback owner;
    final BluetoothDevice device;
    final int rssi;

    SettingScanResultRunnable(SettingLeScanCallback owner, BluetoothDevice device, int rssi) {
        this.owner = owner;
        this.device = device;
        this.rssi = rssi;
    }

    @Override
    public final void run() {
        Log.d("haha", "onLeScan:  " + device.getName() + " : " + rssi + " : " + device.getAddress());
        if (device.getName() != null) {
            // Lowercasing first makes the match case-insensitive, so names such as "PUPPY01" or
            // "TBZBLE" both pass the check below.
            String name= device.getName().toLowerCase();
            Log.d("haha", "run: " + device.getAddress());
            if (name.contains("puppy") || name.contains("tbzble") || name.contains("tbz_ble")) {
                List<BluetoothDevice> data = owner.activity.bleListAdapter.getData();
                // Add each matching device only once
                if (data.size() <= 0 || !data.contains(device)) {
                    owner.activity.bleListAdapter.addData(device);
                }
            }
        }
    }
}
