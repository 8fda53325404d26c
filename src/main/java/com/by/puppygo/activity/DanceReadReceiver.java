/*
 * Receiver that keeps DanceActivity's dance toggle in step with status bytes read back over BLE.
 * It acts only on the "com.by.ble.action.read.success" action.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class DanceReadReceiver extends BroadcastReceiver {
    final DanceActivity activity;

    DanceReadReceiver(DanceActivity host) {
        this.activity = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.by.ble.action.read.success":
                byte[] value = intent.getByteArrayExtra("read");
                Integer.toHexString(value[0] & 255);
                // The read array must hold at least two bytes. The second byte is masked to 0..255
                // and turned into lower-case hex, so 0xBB gives "bb", which unchecks the toggle,
                // and 0xCC gives "cc", which checks it. Any other status leaves the toggle as it
                // is.
                String status = Integer.toHexString(value[1] & 255);
                Log.d("haha", "onReceive: " + status);
                if (status.equals("bb")) {
                    this.activity.btnDanceToggle.setChecked(false);
                } else if (status.equals("cc")) {
                    this.activity.btnDanceToggle.setChecked(true);
                }
        }

    }
}
