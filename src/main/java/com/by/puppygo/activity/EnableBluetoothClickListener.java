/*
 * Closes the popup and launches the system request to enable Bluetooth with request code 1, the
 * same code BleStateReceiver uses for its own enable request.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

final class EnableBluetoothClickListener implements View.OnClickListener {
    EnableBluetoothClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, 1);
    }
}
