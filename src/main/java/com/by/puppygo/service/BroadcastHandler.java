/*
 * Turns numbered messages from the music service into local broadcasts on the looper it is built
 * with. Codes 1 and 3 both announce the current track index, under two different actions, and code
 * 2 reports the player's position and duration. Any other code is ignored.
 */
package com.by.puppygo.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastHandler extends Handler {
    final MusicService musicService;

    BroadcastHandler(MusicService musicService, Looper looper) {
        super(looper);
        this.musicService = musicService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent broadcastIntent = new Intent("action.by.intent.CURRENT_MUSIC");
                broadcastIntent.putExtra("playPosition", musicService.index);
                musicService.localBroadcastManager.sendBroadcast(broadcastIntent);
                break;
            case 3:
                Intent activityIntent = new Intent("action.by.intent.ACTIVITY_PLAYING");
                activityIntent.putExtra("playPosition", musicService.index);
                musicService.localBroadcastManager.sendBroadcast(activityIntent);
                break;
            case 2:
                Intent progressIntent = new Intent("action.by.intent.ACTIVITY_PROGRESS");
                // Position and duration are read from the shared media player when the message is
                // handled, not when it was sent, so they reflect the player's state at delivery.
                progressIntent.putExtra("progress", musicService.mediaPlayer.getCurrentPosition());
                progressIntent.putExtra("max", musicService.mediaPlayer.getDuration());
                musicService.localBroadcastManager.sendBroadcast(progressIntent);
                break;
            default:
                break;
        }
    }
}
