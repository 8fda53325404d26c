/*
 * Reacts to BLE read broadcasts on the remote-control screen. A packet whose first byte is 0x03
 * carries a status in its second byte. Status 0xbb swaps the actioning text for the notification
 * text, and 0xcc hides the notification. Status 0xdd clears actionPending, so the next
 * RemoteControlWriteRunnable sends its frame instead of only showing the actioning text.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

final class RemoteControlReadReceiver extends BroadcastReceiver {
    final RemoteControlActivity activity;
    RemoteControlReadReceiver(RemoteControlActivity activity) { this.activity = activity; }
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.by.ble.action.read.success":
                byte[] data;
                data = intent.getByteArrayExtra("read");
                // Masking with 0xff makes the byte unsigned before the hex conversion. The signed
                // byte -69 becomes 187 and so "bb", not "ffffffbb", and 0x03 gives "3" with no
                // leading zero.
                String header = Integer.toHexString(data[0] & 0xff);
                if (header.equals("3")) {
                    String status = Integer.toHexString(data[1] & 0xff);
                    if (status.equals("bb")) {
                        activity.txtActioning.setVisibility(View.INVISIBLE);
                        activity.txtNotification.setVisibility(View.VISIBLE);
                    }
                    if (status.equals("cc")) {
                        activity.txtNotification.setVisibility(View.INVISIBLE);
                    }
                    if (status.equals("dd")) {
                        Log.d("haha", "onReceive: dd");
                        activity.actionPending = false;
                    }
                }
                break;
            default:
                break;
        }
    }
}
