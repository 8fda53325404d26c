/*
 * Reacts to Android audio focus changes for the music service: transient and permanent loss both
 * pause through the service's focus-loss path, and regaining focus resumes playback. It reads the
 * service's pausedByUser flag and calls its methods directly, so it needs a live service.
 */
package com.by.puppygo.service;

import android.media.AudioManager;
import android.util.Log;

/**
 * 类描述：音频交点监听
 */
final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MusicService musicService;

    AudioFocusListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://暂时失去焦点
                musicService.pauseOnFocusLoss();
                Log.d("musicaudio", "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_GAIN://获得焦点
                // A pause the user chose wins over a focus gain; without this check, regaining
                // focus would restart playback the user had stopped.
                if (!musicService.pausedByUser) {
                    musicService.resume();
                }
                Log.d("musicaudio", "onAudioFocusChange: 获取焦点");
                break;
            // Permanent loss, like transient loss, pauses through the service's focus-loss path
            // instead of a plain pause.
            case AudioManager.AUDIOFOCUS_LOSS://永久失去焦点
                musicService.pauseOnFocusLoss();
                Log.d("musicaudio", "onAudioFocusChange: AUDIOFOCUS_LOSS");
                break;
            default:
                break;
        }
    }
}
