/*
 * Broadcasts a bare "com.by.ble.action.connect" intent from SettingActivity each time it runs. It
 * sends the same action as BleConnectBroadcastTask.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class SettingConnectBroadcastTask implements Runnable {
    final SettingActivity activity;

    SettingConnectBroadcastTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent connectIntent = new Intent("com.by.ble.action.connect");
        activity.sendBroadcast(connectIntent);
    }
}
