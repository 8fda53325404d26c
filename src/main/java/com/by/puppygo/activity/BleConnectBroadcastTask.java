/*
 * Broadcasts a bare "com.by.ble.action.connect" intent, with no extras, through the held
 * BleConnectActivity each time run() is called.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class BleConnectBroadcastTask implements Runnable {
    final BleConnectActivity activity;

    BleConnectBroadcastTask(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("com.by.ble.action.connect");
        activity.sendBroadcast(intent);
    }
}
