/*
 * Timer task that polls the service's player on the timer thread, then asks the handler for a
 * progress broadcast while playing or a current-track broadcast otherwise.
 */
package com.by.puppygo.service;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final MusicService musicService;

    ProgressTimerTask(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override
    public void run() {
        if (musicService.mediaPlayer.isPlaying()) {
            musicService.handler.sendEmptyMessage(2);
        } else {
            musicService.handler.sendEmptyMessage(1);
        }
    }
}
