/*
 * Sends one command frame to the BLE layer by broadcasting it under the write action. If a
 * previous action is still pending, it only shows the actioning text and the frame is not sent.
 * actionPending is cleared by the read receiver on status 0xdd or by
 * HideActioningIndicatorRunnable.
 */
package com.by.puppygo.activity;

import android.content.Intent;
import android.view.View;

final class RemoteControlWriteRunnable implements Runnable {
    final RemoteControlActivity activity;
    final byte[] data;
    final int direction;
    RemoteControlWriteRunnable(RemoteControlActivity activity, byte[] data, int direction) { this.activity = activity; this.data = data; this.direction = direction; }
    @Override
    public final void run() {
        if (!activity.actionPending) {
            Intent intent=new Intent("com.by.ble.action.write");
            intent.putExtra("text", data);
            activity.sendBroadcast(intent);
        } else {
            activity.txtActioning.setVisibility(View.VISIBLE);
        }

        // Direction 17 hides both indicators after the send-or-wait step, whatever actionPending was.
        if (direction == 17) {
            activity.txtNotification.setVisibility(View.INVISIBLE);
            activity.txtActioning.setVisibility(View.INVISIBLE);
        }
    }
}
