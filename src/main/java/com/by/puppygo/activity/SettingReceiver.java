/*
 * Listens for BLE broadcasts on the settings screen. A connect success dismisses the activity's
 * popup window when one exists. A read success passes the second byte, as lowercase hex, together
 * with the raw packet to VolumeLevelTask on the UI thread.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SettingReceiver extends BroadcastReceiver {
    final SettingActivity activity;
    SettingReceiver(SettingActivity activity) { this.activity = activity; }
    @Override
    public final void onReceive(Context context, Intent intent) {
        byte[] value;
        switch (intent.getAction()) {
            case "com.by.ble.action.connect.success":
                if (activity.popupWindow != null) {
                    activity.popupWindow.dismiss();
                }
                break;
            case "com.by.ble.action.read.success":
                value = intent.getByteArrayExtra("read");
                // Both bytes are read unchecked, so a packet shorter than two bytes throws; header is
                // computed but not passed on.
                String header = Integer.toHexString(value[0] & 0xff);
                // Masking with 0xff gives an unsigned value, so byte 0x0a becomes "a" and byte -1
                // becomes "ff", never "ffffffff".
                String levelCode = Integer.toHexString(value[1] & 0xff);
                activity.runOnUiThread(new VolumeLevelTask(this, levelCode, value));
                break;

            default:
                break;
        }
    }
}
