/*
 * Plays one track at a time through MediaPlayer. Each start command releases the previous player,
 * requests music audio focus, and starts a new player on the intent's data. The first start also
 * creates a Timer whose ProgressTimerTask runs every 1000 ms. A BroadcastHandler on the main
 * looper and a LocalBroadcastManager are created once per service.
 */
package com.by.puppygo.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;

/**
 * Plays one track, started with the track's URI as data and its "index" extra; each second its
 * progress goes out as a local broadcast.
 */
public class MusicService extends Service {
    MediaPlayer mediaPlayer;
    int index;
    LocalBroadcastManager localBroadcastManager;
    BroadcastHandler handler;
    /**
     * This is reset to false on every new start.
     */
    boolean pausedByUser;
    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        handler = new BroadcastHandler(this, Looper.getMainLooper());
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing "index" extra gives 0.
        index = intent.getIntExtra("index", 0);
        if (mediaPlayer != null) {
            // Releasing the old player before creating the next keeps only one track playing.
            mediaPlayer.release();
        }
        // Focus is requested before each track starts, and focusListener gets the later focus
        // changes.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mediaPlayer = MediaPlayer.create(this, intent.getData());
        mediaPlayer.start();
        pausedByUser = false;
        // The timer is made only once, so later tracks reuse it. Its first run is immediate (delay
        // 0), then it repeats every second.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ProgressTimerTask(this), 0, 1000);
        }
        return START_NOT_STICKY;
    }

    void resume() {
        // This resumes the current player where it paused and needs mediaPlayer to be set.
        mediaPlayer.start();
    }

    void pauseOnFocusLoss() {
        mediaPlayer.pause();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops the progress task before the player is released.
        if (timer != null) {
            timer.cancel();
        }
        audioManager.abandonAudioFocus(focusListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
