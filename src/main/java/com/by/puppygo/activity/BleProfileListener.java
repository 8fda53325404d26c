package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.by.puppygo.service.BleService;

import java.util.List;

/**
 * Watches a Bluetooth profile proxy and, when a device other than the saved one is connected,
 * tears down the BLE link and stops BleService.
 */
final class BleProfileListener implements BluetoothProfile.ServiceListener {

    final BaseApplication application;

    BleProfileListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final void onServiceDisconnected(int profile) {
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> list = proxy.getConnectedDevices();
        if (list != null && list.size() > 0) {
            for (BluetoothDevice device : list) {
                // Overwritten per device, so after the loop connectedName holds the last listed
                // device's name.
                application.connectedName = device.getName();
                // A different device than the saved one is connected: drop the BLE link and stop the service
                if (application.deviceName != null && !application.deviceName.equals(application.connectedName)) {
                    // Disconnect runs before close and before the service stops; a null deviceName
                    // skips this check entirely.
                    application.disconnect();
                    application.close();
                    Intent intent = new Intent(application.getApplicationContext(), BleService.class);
                    application.stopService(intent);
                }
            }
        }
    }
}
