/*
 * Runs after a successful connection: it copies the device name into the shared state and marks
 * that state connected. It then writes a two-byte frame through the "com.by.ble.action.write"
 * broadcast, opens MainActivity and closes the connect screen.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class ConnectedHandoffTask implements Runnable {
    final ConnectSuccessReceiver receiver;

    ConnectedHandoffTask(ConnectSuccessReceiver host) {
            this.receiver = host;
        }

    @Override
    public final void run() {
        // A null deviceName leaves the name already in state untouched, but connected is set
        // either way.
        if (this.receiver.activity.deviceName != null) {
            this.receiver.activity.state.deviceName = this.receiver.activity.deviceName;
        }

        this.receiver.activity.state.connected = true;

        byte connectFlag[] = new byte[] {10, 1};

        Intent writeIntent = new Intent("com.by.ble.action.write");
        writeIntent.putExtra("text", connectFlag);
        this.receiver.activity.sendBroadcast(writeIntent);

        Intent i = new Intent(this.receiver.activity, MainActivity.class);
        i.putExtra("connect", 1);
        this.receiver.activity.startActivity(i);
        // Calling finish() after startActivity takes the connect screen off the back stack, so
        // Back from MainActivity does not lead to it.
        this.receiver.activity.finish();
    }
}
