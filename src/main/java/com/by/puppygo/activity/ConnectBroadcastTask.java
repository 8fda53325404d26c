/*
 * Sends the BLE connect broadcast, with no extras, from the main activity when run, so a connect
 * can be posted or delayed as a Runnable.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class ConnectBroadcastTask implements Runnable {
    @Override
    public final void run() {
        Intent sendIntent = new Intent("com.by.ble.action.connect");
        activity.sendBroadcast(sendIntent);
    }

    ConnectBroadcastTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
