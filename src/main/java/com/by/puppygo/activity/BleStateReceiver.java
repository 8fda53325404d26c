/*
 * Reacts to the BLE connect success and failure broadcasts for the main activity. On success it
 * records the device name in the application, marks both the application and the activity
 * connected, locks the connect views in their connected look and sends a two-byte write broadcast.
 * On failure it clears those flags and makes the connect views clickable again. It then either
 * asks once for Bluetooth to be enabled or restarts the scan and the profile check.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.by.puppygo.R;

final class BleStateReceiver extends BroadcastReceiver {
    BleStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A switch on a null String throws, so broadcasts without an action are dropped first.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.by.ble.action.connect.success":
                // A null name leaves the application's previous device name in place.
                if (activity.deviceName != null) {
                    activity.app.deviceName = activity.deviceName;
                }

                activity.app.connected = true;

                activity.imgMainConnect.setClickable(false);
                activity.txtMainConnect.setClickable(false);

                activity.connected = true;

                activity.imgMainConnect.setBackgroundResource(R.mipmap.function_logo);
                activity.txtMainConnect.setVisibility(View.GONE);

                int actionNum = 10;
                int dataNum = 1;
                byte actionByte = (byte) actionNum;
                byte dataByte = (byte) dataNum;
                byte[] data = {actionByte, dataByte};
                Intent sendIntent = new Intent("com.by.ble.action.write");
                sendIntent.putExtra("text", data);
                activity.sendBroadcast(sendIntent);
                break;
            case "com.by.ble.action.connect.failed":
                activity.app.connected = false;
                activity.connected = false;

                activity.imgMainConnect.setClickable(true);
                activity.txtMainConnect.setClickable(true);

                // INVISIBLE, unlike GONE on success, keeps the text's layout space.
                activity.txtMainConnect.setVisibility(View.INVISIBLE);

                // The flag sets the disconnect image once per burst of failures, and
                // ConnectFailedResetTask clears it 5000 ms later. The rest of this branch still
                // runs on every failure.
                if (!activity.connectFailedNotice) {
                    activity.connectFailedNotice = true;
                    activity.imgMainConnect.setBackgroundResource(R.mipmap.lanya_duankai);
                    activity.imgMainConnect.postDelayed(new ConnectFailedResetTask(this), 5000);
                }

                BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    activity.bluetoothAdapter = bluetoothManager.getAdapter();
                }
                if (activity.bluetoothAdapter == null || !activity.bluetoothAdapter.isEnabled()) {
                    // enableRequested lets the enable request go out once, and
                    // EnableDialogCancelListener clears it. While the adapter is missing or off,
                    // the scan is not restarted.
                    if (!activity.enableRequested) {
                        activity.enableRequested = true;
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(enableBtIntent, 1);
                    }
                    return;
                }

                // Stops a running scan first, so startScan does not start a second scan with
                // the same callback.
                if (activity.scanning && activity.bluetoothAdapter != null) {
                    activity.bluetoothAdapter.stopLeScan(activity.leScanCallback);
                }

                activity.startScan();
                activity.checkConnectedProfiles();
                break;
        }
    }
}
