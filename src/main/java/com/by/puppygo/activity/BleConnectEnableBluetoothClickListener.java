/*
 * Click listener that closes the activity's popup, then asks the system through the standard
 * ACTION_REQUEST_ENABLE intent to turn Bluetooth on.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

final class BleConnectEnableBluetoothClickListener implements View.OnClickListener {
    final BleConnectActivity activity;

    BleConnectEnableBluetoothClickListener(BleConnectActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();

        Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 comes back to the activity's onActivityResult with the user's answer.
        activity.startActivityForResult(i, 1);
    }
}
