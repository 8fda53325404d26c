package com.by.puppygo.activity;

import android.content.Intent;

final class SettingSendCommandRunnable implements Runnable {
    private final SettingActivity activity;
    SettingSendCommandRunnable(SettingActivity activity) { super(); this.activity = activity; }
    @Override
    public final void run() {
        byte[] text = new byte[2];
        text[0] = Integer.valueOf(7).byteValue();
        // byteValue wraps values above 127: 242 becomes the signed byte -14, the same bit pattern
        // as 0xF2.
        text[1] = Integer.valueOf(242).byteValue();
        // Stored on the activity, replacing any intent held there before.
        activity.intent = new Intent("com.by.ble.action.write");
        activity.intent.putExtra("text", text);
        activity.sendBroadcast(activity.intent);
    }
}
