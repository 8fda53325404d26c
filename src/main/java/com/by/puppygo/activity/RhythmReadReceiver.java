/*
 * Drives song playback from BLE read broadcasts, where packets whose first byte is 0x04 carry a
 * status in their second byte. Each 0xbb moves noteIndex forward through activity.notes. It then
 * broadcasts a three-byte write frame of 0x04, toneId and that note, so each acknowledgement from
 * the device triggers the next note.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.by.puppygo.R;

final class RhythmReadReceiver extends BroadcastReceiver {
    final RhythmActivity activity;
    RhythmReadReceiver(RhythmActivity activity) { this.activity = activity; }
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.by.ble.action.read.success":
                byte[] data = intent.getByteArrayExtra("read");
                String header = Integer.toHexString(data[0] & 0xff);
                if (header.equals("4")) {
                    String status = Integer.toHexString(data[1] & 0xff);
                    Log.d("haha", "onReceive: " + status);
                    if (status.equals("bb")) {
                        // A null or empty note list makes 0xbb packets do nothing, so no frame is
                        // written.
                        if (activity.notes != null && activity.notes.size() > 0) {
                            // The index moves forward before sending, so the note at the incoming
                            // index is not sent again. With 3 notes, noteIndex 2 becomes 3, which
                            // is not below the size, so index 0 is sent.
                            activity.noteIndex = activity.noteIndex + 1;
                            if (activity.noteIndex >= activity.notes.size()) {
                                // Past the end the song starts again from its first note.
                                activity.noteIndex = 0;
                            }
                            int note = activity.notes.get(activity.noteIndex);
                            // The cast keeps only the low 8 bits of the note, so a note value of
                            // 300 would go out as 44.
                            byte[] frame = {0x4, activity.toneId, (byte) (note)};
                            Intent writeIntent=new Intent("com.by.ble.action.write");
                            writeIntent.putExtra("text", frame);
                            activity.sendBroadcast(writeIntent);
                        }
                    }
                    // A 0xcc packet ends playback and restores the show button image.
                    if (status.equals("cc")) {
                        activity.isSending = false;
                        if (activity.showButton != null) {
                            activity.showButton.setBackgroundResource(R.drawable.btn_game_show);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
}
