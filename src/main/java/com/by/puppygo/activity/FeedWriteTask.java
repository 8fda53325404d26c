/*
 * Sends the two-byte write frame {2, lastCommand} through the "com.by.ble.action.write" broadcast
 * each time it runs. FeedActivity's lastCommand is narrowed to a byte by the cast.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class FeedWriteTask implements Runnable {
    private final FeedActivity activity;

    FeedWriteTask(FeedActivity host) {
        this.activity = host;
    }

    @Override
    public final void run() {
        FeedActivity activity = this.activity;
        byte[] command = new byte[]{(byte)2, (byte)activity.lastCommand};
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", command);
        activity.sendBroadcast(intent);
    }
}
