/*
 * Handles read broadcasts from the BLE link during a programme, acting only when the first byte is
 * 1 and branching on the second. One value steps to the next action or stops after the last one.
 * Another stops without the stop byte, and a third sends a music command and then resends the
 * current action.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ProgrammeReadReceiver extends BroadcastReceiver {
    ProgrammeReadReceiver(ProgrammeActivity activity) {
        this.activity = activity;
    }

    final ProgrammeActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.by.ble.action.read.success":
                byte data[] = intent.getByteArrayExtra("read");
                // Masking with 0xFF turns the signed byte into 0 to 255 before the hex string is
                // made, so byte -69 gives 187, which is "bb". toHexString adds no leading zero, so
                // the value 1 gives "1".
                if (Integer.toHexString(data[0] & 0xFF).equals("1")) {
                    switch (Integer.toHexString(data[1] & 0xFF)) {
                        case "bb":
                            activity.actionAdapter.notifyDataSetChanged();
                            if (activity.actionAdapter != null && activity.actionAdapter.getData().size() > 0) {
                                // With 3 actions and currentPosition 2, the position becomes 3,
                                // which is not below the size, so stopProgramme runs.
                                activity.currentPosition++;
                                if (activity.currentActionView != null) {
                                    activity.currentActionView.clearAnimation();
                                }
                                if (activity.currentPosition < activity.actionAdapter.getData().size()) {
                                    activity.sendAction();
                                } else {
                                    activity.stopProgramme();
                                }
                            }
                            break;
                        // 0xcc stops playback without sending the stop byte.
                        case "cc":
                            activity.skipStopCommand = true;
                            activity.stopProgramme();
                            break;
                        case "dd":
                            // currentPosition is not advanced here, so sendAction repeats the
                            // current action after the music command.
                            byte[] playMusicData = {1, activity.musicIndex};
                            Intent playIntent = new Intent("com.by.ble.action.write");
                            playIntent.putExtra("text", playMusicData);
                            activity.sendBroadcast(playIntent);
                            activity.sendAction();
                            break;
                    }
                }
                break;
        }
    }
}
