package com.by.puppygo.activity;

import android.content.Intent;

final class SettingSendCommandRunnable implements Runnable {
    private final SettingActivity activity;
    SettingSendCommandRunnable(SettingActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        byte[] text = new byte[2];
        text[0] = 7;
        // The cast wraps values above 127: 242 becomes the signed byte -14, the same bit pattern
        // as 0xF2.
        text[1] = (byte) 242;
        // Stored on the activity, replacing any intent held there before.
        activity.intent = new Intent("com.by.ble.action.write");
        activity.intent.putExtra("text", text);
        activity.sendBroadcast(activity.intent);
    }
}
